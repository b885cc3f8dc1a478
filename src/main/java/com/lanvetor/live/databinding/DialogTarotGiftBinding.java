/*
 * Binds a FrameLayout-rooted layout by looking up thirteen child views by resource ID and handing
 * them, with the root, to the constructor. Callers then use the public final fields for direct
 * typed access. Lookups run in a fixed order and stop at the first one that returns null, so only
 * that one ID is reported. The caller must pass the root of an already inflated layout, and
 * getRoot returns that same view.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.TarotSelectView;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class DialogTarotGiftBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView btnRank;

  public final RecyclerView giftList;

  public final UIImageView imgAvatar;

  public final UIImageView imgAvatar2;

  public final ImageView ivClose;

  public final ImageView ivSend;

  /**
   * This is declared as a TextView even though its name begins with iv, and bind looks it up with
   * TextView as the target type.
   */
  public final TextView ivTaLuoTip;

  public final ImageView numAdd;

  public final ImageView numSubtract;

  public final UITextView numText;

  public final LinearLayout seatList;

  public final TarotSelectView tarotSelectView;

  public final TextView txtGift;

  /**
   * Stores the views as given, without checks. bind is the path that ensures none of them is null.
   */
  public DialogTarotGiftBinding(FrameLayout rootView, ImageView btnRank,
      RecyclerView giftList, UIImageView imgAvatar,
      UIImageView imgAvatar2, ImageView ivClose, ImageView ivSend,
      TextView ivTaLuoTip, ImageView numAdd, ImageView numSubtract,
      UITextView numText, LinearLayout seatList,
      TarotSelectView tarotSelectView, TextView txtGift) {
    this.rootView = rootView;
    this.btnRank = btnRank;
    this.giftList = giftList;
    this.imgAvatar = imgAvatar;
    this.imgAvatar2 = imgAvatar2;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.ivTaLuoTip = ivTaLuoTip;
    this.numAdd = numAdd;
    this.numSubtract = numSubtract;
    this.numText = numText;
    this.seatList = seatList;
    this.tarotSelectView = tarotSelectView;
    this.txtGift = txtGift;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the descendants of rootView, not rootView itself, and returns null
   * when no match exists. Its generic result is cast to each local's declared type, so a view with
   * a matching ID but a different class fails with ClassCastException and is not reported as
   * missing.
   */
  public static DialogTarotGiftBinding bind(View rootView) {
    int id;
    // Every lookup below writes id before searching, so on any break, id names exactly the view
    // that failed.
    missingId: {
      id = R.id.btnRank;
      ImageView btnRank = ViewBindings.findChildViewById(rootView, id);
      if (btnRank == null) {
        break missingId;
      }

      id = R.id.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      UIImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar2;
      UIImageView imgAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivTaLuoTip;
      TextView ivTaLuoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTaLuoTip == null) {
        break missingId;
      }

      id = R.id.numAdd;
      ImageView numAdd = ViewBindings.findChildViewById(rootView, id);
      if (numAdd == null) {
        break missingId;
      }

      id = R.id.numSubtract;
      ImageView numSubtract = ViewBindings.findChildViewById(rootView, id);
      if (numSubtract == null) {
        break missingId;
      }

      id = R.id.numText;
      UITextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      // seatList and giftList each appear here as well as in the card-info binding. These are
      // separate fields bound from whatever root each bind receives.
      id = R.id.seatList;
      LinearLayout seatList = ViewBindings.findChildViewById(rootView, id);
      if (seatList == null) {
        break missingId;
      }

      id = R.id.tarotSelectView;
      TarotSelectView tarotSelectView = ViewBindings.findChildViewById(rootView, id);
      if (tarotSelectView == null) {
        break missingId;
      }

      id = R.id.txt_gift;
      TextView txtGift = ViewBindings.findChildViewById(rootView, id);
      if (txtGift == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all thirteen children were found. A root
      // of another type therefore fails with ClassCastException, not with the missing-view
      // message.
      return new DialogTarotGiftBinding((FrameLayout) rootView, btnRank, giftList, imgAvatar,
          imgAvatar2, ivClose, ivSend, ivTaLuoTip, numAdd, numSubtract, numText, seatList,
          tarotSelectView, txtGift);
    }
    // Suppose btnRank and giftList are found but img_avatar is not. The block exits with id equal
    // to R.id.img_avatar, that name goes into the message, and later IDs such as numText are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
