/*
 * Wraps an object as a cache Resource that returns it as-is, reports its runtime class and does
 * nothing on recycle.
 */
package app.resource;

import resource.cache.Resource;

import app.util.Preconditions;

public abstract class ObjectResource implements Resource {

    public final Object data;

    public ObjectResource(Object data) {
        // getResourceClass calls data.getClass(), so data goes through Preconditions.checkNotNull
        // before it is stored.
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public Class getResourceClass() {
        return data.getClass();
    }

    @Override
    public final Object get() {
        return data;
    }

    // Size is not measured; the resource counts as one unit.
    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {

    }
}
