package app.device;

import common.SignInClient;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 设备帮助类
 */
public abstract class DeviceIdHelper {

    /**
     * 获取设备标识 id
     *
     * @param context 上下文
     * @return id
     */
    @NonNull
    public static String getDeviceId(Context context) {
        // Returns the token when it is non-empty; otherwise a fixed fallback string, so the result
        // is never null.
        DeviceInfo info = DeviceInfoManager.getInfo(context);
        if (info != null) {
            if (!SignInClient.isEmpty(info.getToken()))
                return info.getToken();
        }
        return "ffffffffffffffffffffffff";
    }

    /**
     * 获取设备标识 id
     *
     * @param context 上下文
     * @return id
     */
    @NonNull
    public static String getId(Context context) {
        // Gives the same result as getDeviceId.
        return getDeviceId(context);
    }
}
