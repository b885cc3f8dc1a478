/*
 * Pairs a value and callback with one reused Placement; bindAndResolve refills it and passes it to
 * resolve, which here just returns value.
 */
package app.layout;

import callback.Callback;

public class Binding {
    public final Placement placement = new Placement();
    public Callback callback;
    public Object value;

    public Binding() {
        this.value = null;
    }

    public Object resolve(Placement placementSnapshot) {
        return this.value;
    }

    /**
     * The callback and value arguments fill the placement's tag and data, not this object's
     * fields.
     */
    public final Object bindAndResolve(float v, float v1, Object callback, Object value, float v3, float v4, float v5) {
        return resolve(placement.setAll(v, v1, callback, value, v3, v4, v5));
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Binding(Object value) {
        this.value = value;
    }
}
