/*
 * A view over a window of a parent list. Indices are shifted by offset and bounded by length, and
 * the backing array comes from the parent.
 */
package app.core;

import com.google.android.gms.internal.common.zzag;

public final class SubList extends zzag {
    public final transient int length;
    public final transient int offset;
    public final zzag parent;

    public SubList(zzag list, int i, int i2) {
        this.parent = list;
        this.offset = i;
        this.length = i2;
    }

    public final Object get(int i) {
        // The index is checked against this view's length, not the parent's, so the view cannot
        // read past its own window.
        IndexChecks.checkIndex(i, this.length, "index");
        return this.parent.get(i + this.offset);
    }

    public final int size() {
        return this.length;
    }

    public final int zzb() {
        // Bounds are relative to the parent's zzc. With a parent zzc of 0, an offset of 2 and a
        // length of 3, zzc gives 2 and zzb gives 5.
        return this.parent.zzc() + this.offset + this.length;
    }

    public final int zzc() {
        return this.parent.zzc() + this.offset;
    }

    public final boolean zzf() {
        return true;
    }

    public final Object[] zzg() {
        return this.parent.zzg();
    }

    public final zzag subList(int i, int i2) {
        // The range is checked against this view, then mapped onto the parent, so the result is
        // cut from the parent directly rather than wrapping this view.
        IndexChecks.checkRange(i, i2, this.length);
        zzag parentList = this.parent;
        int i3 = this.offset;
        return parentList.subList(i + i3, i2 + i3);
    }
}
