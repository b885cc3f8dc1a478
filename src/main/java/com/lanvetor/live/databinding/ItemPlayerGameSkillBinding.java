/*
 * Holds the icon and name views of a player's game-skill row and the bindable UserSkill. No static
 * bind methods are declared here, so an instance comes from a subclass constructor.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.UserSkill;

public abstract class ItemPlayerGameSkillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @Bindable
  public UserSkill mSkill;

  public ItemPlayerGameSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }
}
