/*
 * Holds typed references to a dialog's views under a BlurringFrameLayout root: a close image, a
 * music volume image and seek bar, and a list. bind searches four children by id in declaration
 * order and reports the first absent one through a NullPointerException carrying its resource
 * name. Nothing is inflated here, so the caller provides the root.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomMoreBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The field name differs from the id: musicVolButton is found under btnMusicVol.
   */
  @NonNull
  public final ImageView musicVolButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final BlurringFrameLayout main;

  @NonNull
  public final SeekBar musicVolSeekBar;

  /**
   * Only stores the references; building it directly skips bind's lookups, so nothing checks that
   * these views come from one layout.
   */
  public DialogRoomMoreBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView musicVolButton,
      @NonNull RecyclerView list, @NonNull BlurringFrameLayout main,
      @NonNull SeekBar musicVolSeekBar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.musicVolButton = musicVolButton;
    this.list = list;
    this.main = main;
    this.musicVolSeekBar = musicVolSeekBar;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnMusicVol;
      ImageView musicVolButton = ViewBindings.findChildViewById(rootView, id);
      if (musicVolButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // main is the root itself rather than a found child, so it cannot be missing. A
      // wrong root type throws ClassCastException instead.
      BlurringFrameLayout main = (BlurringFrameLayout) rootView;

      id = R.id.musicVolSeekBar;
      SeekBar musicVolSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (musicVolSeekBar == null) {
        break missingId;
      }

      // rootView is cast a second time, so rootView and main hold the same object.
      return new DialogRoomMoreBinding((BlurringFrameLayout) rootView, btnClose, musicVolButton,
          list, main, musicVolSeekBar);
    }
    // For example, if btnClose and btnMusicVol are found but list is absent, id is R.id.list and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
