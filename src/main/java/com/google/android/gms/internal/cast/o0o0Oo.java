/*
 * Base class whose toString prints the object returned by the subclass's OooO00o; a null result
 * makes it throw NullPointerException.
 */
package com.google.android.gms.internal.cast;

public abstract class o0o0Oo {
    public o0o0Oo() {
        super();
    }

    @Override
    public final String toString() {
        return this.OooO00o().toString();
    }

    public abstract Object OooO00o();
}
