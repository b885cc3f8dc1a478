/*
 * Binds a seat operation menu rooted in a FrameLayout to a mic state image, four LinearLayout rows
 * and a switch-mic text view. bind() resolves the six children in that order and throws with the
 * name of the first that is missing.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class DialogMySeatOperationBinding implements ViewBinding {
    @NonNull
    public final ImageView ivMicState;

    @NonNull
    public final LinearLayout llCloseMic;

    @NonNull
    public final LinearLayout llManager;

    @NonNull
    public final LinearLayout llQuiteSeat;

    @NonNull
    public final LinearLayout llScanProfile;

    @NonNull
    public final FrameLayout parent;

    @NonNull
    public final TextView tvSwitchMic;

    @NonNull
    public static DialogMySeatOperationBinding bind(@NonNull View view) {
        // Lookups proceed from ivMicState to tvSwitchMic. If both llManager and tvSwitchMic are
        // absent, only llManager is reported, because the nesting stops at the first null.
        int id = R.id.ivMicState;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.llCloseMic;
            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.llManager;
                LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.llQuiteSeat;
                    LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                        id = R.id.llScanProfile;
                        LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                        if (linearLayout4 != null) {
                            id = R.id.tvSwitchMic;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                // The four LinearLayouts are passed positionally as close-mic,
                                // manager, quit-seat and scan-profile, and the constructor assigns
                                // them to fields in that same order.
                                return new DialogMySeatOperationBinding((FrameLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, textView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName is only called on failure, so the Resources lookup costs nothing on the
        // success path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.parent;
    }

    /**
     * Fields are stored exactly as passed, and no lookup or validation happens here, so a direct
     * caller must supply the matching views.
     */
    public DialogMySeatOperationBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull TextView textView) {
        this.parent = frameLayout;
        this.ivMicState = imageView;
        this.llCloseMic = linearLayout;
        this.llManager = linearLayout2;
        this.llQuiteSeat = linearLayout3;
        this.llScanProfile = linearLayout4;
        this.tvSwitchMic = textView;
    }
}
