/*
 * Binds the view_send_red_envelope layout, whose root is a RelativeLayout, to final fields for
 * iv_avatar, tv_big_number and tv_message plus the root. inflate creates the tree and hands its
 * root to bind. bind looks the three children up in that order and throws a NullPointerException
 * naming the first missing one. The layout's snake_case IDs map to camelCase field names.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

@SuppressWarnings("unused")
public final class ViewSendRedEnvelopeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvBigNumber;

    @NonNull
    public final UITextView tvMessage;

    public ViewSendRedEnvelopeBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ImageView ivAvatar,
                                      @NonNull RelativeLayout rootLayout,
                                      @NonNull TextView tvBigNumber,
                                      @NonNull UITextView tvMessage) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.rootLayout = rootLayout;
        this.tvBigNumber = tvBigNumber;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // parent is given for layout params, but the inflater does not attach; attaching is done
        // below.
        View root = inflater.inflate(R.layout.view_send_red_envelope, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSendRedEnvelopeBinding bind(@NonNull View rootView) {
        int id;
        // If tv_big_number is missing, id is R.id.tv_big_number at the break, the tv_message
        // lookup is skipped, and the message carries that ID's resource name.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // rootLayout is the root itself, so it and rootView refer to one RelativeLayout; a
            // root of another type throws ClassCastException here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_big_number;
            TextView tvBigNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvBigNumber == null) {
                break missingId;
            }

            id = R.id.tv_message;
            UITextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new ViewSendRedEnvelopeBinding((RelativeLayout) rootView, ivAvatar, rootLayout,
                    tvBigNumber, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
