// Stand-in for uCrop (PictureSelector's fork, not served on Maven Central). There is no cropping
// screen: start() crops at once, without asking, the centre of the source image to the set
// aspect ratio (a circle's square for a circular crop), writes it as JPEG to the destination and
// hands the fragment the result the cropping screen would have sent (RESULT_OK with the output
// Uri and size, or RESULT_CROP_ERROR with the error).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_OUTPUT_URI = MediaStore.EXTRA_OUTPUT;
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination, new ArrayList<>());
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        options.withAspectRatio(x, y);
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public void start(Activity activity, Fragment fragment) {
        start(activity, fragment, REQUEST_CROP);
    }

    @SuppressWarnings("deprecation")
    public void start(Activity activity, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        try {
            Bitmap src;
            try (InputStream in = activity.getContentResolver().openInputStream(source)) {
                src = BitmapFactory.decodeStream(in);
            }
            if (src == null) throw new IllegalArgumentException("Cannot decode " + source);
            float ratio = options.circle ? 1f : (options.aspectX > 0 && options.aspectY > 0 ? options.aspectX / options.aspectY : (float) src.getWidth() / src.getHeight());
            int w = src.getWidth(), h = Math.round(w / ratio);
            if (h > src.getHeight()) { h = src.getHeight(); w = Math.round(h * ratio); }
            int x = (src.getWidth() - w) / 2, y = (src.getHeight() - h) / 2;
            Bitmap out = Bitmap.createBitmap(src, x, y, w, h);
            try (OutputStream os = activity.getContentResolver().openOutputStream(destination)) {
                out.compress(Bitmap.CompressFormat.JPEG, options.quality, os);
            }
            data.putExtra(EXTRA_OUTPUT_URI, destination);
            data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, w);
            data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, h);
            data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratio);
            resultCode = Activity.RESULT_OK;
        } catch (Exception e) {
            data.putExtra(EXTRA_ERROR, e);
            resultCode = RESULT_ERROR;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    /** Crop settings. */
    public static class Options {
        float aspectX;
        float aspectY;
        boolean circle;
        int quality = 90;
        boolean hideBottomControls;
        boolean freeStyleCrop;
        boolean forbidCropGifWebp;

        public void withAspectRatio(float x, float y) { aspectX = x; aspectY = y; }
        public void setCircleDimmedLayer(boolean isCircle) { circle = isCircle; }
        public void setCompressionQuality(int q) { quality = q; }
        public void setHideBottomControls(boolean hide) { hideBottomControls = hide; }
        public void setFreeStyleCropEnabled(boolean enabled) { freeStyleCrop = enabled; }
        public void isForbidCropGifWebp(boolean forbid) { forbidCropGifWebp = forbid; }
    }
}
