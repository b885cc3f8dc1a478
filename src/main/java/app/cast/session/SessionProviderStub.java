/*
 * Receives ISessionProvider transactions and maps each code to a SessionProvider2 call, writing a
 * no-exception header and then the result into the reply. Codes 1 to 3 call createSession,
 * isSessionRecoverable and getProviderCategory; code 4 replies with a fixed integer without
 * calling any method. Any other code returns false.
 */
package app.cast.session;

import android.os.Parcel;

import app.dynamic.ObjectWrapper;
import com.google.android.gms.internal.cast.o0000O0_2;

// Binder stub dispatching ISessionProvider transactions by code
public abstract class SessionProviderStub extends com.google.android.gms.internal.cast.o00oO0o_2 implements SessionProvider2 {
    public SessionProviderStub() {
        super("com.google.android.gms.cast.framework.ISessionProvider");
    }

    @Override
    public final boolean OooOOOo(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1: {
                String sessionId = data.readString();
                // o0000O0_2.OooO0O0 runs on data after the id is read and before createSession is
                // called.
                o0000O0_2.OooO0O0(data);
                ObjectWrapper session = createSession(sessionId);
                reply.writeNoException();
                o0000O0_2.OooO0o0(reply, session);
                return true;
            }
            case 2: {
                boolean isRecoverable = isSessionRecoverable();
                reply.writeNoException();
                ClassLoader classLoader = o0000O0_2.OooO00o;
                // The boolean is written as 1 or 0.
                reply.writeInt(isRecoverable ? 1 : 0);
                return true;
            }
            case 3: {
                String category = getProviderCategory();
                reply.writeNoException();
                reply.writeString(category);
                return true;
            }
            case 4: {
                reply.writeNoException();
                reply.writeInt(12451000);
                return true;
            }
            default:
                return false;
        }
    }
}
