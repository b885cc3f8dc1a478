/*
 * Concrete emoji-item binding: it collects the frame, image and text views plus the id-mapped
 * itemRoot, and shows the Emote's image and name. setEmote or invalidateAll sets a dirty bit and
 * schedules a rebind. executeBindings consumes the bits and, if either is set, reloads the image
 * and the text together. The Emote is not observed, so changes inside it appear only after another
 * setEmote or invalidateAll.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvetor.live.R;
import com.lanvetor.live.app.utils.ViewUtils;
import com.lanvetor.live.models.Emote;

import me.ktx.helper.widget.alpha.UILinearLayout;

public class ItemRongEmojiItemBindingImpl extends ItemRongEmojiItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // itemRoot has no binding expression, so it is found by id and placed in slot 3, after the
        // three tagged views.
        sViewsWithIds.put(R.id.itemRoot, 3);
    }
    // views
    public final FrameLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView mboundView2;

    public ItemRongEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are used: 0 to 2 for the tagged frame, image and text, and 3 for itemRoot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRongEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UILinearLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the views are filled on the first pass, with empty text and a
        // null image source when no Emote is set.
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
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller can tell the value was ignored.
        if (1 == variableId) {
            setEmote((Emote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmote(Emote Emote) {
        this.mEmote = Emote;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Listeners on this binding hear of the new variable before the rebind is queued.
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
            // Because the clear happens inside the lock, a setEmote that runs during this bind
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        String emoteImg = null;
        String emoteName = null;
        Emote emote = mEmote;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Emote leaves both values null, so ViewUtils.loadImage gets a null source
                // and the text is set to null.
                if (emote != null) {
                    // read emote.name
                    emoteName = emote.getName();
                    // read emote.img
                    emoteImg = emote.getImg();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.mboundView1, emoteImg, null);
            TextViewBindingAdapter.setText(this.mboundView2, emoteName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emote
        flag 1 (0x2L): null
    flag mapping end*/
}
