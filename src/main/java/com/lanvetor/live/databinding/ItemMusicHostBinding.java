/*
 * Declares the image and content-layout views of one music list row and the bindable music model,
 * leaving the work of filling the views to a subclass. The static bind methods attach an already
 * inflated view to a binding through the data binding runtime, for the item_music_host layout, and
 * cast the result to this type.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.ListMusicModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public abstract class ItemMusicHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UILinearLayout contentLayout;

  /**
   * The row's current model. It may be null, in which case the subclass clears the bound name
   * text.
   */
  @Bindable
  public ListMusicModel mMusic;

  public ItemMusicHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, UILinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  public static ItemMusicHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMusicHostBinding bind(@NonNull View view, @Nullable Object component) {
    // The one-argument overload calls this with the default binding component, so both paths end
    // in the same runtime lookup.
    return (ItemMusicHostBinding)bind(component, view, R.layout.item_music_host);
  }
}
