/*
 * Abstract data-binding holder for the pop_box_open_rule layout, exposing its close image,
 * announcement container, progress bar and web view as final fields that the subclass constructor
 * fills. Both static bind overloads pass the view to ViewDataBinding.bind with that layout ID and
 * cast the result to this type. The one-argument form supplies DataBindingUtil's default
 * component.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.MyWebView;

public abstract class PopBoxOpenRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxClose;

  @NonNull
  public final LinearLayout announcementLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MyWebView webView;

  public PopBoxOpenRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boxClose, LinearLayout announcementLayout, ProgressBar progressBar,
      MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxClose = boxClose;
    this.announcementLayout = announcementLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  public static PopBoxOpenRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopBoxOpenRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from this layout.
    return (PopBoxOpenRuleBinding)ViewDataBinding.bind(component, view, R.layout.pop_box_open_rule);
  }
}
