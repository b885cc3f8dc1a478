/*
 * Fills the music row's name text from the bound ListMusicModel. setMusic and invalidateAll each
 * set a bit in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those bits
 * under the object lock and, if either bit is set, writes the model's music name into the text
 * view, or null when no model is bound. The model itself is not observed, so a changed name
 * appears only after setMusic or invalidateAll runs again.
 */
package com.lanvetor.live.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

public class ItemMusicHostBindingImpl extends ItemMusicHostBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The play button is the only view found by id and takes slot 2. Slots 0 and 1 hold the
        // content layout and the name view, three slots in all, matching the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.btn_music_play, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView musicNameView;

    public ItemMusicHostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMusicHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is registered for change callbacks, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (me.ktx.helper.widget.alpha.UILinearLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        this.musicNameView = (android.widget.TextView) bindings[1];
        this.musicNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending model bit, which does no harm:
                // executeBindings tests both bits with 0x3L, so either one alone causes a full
                // refresh.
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
            setMusic((com.lanvetor.live.models.ListMusicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMusic(@Nullable com.lanvetor.live.models.ListMusicModel Music) {
        this.mMusic = Music;
        synchronized(this) {
            // OR keeps any pending invalidate bit. For example, 0x2L | 0x1L = 0x3L, which still
            // triggers a single pass.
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
            // Taking the flags and zeroing them inside the same lock means a setMusic call that
            // races with this pass sets a fresh bit and schedules another pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        com.lanvetor.live.models.ListMusicModel music = mMusic;
        java.lang.String musicName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (music != null) {
                    // read music.musicName
                    musicName = music.getMusicName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.musicNameView, musicName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): music
        flag 1 (0x2L): null
    flag mapping end*/
}
