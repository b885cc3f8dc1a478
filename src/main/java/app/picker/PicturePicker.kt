/*
 * Opens the camera or gallery picker from PictureSelector behind a permission request and hands
 * the chosen media back through optional callbacks. Each public method asks Registration for a
 * fixed permission set with a PermissionTipCallback rationale. The picker launches only when
 * allGranted is true; otherwise cancelCallback runs. Results come back through small listener
 * classes that send onResult to resultCallback and onCancel to cancelCallback. That means
 * cancelCallback covers both a refused permission and the user leaving the picker. The camera
 * always compresses and crops, while the gallery crops only on request.
 */
package app.picker

import android.content.Context
import app.permission.PermissionTipCallback
import app.picker.engine.CropFileEngineImpl
import app.picker.engine.GlideImageEngine
import app.picker.engine.ImageCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import permission.Registration

object PicturePicker {

    fun requestCameraPermission(
        context: Context,
        circular: Boolean = false,
        aspectRatioX: Float = 1f,
        aspectRatioY: Float = 1f,
        cancelCallback: (() -> Unit)? = null,
        resultCallback: ((ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        // All five permissions are requested together, and launchCamera needs every one granted.
        // Refusing a media or storage permission therefore cancels the camera too.
        Registration.with(context)
            .permission("android.permission.CAMERA")
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .permission("android.permission.READ_MEDIA_VIDEO")
            .permission("android.permission.READ_MEDIA_AUDIO")
            .rationale(PermissionTipCallback("相机权限", "拍照传头像等操作"))
            .callback { _, allGranted ->
                launchCamera(
                    context, circular, aspectRatioX, aspectRatioY, cancelCallback, resultCallback,
                    allGranted = allGranted
                )
            }
    }

    /**
     * selectionMode takes a SelectModeConfig value, with SINGLE as the default. selectedMediaList
     * pre-selects items. circular and the aspect ratios only matter when crop is true.
     */
    fun requestGalleryPermission(
        context: Context,
        showVideo: Boolean = false,
        maxSelectNum: Int = 1,
        selectionMode: Int = SelectModeConfig.SINGLE,
        circular: Boolean = false,
        crop: Boolean = false,
        showGif: Boolean = false,
        aspectRatioX: Float = 1f,
        aspectRatioY: Float = 1f,
        selectedMediaList: List<LocalMedia> = emptyList(),
        cancelCallback: (() -> Unit)? = null,
        resultCallback: ((ArrayList<LocalMedia>) -> Unit)? = null
    ) {
        // This is the camera's permission set without CAMERA. The granted list is ignored, and
        // allGranted alone decides whether the gallery opens.
        Registration.with(context)
            .permission("android.permission.READ_MEDIA_IMAGES")
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .permission("android.permission.READ_MEDIA_VIDEO")
            .permission("android.permission.READ_MEDIA_AUDIO")
            .rationale(
                PermissionTipCallback(
                    "文件存储和访问权限",
                    "访问相册发图文动态，存储视频、存储图片等操作"
                )
            )
            .callback { _, allGranted ->
                launchGallery(
                    context, showVideo, maxSelectNum, selectedMediaList, selectionMode, showGif, crop, circular,
                    aspectRatioX, aspectRatioY, cancelCallback, resultCallback,
                    allGranted = allGranted
                )
            }
    }

    private fun launchCamera(
        context: Context,
        circular: Boolean,
        aspectRatioX: Float,
        aspectRatioY: Float,
        cancelCallback: (() -> Unit)?,
        resultCallback: ((ArrayList<LocalMedia>) -> Unit)?,
        allGranted: Boolean
    ) {
        // A denied permission reaches the caller as cancelCallback, just like a user cancelling
        // the picker, so the two cases look the same to the caller.
        if (!allGranted) {
            cancelCallback?.invoke()
            return
        }

        // Captures are always compressed and sent through the crop engine. With the default 1f by
        // 1f ratios, the crop is square.
        PictureSelector.create(context)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageCompressEngine())
            .setCropEngine(CropFileEngineImpl(circular, aspectRatioX, aspectRatioY))
            .forResult(CameraResultListener(resultCallback, cancelCallback))
    }

    /**
     * com.luck.picture.lib.config.SelectModeConfig.SINGLE||SelectModeConfig.MULTIPLE
     */
    private fun launchGallery(
        context: Context,
        showVideo: Boolean,
        maxSelectNum: Int,
        selectedMediaList: List<LocalMedia>,
        selectionMode: Int,
        showGif: Boolean,
        crop: Boolean,
        circular: Boolean,
        aspectRatioX: Float,
        aspectRatioY: Float,
        cancelCallback: (() -> Unit)?,
        resultCallback: ((ArrayList<LocalMedia>) -> Unit)?,
        allGranted: Boolean
    ) {
        if (!allGranted) {
            cancelCallback?.invoke()
            return
        }
        // showVideo switches the filter from images to all media and allows mixing video with
        // images. Videos are capped at one, filtered to at most 15 seconds, and every file to at
        // most 50 MB. The grid shows 4 columns, without a camera tile.
        PictureSelector.create(context)
            .openGallery(if (showVideo) SelectMimeType.ofAll() else SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine)
            .setMaxSelectNum(maxSelectNum)
            .setMaxVideoSelectNum(1)
            .setImageSpanCount(4)
            .isWithSelectVideoImage(showVideo)
            .setSelectedData(selectedMediaList)
            .setSelectionMode(selectionMode)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .isGif(showGif)
            .isWebp(false)
            // 50 MB
            .setSelectMaxFileSize(52428800L)
            .setSelectMaxDurationSecond(15)
            .setCompressEngine(ImageCompressEngine())
            .setCropEngine(
                if (crop) {
                    // Cropping uses the caller's circular flag and aspect ratio, for example 16f
                    // by 9f for a wide crop.
                    CropFileEngineImpl(circular, aspectRatioX, aspectRatioY)
                } else {
                    // With no crop engine passed, circular, aspectRatioX and aspectRatioY have no
                    // effect.
                    null
                }
            )
            .forResult(GalleryResultListener(resultCallback, cancelCallback))
    }

    /**
     * Maps the selector outcome onto the caller's callbacks. A null callback means that outcome is
     * silently dropped.
     */
    private class CameraResultListener(
        private val resultCallback: ((ArrayList<LocalMedia>) -> Unit)?,
        private val cancelCallback: (() -> Unit)?
    ) : OnResultCallbackListener<LocalMedia> {

        override fun onCancel() {
            cancelCallback?.invoke()
        }

        override fun onResult(result: ArrayList<LocalMedia>) {
            resultCallback?.invoke(result)
        }
    }

    /**
     * This does the same forwarding as CameraResultListener, but for gallery selections.
     */
    private class GalleryResultListener(
        private val resultCallback: ((ArrayList<LocalMedia>) -> Unit)?,
        private val cancelCallback: (() -> Unit)?
    ) : OnResultCallbackListener<LocalMedia> {

        override fun onCancel() {
            cancelCallback?.invoke()
        }

        override fun onResult(result: ArrayList<LocalMedia>) {
            // The selected items are passed on as the list the selector delivered, in its order.
            resultCallback?.invoke(result)
        }
    }
}
