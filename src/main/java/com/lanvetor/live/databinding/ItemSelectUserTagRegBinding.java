/*
 * Abstract holder for a registration tag item that exposes its text view and the SelectTagModel an
 * implementing subclass binds. The constructor passes the observed-field count to ViewDataBinding.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SelectTagModel;

import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemSelectUserTagRegBinding extends ViewDataBinding {
  @NonNull
  public final UITextView textView;

  public SelectTagModel mModel;

  public ItemSelectUserTagRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
