package lib.image.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;

import java.io.File;

/**
 * Sizes for the image caches and the stats thread's looper set-up.
 */
public final class ContextUtils {
    private static final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private ContextUtils() {
    }

    /**
     * The bytes the bitmap's pixels take.
     */
    public static int getBitmapBytes(Bitmap bitmap) {
        int result = bitmap.getAllocationByteCount();
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + bitmap);
        }
        return result;
    }

    /**
     * 2% of the space of the disk holding dir, kept between 5 MB and 50 MB (5 MB when the disk
     * can't be read).
     */
    public static long calculateDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /**
     * Sends the looper an empty message every second, so a message it last handled is not kept
     * referenced while the thread idles.
     */
    public static void prepareLooper(Looper looper) {
        Handler handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                sendMessageDelayed(obtainMessage(), 1000);
            }
        };
        handler.sendMessageDelayed(handler.obtainMessage(), 1000);
    }
}
