/*
 * Keeps string values encrypted under the key from PlaceholderSeats.getKey() and reads them back
 * decrypted, in two separate stores. One store is the preference store, addressed by a file name
 * and a key. The other is one JSON object per file name: it is read through SystemConfigReader,
 * and writes go to a system property and to a file under external storage. Both JSON methods lock
 * on ConfigStore.class, so the read, change and write in putJsonValue cannot interleave with
 * another JSON call. Every failure is swallowed. Reads then return null and writes return without
 * saving.
 */
package com.alipay.apmobilesecuritysdk.storage;

import store.PreferenceStore;
import store.RequestConfig;
import store.SystemConfigReader;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;

import common.AsyncRequest;

import crypto.PlaceholderSeats;

import org.json.JSONObject;

public class ConfigStore {

    /**
     * Returns null when the context is null, filename or key is empty, nothing is stored, or
     * decryption throws. Otherwise it returns the decrypted text. The "" default makes a missing
     * key take the same null path as an empty stored value.
     */
    public static String getStoredValue(Context context, String filename,
                                                       String key) {
        String str = null;
        if (!(context == null || AsyncRequest.isEmpty(filename) || AsyncRequest.isEmpty(key))) {
            try {
                String result = PreferenceStore.getString(context, filename, key, "");
                if (!AsyncRequest.isEmpty(result)) {
                    str = PlaceholderSeats.decrypt(PlaceholderSeats.getKey(), result);
                }
            } catch (Throwable th) {
            }
        }
        return str;
    }

    /**
     * Reads the whole JSON text for filename, takes the string under key and decrypts it. When the
     * key is absent, getString throws, the catch handles it, and the method returns null. It holds
     * the same class lock as putJsonValue.
     */
    public static String getJsonValue(String filename, String key) {
        String str = null;
        synchronized (ConfigStore.class) {
            if (!AsyncRequest.isEmpty(filename)) {
                if (!AsyncRequest.isEmpty(key)) {
                    try {
                        String json = SystemConfigReader.read(filename);
                        if (!AsyncRequest.isEmpty(json)) {
                            JSONObject jsonObj = new JSONObject(json);
                            json = jsonObj.getString(key);
                            if (!AsyncRequest.isEmpty(json)) {
                                str = PlaceholderSeats.decrypt(PlaceholderSeats.getKey(), json);
                            }
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        }
        return str;
    }

    /**
     * Encrypts value and writes it as a one-entry map under key. If encryption throws, nothing is
     * written. The value itself is not checked for null or empty.
     */
    public static void saveStoredValue(Context context, String filename,
                                                       String key, String value) {
        if (!(AsyncRequest.isEmpty(filename) || AsyncRequest.isEmpty(key) || context == null)) {
            try {
                String encryValue = PlaceholderSeats.encrypt(PlaceholderSeats.getKey(), value);
                Map<String, String> content = new HashMap();
                content.put(key, encryValue);
                PreferenceStore.putStrings(context, filename, content);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Merges one key into the file's JSON rather than replacing the file, so other keys survive.
     * For example, stored {"a":E1} plus key "b" becomes {"a":E1,"b":enc(value)}. Text that fails
     * to parse is replaced by an empty object, which drops every earlier key.
     */
    public static void putJsonValue(String filename, String key, String value) {
        synchronized (ConfigStore.class) {
            if (!AsyncRequest.isEmpty(filename)) {
                if (!AsyncRequest.isEmpty(key)) {
                    try {
                        String json = SystemConfigReader.read(filename);
                        JSONObject jsonObj = new JSONObject();
                        if (AsyncRequest.isNotEmpty(json)) {
                            try {
                                jsonObj = new JSONObject(json);
                            } catch (Exception e) {
                                jsonObj = new JSONObject();
                            }
                        }
                        jsonObj.put(key, PlaceholderSeats.encrypt(PlaceholderSeats.getKey(), value));
                        String content = jsonObj.toString();
                        try {
                            // Swallowed so that the external storage write below still runs.
                            System.setProperty(filename, content);
                        } catch (Throwable th) {
                        }
                        // Write the copy kept on external storage
                        if (RequestConfig.isExternalStorageAvailable()) {
                            // The path is ".SystemConfig/<filename>" under the external storage
                            // root. Passing false to FileWriter overwrites the file instead of
                            // appending.
                            String str = ".SystemConfig" + File.separator + filename;
                            try {
                                if (RequestConfig.isExternalStorageAvailable()) {
                                    File file = new File(Environment.getExternalStorageDirectory(), str);
                                    // Creates the .SystemConfig directory if it is absent, so the
                                    // FileWriter can open the file.
                                    file.getParentFile().mkdirs();
                                    FileWriter writer = new FileWriter(file, false);
                                    writer.write(content);
                                    writer.close();
                                }
                            } catch (Exception e2) {
                            }
                        }
                    } catch (Throwable th2) {
                    }
                }
            }
        }
    }
}
