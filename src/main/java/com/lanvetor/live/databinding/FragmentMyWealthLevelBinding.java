/*
 * Holds direct references to the views of the fragment_my_wealth_level layout, so callers avoid
 * repeated lookups. inflate builds the view tree from that layout and hands its root to bind. bind
 * finds each required child by ID in a fixed order, wraps the included title bar in its own
 * ViewTitleBarBinding, and passes everything to the constructor. Every field is final and set
 * once, so an instance stays tied to the single view tree it was bound to. A missing child stops
 * binding with a NullPointerException that names that child's resource.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;
import com.youth.banner.Banner;

public final class FragmentMyWealthLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnQuestion;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout main;

  /**
   * Looked up under R.id.progressbar_1, so the field name and the layout ID differ; search the
   * layout for progressbar_1 when changing this view.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DslTabLayout tab;

  /**
   * Not a View but the nested binding for the included title bar; its child views are reached
   * through this object, and its root is the view found under R.id.titleBar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBtnTip;

  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final ImageView tvNow;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRich;

  public FragmentMyWealthLevelBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ImageView btnQuestion, @NonNull RecyclerView list, @NonNull LinearLayout main,
      @NonNull ProgressBar progressBar, @NonNull DslTabLayout tab,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvBtnTip, @NonNull ImageView tvNext,
      @NonNull ImageView tvNow, @NonNull TextView tvProgress, @NonNull TextView tvRich) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnQuestion = btnQuestion;
    this.list = list;
    this.main = main;
    this.progressBar = progressBar;
    this.tab = tab;
    this.titleBar = titleBar;
    this.tvBtnTip = tvBtnTip;
    this.tvNext = tvNext;
    this.tvNow = tvNow;
    this.tvProgress = tvProgress;
    this.tvRich = tvRich;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWealthLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout parameters for the
    // root without adding it yet; the add happens below only when asked, and then parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_my_wealth_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout that lacks a required ID also fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentMyWealthLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The checks run in this order, so when several views are missing only the earliest is named;
    // with tab and tvRich both absent, for example, the message names tab.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and gives null rather than throwing when the ID is absent.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnQuestion;
      ImageView btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progressbar_1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tab;
      DslTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so ViewTitleBarBinding.bind always
      // receives a found view.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tvBtnTip;
      TextView tvBtnTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTip == null) {
        break missingId;
      }

      id = R.id.tvNext;
      ImageView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNow;
      ImageView tvNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRich;
      TextView tvRich = ViewBindings.findChildViewById(rootView, id);
      if (tvRich == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a FrameLayout
      // fails here with ClassCastException instead of the missing-view exception.
      return new FragmentMyWealthLevelBinding((FrameLayout) rootView, banner, btnQuestion, list,
          main, progressBar, tab, binding_titleBar, tvBtnTip, tvNext, tvNow, tvProgress, tvRich);
    }
    // Reached only through a break; getResourceName turns the stored numeric ID into its full
    // package:type/entry name, so the message ends in something like id/tvRich.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
