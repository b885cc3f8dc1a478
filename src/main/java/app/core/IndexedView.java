/*
 * An iterator over a zzag list that passes the list's size to IndexedIterator and reads each
 * position through the list's get.
 */
package app.core;

import com.google.android.gms.internal.common.zzag;

public final class IndexedView extends IndexedIterator {
    public final zzag list;

    public IndexedView(zzag list, int i) {
        super(list.size(), i);
        this.list = list;
    }

    @Override
    public final Object get(int i) {
        return this.list.get(i);
    }
}
