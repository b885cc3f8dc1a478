/*
 * Declares the views and the media variable of a selectable thumbnail item: a play icon, a photo
 * icon, a thumbnail image and a root layout. The constructor stores each one once, from views that
 * a subclass maps out of the layout.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SelectLocalMedia;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemSelectImageViewBinding extends ViewDataBinding {
  @NonNull
  public final UIImageView playIcon;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final UIImageView thumbImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Written by setMedia in ItemSelectImageViewBindingImpl and read each time the bindings run.
   */
  public SelectLocalMedia mMedia;

  public ItemSelectImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIImageView playIcon, ImageView photoIcon, UIImageView thumbImage,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playIcon = playIcon;
    this.photoIcon = photoIcon;
    this.thumbImage = thumbImage;
    this.rootLayout = rootLayout;
  }
}
