/*
 * Shows one emote as an image and a name. setEmote or setVariable stores the emote, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then reads the emote's name and image and writes
 * them into the views. The emote is not registered for change notices, so changes made inside an
 * already bound emote appear only after setEmote is called again or the binding is invalidated.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemEmojiItemBindingImpl extends ItemEmojiItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The itemRoot view lands in bindings[3], which becomes rootLayout in the base type.
        sViewsWithIds.put(R.id.itemRoot, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView nameText;

    public ItemEmojiItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, hold the frame, the image, the name text and itemRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemEmojiItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, matching the absence of any updateRegistration call.
        super(bindingComponent, root, 0
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[3]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of this layout's binding variable
        if (1 == variableId) {
            setEmote((com.lanvetor.live.models.Emote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmote(@Nullable com.lanvetor.live.models.Emote Emote) {
        this.emote = Emote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so every notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.Emote emote = this.emote;
        java.lang.String emoteName = null;
        java.lang.String emoteImg = null;

        // Either the emote bit 0x1 or the full-refresh bit 0x2 is enough; the constructor leaves
        // 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null emote leaves both values null, and they are passed on as is to the image
                // loader and the text view.
                if (emote != null) {
                    // read emote.name
                    emoteName = emote.getName();
                    // read emote.img
                    emoteImg = emote.getImg();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.lanvetor.live.app.utils.ViewUtils.loadImage(this.imageView, emoteImg, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, emoteName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emote
        flag 1 (0x2L): null
    flag mapping end*/
}
