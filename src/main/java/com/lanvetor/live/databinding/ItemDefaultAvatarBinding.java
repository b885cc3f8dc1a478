/*
 * Declares the single avatar image view of its layout and the avatar URL string that a subclass
 * binds into that view.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemDefaultAvatarBinding extends ViewDataBinding {
  public final me.ktx.helper.widget.alpha.UIImageView avatarView;

  public String mAvatarUrl;

  public ItemDefaultAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UIImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }
}
