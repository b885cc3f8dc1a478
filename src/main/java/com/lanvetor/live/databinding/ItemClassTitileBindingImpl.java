/*
 * Binds a HotTitleLabel to a single ImageView inside a FrameLayout root by asking the label for a
 * Drawable built from the root view's Context. setLabel stores the label and schedules a rebind.
 * executeBindings clears the dirty bits under the lock and, when either known bit is set, applies
 * the drawable.
 */
package com.lanvetor.live.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.lanvetor.live.models.HotTitleLabel;

public class ItemClassTitileBindingImpl extends ItemClassTitileBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final FrameLayout mboundView0;

  @NonNull
  public final ImageView mboundView1;

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemClassTitileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills two slots: slot 0 holds the FrameLayout root and slot 1 holds the
    // ImageView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemClassTitileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the dirty flags to 0x2, so a first pass runs and applies a null drawable while no label
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setLabel((HotTitleLabel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setLabel(@Nullable HotTitleLabel Label) {
    this.mLabel = Label;
    synchronized(this) {
      // Example: with flags at 0 this makes them 0x1, and 0x1 & 0x3 is nonzero, so the next
      // executeBindings calls getImageText again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HotTitleLabel label = mLabel;
    Drawable labelImageText = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // getImageText is called only for a non-null label and uses the root view's Context; a null
      // label leaves the drawable null.
      if (label != null) {
        // read label.getImageText(root context)
        labelImageText = label.getImageText(getRoot().getContext());
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.mboundView1, labelImageText);
    }
  }
  /* flag mapping
      flag 0 (0x1L): label
      flag 1 (0x2L): null
  flag mapping end*/
}
