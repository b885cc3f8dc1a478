// Stand-in for uCrop (PictureSelector's fork, not served on Maven Central): how the cropper loads
// images.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener call);

    interface OnCallbackListener {
        void onCall(Bitmap data);
    }
}
