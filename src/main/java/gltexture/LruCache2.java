/*
 * Keeps a bounded list of reusable items, at most maxSize, ordered from oldest to newest. get
 * removes the first item that matches a key and falls back to create when none does. put appends
 * an item, then trims from the front and hands each evicted item to entryRemoved. Subclasses
 * define matching, creation and release, and every list change happens under the instance lock.
 */
package gltexture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import util.Checks;

public abstract class LruCache2 {

    public final int maxSize;
    public final List items;

    public LruCache2(int maxSize) {
        Checks.checkArgument(maxSize > 0, "maxSize <= 0");
        this.maxSize = maxSize;
        items = new LinkedList<>();
    }

    /**
     * A matched item is removed from the list, so it stays with the caller until it is passed to
     * put again.
     */
    public final Object get(Object key) {
        Checks.checkNotNull(key, "size == null");
        Object removed = removeMatching(key);
        return removed != null ? removed : create(key);
    }

    public final Object removeMatching(Object key) {
        Checks.checkNotNull(key, "key == null");
        synchronized (this) {
            for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
                Object item = iterator.next();
                if (matches(key, item)) {
                    iterator.remove();
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * A value already in the list is not added twice, but the trim still runs either way.
     */
    public final void put(Object value) {
        Checks.checkNotNull(value, "value == null");
        try {
            synchronized (this) {
                if (!items.contains(value)) {
                    items.add(value);
                }
            }
        } finally {
            trimToSize(maxSize);
        }
    }

    /**
     * Evicts from the front, where the earliest puts sit, and calls entryRemoved outside the lock.
     * For example, with maxSize 2 and three items, only the first is evicted.
     */
    public final void trimToSize(int maxSize) {
        List<Object> elementsToRemove = new ArrayList<>();
        synchronized (this) {
            while (items.size() > maxSize && !items.isEmpty()) {
                Object element = items.remove(0);
                if (element != null) {
                    elementsToRemove.add(element);
                }
            }
        }
        for (Object element : elementsToRemove) {
            if (element != null) {
                entryRemoved(element);
            }
        }
    }

    public abstract boolean matches(Object key, Object item);

    public abstract Object create(Object key);

    public abstract void entryRemoved(Object value);
}
