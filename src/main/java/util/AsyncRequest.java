package util;

import android.graphics.Bitmap;

/**
 * Bitmap helpers for the image decoders.
 */
public final class AsyncRequest {

    private AsyncRequest() {
    }

    /**
     * The bitmap's config, or ARGB_8888 when it has none (as for some hardware or unusual
     * formats), so a copy of it can always be created.
     */
    public static Bitmap.Config getConfig(Bitmap bitmap) {
        Bitmap.Config config = bitmap.getConfig();
        return config != null ? config : Bitmap.Config.ARGB_8888;
    }
}
