/*
 * Declares the outer layout of a skill tag item and holds the UserSkill whose name a subclass
 * shows inside it.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.UserSkill;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemDialogSkillTagBinding extends ViewDataBinding {
  public final UILinearLayout rootLayout;

  public UserSkill mSkill;

  public ItemDialogSkillTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UILinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
