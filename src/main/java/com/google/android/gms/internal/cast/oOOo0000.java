/*
 * A mutable record of one analytics session: application ID, receiver metrics and session IDs,
 * session ID, event sequence number, device details, start type and two flags. A static counter,
 * seeded with the wall-clock time at class load, supplies session IDs. Each OooO00o call takes the
 * current value and then increments it. OooO0OO writes all ten fields to SharedPreferences.
 * OooO0O0 reads them back, but it returns null if any of five required keys is missing.
 */
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;

import cast.client.Logger2;

public final class oOOo0000 {
    public boolean OooO0oo;
    public String OooO00o;
    public String OooO0O0;
    public int OooO0o;
    public String OooO0oO;
    public String OooO0o0;
    public static final Logger2 OooOO0O = new Logger2("ApplicationAnalyticsSession");
    public long OooO0OO;
    /**
     * Next session ID to hand out. It is set from the clock at class load and is raised after each
     * new record or a restored one.
     */
    public static long OooOO0o = System.currentTimeMillis();
    public int OooO0Oo;
    public int OooOO0;
    public boolean OooO;

    /**
     * The constructor copies the counter first and only then is the counter incremented: with the
     * counter at 100, the record gets ID 100 and the counter becomes 101.
     */
    public static oOOo0000 OooO00o(boolean backgrounded) {
        oOOo0000 sessionData = new oOOo0000(backgrounded);
        OooOO0o++;
        return sessionData;
    }

    /**
     * Null preferences give null. The keys application_id, receiver_metrics_id,
     * analytics_session_id, event_sequence_number and receiver_session_id must all be present, or
     * the result is null. The remaining keys fall back to 0, "" or false. Restoring does not move
     * the ID counter.
     */
    public static oOOo0000 OooO0O0(SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            return null;
        } else {
            boolean appBackgrounded = sharedPreferences.getBoolean("is_app_backgrounded", false);
            oOOo0000 sessionData = new oOOo0000(appBackgrounded);
            sessionData.OooO = sharedPreferences.getBoolean("is_output_switcher_enabled", false);
            if (!sharedPreferences.contains("application_id")) {
                return null;
            } else {
                sessionData.OooO00o = sharedPreferences.getString("application_id", "");
                if (!sharedPreferences.contains("receiver_metrics_id")) {
                    return null;
                } else {
                    sessionData.OooO0O0 = sharedPreferences.getString("receiver_metrics_id", "");
                    if (!sharedPreferences.contains("analytics_session_id")) {
                        return null;
                    } else {
                        // This overwrites the ID that the constructor took from the counter, so
                        // the restored record keeps its saved ID.
                        sessionData.OooO0OO = sharedPreferences.getLong("analytics_session_id", 0L);
                        if (!sharedPreferences.contains("event_sequence_number")) {
                            return null;
                        } else {
                            sessionData.OooO0Oo = sharedPreferences.getInt("event_sequence_number", 0);
                            if (!sharedPreferences.contains("receiver_session_id")) {
                                return null;
                            } else {
                                sessionData.OooO0o0 = sharedPreferences.getString("receiver_session_id", "");
                                sessionData.OooO0o = sharedPreferences.getInt("device_capabilities", 0);
                                sessionData.OooO0oO = sharedPreferences.getString("device_model_name", "");
                                sessionData.OooOO0 = sharedPreferences.getInt("analytics_session_start_type", 0);
                                return sessionData;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing for null preferences. apply() updates the in-memory preferences at once and
     * writes them to disk in the background. Every key that OooO0O0 requires is written here.
     */
    public final void OooO0OO(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            OooOO0O.debug("Save the ApplicationAnalyticsSession to SharedPreferences %s", sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("application_id", this.OooO00o);
            editor.putString("receiver_metrics_id", this.OooO0O0);
            editor.putLong("analytics_session_id", this.OooO0OO);
            editor.putInt("event_sequence_number", this.OooO0Oo);
            editor.putString("receiver_session_id", this.OooO0o0);
            editor.putInt("device_capabilities", this.OooO0o);
            editor.putString("device_model_name", this.OooO0oO);
            editor.putInt("analytics_session_start_type", this.OooOO0);
            editor.putBoolean("is_app_backgrounded", this.OooO0oo);
            editor.putBoolean("is_output_switcher_enabled", this.OooO);
            editor.apply();
        }

    }

    /**
     * A new record starts at event sequence number 1 and uses the current counter value as its ID,
     * without incrementing it.
     */
    public oOOo0000(boolean appBackgrounded) {
        this.OooO0OO = OooOO0o;
        this.OooO0Oo = 1;
        this.OooO0oo = appBackgrounded;
    }
}
