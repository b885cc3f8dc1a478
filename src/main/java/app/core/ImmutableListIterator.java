/*
 * A list iterator that rejects add and set with UnsupportedOperationException, and rejects remove
 * through UnmodifiableIterator.
 */
package app.core;

import java.util.ListIterator;

public abstract class ImmutableListIterator extends UnmodifiableIterator implements ListIterator {
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
