/*
 * Builds scrolling-message overlay items from a ScrollingModel and hands each one to one of the
 * registered Recyclable hosts. Hosts are held as weak references in registration order. showDanMu
 * picks a host slot, builds a DanMuView2 through createDanMuView and passes it on with
 * setCallback. Avatar and background images load asynchronously with Coil in the supplied
 * coroutine scope, so their setters run after the view has already been handed over. releaseViews
 * releases every host still alive and empties the list, so hosts must be registered before
 * showDanMu is called.
 */
package app.danmu

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import app.danmaku.text.DimenUtils
import app.ui.Recyclable
import app.util2.logError
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.scrolling.InteractionMsgType
import com.lanvetor.live.app.utils.scrolling.ScrollingModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DanMuViewManager(private val context: Context, private val scope: CoroutineScope) {

    /**
     * Weak references let hosts be garbage-collected without unregistering; showDanMu only ever
     * reads indexes 0 and 1.
     */
    private var viewRefs = arrayListOf<WeakReference<Recyclable?>>()

    fun registerView(view: Recyclable?) {
        // Clears any earlier content of the host before tracking it; a null view still gets an
        // entry, so it takes up its index slot and nothing is delivered there.
        view?.clear()
        viewRefs.add(WeakReference(view))
    }

    /**
     * SCROLLING messages get a 22dp avatar, a 51x34dp title image and a fixed orange text color.
     * All other types get white text, rich text when present, and 15dp background padding on both
     * sides. Returns null only when a SCROLLING model has no avatar URL.
     */
    fun createDanMuView(model: ScrollingModel): DanMuView2? {
        val danMuView = DanMuView2()

        danMuView.setPriority(1)
        danMuView.setLeft(50)
        danMuView.setTop(DimenUtils.dip2px(context, 30))
        if (model.type == InteractionMsgType.SCROLLING) {
            val iconSize = DimenUtils.dip2px(context, 22)
            danMuView.setAvatarWidth(iconSize)
            danMuView.setAvatarHeight(iconSize)

            val avatarImageUrl = model.avatar
            if (avatarImageUrl.isNullOrEmpty()) {
                logError("avatarImageUrl is null or empty")
                // A null result makes showDanMu drop this message.
                return null
            }
            // The callback fires after the load finishes, so the avatar is set on a view that may
            // already be on screen.
            loadBitmap(avatarImageUrl, iconSize) { bitmap ->
                danMuView.setAvatarBitmap(bitmap)
            }

            val barrageTitle = DimenUtils.dip2px(context, 51)
            val barrageHeight = DimenUtils.dip2px(context, 34)

            danMuView.setBarrageTitleWidth(barrageTitle)
            danMuView.setBarrageTitleHeight(barrageHeight)
            // toBitmapOrNull rasterizes the resource at the exact title size; when it yields null,
            // the title bitmap and its text offset stay unset.
            val drawable =
                ContextCompat.getDrawable(context, R.mipmap.img_room_msg_danmu_title)?.toBitmapOrNull(barrageTitle, barrageHeight)
            if (drawable != null) {
                danMuView.setBarrageBitmap(drawable)
                danMuView.setBarrageTitleTextLeft(DimenUtils.dip2px(context, 15))
            }

            danMuView.setClickable(false)

            val content = model.text

            val textSize = DimenUtils.sp2px(context, 14)
            val textColor = Color.parseColor("#CF7F42")
            val textPadding = DimenUtils.dip2px(context, 5)
            danMuView.setTextSize(textSize)
            danMuView.setTextColor(textColor)
            danMuView.setDrawPadding(textPadding)
            danMuView.setText(content)

            val danMuBarrageImg = model.danMuBarrageImg
            // isNullOrBlank treats a whitespace-only URL as absent and falls back to the bundled
            // gradient.
            if (danMuBarrageImg.isNullOrBlank()) {
                danMuView.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.view_danmu_bg_gradient)
                )
            } else {
                loadDrawable(danMuBarrageImg, 30, 30) { drawable ->
                    danMuView.setBackgroundDrawable(drawable)
                }
            }
            // The left padding is zero here, unlike the 15dp used for other message types.
            danMuView.setBackgroundPaddingLeft(0)
            danMuView.setBackgroundPaddingTop(DimenUtils.dip2px(context, 3))
            danMuView.setBackgroundPaddingBottom(DimenUtils.dip2px(context, 3))
            danMuView.setBackgroundPaddingRight(DimenUtils.dip2px(context, 15))
        } else {
            val textSize = DimenUtils.sp2px(context, 14)
            val textColor = ContextCompat.getColor(context, R.color.white)
            val textPadding = DimenUtils.dip2px(context, 5)
            danMuView.setTextSize(textSize)
            danMuView.setTextColor(textColor)
            danMuView.setDrawPadding(textPadding)
            val content = model.richText
            // Rich text is formatted with an 18sp size argument, while the base text size stays at
            // 14sp.
            if (content != null) {
                danMuView.setText(
                    RichTextFormatter.format(
                        context, content, DimenUtils.sp2px(context, 18), false
                    )
                )
            } else {
                danMuView.setText(model.text)
            }

            val danMuBarrageImg = model.danMuBarrageImg
            if (danMuBarrageImg.isNullOrBlank()) {
                danMuView.setBackgroundDrawable(
                    ContextCompat.getDrawable(context, R.drawable.view_danmu_bg_gradient)
                )
            } else {
                loadDrawable(danMuBarrageImg, 30, 30) { drawable ->
                    danMuView.setBackgroundDrawable(drawable)
                }
            }
            val backgroundLeftPadding = DimenUtils.dip2px(context, 15)
            val backgroundTopPadding = DimenUtils.dip2px(context, 3)
            val backgroundBottomPadding = DimenUtils.dip2px(context, 3)
            val backgroundRightPadding = DimenUtils.dip2px(context, 15)
            danMuView.setBackgroundPaddingLeft(backgroundLeftPadding)
            danMuView.setBackgroundPaddingTop(backgroundTopPadding)
            danMuView.setBackgroundPaddingBottom(backgroundBottomPadding)
            danMuView.setBackgroundPaddingRight(backgroundRightPadding)
            danMuView.setClickable(false)
        }

        return danMuView
    }

    fun showDanMu(model: ScrollingModel, isFirstView: Boolean) {
        // With isFirstView true, slot 0 is always used. With false, slot 1 is used when at least
        // two hosts are registered, otherwise slot 0. For example, with one host, showDanMu(model,
        // false) still targets viewRefs[0].
        var viewRef = viewRefs[0]
        if (!isFirstView && viewRefs.size > 1) {
            viewRef = viewRefs[1]
        }

        val danMuView = createDanMuView(model)

        // get() returns null once the host has been collected; in that case, or when
        // createDanMuView returned null, the message is dropped.
        val view = viewRef.get()
        if (danMuView != null && view != null) {
            view.setCallback(danMuView)
        }
    }

    // width and height are not passed on to the request
    private fun loadDrawable(url: String, width: Int, height: Int, onLoaded: (BitmapDrawable) -> Unit) {
        // The Coil Target overrides only onSuccess, so a failed load produces no callback and the
        // view keeps whatever background it had.
        val imageLoader = context.imageLoader
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val drawable = result
                    // Only BitmapDrawable results are passed on; any other drawable type is logged
                    // and discarded.
                    if (drawable is BitmapDrawable) {
                        onLoaded(drawable)
                    } else {
                        logError("load image to bitmapDrawable failed url = $url")
                    }
                }
            })
            .build()

        // execute suspends inside the caller's scope, so cancelling that scope also cancels
        // pending loads.
        scope.launch { imageLoader.execute(imageRequest) }
    }

    private fun loadBitmap(url: String, size: Int, onLoaded: (Bitmap) -> Unit) {
        val imageLoader = context.imageLoader
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .size(size)
            .transformations(CircleCropTransformation())
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    val drawable = result
                    if (drawable is BitmapDrawable) {
                        // Only the raw bitmap is passed on, since setAvatarBitmap takes a Bitmap.
                        onLoaded(drawable.bitmap)
                    } else {
                        logError("load image to bitmapDrawable failed url = $url")
                    }
                }
            })
            .build()

        scope.launch { imageLoader.execute(imageRequest) }
    }

    fun releaseViews() {
        // release is called only on hosts that are still reachable; collected ones are skipped.
        for (viewRef in viewRefs) {
            val view = viewRef.get()
            view?.release()
        }
        // Clearing removes every slot, so later showDanMu calls need fresh registerView calls
        // first.
        viewRefs.clear()
    }
}
