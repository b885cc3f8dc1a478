/*
 * Abstract binding for a withdrawal record row. It holds the WalletHistoryModel in mModel and five
 * text views for amount, failure reason, status, time and account, which the subclass fills when
 * binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.WalletHistoryModel;

import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemWithdrawRecordBinding extends ViewDataBinding {
  public WalletHistoryModel mModel;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final UITextView reasonText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView accountText;

  /**
   * The constructor only stores the views it is given; the subclass decides which mapped slot
   * becomes which field.
   */
  public ItemWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, UITextView reasonText, TextView statusText, TextView timeText,
      TextView accountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.reasonText = reasonText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.accountText = accountText;
  }
}
