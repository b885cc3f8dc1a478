/*
 * Binds the views of fragment_wallet_gift_sub_tab: a tab strip with three tab items over a
 * ViewPager2. inflate creates the layout unattached, adds it to the parent only when asked, then
 * calls bind. bind resolves page, tab and the three tab items in that order and throws
 * NullPointerException naming the first id that is absent.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentWalletGiftSubTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final UITextView tabItemAll;

  @NonNull
  public final UITextView tabItemIn;

  @NonNull
  public final UITextView tabItemOut;

  /**
   * rootView and rootFrame are passed separately, but bind supplies the same FrameLayout for both.
   */
  public FragmentWalletGiftSubTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull ViewPager2 page, @NonNull DslTabLayout tab,
      @NonNull UITextView tabItemAll, @NonNull UITextView tabItemIn,
      @NonNull UITextView tabItemOut) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.page = page;
    this.tab = tab;
    this.tabItemAll = tabItemAll;
    this.tabItemIn = tabItemIn;
    this.tabItemOut = tabItemOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletGiftSubTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here and attaching happens below, so a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_wallet_gift_sub_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletGiftSubTabBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id left in "id".
    int id;
    missingId: {
      // The root itself is the frame and is cast before any lookup, so a root that is not a
      // FrameLayout fails with ClassCastException before a missing child can be reported.
      FrameLayout rootFrame = (FrameLayout) rootView;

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

      id = R.id.tabItemAll;
      // Each lookup result is assigned to a typed local, so a view found under this id but of
      // another class throws ClassCastException instead of breaking out.
      UITextView tabItemAll = ViewBindings.findChildViewById(rootView, id);
      if (tabItemAll == null) {
        break missingId;
      }

      id = R.id.tabItemIn;
      UITextView tabItemIn = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIn == null) {
        break missingId;
      }

      id = R.id.tabItemOut;
      UITextView tabItemOut = ViewBindings.findChildViewById(rootView, id);
      if (tabItemOut == null) {
        break missingId;
      }

      return new FragmentWalletGiftSubTabBinding((FrameLayout) rootView, rootFrame, page, tab,
          tabItemAll, tabItemIn, tabItemOut);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
