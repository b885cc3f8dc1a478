/*
 * View binding for an emoji panel. bind takes the root LinearLayout and finds the tab RecyclerView
 * and the ViewPager2 pager beneath it. If either lookup returns null, it throws with that id's
 * resource name.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvetor.live.R;

public final class PanelEmotionLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final RecyclerView emojiTab;

  @NonNull
  public final ViewPager2 emojiPager;

  public PanelEmotionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelLayout, @NonNull RecyclerView emojiTab,
      @NonNull ViewPager2 emojiPager) {
    this.rootView = rootView;
    this.panelLayout = panelLayout;
    this.emojiTab = emojiTab;
    this.emojiPager = emojiPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEmotionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, emojiTab first and then vpEmoji; id keeps the last id tried, so only
    // the first missing view is reported.
    missingId: {
      LinearLayout panelLayout = (LinearLayout) rootView;

      id = R.id.emojiTab;
      RecyclerView emojiTab = ViewBindings.findChildViewById(rootView, id);
      if (emojiTab == null) {
        break missingId;
      }

      // The pager is looked up by R.id.vpEmoji but stored as emojiPager.
      id = R.id.vpEmoji;
      ViewPager2 emojiPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiPager == null) {
        break missingId;
      }

      return new PanelEmotionLayoutBinding((LinearLayout) rootView, panelLayout, emojiTab,
          emojiPager);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
