/*
 * Binds fragment_reg_tag. bind finds a UITextView, a ViewPager2, a DslTabLayout, a LinearLayout
 * container, three tag sets and the titleBar include below the root, and throws with the first id
 * it cannot find. Each tag set has a container LinearLayout, a RecyclerView, a selected-tag
 * TextView and a hint TextView; the first set is unnumbered, then come 2 and 3. inflate builds the
 * tree and passes it to bind. The root FrameLayout is stored as both rootView and rootLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentRegTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnOk;

  /**
   * rootLayout here is the root FrameLayout, not the view whose id is rootLayout; that child is
   * held in rootContainer.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * A ViewPager2, so it takes a RecyclerView.Adapter rather than a PagerAdapter.
   */
  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final DslTabLayout tab;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final LinearLayout tagContainer2;

  @NonNull
  public final LinearLayout tagContainer3;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView tagList2;

  @NonNull
  public final RecyclerView tagList3;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSelectedTag;

  @NonNull
  public final TextView tvSelectedTag2;

  @NonNull
  public final TextView tvSelectedTag3;

  @NonNull
  public final TextView tvTagHint;

  @NonNull
  public final TextView tvTagHint2;

  @NonNull
  public final TextView tvTagHint3;

  /**
   * Many neighbouring parameters share a type, such as the three RecyclerViews and six TextViews,
   * so swapping two in a call compiles and mislinks the fields; bind passes them in declaration
   * order.
   */
  public FragmentRegTagBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnOk,
      @NonNull FrameLayout rootLayout, @NonNull ViewPager2 page,
      @NonNull LinearLayout rootContainer, @NonNull DslTabLayout tab,
      @NonNull LinearLayout tagContainer, @NonNull LinearLayout tagContainer2,
      @NonNull LinearLayout tagContainer3, @NonNull RecyclerView tagList,
      @NonNull RecyclerView tagList2, @NonNull RecyclerView tagList3,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvSelectedTag,
      @NonNull TextView tvSelectedTag2, @NonNull TextView tvSelectedTag3,
      @NonNull TextView tvTagHint, @NonNull TextView tvTagHint2, @NonNull TextView tvTagHint3) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.rootLayout = rootLayout;
    this.page = page;
    this.rootContainer = rootContainer;
    this.tab = tab;
    this.tagContainer = tagContainer;
    this.tagContainer2 = tagContainer2;
    this.tagContainer3 = tagContainer3;
    this.tagList = tagList;
    this.tagList2 = tagList2;
    this.tagList3 = tagList3;
    this.titleBar = titleBar;
    this.tvSelectedTag = tvSelectedTag;
    this.tvSelectedTag2 = tvSelectedTag2;
    this.tvSelectedTag3 = tvSelectedTag3;
    this.tvTagHint = tvTagHint;
    this.tvTagHint2 = tvTagHint2;
    this.tvTagHint3 = tvTagHint3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after inflating without attaching.
   */
  @NonNull
  public static FragmentRegTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reg_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If page, tab and tvTagHint3 are all absent, page is reported, since it is checked first of the
   * three.
   */
  @NonNull
  public static FragmentRegTagBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.page;
      ViewPager2 page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The id rootLayout belongs to this LinearLayout child, while the FrameLayout root kept in
      // the rootLayout field has no lookup; mixing the two up would give the wrong class and a
      // ClassCastException.
      id = R.id.rootLayout;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagContainer2;
      LinearLayout tagContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer2 == null) {
        break missingId;
      }

      id = R.id.tagContainer3;
      LinearLayout tagContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer3 == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tagList2;
      RecyclerView tagList2 = ViewBindings.findChildViewById(rootView, id);
      if (tagList2 == null) {
        break missingId;
      }

      id = R.id.tagList3;
      RecyclerView tagList3 = ViewBindings.findChildViewById(rootView, id);
      if (tagList3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the selected-tag and hint texts are checked, so it is
      // created and then dropped when a later lookup fails and the method throws.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tvSelectedTag;
      TextView tvSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTag == null) {
        break missingId;
      }

      id = R.id.tvSelectedTag2;
      TextView tvSelectedTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTag2 == null) {
        break missingId;
      }

      id = R.id.tvSelectedTag3;
      TextView tvSelectedTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTag3 == null) {
        break missingId;
      }

      id = R.id.tvTagHint;
      TextView tvTagHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHint == null) {
        break missingId;
      }

      id = R.id.tvTagHint2;
      TextView tvTagHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHint2 == null) {
        break missingId;
      }

      id = R.id.tvTagHint3;
      TextView tvTagHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHint3 == null) {
        break missingId;
      }

      // rootView already passed this same cast when rootLayout was set, so this cast cannot fail
      // here.
      return new FragmentRegTagBinding((FrameLayout) rootView, btnOk, rootLayout, page,
          rootContainer, tab, tagContainer, tagContainer2, tagContainer3, tagList, tagList2,
          tagList3, binding_titleBar, tvSelectedTag, tvSelectedTag2, tvSelectedTag3, tvTagHint,
          tvTagHint2, tvTagHint3);
    }
    // The message carries getResourceName's package:id/entry form, for example ending in
    // id/tagList2 when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
