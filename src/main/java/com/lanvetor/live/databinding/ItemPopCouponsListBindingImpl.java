/*
 * Binds one coupon entry view to a CouponListModel. setModel stores the model, registers it for
 * change notifications and marks it dirty; executeBindings later reads every displayed value from
 * it and pushes each one into its view. Dirty state lives in mDirtyFlags and is guarded by
 * synchronized(this): bit 0x1 means the model changed and bit 0x2 means everything must be
 * redrawn, and executeBindings clears both in one step. The constructor takes the inflated view
 * array, splits it between the parent class fields and its own two fields, and then requests the
 * first bind.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.CouponListModel;

/**
 * Expects the layout to supply 14 views; slots 12 and 13 are the two guidelines, which carry ids
 * but no bound values.
 */
public class ItemPopCouponsListBindingImpl extends ItemPopCouponsListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array,
     * so mapBindings can still find them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView numTextView;

    public ItemPopCouponsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills a 14-element array, indexed by the slot
        // numbers the constructor reads below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ItemPopCouponsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single updateRegistration
        // slot used for the model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, which frees
        // these tags once binding is set up.
        this.ivCouponIcon.setTag(null);
        this.clRoot.setTag(null);
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numTextView = (android.widget.TextView) bindings[11];
        this.numTextView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDesc.setTag(null);
        this.tvExpire.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUnit.setTag(null);
        this.tvButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the full-refresh flag so the first pass draws every view, even though no model has
        // been set yet.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than ORing it in, which drops the all-ones starting
     * value; 0x2 still falls inside the 0x3 mask that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is set, for example after setModel and before
     * executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1 is handled. Any other id leaves state untouched and returns false, and a
     * value of the wrong type for id 1 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((CouponListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CouponListModel Model) {
        // Registering under local field 0 replaces any earlier model in that slot, so the new
        // model's notifications now arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mCoupon = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 1 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the model registered in setModel; any other field id is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCouponChanged((com.lanvetor.live.models.CouponListModel) object, fieldId);
        }
        return false;
    }
    public final boolean onCouponChanged(com.lanvetor.live.models.CouponListModel Model, int fieldId) {
        // Field id 0 stands for a whole-object change, so only that id marks the model dirty; a
        // change to a single named property returns false and schedules no rebind.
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
        // Taking and zeroing the flags under the lock means a change that arrives mid-bind sets
        // fresh flags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTagTypeText = null;
        java.lang.String modelCillText = null;
        android.graphics.drawable.Drawable ModelBackgroundDrawable = null;
        java.lang.String modelMarkUrl = null;
        java.lang.String modelDiscountLimitText = null;
        com.lanvetor.live.models.CouponListModel model = mCoupon;
        java.lang.String modelBtnText = null;
        boolean modelEndTimeEmpty = false;
        java.lang.String modelName = null;
        java.lang.String modelNumText = null;
        java.lang.String modelEndTime = null;
        int modelTextColorMain = 0;
        java.lang.String modelValidTimeText = null;
        int modelEndTimeEmptyVisibility = 0;

        // The 0x3 mask covers both the model bit and the full-refresh bit, so either reason
        // recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every string stays null and both colors stay 0, so the views
                // are cleared rather than left showing old values.
                if (model != null) {
                    // read model.tagTypeText
                    modelTagTypeText = model.getTagTypeText();
                    // read model.cillText
                    modelCillText = model.getCillText();
                    // read model.getBackgroundDrawable(context)
                    ModelBackgroundDrawable = model.getBackgroundDrawable(getRoot().getContext());
                    // read model.markUrl
                    modelMarkUrl = model.getMarkUrl();
                    // read model.discountLimitText
                    modelDiscountLimitText = model.getDiscountLimitText();
                    // read model.btnText
                    modelBtnText = model.getBtnText();
                    // read model.name
                    modelName = model.getName();
                    // read model.numText
                    modelNumText = model.getNumText();
                    // read model.endTime
                    modelEndTime = model.getEndTime();
                    // read model.textColorMain
                    modelTextColorMain = model.getTextColorMain();
                    // read model.validTimeText
                    modelValidTimeText = model.getValidTimeText();
                }

                // A null endTime counts as not empty, so tvButton stays visible with no text. Only
                // an empty string hides it (GONE); any non-empty value shows it (VISIBLE).
                if (modelEndTime != null) {
                    // read model.endTime.isEmpty()
                    modelEndTimeEmpty = modelEndTime.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelEndTimeEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read model.endTime.isEmpty() ? View.GONE : View.VISIBLE
                modelEndTimeEmptyVisibility = ((modelEndTimeEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon URL goes through the app's own image loader, with null as the third
            // argument.
            ViewUtils.loadImage(this.ivCouponIcon, modelMarkUrl, null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clRoot, ModelBackgroundDrawable);
            // The main text color is used twice: as a solid ColorDrawable background for llContent
            // and as the text color of tvExpire. With color 0 the background is transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llContent, androidx.databinding.adapters.Converters.convertColorToDrawable(modelTextColorMain));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numTextView, modelNumText);
            // The pairing of views to values is fixed here: tvTitle shows btnText, tvAmount shows
            // name, tvDesc shows tagTypeText, tvExpire shows discountLimitText, tvStatus shows
            // cillText and tvUnit shows validTimeText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, modelTagTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpire, modelDiscountLimitText);
            this.tvExpire.setTextColor(modelTextColorMain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelCillText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, modelValidTimeText);
            // Visibility is set before the text, and both come from the same endTime read.
            this.tvButton.setVisibility(modelEndTimeEmptyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButton, modelEndTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.endTime.isEmpty() ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.endTime.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
