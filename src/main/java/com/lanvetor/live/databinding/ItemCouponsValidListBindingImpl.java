/*
 * Binds one coupon row by copying a CouponUserListModel's texts, mark image URL and visibility
 * flags onto the row's views. setModel (or setVariable with id 1) stores and observes the model
 * and sets dirty bit 0x1. invalidateAll sets bit 0x2. Either bit makes the next executeBindings
 * read every getter once and write all values to the views. mDirtyFlags is the only shared state
 * and is read and written under the instance lock. executeBindings clears it before reading, so
 * hasPendingBindings stays false after a pass until a setter or a change notice marks it again.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;

public class ItemCouponsValidListBindingImpl extends ItemCouponsValidListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guidelines and two inner layouts by id to slots 13 to 16 of the bindings array.
     * These views are looked up so the base class can hold them, but no value is ever bound to
     * them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.TextView useTextView;
    public final android.view.View couponDivider;
    public final android.widget.TextView cillText2View;
    public final android.widget.ImageView tipsImageView;
    public final android.widget.TextView noUseTextView;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 13);
        sViewsWithIds.put(R.id.llCouponsNameSub, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
        sViewsWithIds.put(R.id.llCouponsUse, 16);
    }

    public ItemCouponsValidListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 17-entry array. Slots 0 to 12 hold the
        // views whose tags are cleared below, and slots 13 to 16 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ItemCouponsValidListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the model is observed. The casts must
        // match the base constructor's parameter order: for example, slot 0 becomes the root
        // layout and slot 1 the mark image.
        super(bindingComponent, root, 1, (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[15], (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[0], (android.widget.LinearLayout) bindings[14], (me.ktx.helper.widget.alpha.UILinearLayout) bindings[16], (me.ktx.helper.widget.alpha.UILinearLayout) bindings[9], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[7]);
        // Once the views are mapped, the tags that mapBindings used to find them are cleared so
        // they are not left on the views.
        this.markImage.setTag(null);
        this.rootLayout.setTag(null);
        this.tipsLayout.setTag(null);
        this.useTextView = (android.widget.TextView) bindings[10];
        this.useTextView.setTag(null);
        this.couponDivider = (android.view.View) bindings[11];
        this.couponDivider.setTag(null);
        this.cillText2View = (android.widget.TextView) bindings[12];
        this.cillText2View.setTag(null);
        this.tipsImageView = (android.widget.ImageView) bindings[6];
        this.tipsImageView.setTag(null);
        this.noUseTextView = (android.widget.TextView) bindings[8];
        this.noUseTextView.setTag(null);
        this.textName.setTag(null);
        this.textTagType.setTag(null);
        this.textDiscountLimit.setTag(null);
        this.textCill.setTag(null);
        this.textValidTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds every view even before a model is set.
        // With no model, the texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment, not OR, so any pending bits are replaced by 0x2, which still passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones field initializer, though the
            // constructor's invalidateAll has already replaced that value with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A non-null object of another type throws
        // ClassCastException at the cast, and any other id returns false without touching state.
        if (1 == variableId) {
            setModel((com.lanvetor.live.models.CouponUserListModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@androidx.annotation.Nullable com.lanvetor.live.models.CouponUserListModel Model) {
        // Registers the model as observed field 0, so its later change notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 to listeners on this binding, then schedules a rebind instead of
        // running executeBindings now.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.lanvetor.live.models.CouponUserListModel) object, fieldId);
        }
        return false;
    }
    private boolean onModelFieldChanged(com.lanvetor.live.models.CouponUserListModel Model, int fieldId) {
        // Only field id 0, the catch-all change notice, marks the row dirty. A notice for a single
        // named property returns false and does not cause a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
                return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter that runs during this
            // pass sets fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTagTypeText = null;
        java.lang.String modelValidTimeText = null;
        java.lang.String modelCillText = null;
        java.lang.String modelNoUseText = null;
        float modelShowTipsImg = 0;
        java.lang.String modelCouponInfoMarkUrl = null;
        com.lanvetor.live.models.CouponUserListModel.CouponInfo modelCouponInfo = null;
        java.lang.String modelDiscountLimitText = null;
        // The defaults above stay in force when the model is null: texts become null, both
        // booleans false, and the scale 0.
        com.lanvetor.live.models.CouponUserListModel model = mModel;
        boolean modelShowDownBool = false;
        boolean modelShowTips = false;
        int flagUseTextViewVisibility = 0;
        java.lang.String modelCouponInfoName = null;
        java.lang.String modelUseText = null;
        java.lang.String modelCillText2 = null;
        boolean javaLangStringModelUseTextIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.showDownBool
                    modelShowDownBool = model.getShowDownBool();
                    // read model.showTipsImg
                    modelShowTipsImg = model.getShowTipsImg();
                    // read model.cillText
                    modelCillText = model.getCillText();
                    // read model.noUseText
                    modelNoUseText = model.getNoUseText();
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
                    // read model.cillText2
                    modelCillText2 = model.getCillText2();
                    // read model.showTips
                    modelShowTips = model.getShowTips();
                }


                // A null useText leaves the flag false, so the use button and divider stay visible
                // with no text. Only an empty string hides them.
                if (modelUseText != null) {
                    // read model.useText.isEmpty()
                    javaLangStringModelUseTextIsEmpty = modelUseText.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringModelUseTextIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The mark URL and name come from the nested coupon info and stay null if either
                // the model or its coupon info is null.
                if (modelCouponInfo != null) {
                    // read model.couponInfo.markUrl
                    modelCouponInfoMarkUrl = modelCouponInfo.getMarkUrl();
                    // read model.couponInfo.name
                    modelCouponInfoName = modelCouponInfo.getName();
                }
                // read model.useText.isEmpty() ? View.GONE : View.VISIBLE
                flagUseTextViewVisibility = ((javaLangStringModelUseTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Every view is rewritten on each pass, whether the model was replaced, reported a change
        // or invalidateAll ran. No field is skipped individually.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.loadImage(this.markImage, modelCouponInfoMarkUrl, null);
            ViewUtils.setVisible(this.tipsLayout, modelShowTips);
            this.useTextView.setVisibility(flagUseTextViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.useTextView, modelUseText);
            // The divider takes the same visibility value as the use button, so the two appear and
            // disappear together.
            this.couponDivider.setVisibility(flagUseTextViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cillText2View, modelCillText2);
            ViewUtils.setVisible(this.tipsImageView, modelShowDownBool);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noUseTextView, modelNoUseText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, modelCouponInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTagType, modelTagTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDiscountLimit, modelDiscountLimitText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCill, modelCillText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValidTime, modelValidTimeText);
            // setScaleY exists only from API level 11, so builds below that skip the scaling.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {
                // The model's float is used directly as the vertical scale: 1 draws the icon as
                // is, -1 mirrors it top to bottom, and the null-model default of 0 collapses it to
                // no height.
                this.tipsImageView.setScaleY(modelShowTipsImg);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): model.useText.isEmpty() is false
        flag 3 (0x8L): model.useText.isEmpty() is true
    flag mapping end*/
}
