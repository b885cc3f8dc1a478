/*
 * Binds the views of fragment_wallet_tab: a title image, a tab strip with three text items, two
 * date tabs and a ViewPager2. inflate makes the layout without attaching it, adds it to the parent
 * only when attachToParent is true, and passes the root to bind. bind checks the eight children in
 * field order, from imgTitle to tabToDate. It either returns the holder or throws
 * NullPointerException naming the first absent id.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

/**
 * When the holder is built through bind, rootView and rootFrame refer to the same FrameLayout,
 * though both are kept as separate fields.
 */
public final class FragmentWalletTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tab;

  /**
   * tabFromDate and tabToDate are typed UITextView while the item tabs are plain TextView; the
   * layout's view classes must match these types or bind fails with ClassCastException.
   */
  @NonNull
  public final UITextView tabFromDate;

  @NonNull
  public final TextView tabItemAll;

  @NonNull
  public final TextView tabItemIn;

  @NonNull
  public final TextView tabItemOut;

  @NonNull
  public final UITextView tabToDate;

  public FragmentWalletTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull ImageView imgTitle, @NonNull ViewPager2 page, @NonNull DslTabLayout tab,
      @NonNull UITextView tabFromDate, @NonNull TextView tabItemAll, @NonNull TextView tabItemIn,
      @NonNull TextView tabItemOut, @NonNull UITextView tabToDate) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.imgTitle = imgTitle;
    this.page = page;
    this.tab = tab;
    this.tabFromDate = tabFromDate;
    this.tabItemAll = tabItemAll;
    this.tabItemIn = tabItemIn;
    this.tabItemOut = tabItemOut;
    this.tabToDate = tabToDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_wallet_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletTabBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id left in "id".
    int id;
    missingId: {
      // Casting the root first means a wrong root type is reported as ClassCastException before
      // any child id is checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.imgTitle;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      // The page field is bound from the id "page".
      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The order matters for the error only: if several ids are missing, the message names the
      // earliest in this sequence, so with tabFromDate and tabToDate both absent it names
      // tabFromDate.
      id = R.id.tabFromDate;
      UITextView tabFromDate = ViewBindings.findChildViewById(rootView, id);
      if (tabFromDate == null) {
        break missingId;
      }

      id = R.id.tabItemAll;
      TextView tabItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tabItemAll == null) {
        break missingId;
      }

      id = R.id.tabItemIn;
      TextView tabItemIn = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIn == null) {
        break missingId;
      }

      id = R.id.tabItemOut;
      TextView tabItemOut = ViewBindings.findChildViewById(rootView, id);
      if (tabItemOut == null) {
        break missingId;
      }

      id = R.id.tabToDate;
      UITextView tabToDate = ViewBindings.findChildViewById(rootView, id);
      if (tabToDate == null) {
        break missingId;
      }

      return new FragmentWalletTabBinding((FrameLayout) rootView, rootFrame, imgTitle, page, tab,
          tabFromDate, tabItemAll, tabItemIn, tabItemOut, tabToDate);
    }
    // id holds the id that triggered the break, and getResourceName yields its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
