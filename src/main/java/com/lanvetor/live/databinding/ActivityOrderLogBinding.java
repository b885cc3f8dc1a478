/*
 * Binds the order log layout. inflate builds R.layout.activity_order_log, and bind finds main,
 * page and tab by ID and wraps the title_bar view in its own ViewTitleBarBinding. The constructor
 * only stores the results, and the root must be a FrameLayout. A missing ID stops bind with a
 * NullPointerException naming that resource.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.lanvetor.live.R;

public final class ActivityOrderLogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ViewPager2 page;

  @NonNull
  public final DslTabLayout tab;

  /**
   * A nested binding rather than a view, built in bind from the view found under R.id.title_bar.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  public ActivityOrderLogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout main, @NonNull ViewPager2 page,
      @NonNull DslTabLayout tab, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.main = main;
    this.page = page;
    this.tab = tab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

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

      id = R.id.title_bar;
      // Fetched as a plain View because only its presence is checked here; typing is left to
      // ViewTitleBarBinding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the title bar view was found. Any failure inside the nested bind comes
      // from ViewTitleBarBinding, because the error path below reports only IDs this method looked
      // up.
      ViewTitleBarBinding titleBarBinding = ViewTitleBarBinding.bind(titleBar);

      // The root is cast to FrameLayout only here, after every lookup, so a root of another class
      // throws ClassCastException at this point.
      return new ActivityOrderLogBinding((FrameLayout) rootView, main, page, tab,
          titleBarBinding);
    }
    // id holds the last ID tried, which is the missing one: main, page, tab or title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
