/*
 * Entry point for the Cast API. A static initializer builds the client builder and pairs it with
 * CastConstants.sessionKey in the "Cast.API" descriptor, and newClient wraps a context and a
 * CastOptions2 into a CastClient. CastOptions2 is assembled through its nested CastOptionsBuilder,
 * which needs a device and a listener up front. build() copies the builder's fields and stamps a
 * random session id. CastListener supplies no-op defaults, so a subclass overrides only the events
 * it handles.
 */
package app.cast;

import android.content.Context;
import android.os.Bundle;

import app.gms.client.LogUtils2;
import app.gms.client.ObjectUtils;
import cast.client.CastConstants;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;

import java.util.UUID;

public abstract class CastApi {

    /**
     * These three fields are assigned once, in the static block below.
     */
    public static final com.google.android.gms.common.api.OooO00o_2.OooO00o_3 clientBuilder;
    public static final com.google.android.gms.common.api.OooO00o_2 API;
    public static final ApiOptionsMarker apiOptionsMarker;

    /**
     * Creates a new CastClient on each call; nothing is cached here.
     */
    public static CastClient2 newClient(Context context, CastOptions2 castOptions) {
        return new CastClient(context, castOptions);
    }

    public interface ApiOptionsMarker {

    }

    public interface CastSessionInfo extends com.google.android.gms.common.api.OooOO0O_2 {
        ApplicationMetadata getApplicationMetadata();

        boolean isActive();

        String getStatusText();

        String getSessionId();
    }

    public interface DeviceSessionCallback {
        void onSession(CastDevice castDevice, String s, String s2);
    }

    public static final class CastOptions2 implements com.google.android.gms.common.api.OooO00o_2.OooO0o_2 {

        public final CastDevice castDevice;
        public final CastListener castListener;
        public final int flags;
        public final Bundle extras;
        public final String sessionId;

        /**
         * Fields are copied from the builder at construction, so reassigning builder fields later
         * does not change this object. However, extras shares the same Bundle reference. sessionId
         * is a fresh random UUID for every instance.
         */
        public CastOptions2(CastOptionsBuilder builder, CastSettings settings) {
            this.castDevice = builder.device;
            this.castListener = builder.listener;
            this.flags = CastOptionsBuilder.getFlags(builder);
            this.extras = CastOptionsBuilder.getExtras(builder);
            this.sessionId = UUID.randomUUID().toString();
        }

        /**
         * Compares device, extras through ObjectUtils.equalBundle, flags and sessionId; the
         * listener is not compared. Because sessionId is random per instance, two separately built
         * options practically never compare equal, even when they come from the same builder with
         * the same values.
         */
        @Override
        public final boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if (!(other instanceof CastOptions2)) {
                return false;
            } else {
                CastOptions2 that = (CastOptions2)other;
                return ObjectUtils.equal(this.castDevice, that.castDevice) && ObjectUtils.equalBundle(this.extras, that.extras) && this.flags == that.flags && ObjectUtils.equal(this.sessionId, that.sessionId);
            }
        }

        /**
         * Hashes the same four fields that equals compares, which keeps equal objects hashing
         * alike.
         */
        @Override
        public final int hashCode() {
            return ObjectUtils.hash(this.castDevice, this.extras, this.flags, this.sessionId);
        }

        public static final class CastOptionsBuilder {

            public final CastDevice device;
            public final CastListener listener;
            public int flags;
            public Bundle extras;

            /**
             * Device and listener go to LogUtils2.checkNotNull with messages that reject null.
             * flags starts at 0, and extras stays null until setExtras is called.
             */
            public CastOptionsBuilder(CastDevice device, CastListener listener) {
                LogUtils2.checkNotNull(device, "CastDevice parameter cannot be null");
                LogUtils2.checkNotNull(listener, "CastListener parameter cannot be null");
                this.device = device;
                this.listener = listener;
                this.flags = 0;
            }

            /**
             * Static accessors that the CastOptions2 constructor uses to read the builder's flags
             * and extras.
             */
            public static int getFlags(CastOptionsBuilder builder) {
                return builder.flags;
            }

            public static Bundle getExtras(CastOptionsBuilder builder) {
                return builder.extras;
            }

            /**
             * Returns this for chaining; passing null simply leaves extras null.
             */
            public final CastOptionsBuilder setExtras(Bundle bundle) {
                this.extras = bundle;
                return this;
            }

            /**
             * Each call yields a new object with its own session id, so calling build() twice
             * gives two unequal options.
             */
            public final CastOptions2 build() {
                return new CastOptions2(this, null);
            }
        }
    }

    static {
        // clientBuilder is assigned first because the API descriptor is constructed from it on the
        // next lines; reversing the order would hand the descriptor a null builder.
        clientBuilder = new CastClientBuilder();
        com.google.android.gms.common.api.OooO00o_2.OooOO0O_2 key = CastConstants.sessionKey;
        API = new com.google.android.gms.common.api.OooO00o_2("Cast.API", clientBuilder,  key);
        apiOptionsMarker = new ApiOptionsImpl();
    }

    /**
     * Every callback has an empty body, so an unhandled event does nothing.
     */
    public static abstract class CastListener {

        public void onRemoteDisplayStarted() {

        }

        public void onRemoteDisplayStopped() {

        }

        public void onApplicationStatusChanged() {

        }

        public void onApplicationMetadataChanged(ApplicationMetadata applicationMetadata) {

        }

        public void onError(int i) {

        }

        public void onVolumeChanged(int i) {

        }

        public void onStandbyChanged(int i) {

        }
    }
}
