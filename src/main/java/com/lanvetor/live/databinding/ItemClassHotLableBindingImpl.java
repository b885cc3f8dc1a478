/*
 * Binds a HotLabel to a list item by loading its logo into an ImageView and setting its name on a
 * TextView. setLabel stores the label, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the bits under the lock.
 * When either bit is set, it reads the label and writes both views.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.HotLabel;

public class ItemClassHotLableBindingImpl extends ItemClassHotLableBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view with this id gets binding slot 3, which the constructor hands to the base class as
    // rootLayout, while slots 0 to 2 become the frame root, the image and the text.
    sViewsWithIds.put(R.id.itemRootLabel, 3);
  }

  // views
  @NonNull
  public final FrameLayout mboundView0;

  @NonNull
  public final ImageView mboundView1;

  @NonNull
  public final TextView mboundView2;

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemClassHotLableBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemClassHotLableBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting flags with 0x2, so the first pass runs and clears the views
    // even while mLabel is still null.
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
      // Any nonzero bit, including the all-ones starting value, counts as a pending rebind.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 maps to the label; any other id returns false and is ignored.
    if (1 == variableId) {
      setLabel((HotLabel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setLabel(@Nullable HotLabel Label) {
    this.mLabel = Label;
    synchronized(this) {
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
    HotLabel label = mLabel;
    java.lang.String labelName = null;
    java.lang.String labelLogo = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null label leaves both name and logo null, so the image gets a null URL and the text
      // view gets null text.
      if (label != null) {
        // read label.name
        labelName = label.getName();
        // read label.logo
        labelLogo = label.getLogo();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      ViewUtils.loadImage(this.mboundView1, labelLogo, null);
      TextViewBindingAdapter.setText(this.mboundView2, labelName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): label
      flag 1 (0x2L): null
  flag mapping end*/
}
