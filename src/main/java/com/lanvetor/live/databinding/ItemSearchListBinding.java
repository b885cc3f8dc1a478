/*
 * Declares the single UITextView reference and the plain String variable mText for a search list
 * item; the Impl subclass supplies the text view and binds mText into it.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemSearchListBinding extends ViewDataBinding {
  public final UITextView textView;

  public String mText;

  public ItemSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UITextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
