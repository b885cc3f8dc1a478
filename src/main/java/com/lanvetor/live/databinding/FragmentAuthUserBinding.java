/*
 * Gives typed access to the identity-verification layout R.layout.fragment_auth_user. The root is
 * a FrameLayout, and main is a LinearLayout found inside it. inflate builds the tree and passes it
 * to bind. bind finds each required child by ID, then wraps the included title bar in its own
 * binding. A missing ID throws, so a returned instance always has every field set, and getRoot
 * returns the FrameLayout root.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;
import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * All fields are final and are assigned only in the constructor, so an instance always reflects
 * the tree it was built from.
 */
public final class FragmentAuthUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UIFrameLayout cardFront;

  @NonNull
  public final UIFrameLayout cardReverse;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText edId;

  @NonNull
  public final EditText edName;

  @NonNull
  public final UITextView goAuth;

  @NonNull
  public final UIImageView ivCardFront;

  @NonNull
  public final ImageView ivCardFrontDefault;

  @NonNull
  public final UIImageView ivCardReverse;

  @NonNull
  public final ImageView ivCardReverseDefault;

  /**
   * Unlike the two withdraw bindings, main here is a child found by R.id.main, not the root, so
   * main and rootView are different views.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvLoginAgree;

  public FragmentAuthUserBinding(@NonNull FrameLayout rootView,
      @NonNull UIFrameLayout cardFront, @NonNull UIFrameLayout cardReverse,
      @NonNull CheckBox cbAgreement, @NonNull EditText edId, @NonNull EditText edName,
      @NonNull UITextView goAuth, @NonNull UIImageView ivCardFront,
      @NonNull ImageView ivCardFrontDefault, @NonNull UIImageView ivCardReverse,
      @NonNull ImageView ivCardReverseDefault, @NonNull LinearLayout main,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvLoginAgree) {
    this.rootView = rootView;
    this.cardFront = cardFront;
    this.cardReverse = cardReverse;
    this.cbAgreement = cbAgreement;
    this.edId = edId;
    this.edName = edName;
    this.goAuth = goAuth;
    this.ivCardFront = ivCardFront;
    this.ivCardFrontDefault = ivCardFrontDefault;
    this.ivCardReverse = ivCardReverse;
    this.ivCardReverseDefault = ivCardReverseDefault;
    this.main = main;
    this.titleBar = titleBar;
    this.tvLoginAgree = tvLoginAgree;
  }

  /**
   * Narrows the return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one call. parent must be non-null when attachToParent is true, because
   * the code calls addView on it.
   */
  @NonNull
  public static FragmentAuthUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID in turn under rootView and stops at the first one that is missing.
   * The root is cast to FrameLayout only after every lookup succeeds.
   */
  @NonNull
  public static FragmentAuthUserBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Field names here differ from the IDs: cardFront becomes cardFront, edit_id becomes
      // edId, edit_name becomes edName, and main becomes main. Match by the ID when editing
      // the layout.
      id = R.id.cardFront;
      UIFrameLayout cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.cardReverse;
      UIFrameLayout cardReverse = ViewBindings.findChildViewById(rootView, id);
      if (cardReverse == null) {
        break missingId;
      }

      id = R.id.cb_xieyi;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.edit_id;
      EditText edId = ViewBindings.findChildViewById(rootView, id);
      if (edId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.go_auth;
      UITextView goAuth = ViewBindings.findChildViewById(rootView, id);
      if (goAuth == null) {
        break missingId;
      }

      id = R.id.iv_card_front;
      UIImageView ivCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFront == null) {
        break missingId;
      }

      id = R.id.iv_card_front_default;
      ImageView ivCardFrontDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFrontDefault == null) {
        break missingId;
      }

      id = R.id.iv_card_reverse;
      UIImageView ivCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivCardReverse == null) {
        break missingId;
      }

      id = R.id.iv_card_reverse_default;
      ImageView ivCardReverseDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivCardReverseDefault == null) {
        break missingId;
      }

      // main is located like any other child, so a layout whose root carries the ID main but has
      // no child with that ID makes the lookup fail.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built right after the title bar is found, so any exception from the nested bind leaves
      // this method before tv_login_agree is checked.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a FrameLayout throws ClassCastException,
      // which does not pass through the missing-ID message.
      return new FragmentAuthUserBinding((FrameLayout) rootView, cardFront, cardReverse,
          cbAgreement, edId, edName, goAuth, ivCardFront, ivCardFrontDefault, ivCardReverse,
          ivCardReverseDefault, main, binding_titleBar, tvLoginAgree);
    }
    // Only reached through a break. getResourceName gives a name such as
    // "com.lanvetor.live:id/go_auth".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException naming the missing ID, for example
    // com.lanvetor.live:id/edit_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
