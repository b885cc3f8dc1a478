/*
 * Pairs a WebImage's URL (null for a null WebImage) with a bitmap that NotificationBitmapCallback
 * fills in later.
 */
package app.cast.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.common.images.WebImage;

public final class NotificationImage {
    public Bitmap bitmap;
    public final Uri uri;

    public NotificationImage(WebImage webImage) {
        this.uri = webImage == null ? null : webImage.getUrl();
    }
}
