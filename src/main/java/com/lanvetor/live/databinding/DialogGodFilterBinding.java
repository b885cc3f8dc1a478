/*
 * Binds a filter dialog rooted in a UILinearLayout to its single RecyclerView child, with the root
 * view filling both parent and rootLayout.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogGodFilterBinding implements ViewBinding {
    @NonNull
    public final RecyclerView page;

    @NonNull
    public final UILinearLayout parent;

    @NonNull
    public final UILinearLayout rootLayout;

    @NonNull
    public static DialogGodFilterBinding bind(@NonNull View view) {
        // The cast happens before the lookup, so a root of the wrong type fails with
        // ClassCastException even if the list is present.
        UILinearLayout uILinearLayout = (UILinearLayout) view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.page);
        if (recyclerView != null) {
            return new DialogGodFilterBinding(uILinearLayout, uILinearLayout, recyclerView);
        }
        // With only one lookup, R.id.page is named directly instead of tracking a changing id
        // variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.page)));
    }

    @NonNull
    @Override
    public UILinearLayout getRoot() {
        return this.parent;
    }

    /**
     * The parameter order is root, rootLayout, list, which differs from the field declaration
     * order page, parent, rootLayout.
     */
    public DialogGodFilterBinding(@NonNull UILinearLayout uILinearLayout, @NonNull UILinearLayout uILinearLayout2, @NonNull RecyclerView recyclerView) {
        this.parent = uILinearLayout;
        this.rootLayout = uILinearLayout2;
        this.page = recyclerView;
    }
}
