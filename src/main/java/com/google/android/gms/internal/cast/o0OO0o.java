/*
 * Forwards both callbacks to oOO000o.OooOOo with the stored owner: OooO0O0 passes false and
 * OooO0OO passes true.
 */
package com.google.android.gms.internal.cast;

public final class o0OO0o implements OooO0o_2 {
    public final oOO000o OooO00o;

    public o0OO0o(oOO000o owner) {
        this.OooO00o = owner;
    }

    @Override
    public final void OooO0O0() {
        oOO000o.OooOOo(this.OooO00o, false);
    }

    @Override
    public final void OooO0OO() {
        oOO000o.OooOOo(this.OooO00o, true);
    }
}
