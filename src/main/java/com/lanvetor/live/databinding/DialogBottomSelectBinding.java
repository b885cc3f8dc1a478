/*
 * Declares the option list and cancel button of the bottom select dialog layout for the concrete
 * binding class, which passes them to the constructor. inflate and bind go through
 * DataBindingUtil, which picks that class from the layout id.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetor.live.R;

/**
 * Base binding for the bottom option dialog: the option list and the cancel button.
 */
public abstract class DialogBottomSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  public DialogBottomSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvCancel) {
    // _localFieldCount is how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogBottomSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_select, root, attachToRoot);
  }

  @NonNull
  public static DialogBottomSelectBinding bind(@NonNull View view) {
    // Uses the default binding component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBottomSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_bottom_select, or the cast can fail.
    return (DialogBottomSelectBinding)bind(component, view, R.layout.dialog_bottom_select);
  }
}
