/*
 * An iterator base whose remove always throws UnsupportedOperationException.
 */
package app.core;

import java.util.Iterator;

public abstract class UnmodifiableIterator implements Iterator {
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
