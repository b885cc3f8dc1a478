/*
 * Binding for a one-view layout whose only variable is a String. setText and setVariable only keep
 * the value in mText. executeBindings writes no views and just zeroes the dirty flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCouponsEpymtListBindingImpl extends ItemCouponsEpymtListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCouponsEpymtListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There is one binding slot: the root LinearLayout at index 0, which is kept as rootLayout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemCouponsEpymtListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Brings the flags from all ones to 0x2 and schedules a pass, and that pass only resets them
    // to 0.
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
    // Id 1 stores the text; other ids return false.
    if (1 == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  // The text is not bound to any view, so no rebind is requested.
  public void setText(@Nullable String Text) {
    this.mText = Text;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
