/*
 * Completes a NotificationImage when its bitmap arrives: stores the bitmap, passes the service and
 * image to MediaNotificationService.OooO00o, then calls OooO0O0 with the service.
 */
package app.cast.media;

import android.graphics.Bitmap;

import app.cast.images.BitmapLoadedCallback;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class NotificationBitmapCallback implements BitmapLoadedCallback {
    public final NotificationImage image;
    public final MediaNotificationService service;

    public NotificationBitmapCallback(MediaNotificationService mediaNotificationService, NotificationImage notificationImage) {
        this.service = mediaNotificationService;
        this.image = notificationImage;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        NotificationImage notificationImage = this.image;
        // The bitmap is set before the image is handed on, so OooO00o receives it already filled.
        notificationImage.bitmap = bitmap;
        MediaNotificationService.OooO00o(this.service, notificationImage);
        MediaNotificationService.OooO0O0(this.service);
    }
}
