/*
 * Binds a dialog layout whose UIFrameLayout root holds an EditText, a UILinearLayout and a
 * RecyclerView. bind looks up all three by ID in that order and throws a NullPointerException
 * naming the first one missing. Otherwise it casts the root and stores the references in a new
 * binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIFrameLayout;
import me.ktx.helper.widget.alpha.UILinearLayout;

public final class DialogRoomSelectNumBinding implements ViewBinding {
  @NonNull
  public final UIFrameLayout rootView;

  @NonNull
  public final EditText etGiftNum;

  @NonNull
  public final UILinearLayout main;

  @NonNull
  public final RecyclerView rvNumber;

  public DialogRoomSelectNumBinding(@NonNull UIFrameLayout rootView, @NonNull EditText etGiftNum,
      @NonNull UILinearLayout main, @NonNull RecyclerView rvNumber) {
    this.rootView = rootView;
    this.etGiftNum = etGiftNum;
    this.main = main;
    this.rvNumber = rvNumber;
  }

  @Override
  @NonNull
  public UIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomSelectNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      EditText etGiftNum = ViewBindings.findChildViewById(rootView, R.id.etGiftNum);
      if (etGiftNum == null) {
        id = R.id.etGiftNum;
        break missingId;
      }
      // Here main is a child found by ID rather than the root cast as in DialogRoomRankBinding. It
      // is therefore a different view from rootView and can be reported as missing.
      UILinearLayout main = ViewBindings.findChildViewById(rootView, R.id.main);
      if (main == null) {
        id = R.id.main;
        break missingId;
      }
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, R.id.rvNumber);
      if (rvNumber == null) {
        id = R.id.rvNumber;
        break missingId;
      }
      // The root cast runs last, so every child is checked before a root of the wrong type could
      // throw ClassCastException.
      return new DialogRoomSelectNumBinding((UIFrameLayout) rootView, etGiftNum, main, rvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
