/*
 * Keeps an analytics session record (oOOo0000) in step with the current CastSession and reports it
 * through the o00OOOO0_2 logger. A record is reused only while its application ID matches the one
 * from SessionHolder options and, for receiver lookups, its receiver session ID also matches.
 * Otherwise one is restored from SharedPreferences or built fresh from the cast session and
 * device. While running, a main-looper Handler reposts a runnable every 300000 ms that logs event
 * code 223. Ending a session logs code 228 with the error and cancels that runnable. Static
 * accessors take the instance as a parameter.
 */
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.cast.CastDevice;

import app.gms.client.LogUtils2;
import cast.client.Logger2;
import app.cast.session.BaseSession;
import app.cast.session.CastSession;
import app.cast.session.SessionHolder;

public final class oOO000o {
    /**
     * App background flag; OooOOo sets it, and OooOo0O and OooOOOO pass it to each new analytics
     * record.
     */
    public boolean OooO;
    public final SharedPreferences OooO0o;
    public final o00OOOO0_2 OooO00o;
    public CastSession OooO0oo;
    /**
     * The current analytics record; may be null. OooOOO clears it after logging the end, unless
     * OooOO0 is true.
     */
    public oOOo0000 OooO0oO;
    /**
     * When true, OooOOO keeps the analytics record after logging the session end instead of
     * nulling it.
     */
    public boolean OooOO0;
    public final s OooO0O0;
    public final o0OO0o OooO0OO;
    public final Handler OooO0o0;
    /**
     * The periodic task; this same instance is needed so that OooOo00 can remove it with
     * removeCallbacks.
     */
    public final Runnable OooO0Oo;
    public static final Logger2 OooOO0O = new Logger2("ApplicationAnalytics");

    public oOO000o(SharedPreferences sharedPreferences, o00OOOO0_2 eventLogger, Bundle castFeatureUpdateRequestParams, String packageName) {
        this.OooO0o = sharedPreferences;
        this.OooO00o = eventLogger;
        this.OooO0O0 = new s(castFeatureUpdateRequestParams, packageName);
        this.OooO0OO = new o0OO0o(this);
        this.OooO0o0 = new o00O0OO0_2(Looper.getMainLooper());
        // The task logs code 223 only when a record exists, but it always reschedules itself, so
        // it runs every five minutes until OooOo00 removes it.
        this.OooO0Oo = () -> {
            if (this.OooO0oO != null) {
                j0 event =
                        this.OooO0O0.OooO00o(this.OooO0oO);
                this.OooO00o.OooO0Oo(event, 223);
            }
            this.OooOo0o();
        };
    }

    public static void OooO(oOO000o analytics, CastSession castSession) {
        analytics.OooO0oo = castSession;
    }

    public static SharedPreferences OooO00o(oOO000o analytics) {
        return analytics.OooO0o;
    }

    public static o00OOOO0_2 OooO0O0(oOO000o analytics) {
        return analytics.OooO00o;
    }

    public static oOOo0000 OooO0Oo(oOO000o analytics) {
        return analytics.OooO0oO;
    }

    public static Logger2 OooO0o() {
        return OooOO0O;
    }

    public static s OooO0o0(oOO000o analytics) {
        return analytics.OooO0O0;
    }

    public static void OooO0oo(oOO000o analytics, oOOo0000 session) {
        analytics.OooO0oO = session;
    }

    public static void OooOO0(oOO000o analytics, boolean keepSession) {
        analytics.OooOO0 = keepSession;
    }

    public static void OooOO0O(oOO000o analytics) {
        analytics.OooOo00();
    }

    public static void OooOO0o(oOO000o analytics) {
        analytics.OooOo0();
    }

    /**
     * OooOo0 runs first so that a matching record exists, creating one if needed, before the 228
     * event is built from it. Then pending periodic runs are cancelled. For example, error 7 logs
     * one 228 event and stops the 223 timer.
     */
    public static void OooOOO(oOO000o analytics, int error) {
        OooOO0O.debug("log session ended with error = %d", error);
        analytics.OooOo0();
        j0 event =
                analytics.OooO0O0.OooO0o0(analytics.OooO0oO, error);
        analytics.OooO00o.OooO0Oo(event, 228);
        analytics.OooOo00();
        if (!analytics.OooOO0) {
            analytics.OooO0oO = null;
        }

    }

    public static void OooOOO0(oOO000o analytics) {
        analytics.OooOo0O();
    }

    /**
     * Picks a record for the receiver session in three tiers: the in-memory record if OooOoO
     * matches, else one restored from preferences if that matches, else a new one. A new one gets
     * the follow flag, the application ID and the given receiver ID.
     */
    public static void OooOOOO(oOO000o analytics, SharedPreferences preferences, String receiverSessionId) {
        boolean matches = analytics.OooOoO(receiverSessionId);
        if (matches) {
            OooOO0O.debug("Use the existing ApplicationAnalyticsSession if it is available and valid.");
            LogUtils2.checkNotNull(analytics.OooO0oO);
        } else {
            analytics.OooO0oO = oOOo0000.OooO0O0(preferences);
            matches = analytics.OooOoO(receiverSessionId);
            if (matches) {
                OooOO0O.debug("Use the restored ApplicationAnalyticsSession if it is valid.");
                LogUtils2.checkNotNull(analytics.OooO0oO);
                // Moves the shared ID counter past the restored ID so the next new record cannot
                // reuse it: a restored ID 5 sets the counter to 6, and the next OooO00o call takes
                // 6.
                oOOo0000.OooOO0o = analytics.OooO0oO.OooO0OO + 1L;
            } else {
                OooOO0O.debug("The restored ApplicationAnalyticsSession is not valid, create a new one.");
                analytics.OooO0oO = (oOOo0000) LogUtils2.checkNotNull(oOOo0000.OooO00o(analytics.OooO));
                CastSession castSession = analytics.OooO0oo;
                boolean followEnabled = false;
                if (castSession != null && castSession.isFollowSessionEnabled()) {
                    followEnabled = true;
                }

                analytics.OooO0oO.OooO = followEnabled;
                ((oOOo0000) LogUtils2.checkNotNull(analytics.OooO0oO)).OooO00o = OooOOoo();
                ((oOOo0000) LogUtils2.checkNotNull(analytics.OooO0oO)).OooO0o0 = receiverSessionId;
            }
        }

    }

    /**
     * Writes the current record to this instance's preferences; OooO0oO must be non-null here,
     * because it is dereferenced directly.
     */
    public static void OooOOOo(oOO000o analytics) {
        analytics.OooO0oO.OooO0OO(analytics.OooO0o);
    }

    /**
     * true means background, false means foreground; the flag goes both to this instance and to
     * the live record, if there is one.
     */
    public static void OooOOo(oOO000o analytics, boolean backgrounded) {
        OooOO0O.debug("update app visibility to %s", true != backgrounded ? "foreground" : "background");
        analytics.OooO = backgrounded;
        oOOo0000 session = analytics.OooO0oO;
        if (session != null) {
            session.OooO0oo = backgrounded;
        }

    }

    public static void OooOOo0(oOO000o analytics) {
        analytics.OooOo0o();
    }

    /**
     * The application ID against which every record is matched in OooOoO0 and which is stored into
     * new records.
     */
    public static String OooOOoo() {
        return ((SessionHolder) LogUtils2.checkNotNull(SessionHolder.getInstance())).getOptions().getApplicationId();
    }

    public final o0OO0o OooO0OO() {
        return this.OooO0OO;
    }

    /**
     * Copies three values from the device into the record; it does nothing when no record exists.
     */
    public final void OooOo(CastDevice device) {
        oOOo0000 session = this.OooO0oO;
        if (session != null) {
            session.OooO0O0 = device.o000000o();
            session.OooO0o = device.o000000();
            session.OooO0oO = device.o0OO00O();
        }
    }

    /**
     * Makes sure a usable record exists before logging. A matching record gets fresh device values
     * only when its OooO0O0 differs from the device's o000000o(). A missing or mismatched record
     * is replaced by OooOo0O.
     */
    public final void OooOo0() {
        if (this.OooOoO0()) {
            CastSession castSession;
            if (this.OooO0oo != null) {
                castSession = this.OooO0oo;
            } else {
                castSession = null;
            }

            CastDevice castDevice;
            if (castSession == null) {
                castDevice = null;
            } else {
                castDevice = castSession.getCastDevice();
            }

            if (castDevice != null && !TextUtils.equals(this.OooO0oO.OooO0O0, castDevice.o000000o())) {
                this.OooOo(castDevice);
            }

            LogUtils2.checkNotNull(this.OooO0oO);
        } else {
            OooOO0O.warn("The analyticsSession should not be null for logging. Create a dummy one.");
            this.OooOo0O();
        }

    }

    /**
     * Removes every pending post of the periodic task; already running code is not affected.
     */
    public final void OooOo00() {
        this.OooO0o0.removeCallbacks(this.OooO0Oo);
    }

    /**
     * Builds a record from the current state. Without a CastSession, the follow flag is false, no
     * device values are set and the start type is 0. The new record takes the next value of the
     * shared ID counter.
     */
    public final void OooOo0O() {
        OooOO0O.debug("Create a new ApplicationAnalyticsSession based on CastSession");
        this.OooO0oO = (oOOo0000) LogUtils2.checkNotNull(oOOo0000.OooO00o(this.OooO));
        CastSession castSession2 = this.OooO0oo;
        boolean z = false;
        if (castSession2 != null && castSession2.isFollowSessionEnabled()) {
            z = true;
        }

        this.OooO0oO.OooO = z;
        ((oOOo0000) LogUtils2.checkNotNull(this.OooO0oO)).OooO00o = OooOOoo();
        CastSession castSession3 = this.OooO0oo;
        CastDevice castDevice;
        if (castSession3 == null) {
            castDevice = null;
        } else {
            castDevice = castSession3.getCastDevice();
        }

        if (castDevice != null) {
            this.OooOo(castDevice);
        }

        oOOo0000 analyticsSession = (oOOo0000) LogUtils2.checkNotNull(this.OooO0oO);
        BaseSession baseSession = this.OooO0oo;
        analyticsSession.OooOO0 = baseSession != null ? baseSession.getStartType() : 0;
        LogUtils2.checkNotNull(this.OooO0oO);
    }

    /**
     * Each call adds another pending post; OooOo00 removes all of them at once.
     */
    public final void OooOo0o() {
        // Logs the current session again in five minutes.
        ((Handler) LogUtils2.checkNotNull(this.OooO0o0)).postDelayed((Runnable) LogUtils2.checkNotNull(this.OooO0Oo), 300000L);
    }

    /**
     * true only when OooOoO0 passes and both receiver IDs are non-null and equal. A null argument
     * always gives false, even when the record's ID is also null.
     */
    public final boolean OooOoO(String receiverSessionId) {
        if (!this.OooOoO0()) {
            return false;
        }
        LogUtils2.checkNotNull(this.OooO0oO);
        if (receiverSessionId != null && this.OooO0oO.OooO0o0 != null && TextUtils.equals(this.OooO0oO.OooO0o0, receiverSessionId)) {
            return true;
        }
        OooOO0O.debug("The analytics session doesn't match the receiver session ID %s.", receiverSessionId);
        return false;
    }

    /**
     * true only when a record exists and its application ID equals the current non-null one. For
     * example, a record for "A" fails once the options report "B".
     */
    public final boolean OooOoO0() {
        if (this.OooO0oO == null) {
            OooOO0O.debug("The analytics session is null when matching with application ID.");
            return false;
        } else {
            String applicationId = OooOOoo();
            if (applicationId != null && this.OooO0oO.OooO00o != null && TextUtils.equals(this.OooO0oO.OooO00o, applicationId)) {
                LogUtils2.checkNotNull(this.OooO0oO);
                return true;
            } else {
                OooOO0O.debug("The analytics session doesn't match the application ID %s", applicationId);
                return false;
            }
        }
    }

}
