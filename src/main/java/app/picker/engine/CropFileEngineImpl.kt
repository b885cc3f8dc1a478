/*
 * Starts a UCrop crop screen for a picture-selector crop request, fixed to the aspect ratio and
 * circle setting given at construction, and gives UCrop a Coil-backed image loader. onStartCrop
 * builds the UCrop request, applies the options and launches it from the fragment's activity with
 * the request code. The nested loader puts thumbnails straight into an ImageView and sends bitmap
 * loads through a Coil Target that hands UCrop a Bitmap, or null on failure.
 */
package app.picker.engine

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import coil.target.Target
import coil.request.ImageRequest
import coil.Coil

class CropFileEngineImpl(
    private var isCircle: Boolean,
    private var aspectRatioX: Float,
    private var aspectRatioY: Float
) : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment?,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: java.util.ArrayList<String?>?,
        requestCode: Int
    ) {
        // If any of these arguments is null, the method returns without starting UCrop.
        if (srcUri == null) return
        if (destinationUri == null) return
        if (fragment == null) return
        if (dataSource == null) return

        // dataSource is passed through unchanged as UCrop's list of sources.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.setImageEngine(UCropImageLoader())

        // Free-style cropping is off, so the crop frame stays locked to aspectRatioX:aspectRatioY,
        // for example 1f:1f for a square avatar.
        val cropConfig = UCrop.Options()
        // 隐藏底部控制栏
        cropConfig.setHideBottomControls(true)
        // 关闭自由裁剪
        cropConfig.setFreeStyleCropEnabled(false)
        // 设置固定裁剪比例
        cropConfig.withAspectRatio(aspectRatioX, aspectRatioY)
        // 是否圆形裁剪
        cropConfig.setCircleDimmedLayer(isCircle)
        // 禁止裁剪 GIF/WebP
        cropConfig.isForbidCropGifWebp(true)
        uCrop.withOptions(cropConfig)

        // Starting with the fragment as well as its activity lets the fragment receive the result
        // under requestCode; requireActivity throws if the fragment is not attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }

    /**
     * UCrop 的图片加载引擎
     */
    private class UCropImageLoader : UCropImageEngine {
        /**
         * The load is skipped when ActivityAliveChecker reports the context's Activity as
         * finishing or destroyed.
         */
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            if (ActivityAliveChecker.isContextAlive(context)) {
                imageView?.let {
                    val imageLoader = Coil.imageLoader(it.context)
                    val request = ImageRequest.Builder(it.context)
                        .data(url)
                        .target(it)
                    // The request size is fixed at 180 by 180 pixels, whatever the view's own
                    // size.
                    request.size(180,180)
                    imageLoader.enqueue(request.build())
                }
            }
        }

        override fun loadImage(
            context: Context?,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener?
        ) {
            // With no context, the callback gets null at once, so UCrop is not left waiting.
            if (context == null) {
                call?.onCall(null)
            } else {
                val request = ImageRequest.Builder(context)
                    .data(url)
                    .size(maxWidth, maxHeight)
                    .target(BitmapLoadCallback(call, this, call))
                    .build()
                Coil.imageLoader(context).enqueue(request)
            }
        }

        /**
         * Both listeners receive the same call object from loadImage, so success and failure go to
         * the same callback.
         */
        private class BitmapLoadCallback(
            listener: UCropImageEngine.OnCallbackListener?,
            loader: UCropImageLoader,
            listener1: UCropImageEngine.OnCallbackListener?
        ) : Target {
            private val loadFailedListener = listener
            private val loader = loader
            private val loadedListener = listener1
            override fun onSuccess(drawable: Drawable) {
                // The cast fails for any drawable that is not a BitmapDrawable; that failure is
                // caught and the callback gets null instead of a bitmap.
                val result = kotlin.runCatching {
                    loadedListener?.onCall((drawable as BitmapDrawable).bitmap)
                }
                result.exceptionOrNull()?.let {
                    loadedListener?.onCall(null)
                }
            }

            override fun onStart(drawable: Drawable?) {

            }

            /**
             * A failed load gives the callback null, the same value a bad drawable type yields.
             */
            override fun onError(drawable: Drawable?) {
                loadFailedListener?.onCall(null)
            }
        }
    }
}
