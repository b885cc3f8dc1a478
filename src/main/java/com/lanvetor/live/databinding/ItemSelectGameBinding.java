/*
 * Declares the game item's icon image and root layout references and its RoomModeGamesModel
 * variable mGame; this class only stores the views it receives and binds nothing itself.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.RoomModeGamesModel;

public abstract class ItemSelectGameBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout rootLayout;

  public RoomModeGamesModel mGame;

  public ItemSelectGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
  }
}
