/*
 * Binds a CouponUserListModel to a coupon list item: several texts, a mark image, the visibility
 * of several views and the vertical scale of one image. setModel registers the model as observable
 * local field 0, so a whole-object change notification from it sets the same dirty bit as a new
 * model does. executeBindings takes and clears the bits under the lock. When the model bit or the
 * invalidate bit is set, it reads each getter once, derives the use-text visibility and writes all
 * bound views in one block.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.CouponUserListModel;

import me.ktx.helper.widget.alpha.UILinearLayout;

public class ItemCouponsListBindingImpl extends ItemCouponsListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids take slots 13 to 16 of the 17-slot bindings array; slots 0 to 12 belong to the
    // bound views that the constructor picks out by index.
    sViewsWithIds.put(R.id.guideline2, 13);
    sViewsWithIds.put(R.id.llCouponsNameSub, 14);
    sViewsWithIds.put(R.id.guideline3, 15);
    sViewsWithIds.put(R.id.llCouponsUse, 16);
  }

  // views
  @NonNull
  public final android.widget.TextView mboundView10;

  @NonNull
  public final android.view.View mboundView11;

  @NonNull
  public final android.widget.TextView mboundView12;

  @NonNull
  public final android.widget.LinearLayout mboundView2;

  @NonNull
  public final android.widget.ImageView mboundView7;

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemCouponsListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ItemCouponsListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves the single observable slot that setModel uses; the base-class
    // views come from fixed slots, such as 0 for the root and 1 for the mark image.
    super(bindingComponent, root, 1, (Guideline) bindings[13]
        , (Guideline) bindings[15]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[14]
        , (UILinearLayout) bindings[16]
        , (UILinearLayout) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        );
    this.markImage.setTag(null);
    this.rootLayout.setTag(null);
    this.tipsLayout.setTag(null);
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (View) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView7 = (ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.textName.setTag(null);
    this.textTagType.setTag(null);
    this.textDiscountLimit.setTag(null);
    this.textCill.setTag(null);
    this.textValidTime.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2, so the first pass runs with a null model and
    // resets every view.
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
      setModel((CouponUserListModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable CouponUserListModel Model) {
    // Registering before storing moves the change listener from any previous model to this one;
    // with a null model no object is observed, so later changes to the old model no longer mark
    // this binding dirty.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only local field 0, the model, is registered, so any other id returns false.
      case 0 :
        return onModelChanged((CouponUserListModel) object, fieldId);
    }
    return false;
  }
  public final boolean onModelChanged(CouponUserListModel Model, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the id data binding sends when the whole object has changed; it sets bit 0x1
      // and returns true so that a rebind follows. Other field ids return false and leave the
      // views as they are.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CouponUserListModel model = mModel;
    int modelUseTextEmptyViewGONEViewVISIBLE = 0;
    boolean modelUseTextEmpty = false;
    java.lang.String modelUseText = null;
    boolean modelShowDownBool = false;
    float modelShowTipsImg = 0.0f;
    com.lanvetor.live.models.CouponUserListModel.CouponInfo modelCouponInfo = null;
    java.lang.String modelCillText = null;
    java.lang.String modelTagTypeText = null;
    boolean modelValidTimeTypeBool = false;
    java.lang.String modelCouponInfoMarkUrl = null;
    java.lang.String modelValidTimeText = null;
    java.lang.String modelCouponInfoName = null;
    java.lang.String modelDiscountLimitText = null;
    boolean modelShowTips = false;
    java.lang.String modelCillText2 = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // With a null model every value keeps its default: strings are null, booleans are false and
      // the scale is 0.0f. The image scale therefore drops to 0, and the visibility helpers
      // receive false.
      if (model != null) {
        // read model.showDownBool
        modelShowDownBool = model.getShowDownBool();
        // read model.showTipsImg
        modelShowTipsImg = model.getShowTipsImg();
        // read model.cillText
        modelCillText = model.getCillText();
        // read model.tagTypeText
        modelTagTypeText = model.getTagTypeText();
        // read model.useText
        modelUseText = model.getUseText();
        // read model.couponInfo
        modelCouponInfo = model.getCouponInfo();
        // read model.discountLimitText
        modelDiscountLimitText = model.getDiscountLimitText();
        // read model.validTimeText
        modelValidTimeText = model.getValidTimeText();
        // read model.validTimeTypeBool
        modelValidTimeTypeBool = model.getValidTimeTypeBool();
        // read model.cillText2
        modelCillText2 = model.getCillText2();
        // read model.showTips
        modelShowTips = model.getShowTips();
      }


      // Only a non-null, empty use text counts as empty. Example: "" gives true, so mboundView10
      // and mboundView11 become GONE; null leaves it false, so both stay VISIBLE and mboundView10
      // shows null text.
      if (modelUseText != null) {
        // read model.useText.isEmpty()
        modelUseTextEmpty = modelUseText.isEmpty();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(modelUseTextEmpty) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // read model.useText.isEmpty() ? View.GONE : View.VISIBLE
      modelUseTextEmptyViewGONEViewVISIBLE = ((modelUseTextEmpty) ? (View.GONE) : (View.VISIBLE));

        // The mark URL and the name are read only when the model returned coupon info; without it,
        // markImage gets a null URL and textName gets null text.
        if (modelCouponInfo != null) {
          // read model.couponInfo.markUrl
          modelCouponInfoMarkUrl = modelCouponInfo.getMarkUrl();
          // read model.couponInfo.name
          modelCouponInfoName = modelCouponInfo.getName();
        }
    }
    // Every bound view is written in this one block whenever bit 0x1 or 0x2 is set, so a change to
    // any model value refreshes all of them.
    if ((dirtyFlags & 0x3L) != 0) {

      com.lanvetor.live.app.utils.ViewUtils.loadImage(this.markImage, modelCouponInfoMarkUrl, null);
      com.lanvetor.live.app.utils.ViewUtils.setVisible(this.tipsLayout, modelShowTips);
      this.mboundView10.setVisibility(modelUseTextEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelUseText);
      this.mboundView11.setVisibility(modelUseTextEmptyViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, modelCillText2);
      com.lanvetor.live.app.utils.ViewUtils.setVisible(this.mboundView2, modelValidTimeTypeBool);
      com.lanvetor.live.app.utils.ViewUtils.setVisible(this.mboundView7, modelShowDownBool);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, modelCouponInfoName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTagType, modelTagTypeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDiscountLimit, modelDiscountLimitText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCill, modelCillText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValidTime, modelValidTimeText);
      // setScaleY runs only when the SDK level is 11 or higher; below that, the image keeps its
      // current vertical scale.
      if(getBuildSdkInt() >= 11) {
          this.mboundView7.setScaleY(modelShowTipsImg);
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
      flag 2 (0x4L): model.useText is not empty
      flag 3 (0x8L): model.useText is empty
  flag mapping end*/
}
