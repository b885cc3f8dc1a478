/*
 * A builder whose methods only append through ArrayBuilder.add. Null items therefore throw, and
 * each method returns this so calls can be chained.
 */
package app.core;

import java.util.Iterator;

public final class ImmutableListBuilder extends ArrayBuilder {
    public ImmutableListBuilder(int i) {
        super(4);
    }

    public final ImmutableListBuilder addItem(Object obj) {
        super.add(obj);
        return this;
    }

    /**
     * Drains the iterator to the end. If an exception is thrown partway, the items added before it
     * stay in the builder.
     */
    public final ImmutableListBuilder addAll(Iterator it) {
        while (it.hasNext()) {
            super.add(it.next());
        }
        return this;
    }
}
