/*
 * Load target that writes its results into an ImageView. When a bitmap arrives, it stops any
 * running animation on the current drawable. It then wraps the bitmap in a LoadedDrawable that
 * keeps that drawable as its placeholder, together with the engine's context, the cacheable flag
 * and this step's fade setting, and fires the optional callback. On failure it falls back to
 * placeholderRes, or else to the placeholder drawable. onLoadStarted only records that loading
 * began.
 */
package image.loader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.cache2.Callback;

public class PlaceholderSeats
  extends ConfigLoadStep

{


    public Callback callback;

    public PlaceholderSeats(LoadEngine engine, ImageView imageView, LoadRequest request, int width, int height, int type, Drawable drawable, String str1, Object extra, Callback callback, boolean callQueue) {
        super(engine, imageView, request, width, height, type, drawable, str1, extra, callQueue);
        this.callback = callback;
    }


    @Override
    public void onLoadStarted() {
        this.loadStarted = true;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, LoadEngine.DataSource dataSource) {
        // result.get() yields null once no view is held. The bitmap is then dropped and the
        // callback is not called.
        ImageView imageView = (ImageView) this.result.get();
        if (imageView != null) {
            LoadEngine loadEngine = this.engine;
            Context context = loadEngine.context;
            boolean cacheable = loadEngine.cacheable;
            boolean fadeIn = this.fadeIn;
            Paint paint = LoadedDrawable.paint;
            // The current drawable becomes the placeholder of the new one
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            imageView.setImageDrawable(new LoadedDrawable(context, bitmap, drawable, dataSource, fadeIn, cacheable));
            if (this.callback != null) {
                this.callback.onSuccess();
            }
        }
    }

    @Override
    public void onLoadFailed(Exception exception) {
        ImageView imageView = (ImageView) this.result.get();
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            int i = this.placeholderRes;
            // A nonzero resource id takes priority. If neither is set, the view keeps its current,
            // stopped drawable.
            if (i != 0) {
                imageView.setImageResource(i);
            } else if (this.placeholder != null) {
                imageView.setImageDrawable(this.placeholder);
            }
        }
    }
}
