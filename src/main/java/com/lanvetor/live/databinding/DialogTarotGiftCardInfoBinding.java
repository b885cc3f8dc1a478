/*
 * Binds a FrameLayout-rooted layout with three required children: a RecyclerView, a close
 * ImageView and a LinearLayout. They are found by ID in that order and stored in public final
 * fields. bind either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class DialogTarotGiftCardInfoBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView giftList;

  public final ImageView ivClose;

  public final LinearLayout seatList;

  public DialogTarotGiftCardInfoBinding(FrameLayout rootView,
      RecyclerView giftList, ImageView ivClose, LinearLayout seatList) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.ivClose = ivClose;
    this.seatList = seatList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogTarotGiftCardInfoBinding bind(View rootView) {
    int id;
    // A break from this block leaves id set to the ID of the lookup that returned null.
    missingId: {
      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.seatList;
      LinearLayout seatList = ViewBindings.findChildViewById(rootView, id);
      if (seatList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout last, so a missing child is reported before a wrongly
      // typed root would fail with ClassCastException.
      return new DialogTarotGiftCardInfoBinding((FrameLayout) rootView, giftList, ivClose,
          seatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
