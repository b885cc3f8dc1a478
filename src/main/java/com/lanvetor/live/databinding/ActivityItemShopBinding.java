/*
 * Gives typed access to every child of the activity_item_shop layout: a Banner, a button row, two
 * RecyclerViews and the title bar. The inflate overloads create the layout from its resource and
 * pass the root to bind. bind resolves each child by id in a fixed order, checking the title bar
 * last, and throws a NullPointerException naming the first id it cannot find. Once every lookup
 * succeeds, the root is cast to FrameLayout and all results go to the constructor.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;
import com.youth.banner.Banner;

import me.ktx.helper.widget.alpha.UITextView;

public final class ActivityItemShopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as the Banner widget class, so the view under R.id.banner must be that class or a
   * subclass, or the assignment in bind fails at runtime.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final UITextView btnMyProp;

  @NonNull
  public final TextView btnPropBox;

  @NonNull
  public final TextView btnPropBubble;

  @NonNull
  public final TextView btnPropGoing;

  @NonNull
  public final TextView btnPropMedal;

  @NonNull
  public final TextView btnPropSound;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final RecyclerView recyclerNewList;

  /**
   * Holds a nested binding built from the view under R.id.titleBar, so callers reach the title
   * bar's children through this object and not through a raw view.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public ActivityItemShopBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull UITextView btnMyProp, @NonNull TextView btnPropBox, @NonNull TextView btnPropBubble,
      @NonNull TextView btnPropGoing, @NonNull TextView btnPropMedal, @NonNull TextView btnPropSound,
      @NonNull LinearLayout main, @NonNull RecyclerView recyList,
      @NonNull RecyclerView recyclerNewList, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnMyProp = btnMyProp;
    this.btnPropBox = btnPropBox;
    this.btnPropBubble = btnPropBubble;
    this.btnPropGoing = btnPropGoing;
    this.btnPropMedal = btnPropMedal;
    this.btnPropSound = btnPropSound;
    this.main = main;
    this.recyList = recyList;
    this.recyclerNewList = recyclerNewList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is left to place the returned root,
    // for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root, which is what bind needs. With
    // attachToParent true, parent is added to by hand and so must not be null.
    View root = inflater.inflate(R.layout.activity_item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemShopBinding bind(@NonNull View rootView) {
    // Each step writes id first, so a break leaves id pointing at the view that was missing. For
    // example, if the banner and btnMyProp are present but btnPropBox is absent, the message names
    // R.id.btnPropBox and the remaining lookups are skipped.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnMyProp;
      UITextView btnMyProp = ViewBindings.findChildViewById(rootView, id);
      if (btnMyProp == null) {
        break missingId;
      }

      id = R.id.btnPropBox;
      TextView btnPropBox = ViewBindings.findChildViewById(rootView, id);
      if (btnPropBox == null) {
        break missingId;
      }

      id = R.id.btnPropBubble;
      TextView btnPropBubble = ViewBindings.findChildViewById(rootView, id);
      if (btnPropBubble == null) {
        break missingId;
      }

      id = R.id.btnPropGoing;
      TextView btnPropGoing = ViewBindings.findChildViewById(rootView, id);
      if (btnPropGoing == null) {
        break missingId;
      }

      id = R.id.btnPropMedal;
      TextView btnPropMedal = ViewBindings.findChildViewById(rootView, id);
      if (btnPropMedal == null) {
        break missingId;
      }

      id = R.id.btnPropSound;
      TextView btnPropSound = ViewBindings.findChildViewById(rootView, id);
      if (btnPropSound == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.recyList;
      RecyclerView recyList = ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.recyclerNewList;
      RecyclerView recyclerNewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNewList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is checked last here, so a missing title bar is reported only when all ten
      // other views were found.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs only after the null check, so it never receives a null view.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // The FrameLayout cast happens only after all lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ActivityItemShopBinding((FrameLayout) rootView, banner, btnMyProp, btnPropBox,
          btnPropBubble, btnPropGoing, btnPropMedal, btnPropSound, main, recyList, recyclerNewList,
          binding_titleBar);
    }
    // The id is resolved to its resource name for a readable message; this runs only on the break
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
