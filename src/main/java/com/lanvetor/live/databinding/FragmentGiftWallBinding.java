/*
 * Binds the fragment_gift_wall layout to typed fields. inflate builds the tree and passes the root
 * to bind, which searches btnBack, img, main, name, num, page and tab in that order inside a
 * labelled block. The first id that returns null breaks out and is reported by name in a
 * NullPointerException. When all are found, the root cast to FrameLayout and the seven views go to
 * the constructor, which stores them as given.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;

/**
 * Binding for fragment_gift_wall. The FrameLayout root holds main. Short ids map to longer
 * field names: img to img, name to nameText, num to numText and tab to tabLayout.
 */
public final class FragmentGiftWallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final UIImageView img;

  /**
   * Found by id main below the root, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  /**
   * A ViewPager2 from id page; in the discount binding, a field of the same name is an older
   * ViewPager, so code moved between them must change type.
   */
  @NonNull
  public final ViewPager2 page;

  /**
   * A DslTabLayout found under id tab.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  public FragmentGiftWallBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull UIImageView img, @NonNull LinearLayout main, @NonNull TextView nameText,
      @NonNull TextView numText, @NonNull ViewPager2 page, @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.img = img;
    this.main = main;
    this.nameText = nameText;
    this.numText = numText;
    this.page = page;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftWallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so that after a break it still holds the id that failed.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.img;
      UIImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all seven lookups succeed.
      return new FragmentGiftWallBinding((FrameLayout) rootView, btnBack, img, main,
          nameText, numText, page, tabLayout);
    }
    // A missing num gives a resource name ending in id/num, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
