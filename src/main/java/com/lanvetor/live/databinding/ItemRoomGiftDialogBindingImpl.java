/*
 * Binds one GiftModel onto a gift item view. setGiftModel registers the model as observed slot 0,
 * stores it and sets bit 0x1. When the model later reports a whole-object change, onFieldChange
 * sets the same bit and a rebind follows. executeBindings reads fifteen values from the model,
 * decides whether price and wealth class are shown, and applies images, visibility, text and text
 * colour. invalidateAll sets bit 0x2, and either bit produces the same full rebind.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemRoomGiftDialogBindingImpl extends ItemRoomGiftDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by resource id into slots 13 and 14. The rest sit at tagged slots 0 to
     * 12, for 15 slots in total.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemRoot, 13);
        sViewsWithIds.put(R.id.ivZuangshi, 14);
    }
    // views
    public final android.widget.FrameLayout flRoot;
    /**
     * groupPrice and ivFun exist only in this class, not in the base class. They are filled from
     * slots 12 and 9.
     */
    public final androidx.constraintlayout.widget.Group groupPrice;
    public final android.widget.ImageView ivFun;
    // runtime flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // sets the values
    public void setGiftModel(com.lanvetor.live.models.GiftModel giftModel) {
        // Moves the change listener from the previous model to the new one, so only the current
        // model's change events mark the binding dirty. A null model simply ends the old
        // registration.
        updateRegistration(0, giftModel);
        this.giftModel = giftModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ItemRoomGiftDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemRoomGiftDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed slot used by updateRegistration(0,
        // ...). Slot 14 (ivZuangshi) becomes the base class's ivDecoration, and slot 13 becomes
        // its itemRoot.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (me.ktx.helper.widget.MarqueeTextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (me.ktx.helper.widget.alpha.UITextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags on each tagged view now that mapping is done. itemRoot and
        // ivDecoration were found by id, so their tags are left as they are.
        this.ivGiftImage.setTag(null);
        this.ivChecked.setTag(null);
        this.ivBlindBox.setTag(null);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        this.groupPrice = (androidx.constraintlayout.widget.Group) bindings[12];
        this.groupPrice.setTag(null);
        this.ivFun = (android.widget.ImageView) bindings[9];
        this.ivFun.setTag(null);
        this.tvGiftName.setTag(null);
        this.ivNew.setTag(null);
        this.tvWealthClass.setTag(null);
        this.ivActiveMark.setTag(null);
        this.tvFunDesc.setTag(null);
        this.tvGiftNumText.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1. Any other id returns false, and a value of another type
        // throws ClassCastException.
        if (1 == variableId) {
            setGiftModel((com.lanvetor.live.models.GiftModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so every other slot returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeGiftModel((com.lanvetor.live.models.GiftModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGiftModel(com.lanvetor.live.models.GiftModel giftModel, int fieldId) {
        // Only field id 0, a change of the whole object, marks the binding dirty; returning true
        // makes the base class schedule a rebind. Any other field id is ignored, so a model that
        // announces a change to a single property does not refresh this view.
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
        // Takes the flags and clears them under the lock, so changes that arrive while binding set
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean giftModelShowGiftNum = false;
        java.lang.String giftModelMarkUrl = null;
        java.lang.String giftModelGiftNumText = null;
        java.lang.String giftModelWealthClassName = null;
        boolean giftModelChecked = false;
        boolean giftModelShowFunRed = false;
        java.lang.String giftModelGiftImgUrl = null;
        boolean giftModelShowNew = false;
        boolean giftModelIsBlindBox = false;
        int giftModelCheckGiftTextColor = 0;
        com.lanvetor.live.models.GiftModel giftModel = this.giftModel;
        java.lang.String giftModelGiftName = null;
        boolean giftModelShowFunDesc = false;
        boolean giftModelShowActive = false;
        java.lang.String giftModelFunDescText = null;
        java.lang.String giftModelPrice = null;
        boolean showPrice = false;
        boolean showWealthClass = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all booleans stay false, all strings stay null and the text
                // colour stays 0, which is fully transparent. Every visibility call then receives
                // false and every text is set to null.
                if (giftModel != null) {
                    // read giftModel.showGiftNum
                    giftModelShowGiftNum = giftModel.getShowGiftNum();
                    // read giftModel.markUrl
                    giftModelMarkUrl = giftModel.getMarkUrl();
                    // read giftModel.giftNumText
                    giftModelGiftNumText = giftModel.getGiftNumText();
                    // read giftModel.checked
                    giftModelChecked = giftModel.getChecked();
                    // read giftModel.wealthClassName
                    giftModelWealthClassName = giftModel.getWealthClassName();
                    // read giftModel.showFunRed
                    giftModelShowFunRed = giftModel.getShowFunRed();
                    // read giftModel.giftImgUrl
                    giftModelGiftImgUrl = giftModel.getGiftImgUrl();
                    // read giftModel.showNew
                    giftModelShowNew = giftModel.getShowNew();
                    // read giftModel.isBlindBox
                    giftModelIsBlindBox = giftModel.isBlindBox();
                    // read giftModel.getCheckGiftTextColor(getRoot().getContext())
                    giftModelCheckGiftTextColor = giftModel.getCheckGiftTextColor(getRoot().getContext());
                    // read giftModel.giftName
                    giftModelGiftName = giftModel.getGiftName();
                    // read giftModel.showFunDesc
                    giftModelShowFunDesc = giftModel.getShowFunDesc();
                    // read giftModel.showActive
                    giftModelShowActive = giftModel.getShowActive();
                    // read giftModel.funDescText
                    giftModelFunDescText = giftModel.getFunDescText();
                    // read giftModel.price
                    giftModelPrice = giftModel.getPrice();
                }
            // a null wealth class name or price does not count as empty
            boolean giftModelWealthClassNameIsEmpty = giftModelWealthClassName != null ? giftModelWealthClassName.isEmpty() : false;
            // Worked cases: price "120" gives showPrice true, and price "" gives false for
            // groupPrice. Price null gives true, so groupPrice is passed true while tvPrice is set
            // to null.
            boolean giftModelPriceIsEmpty = false;
            if (giftModelPrice != null) {
                giftModelPriceIsEmpty = giftModelPrice.isEmpty();
            }
            showPrice = !giftModelPriceIsEmpty;
            showWealthClass = !giftModelWealthClassNameIsEmpty;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ivGiftImage, giftModelGiftImgUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.ivChecked, giftModelChecked);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.ivBlindBox, giftModelIsBlindBox);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.groupPrice, showPrice);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.ivFun, giftModelShowFunRed);
            // The colour was computed by the model from the root view's Context during the read
            // above.
            this.tvGiftName.setTextColor(giftModelCheckGiftTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, giftModelGiftName);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.ivNew, giftModelShowNew);
            // Visibility uses the derived flag, and the text is set even when that flag is false.
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.tvWealthClass, showWealthClass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWealthClass, giftModelWealthClassName);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.ivActiveMark, giftModelShowActive);
            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.ivActiveMark, giftModelMarkUrl, null);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.tvFunDesc, giftModelShowFunDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFunDesc, giftModelFunDescText);
            com.lanvetor.live.app.utils.ViewUtils.setVisible(this.tvGiftNumText, giftModelShowGiftNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftNumText, giftModelGiftNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, giftModelPrice);
        }
    }
}
