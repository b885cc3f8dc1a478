/*
 * Callable that checks a bitmap and its settings and then blurs it with the implementation picked
 * by filterType, for running on an executor such as TaskExecutor.
 */
package app.task;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.hoko.blur.filter.NativeBlurFilter;

import java.util.concurrent.Callable;

import blur.RenderScriptBlur;
import util.Preconditions;

public final class BlurTask implements Callable<Void> {
    public final int filterType;
    public final int radius;
    public final int width;
    public final int height;
    public final int cores;
    public final int quality;

    public final Bitmap bitmap;

    /**
     * The parameter order is type, radius, bitmap, width, cores, height, quality, which differs
     * from the field order, so callers must pass cores before height.
     */
    public BlurTask(int type,
                    int radius,
                    @NonNull Bitmap bitmap,
                    int width, int cores,
                    int height, int quality) {
        this.filterType = type;
        this.radius = radius;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;

        this.cores = cores;
        this.quality = quality;
    }

    public final void applyBlur() {
        // filterType selects the blur implementation
        switch (filterType) {
            case 1003:
                NativeBlurFilter.doBlur(radius, bitmap, width,
                        cores, height, quality);
                break;
            case 1004:
                RenderScriptBlur.apply(radius, bitmap, width,
                        cores, height, quality);
                break;
            // 1002 throws rather than blurring; any other unlisted value falls to default and
            // leaves the bitmap untouched.
            case 1002:
                throw new UnsupportedOperationException("Blur in parallel not supported !");
            default:
                break;
        }
    }

    @Override
    public Void call() {
        // These checks run before applyBlur, so a null or recycled bitmap or a core count of zero
        // or less is handled by Preconditions instead of reaching a filter.
        Preconditions.checkNotNull(bitmap, "mBitmapOut == null");
        Preconditions.checkArgument(!bitmap.isRecycled(), "You must input an unrecycled bitmap !");
        Preconditions.checkArgument(this.cores > 0, "mCores < 0");
        applyBlur();
        // Callable<Void> needs a return value, and null is the only Void value.
        return null;
    }
}
