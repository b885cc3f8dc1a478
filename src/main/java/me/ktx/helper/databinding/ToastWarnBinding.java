/*
 * View binding with a CardView root. getRoot returns the public rootView field, which is null
 * until assigned.
 */
package me.ktx.helper.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ToastWarnBinding implements ViewBinding {
  public CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
