/*
 * Binds the view_tarot_select layout, rooted at a LinearLayout, to final fields for three parallel
 * card sets numbered 1 to 3, each with an ImageView, a LinearLayout, a Tip LinearLayout and two
 * TextViews. inflate builds the tree and passes its root to bind. bind looks up fifteen children
 * by ID and throws a NullPointerException naming the first missing one. Lookups run by kind, not
 * by card: the three ImageViews, then the LinearLayouts card by card, then the TextViews card by
 * card.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

@SuppressWarnings("unused")
public final class ViewTarotSelectBinding implements ViewBinding {
    /**
     * Root returned by getRoot; no other field in this binding refers to it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Card fields come in sets sharing a number; code that handles one card uses the ImageView,
     * LinearLayout, Tip layout and both TextViews with that number.
     */
    @NonNull
    public final ImageView ivTarotCard1;

    @NonNull
    public final ImageView ivTarotCard2;

    @NonNull
    public final ImageView ivTarotCard3;

    @NonNull
    public final LinearLayout llTarotCard1;

    @NonNull
    public final LinearLayout llTarotCard1Tip;

    @NonNull
    public final LinearLayout llTarotCard2;

    @NonNull
    public final LinearLayout llTarotCard2Tip;

    @NonNull
    public final LinearLayout llTarotCard3;

    @NonNull
    public final LinearLayout llTarotCard3Tip;

    @NonNull
    public final TextView tvTarotCard1Diamond;

    @NonNull
    public final TextView tvTarotCard1Info;

    @NonNull
    public final TextView tvTarotCard2Diamond;

    @NonNull
    public final TextView tvTarotCard2Info;

    @NonNull
    public final TextView tvTarotCard3Diamond;

    @NonNull
    public final TextView tvTarotCard3Info;

    /**
     * Many parameters share a type, so swapping two of them would still compile; the call in bind
     * must keep this exact order for each field to get the right view.
     */
    public ViewTarotSelectBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView ivTarotCard1,
                                  @NonNull ImageView ivTarotCard2,
                                  @NonNull ImageView ivTarotCard3,
                                  @NonNull LinearLayout llTarotCard1,
                                  @NonNull LinearLayout llTarotCard1Tip,
                                  @NonNull LinearLayout llTarotCard2,
                                  @NonNull LinearLayout llTarotCard2Tip,
                                  @NonNull LinearLayout llTarotCard3,
                                  @NonNull LinearLayout llTarotCard3Tip,
                                  @NonNull TextView tvTarotCard1Diamond,
                                  @NonNull TextView tvTarotCard1Info,
                                  @NonNull TextView tvTarotCard2Diamond,
                                  @NonNull TextView tvTarotCard2Info,
                                  @NonNull TextView tvTarotCard3Diamond,
                                  @NonNull TextView tvTarotCard3Info) {
        this.rootView = rootView;
        this.ivTarotCard1 = ivTarotCard1;
        this.ivTarotCard2 = ivTarotCard2;
        this.ivTarotCard3 = ivTarotCard3;
        this.llTarotCard1 = llTarotCard1;
        this.llTarotCard1Tip = llTarotCard1Tip;
        this.llTarotCard2 = llTarotCard2;
        this.llTarotCard2Tip = llTarotCard2Tip;
        this.llTarotCard3 = llTarotCard3;
        this.llTarotCard3Tip = llTarotCard3Tip;
        this.tvTarotCard1Diamond = tvTarotCard1Diamond;
        this.tvTarotCard1Info = tvTarotCard1Info;
        this.tvTarotCard2Diamond = tvTarotCard2Diamond;
        this.tvTarotCard2Info = tvTarotCard2Info;
        this.tvTarotCard3Diamond = tvTarotCard3Diamond;
        this.tvTarotCard3Info = tvTarotCard3Info;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTarotSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only guides the root's layout params; the inflater does not attach it.
        View root = inflater.inflate(R.layout.view_tarot_select, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        // bind runs after the attach, so a failed bind leaves the view in parent.
        return bind(root);
    }

    @NonNull
    public static ViewTarotSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each of the fifteen lookups; with ivTarotCard3 missing, for
        // example, the break comes at the third lookup with id set to R.id.ivTarotCard3, and none
        // of the LinearLayouts or TextViews are searched.
        missingId: {
            id = R.id.ivTarotCard1;
            // Each result is cast to the declared type, so a view of another class under one of
            // these IDs throws ClassCastException rather than taking the break.
            ImageView ivTarotCard1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTarotCard1 == null) {
                break missingId;
            }

            id = R.id.ivTarotCard2;
            ImageView ivTarotCard2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTarotCard2 == null) {
                break missingId;
            }

            id = R.id.ivTarotCard3;
            ImageView ivTarotCard3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTarotCard3 == null) {
                break missingId;
            }

            id = R.id.llTarotCard1;
            LinearLayout llTarotCard1 = ViewBindings.findChildViewById(rootView, id);
            if (llTarotCard1 == null) {
                break missingId;
            }

            id = R.id.llTarotCard1Tip;
            LinearLayout llTarotCard1Tip = ViewBindings.findChildViewById(rootView, id);
            if (llTarotCard1Tip == null) {
                break missingId;
            }

            id = R.id.llTarotCard2;
            LinearLayout llTarotCard2 = ViewBindings.findChildViewById(rootView, id);
            if (llTarotCard2 == null) {
                break missingId;
            }

            id = R.id.llTarotCard2Tip;
            LinearLayout llTarotCard2Tip = ViewBindings.findChildViewById(rootView, id);
            if (llTarotCard2Tip == null) {
                break missingId;
            }

            id = R.id.llTarotCard3;
            LinearLayout llTarotCard3 = ViewBindings.findChildViewById(rootView, id);
            if (llTarotCard3 == null) {
                break missingId;
            }

            id = R.id.llTarotCard3Tip;
            LinearLayout llTarotCard3Tip = ViewBindings.findChildViewById(rootView, id);
            if (llTarotCard3Tip == null) {
                break missingId;
            }

            id = R.id.tvTarotCard1Diamond;
            TextView tvTarotCard1Diamond = ViewBindings.findChildViewById(rootView, id);
            if (tvTarotCard1Diamond == null) {
                break missingId;
            }

            id = R.id.tvTarotCard1Info;
            TextView tvTarotCard1Info = ViewBindings.findChildViewById(rootView, id);
            if (tvTarotCard1Info == null) {
                break missingId;
            }

            id = R.id.tvTarotCard2Diamond;
            TextView tvTarotCard2Diamond = ViewBindings.findChildViewById(rootView, id);
            if (tvTarotCard2Diamond == null) {
                break missingId;
            }

            id = R.id.tvTarotCard2Info;
            TextView tvTarotCard2Info = ViewBindings.findChildViewById(rootView, id);
            if (tvTarotCard2Info == null) {
                break missingId;
            }

            id = R.id.tvTarotCard3Diamond;
            TextView tvTarotCard3Diamond = ViewBindings.findChildViewById(rootView, id);
            if (tvTarotCard3Diamond == null) {
                break missingId;
            }

            id = R.id.tvTarotCard3Info;
            TextView tvTarotCard3Info = ViewBindings.findChildViewById(rootView, id);
            if (tvTarotCard3Info == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout root is a LinearLayout,
            // and it runs only after all fifteen children are found; the argument order matches
            // the constructor's.
            return new ViewTarotSelectBinding((LinearLayout) rootView, ivTarotCard1, ivTarotCard2,
                    ivTarotCard3, llTarotCard1, llTarotCard1Tip, llTarotCard2, llTarotCard2Tip,
                    llTarotCard3, llTarotCard3Tip, tvTarotCard1Diamond, tvTarotCard1Info,
                    tvTarotCard2Diamond, tvTarotCard2Info, tvTarotCard3Diamond, tvTarotCard3Info);
        }
        // Reached only by a break; the message names just the first missing ID even if later views
        // are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
