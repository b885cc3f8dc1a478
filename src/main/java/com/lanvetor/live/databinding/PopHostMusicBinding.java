/*
 * View-binding holder for a layout rooted at a BlurringFrameLayout, grouping four playback image
 * buttons, a search field, an add image, a seek bar, a RecyclerView and three track text views.
 * bind looks up fourteen children by ID in declaration order. The first null breaks the labeled
 * block, and the tail throws a NullPointerException naming that ID. The root is exposed twice, as
 * rootView and as mRootView, and both are set from the same cast view.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class PopHostMusicBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPlayDown;

  @NonNull
  public final ImageView btnPlayModList;

  @NonNull
  public final ImageView btnPlayUp;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final UIImageView ivMusicHeard;

  @NonNull
  public final ImageView leftBack;

  @NonNull
  public final LinearLayout llNormal;

  /**
   * Holds the root view, not a child; bind passes it the same object as rootView, so both fields
   * refer to one view.
   */
  @NonNull
  public final BlurringFrameLayout mRootView;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SeekBar seekBar3;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicCount;

  @NonNull
  public final TextView tvMusicName;

  public PopHostMusicBinding(@NonNull BlurringFrameLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPlayDown, @NonNull ImageView btnPlayModList,
      @NonNull ImageView btnPlayUp, @NonNull EditText etSearch, @NonNull ImageView ivAdd,
      @NonNull UIImageView ivMusicHeard, @NonNull ImageView leftBack,
      @NonNull LinearLayout llNormal, @NonNull BlurringFrameLayout mRootView,
      @NonNull RecyclerView rvMusic, @NonNull SeekBar seekBar3, @NonNull TextView tvMusicAuthor,
      @NonNull TextView tvMusicCount, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnPlayDown = btnPlayDown;
    this.btnPlayModList = btnPlayModList;
    this.btnPlayUp = btnPlayUp;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivMusicHeard = ivMusicHeard;
    this.leftBack = leftBack;
    this.llNormal = llNormal;
    this.mRootView = mRootView;
    this.rvMusic = rvMusic;
    this.seekBar3 = seekBar3;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicCount = tvMusicCount;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopHostMusicBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the child that was not found.
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlayDown;
      ImageView btnPlayDown = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayDown == null) {
        break missingId;
      }

      id = R.id.btn_play_mod_list;
      ImageView btnPlayModList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayModList == null) {
        break missingId;
      }

      id = R.id.btnPlayUp;
      ImageView btnPlayUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayUp == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_music_heard;
      UIImageView ivMusicHeard = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicHeard == null) {
        break missingId;
      }

      id = R.id.leftBack;
      ImageView leftBack = ViewBindings.findChildViewById(rootView, id);
      if (leftBack == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      // mRootView is not looked up: it is the root itself, cast without a null check. id is not
      // updated here, and a root of the wrong class throws ClassCastException instead of the
      // missing-view error.
      BlurringFrameLayout mRootView = (BlurringFrameLayout) rootView;

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      // The ID seekBar_3 is stored in the field seekBar3, which has no underscore.
      id = R.id.seekBar_3;
      SeekBar seekBar3 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar3 == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_count;
      TextView tvMusicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCount == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the constructor receives the same root object both
      // as rootView and as mRootView.
      return new PopHostMusicBinding((BlurringFrameLayout) rootView, btnPlay, btnPlayDown,
          btnPlayModList, btnPlayUp, etSearch, ivAdd, ivMusicHeard, leftBack, llNormal, mRootView,
          rvMusic, seekBar3, tvMusicAuthor, tvMusicCount, tvMusicName);
    }
    // Reached only through a break. For example, if ll_normal is missing, the message names it,
    // and rv_music and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
