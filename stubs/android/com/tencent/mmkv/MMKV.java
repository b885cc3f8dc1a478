// Stand-in for Tencent MMKV (its native library can't load under Robolectric): a key-value store
// on SharedPreferences, one preferences file per MMKV id, with MMKV's encode/decode names.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static Context appContext;
    private static final java.util.HashMap<String, MMKV> instances = new java.util.HashMap<>();
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Keeps the application context (a new process starts with no open stores); returns the folder the stores live in. */
    public static synchronized String initialize(Context context) {
        instances.clear();
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (appContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            // Each id gets its own SharedPreferences file named mmkv_ plus the id, so nothing is
            // written under the folder that initialize returns, where real MMKV keeps one file per
            // id.
            kv = new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public boolean encode(String key, boolean value) { return put(prefs.edit().putBoolean(key, value)); }
    public boolean encode(String key, int value) { return put(prefs.edit().putInt(key, value)); }
    public boolean encode(String key, long value) { return put(prefs.edit().putLong(key, value)); }
    public boolean encode(String key, float value) { return put(prefs.edit().putFloat(key, value)); }
    /** Doubles are kept as their bit pattern, so they come back exactly. */
    public boolean encode(String key, double value) {
        return put(prefs.edit().putString(key, "d:" + Double.doubleToRawLongBits(value)));
    }
    public boolean encode(String key, String value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(prefs.edit().putString(key, value));
    }
    public boolean encode(String key, Set<String> value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(prefs.edit().putStringSet(key, value));
    }
    public boolean encode(String key, byte[] value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(prefs.edit().putString(key, "b:" + Base64.encodeToString(value, Base64.NO_WRAP)));
    }

    private static boolean put(SharedPreferences.Editor editor) {
        // Every write goes through commit, which saves to disk before it returns; its result is
        // what encode returns. Real MMKV writes into a memory-mapped file instead.
        return editor.commit();
    }

    private Object raw(String key) {
        return prefs.getAll().get(key);
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key) { return decodeDouble(key, 0.0); }
    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith("d:")) {
            return Double.longBitsToDouble(Long.parseLong(((String) v).substring(2)));
        }
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public Set<String> decodeStringSet(String key) { return decodeStringSet(key, null); }
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = raw(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public byte[] decodeBytes(String key) { return decodeBytes(key, null); }
    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = raw(key);
        if (v instanceof String && ((String) v).startsWith("b:")) {
            return Base64.decode(((String) v).substring(2), Base64.NO_WRAP);
        }
        return defaultValue;
    }

    public boolean containsKey(String key) { return prefs.contains(key); }

    public String[] allKeys() {
        Map<String, ?> all = prefs.getAll();
        return all.keySet().toArray(new String[0]);
    }

    public long count() { return prefs.getAll().size(); }

    public void removeValueForKey(String key) { put(prefs.edit().remove(key)); }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) editor.remove(key);
        put(editor);
    }

    public void clearAll() { put(prefs.edit().clear()); }
}
