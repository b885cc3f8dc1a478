/*
 * Process-wide singleton that opens the private-mode SharedPreferences file
 * "sudmgp_local_file_encrypt_key" through the application context from LogConfig.
 */
package app.prefs2;

import android.content.SharedPreferences;

import app.core2.LogConfig;

public class EncryptKeyStore {

    public static EncryptKeyStore instance;

    public final SharedPreferences prefs = LogConfig.Companion.getAppContext().getSharedPreferences("sudmgp_local_file_encrypt_key", 0);

    public static EncryptKeyStore getInstance() {
        if (instance == null) {
            synchronized (EncryptKeyStore.class) {
                // The second check inside the lock keeps two racing threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new EncryptKeyStore();
                }
            }
        }
        return instance;
    }
}
