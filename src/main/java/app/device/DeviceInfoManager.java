/*
 * Builds and caches one DeviceInfo. getInfo returns the cached object or calls buildInfo, which
 * reads a token through Telemetry, adds identifiers from DeviceIdentifiers and the current time,
 * and seals them with an Adler-32 checksum. A failed build leaves the cache null, so the next
 * getInfo call tries again.
 */
package app.device;

import common.DeviceIdentifiers;
import common.SignInClient;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.zip.Adler32;

/**
 * 设备信息管理类
 */
public abstract class DeviceInfoManager {
    public final static Object lock = new Object();
    public static DeviceInfo cachedInfo = null;

    /**
     * Joins token, deviceId, timestamp, secondaryId and primaryId with no separator and hashes the
     * bytes with Adler-32; a null info gives 0. Example: token "t", deviceId "d", timestamp 5,
     * secondaryId "s", primaryId "d" hash the string "td5sd".
     */
    public static long computeChecksum(DeviceInfo info) {
        long checkSum = 0;
        if (info != null) {
            final String op = "%s%s%s%s%s";
            String seq = String.format(op,
                    info.getToken(),
                    info.getDeviceId(),
                    info.getTimestamp(),
                    info.getSecondaryId(),
                    info.getPrimaryId()
            );
            if (!SignInClient.isEmpty(seq)) {
                Adler32 adler32 = new Adler32();
                adler32.reset();
                // getBytes uses the platform default charset, so non-ASCII text can hash
                // differently across platforms.
                adler32.update(seq.getBytes());
                checkSum = adler32.getValue();
            }
        }
        return checkSum;
    }

    @Nullable
    public static DeviceInfo buildInfo(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (lock) {
            Telemetry tr = Telemetry.getInstance(context);
            String token = tr.readToken();
            if (!SignInClient.isEmpty(token)) {
                // Only one trailing newline is removed, so "abc\n" becomes "abc" but "abc\n\n"
                // keeps one.
                if (token.endsWith("\n")) {
                    token = token.substring(0, token.length() - 1);
                }
                DeviceInfo result = new DeviceInfo();
                long currentTime = System.currentTimeMillis();
                String deviceId = DeviceIdentifiers.getDeviceId(context);
                String secondaryId = DeviceIdentifiers.getSecondaryId(context);

                result.setDeviceId(deviceId);
                // The same device id fills both the deviceId and primaryId fields.
                result.setPrimaryId(deviceId);
                result.setTimestamp(currentTime);
                result.setSecondaryId(secondaryId);
                result.setToken(token);

                // Runs after every setter because all five checksummed fields must already hold
                // their final values.
                long checksum = computeChecksum(result);

                result.setChecksum(checksum);

                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * 获取设备信息对象
     *
     * @param context 上下文
     * @return 设备信息对象
     */
    @Nullable
    public static synchronized DeviceInfo getInfo(Context context) {
        DeviceInfo result = cachedInfo;
        if (result != null) {
            return result;
        }

        if (context != null) {
            cachedInfo = buildInfo(context);
            return cachedInfo;
        } else {
            return null;
        }
    }
}
