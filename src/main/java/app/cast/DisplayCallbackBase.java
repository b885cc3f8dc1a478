/*
 * Abstract base for display callbacks whose three overrides all throw
 * UnsupportedOperationException, so a subclass must override each callback it expects to receive.
 */
package app.cast;

import android.view.Surface;

import com.google.android.gms.internal.cast.o00O00o0_2;

public abstract class DisplayCallbackBase extends o00O00o0_2 {

    public DisplayCallbackBase(DisplayCallbackHost host) {}
    
    @Override
    public void OooOoo0(boolean virtualDisplayCreated) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void OooO00o() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void o0Oo0oo(int width, int height, Surface surface) {
        throw new UnsupportedOperationException();
    }
}
