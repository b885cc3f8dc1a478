/*
 * Declares the typed views and the model slot for item_black_list. bind finds or creates the
 * binding for an existing view through the data binding runtime, then casts it to this type.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;
import com.lanvetor.live.models.BlackListModel;

public abstract class ItemBlackListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final UserNoView userNoView;

  /**
   * Set by ItemBlackListBindingImpl.setModel, which also schedules a rebind; assigning the field
   * directly does not.
   */
  public BlackListModel model;

  public ItemBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView removeButton, UserNoView userNoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeButton = removeButton;
    this.userNoView = userNoView;
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View view) {
    // Uses the default binding component held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBlackListBinding bind(@NonNull View view, Object component) {
    return (ItemBlackListBinding)ViewDataBinding.bind(component, view, R.layout.item_black_list);
  }
}
