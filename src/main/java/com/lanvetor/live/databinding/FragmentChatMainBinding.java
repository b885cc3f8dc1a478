/*
 * Gives typed access to the views of the fragment_chat_main layout so callers skip repeated id
 * lookups. inflate builds the view tree from that layout and passes its root to bind. bind
 * searches for each child id in a fixed order inside a labelled block. The first id that comes
 * back null breaks out of the block, and its resource name goes into a NullPointerException. Only
 * when every lookup succeeds does bind call the constructor, which just stores the views. The root
 * must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetor.live.R;

import me.ktx.helper.widget.MarqueeTextView;
import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentChatMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final UITextView btnLike;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final FrameLayout containerChatMain;

  @NonNull
  public final UIImageView imgAvatar;

  @NonNull
  public final LottieAnimationView imgOnlineAnim;

  @NonNull
  public final UIImageView imgOnlineStatus;

  @NonNull
  public final ImageView imgRisk;

  @NonNull
  public final UILinearLayout layoutOnline;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * Never looked up by id: bind fills it with the root itself, so for any instance bind creates,
   * main and rootView are the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ComposeView orderCard;

  @NonNull
  public final ImageView rcConversationPlatformImg;

  @NonNull
  public final UILinearLayout rlSafety;

  @NonNull
  public final TextView textOnlineStatus;

  @NonNull
  public final MarqueeTextView textTitle;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final LinearLayout toolBar;

  /**
   * Stores each argument unchanged and checks nothing itself, since the NonNull annotations are
   * not enforced at run time. bind is the path that only calls this after confirming that every
   * view was found.
   */
  public FragmentChatMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull UITextView btnLike, @NonNull ImageView btnMore,
      @NonNull FrameLayout containerChatMain, @NonNull UIImageView imgAvatar,
      @NonNull LottieAnimationView imgOnlineAnim, @NonNull UIImageView imgOnlineStatus,
      @NonNull ImageView imgRisk, @NonNull UILinearLayout layoutOnline,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout main,
      @NonNull ComposeView orderCard, @NonNull ImageView rcConversationPlatformImg,
      @NonNull UILinearLayout rlSafety, @NonNull TextView textOnlineStatus,
      @NonNull MarqueeTextView textTitle, @NonNull LinearLayout title,
      @NonNull LinearLayout toolBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.containerChatMain = containerChatMain;
    this.imgAvatar = imgAvatar;
    this.imgOnlineAnim = imgOnlineAnim;
    this.imgOnlineStatus = imgOnlineStatus;
    this.imgRisk = imgRisk;
    this.layoutOnline = layoutOnline;
    this.layoutTitle = layoutTitle;
    this.main = main;
    this.orderCard = orderCard;
    this.rcConversationPlatformImg = rcConversationPlatformImg;
    this.rlSafety = rlSafety;
    this.textOnlineStatus = textOnlineStatus;
    this.textTitle = textTitle;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentChatMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params for root.
    // The addView below then attaches it, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatMainBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the id whose lookup
    // failed, for the message below.
    int id;
    // id is set before each search and the order is fixed: if btnBack and imgRisk were both
    // absent, the message would name btnBack, since it is searched first.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLike;
      UITextView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.containerChatMain;
      FrameLayout containerChatMain = ViewBindings.findChildViewById(rootView, id);
      if (containerChatMain == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      UIImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgOnlineAnim;
      LottieAnimationView imgOnlineAnim = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineAnim == null) {
        break missingId;
      }

      id = R.id.imgOnlineStatus;
      UIImageView imgOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineStatus == null) {
        break missingId;
      }

      id = R.id.imgRisk;
      ImageView imgRisk = ViewBindings.findChildViewById(rootView, id);
      if (imgRisk == null) {
        break missingId;
      }

      id = R.id.layoutOnline;
      UILinearLayout layoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it needs no null check. If the root is not
      // a LinearLayout, this cast throws ClassCastException before orderCard and the later ids are
      // searched.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.orderCard;
      ComposeView orderCard = ViewBindings.findChildViewById(rootView, id);
      if (orderCard == null) {
        break missingId;
      }

      // Field names do not follow the ids: rcConversationPlatformImg is rc_conversation_platform_img,
      // rlSafety is rlSafety and title is title. Renaming a field leaves the lookup
      // unchanged.
      id = R.id.rc_conversation_platform_img;
      ImageView rcConversationPlatformImg = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPlatformImg == null) {
        break missingId;
      }

      id = R.id.rlSafety;
      UILinearLayout rlSafety = ViewBindings.findChildViewById(rootView, id);
      if (rlSafety == null) {
        break missingId;
      }

      id = R.id.textOnlineStatus;
      TextView textOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (textOnlineStatus == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MarqueeTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as main.
      return new FragmentChatMainBinding((LinearLayout) rootView, btnBack, btnLike, btnMore,
          containerChatMain, imgAvatar, imgOnlineAnim, imgOnlineStatus, imgRisk, layoutOnline,
          layoutTitle, main, orderCard, rcConversationPlatformImg, rlSafety, textOnlineStatus,
          textTitle, title, toolBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a failed toolBar lookup gives a name ending in id/toolBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, means every field of a
    // binding that bind returns is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
