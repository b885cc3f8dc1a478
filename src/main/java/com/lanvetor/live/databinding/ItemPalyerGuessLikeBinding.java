/*
 * Declares the views of a guess-like player row, including a like checkbox, a check background and
 * a user-number view, together with the bindable PalyerGuessLikeModel that a subclass maps into
 * them. The static bind methods attach an inflated view through the data binding runtime, for the
 * item_palyer_guess_like layout, and cast the result. The one-argument form uses the default
 * binding component.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;
import com.lanvetor.live.models.PalyerGuessLikeModel;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemPalyerGuessLikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView ivSexIcon;

  @NonNull
  public final LinearLayout llSexBg;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final UserNoView userNoView;

  @NonNull
  public final CheckBox cbLike;

  @NonNull
  public final UIImageView ivCheckBg;

  /**
   * The current row model. The subclass registers it for change callbacks, so when the model
   * reports a change to all properties, the row is refreshed without another call to setModel.
   */
  @Bindable
  public PalyerGuessLikeModel mModel;

  public ItemPalyerGuessLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot, ImageView ivSexIcon, LinearLayout llSexBg, TextView tvAge,
      UserNoView userNoView, CheckBox cbLike, UIImageView ivCheckBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.ivSexIcon = ivSexIcon;
    this.llSexBg = llSexBg;
    this.tvAge = tvAge;
    // The user-number view and the check background are held here, but nothing in the binding pass
    // writes to them.
    this.userNoView = userNoView;
    this.cbLike = cbLike;
    this.ivCheckBg = ivCheckBg;
  }

  public static ItemPalyerGuessLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPalyerGuessLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPalyerGuessLikeBinding)bind(component, view, R.layout.item_palyer_guess_like);
  }
}
