/*
 * Holds process-wide static settings shared by the SDK: the API client, debug flag, language,
 * server mode, credentials, a per-process device id and the current GameManifest. The helpers read
 * the manifest through null-checked chains and return null when any link is missing.
 */
package sdk.config;

import android.os.Looper;

import java.util.List;
import java.util.UUID;

import sdk.net.ApiClient;
import sdk.net.DefaultApiClient;

import util.PackageNameUtils;

import app.manifest.GameManifest;

public abstract class GlobalConfig {
    /**
     * Created as a DefaultApiClient, which setMode relies on when it casts this field.
     */
    public static final ApiClient handler = new DefaultApiClient();
    public static boolean debug = false;
    public static String language = "zh-CN";
    public static GameManifest session = new GameManifest();
    public static int mode = 1;
    public static String token = "";
    public static String appId = "";
    public static String userId = "";
    /**
     * Built from a random UUID when the class loads, so each new process gets a different value.
     */
    public static String deviceId = PackageNameUtils.encode(UUID.randomUUID().toString());

    /**
     * The client is told after the field is written, so it sees the new mode.
     */
    public static void setMode(final int mode) {
        GlobalConfig.mode = mode;
        ((DefaultApiClient) handler).onModeChanged();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static GameManifest.ResourceUrls getSessionInfo() {
        GameManifest session = GlobalConfig.session;
        if (session != null) {
            final GameManifest.Detail detail = session.detail;
            if (detail != null) {
                return detail.resourceUrls;
            }
        }
        return null;
    }

    public static List getLanguageList() {
        GameManifest session = GlobalConfig.session;
        if (session != null) {
            final GameManifest.Detail detail = session.detail;
            if (detail != null) {
                final GameManifest.PkgList pkgList = detail.pkgList;
                if (pkgList != null) {
                    final List items = pkgList.items;
                    if (items != null) {
                        return items;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isRtlLanguage() {
        final String language = GlobalConfig.language;
        if (language != null) {
            // Only the first two characters are compared, so "ar-EG" and "fa" both return true.
            final String substring = language.substring(0, 2);
            if (substring.equals("ar") || substring.equals("fa")) {
                return true;
            }
        }
        return false;
    }
}
