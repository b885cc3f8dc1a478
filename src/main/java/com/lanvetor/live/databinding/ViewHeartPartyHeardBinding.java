/*
 * Gives typed access to the view_heart_party_heard layout: a FrameLayout root with a background
 * image, one icon and one name. It reuses the first three child ids of the hand-heard binding, but
 * types the name view as UITextView rather than TextView. inflate creates the view detached,
 * attaches it only when asked, then calls bind. bind resolves the three children in order,
 * throwing on the first missing one.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class ViewHeartPartyHeardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivHandHandHeardBg;

  @NonNull
  public final UIImageView ivHandHeardIcon;

  @NonNull
  public final UITextView tvHandHeardName;

  public ViewHeartPartyHeardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivHandHandHeardBg, @NonNull UIImageView ivHandHeardIcon,
      @NonNull UITextView tvHandHeardName) {
    this.rootView = rootView;
    this.ivHandHandHeardBg = ivHandHandHeardBg;
    this.ivHandHeardIcon = ivHandHeardIcon;
    this.tvHandHeardName = tvHandHeardName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeartPartyHeardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself; the optional addView requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_heart_party_heard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeartPartyHeardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves id at the failing lookup. If only tv_hand_heard_name is absent, the first two
    // checks pass and the message names tv_hand_heard_name.
    missingId: {
      id = R.id.iv_hand_hand_heard_bg;
      ImageView ivHandHandHeardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHandHandHeardBg == null) {
        break missingId;
      }

      id = R.id.iv_hand_heard_icon;
      UIImageView ivHandHeardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHandHeardIcon == null) {
        break missingId;
      }

      id = R.id.tv_hand_heard_name;
      UITextView tvHandHeardName = ViewBindings.findChildViewById(rootView, id);
      if (tvHandHeardName == null) {
        break missingId;
      }

      // Cast runs after every lookup succeeds; a non-FrameLayout root gives ClassCastException.
      return new ViewHeartPartyHeardBinding((FrameLayout) rootView, ivHandHandHeardBg,
          ivHandHeardIcon, tvHandHeardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
