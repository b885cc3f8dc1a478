/*
 * Abstract holder for a seat item layout that exposes eight views and the SeatInfo to display.
 * ItemStartPkShowBindingImpl drives only avatarView and nicknameView from the seat. The gift, head
 * and name layouts and the SVGA view are handed over as fields for other code to work with
 * directly. The constructor stores each view in the order given, after ViewDataBinding receives
 * the observed-field count.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemStartPkShowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final UIImageView avatarView;

  @NonNull
  public final SVGAImageView headSvga;

  @NonNull
  public final UITextView nicknameView;

  /**
   * Holds the seat most recently passed to setSeat; it is null until then and may be set to null
   * again.
   */
  public SeatInfo mSeat;

  public ItemStartPkShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout giftLayout, ImageView giftImage, TextView giftText, RelativeLayout headLayout,
      RelativeLayout nameLayout, UIImageView avatarView, SVGAImageView headSvga,
      UITextView nicknameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftLayout = giftLayout;
    this.giftImage = giftImage;
    this.giftText = giftText;
    this.headLayout = headLayout;
    this.nameLayout = nameLayout;
    this.avatarView = avatarView;
    this.headSvga = headSvga;
    this.nicknameView = nicknameView;
  }
}
