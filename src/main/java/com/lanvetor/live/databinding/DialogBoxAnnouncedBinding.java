/*
 * Declares the four child views of the blind box announcement dialog layout, which the concrete
 * binding class fills through the constructor. inflate and bind reach that class through
 * DataBindingUtil by layout id.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

/**
 * Base binding for the blind box announcement: the text, the confirm image and the do-not-show-again check row.
 */
public abstract class DialogBoxAnnouncedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBoxAnnouncement;

  @NonNull
  public final LinearLayout llBoxCheck;

  @NonNull
  public final TextView tvBoxAnnouncement;

  @NonNull
  public final CheckBox vCheck;

  /**
   * The view parameters come in the same order as the fields are declared, not the order of the
   * views in the layout, so each must be passed in its matching position.
   */
  public DialogBoxAnnouncedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBoxAnnouncement, LinearLayout llBoxCheck, TextView tvBoxAnnouncement, CheckBox vCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBoxAnnouncement = ivBoxAnnouncement;
    this.llBoxCheck = llBoxCheck;
    this.tvBoxAnnouncement = tvBoxAnnouncement;
    this.vCheck = vCheck;
  }

  @NonNull
  public static DialogBoxAnnouncedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.dialog_box_announced, root, attachToRoot);
  }

  @NonNull
  public static DialogBoxAnnouncedBinding bind(@NonNull View view) {
    // The default component may be null, and it is passed on unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBoxAnnouncedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_box_announced, or the cast can fail.
    return (DialogBoxAnnouncedBinding)bind(component, view, R.layout.dialog_box_announced);
  }
}
