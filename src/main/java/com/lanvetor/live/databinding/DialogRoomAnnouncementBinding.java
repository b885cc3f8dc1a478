/*
 * Binds an announcement dialog layout on a BlurringFrameLayout root: an EditText, a LinearLayout
 * row and several text views. bind checks six ids in order beneath the inflated root and throws a
 * NullPointerException naming the first absent one. On success all eight fields are set, with
 * rootView and rootLayout being one object.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

public final class DialogRoomAnnouncementBinding implements ViewBinding {

  @NonNull
  public final BlurringFrameLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Identical to rootView; bind passes the same cast root for both.
   */
  @NonNull
  public final BlurringFrameLayout rootLayout;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final TextImageView tvEdit;

  @NonNull
  public final UITextView tvSave;

  /**
   * Fields are assigned as passed, with no null checks at runtime.
   */
  public DialogRoomAnnouncementBinding(
      @NonNull BlurringFrameLayout rootView,
      @NonNull EditText etContent,
      @NonNull LinearLayout llBtn,
      @NonNull BlurringFrameLayout rootLayout,
      @NonNull TextView tvBeat,
      @NonNull UITextView tvCancel,
      @NonNull TextImageView tvEdit,
      @NonNull UITextView tvSave) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llBtn = llBtn;
    this.rootLayout = rootLayout;
    this.tvBeat = tvBeat;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order etContent, llBtn, tvBeat, tvCancel, tvEdit, tvSave, so when several
   * are missing only the earliest is reported.
   */
  @NonNull
  public static DialogRoomAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any other root type, after etContent and llBtn
      // have already been found.
      final BlurringFrameLayout rootLayout = (BlurringFrameLayout) rootView;

      id = R.id.tvBeat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      // The lookup's generic type is taken from this declaration, so a view of another class under
      // this id fails here with ClassCastException rather than returning null.
      TextImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      UITextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DialogRoomAnnouncementBinding((BlurringFrameLayout) rootView, etContent, llBtn,
          rootLayout, tvBeat, tvCancel, tvEdit, tvSave);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
