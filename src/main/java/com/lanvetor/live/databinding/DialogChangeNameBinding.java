/*
 * Gives typed access to the views of a dialog layout that holds a text field, a title, a content
 * container, a spacer and cancel and confirm buttons. The static bind method looks up each view by
 * resource id under the given root, in field order. It either builds the binding from all seven
 * children or throws naming the first id it could not find. getRoot returns the root that bind
 * cast to ConstraintLayout, so callers must pass a view of that type.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UITextView;

public final class DialogChangeNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final View spacer;

  @NonNull
  public final UITextView tvCancel;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final UITextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given and checks none of them; bind is the path that confirms each
   * one exists before calling this.
   */
  public DialogChangeNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull LinearLayout llBtns, @NonNull View spacer, @NonNull UITextView tvCancel,
      @NonNull LinearLayout tvContent, @NonNull UITextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.llBtns = llBtns;
    this.spacer = spacer;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeNameBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out and reports the id of the missing view.
    int id;
    // A break skips the return and lands on the error lines with id still set to the lookup that
    // failed; for example, if edit is found but llBtns is not, id holds R.id.llBtns when control
    // leaves the block.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.llBtns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      UITextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSure;
      UITextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has succeeded, so a root of the wrong
      // type fails with ClassCastException instead of the missing-view error.
      return new DialogChangeNameBinding((ConstraintLayout) rootView, edit, llBtns, spacer,
          tvCancel, tvContent, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
