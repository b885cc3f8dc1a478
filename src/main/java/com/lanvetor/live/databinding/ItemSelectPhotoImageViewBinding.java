/*
 * Declares the views and the media variable of a photo-picker thumbnail item: play, photo and
 * video icons, a thumbnail, a status badge and a root layout. The constructor stores each view
 * once, from views a subclass maps out of the layout. The subclass also adds views of its own.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SelectLocalMedia;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemSelectPhotoImageViewBinding extends ViewDataBinding {
  @NonNull
  public final UIImageView playIcon;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final UIImageView thumbImage;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final ImageView statusBadge;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written by setMedia in ItemSelectPhotoImageViewBindingImpl and read each time the bindings
   * run.
   */
  public SelectLocalMedia mMedia;

  public ItemSelectPhotoImageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UIImageView playIcon, ImageView photoIcon, UIImageView thumbImage,
      ImageView videoIcon, ImageView statusBadge, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.photoIcon = photoIcon;
    this.thumbImage = thumbImage;
    this.videoIcon = videoIcon;
    this.statusBadge = statusBadge;
    this.rootLayout = rootLayout;
  }
}
