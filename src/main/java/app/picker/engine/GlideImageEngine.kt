/*
 * Loads the picture selector's album covers, grid thumbnails and previews with Coil. Each method
 * enqueues a request only when ActivityCompatHelper.assertValidRequest accepts the context;
 * otherwise nothing is loaded. Covers and grid cells are center-cropped and decoded at fixed
 * sizes, while the general loaders leave sizing to Coil unless given one.
 */
package app.picker.engine

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import coil.ImageLoader
import coil.Coil

/**
 * 加载图片引擎.
 */
object GlideImageEngine : ImageEngine {

    /**
     * Album covers get 8-pixel rounded corners at a 180 by 180 decode size.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val loader: ImageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .transformations(RoundedCornersTransformation(8f))
                .size(180, 180)
                .target(imageView)
                .build()
            loader.enqueue(request)

        }
    }

    /**
     * Grid thumbnails are decoded at 270 by 270, larger than album covers.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val loader: ImageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(270, 270)
                .target(imageView)
                .build()
            loader.enqueue(request)
        }

    }

    /**
     * No size is set, so Coil picks the decode size from the target view.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (ActivityCompatHelper.assertValidRequest(context)) {
            val loader: ImageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(imageView)
                .build()
            loader.enqueue(request)
        }
    }

    override fun loadImage(
        context: Context?,
        view: ImageView?,
        url: String?,
        w: Int,
        h: Int
    ) {
        // The later context?.let means a null context never reaches Coil, even if it passes this
        // check.
        if (ActivityCompatHelper.assertValidRequest(context)) {
            context?.let {
                val imageLoader = Coil.imageLoader(it)
                val requestBuilder = ImageRequest.Builder(it).apply {
                    // A size is set only when both sides are positive; a request such as w = 300,
                    // h = 0 leaves sizing to Coil.
                    if (w > 0 && h > 0) {
                        size(w, h)
                    }
                    // The data and target are set only when a view is given.
                    view?.let {
                        data(url)
                        target(it)
                    }
                }
                imageLoader.enqueue(requestBuilder.build())
            }
        }
    }

    /**
     * Pausing and resuming are no-ops here, so scrolling does not hold back requests.
     */
    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }
}
