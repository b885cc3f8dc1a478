/*
 * Plays room animations (entrance effects, gift effects, heart-themed cards and small gifts) by
 * adding views to three containers found in the inflated layout. Animation URLs ending in ".mp4"
 * are downloaded into vapDir and then played in an AnimView. Any other URL goes to an
 * SVGAImageView through the showGiftSizedEffect or showSvgaEffect extension. Each mp4 path keeps
 * its listener and scope in fields, and a new call cancels the previous scope first. Each path
 * removes its view and calls onFinish on the main thread when playback completes or fails.
 */
package com.lanvetor.live.ui.room.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import com.tencent.qgame.animplayer.AnimConfig
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.OooOo00
import com.drake.net.utils.runMain
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.util.ScaleType
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.showGiftSizedEffect
import com.lanvetor.live.app.ext.showSvgaEffect
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusModel
import com.lanvetor.live.models.event.SeatOffsetModel
import com.lanvetor.live.models.HeartGuestChooseInfoModel
import app.clip.FileUtils
import json.DelegatingConverter
import com.tencent.qgame.animplayer.inter.IAnimListener
import app.util2.logi
import app.util2.screenDp
import java.io.File

class GiftEffectView : ConstraintLayout, LifecycleObserver {
    /**
     * Holds full-screen gift effects and small gifts; every constructor assigns it from the
     * inflated layout, and it stays null only if that id is missing.
     */
    var roomGift: ConstraintLayout?
    private var giftScope: AndroidScope? = null
    /**
     * Holds entrance effects; the mp4 path clears all of its children when it ends, and the SVGA
     * path removes only its own view.
     */
    var enterShow: ConstraintLayout?
    private var giftListener: IAnimListener? = null
    /**
     * Kept in a field so each new mp4 call replaces it; an AnimView that is already playing still
     * holds the listener it was given.
     */
    private var enterListener: IAnimListener? = null
    private var enterScope: AndroidScope? = null
    var roomOnlineView: RoomOnlineView?
    var roomBroadcastView: RoomBroadcastView?
    var modeLGift: ConstraintLayout?

    private fun createSvgaView(): SVGAImageView {
        // Builds a fixed-size SVGA view for entrance effects, anchored to the parent's bottom-end
        // corner and raised by a bottom margin.
        return SVGAImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(
                screenDp(275f),
                screenDp(270f)
            ).apply {
                bottomToBottom = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomMargin = screenDp(240f)
            }
            // Plays once and clears the last frame, so the view shows nothing before the finish
            // callback removes it.
            loops = 1
            fillMode = SVGAImageView.FillMode.Clear
        }
    }

    private fun createAnimView(): AnimView {
        // Same size and anchoring as the SVGA entrance view, so mp4 and SVGA entrance effects
        // appear in the same place.
        return AnimView(context).apply {
            setScaleType(ScaleType.CENTER_CROP)
            layoutParams = LayoutParams(
                screenDp(275f),
                screenDp(270f)
            ).apply {
                bottomToBottom = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomMargin = screenDp(240f)
            }
        }
    }

    /**
     * Full-screen mp4 view for gifts; CENTER_CROP fills the container and may crop the edges.
     */
    private fun createFullScreenAnimView(): AnimView {
        return AnimView(context).apply {
            setScaleType(ScaleType.CENTER_CROP)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
    }


    private fun createFullScreenSvgaView(): SVGAImageView {
        return SVGAImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            loops = 1
            fillMode = SVGAImageView.FillMode.Clear
        }
    }

    /**
     * All three constructors repeat the same inflate-and-lookup steps, so a layout or id change
     * must be made in each one.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_gift_effect, this)
        roomGift = findViewById(R.id.gift_a_container)
        enterShow = findViewById(R.id.gift_b_container)
        modeLGift = findViewById(R.id.gift_c_container)
        roomOnlineView = findViewById(R.id.roomOnlineView)
        roomBroadcastView = findViewById(R.id.roomBroadcastView)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        inflate(context, R.layout.view_gift_effect, this)
        roomGift = findViewById(R.id.gift_a_container)
        enterShow = findViewById(R.id.gift_b_container)
        modeLGift = findViewById(R.id.gift_c_container)
        roomOnlineView = findViewById(R.id.roomOnlineView)
        roomBroadcastView = findViewById(R.id.roomBroadcastView)
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        inflate(context, R.layout.view_gift_effect, this)
        roomGift = findViewById(R.id.gift_a_container)
        enterShow = findViewById(R.id.gift_b_container)
        modeLGift = findViewById(R.id.gift_c_container)
        roomOnlineView = findViewById(R.id.roomOnlineView)
        roomBroadcastView = findViewById(R.id.roomBroadcastView)
    }

    /**
     * Runs during property initialization, which comes before the body of every secondary
     * constructor, so context is already set.
     */
    private val vapDir = "${context.filesDir}/vapAnime/"

    /**
     * 展示进房效果动画
     *
     * @param url 动画链接（文件尾缀决定，是svga还是Mp4）
     * @param withAudio 是否带音频
     * @param text 动画所用文本，mp4忽略此参数
     * @param onFinish 播放结束回调
     */
    fun showGiftEffect(url: String?, withAudio: Boolean, text: String, onFinish: (() -> Unit)?) {
        // A null url fails the endsWith check and falls to the SVGA branch; for example, "a.svga"
        // or null plays SVGA, and "a.mp4" plays mp4.
        if (url?.endsWith(".mp4") == true) showMp4EnterEffect(url, withAudio, onFinish)
        else {
            createSvgaView().also { anim ->
                enterShow?.addView(anim)
                anim.isVisible = true
                // The text is passed only to the SVGA path; the mp4 branch ignores it.
                anim.showGiftSizedEffect(url, withAudio, text) {
                    enterShow?.removeView(anim)
                    onFinish?.invoke()
                }
            }
        }
    }

    /**
     * 展示礼物动画
     *
     * @param url 动画链接（文件尾缀决定，是svga还是Mp4）
     * @param withAudio 是否带音频
     * @param onFinish 播放结束回调
     */
    fun showGiftAllEffect(url: String?, withAudio: Boolean, onFinish: (() -> Unit)?) {
        // Same suffix rule as showGiftEffect, but both branches play full screen in roomGift
        // instead of enterShow.
        if (url?.endsWith(".mp4") == true) {
            "showMp4GiftEffect=${url}".logi("showGiftAllEffect")
            showMp4GiftEffect(url, withAudio, onFinish)
        } else {
            showSvgaEnterEffect(url, withAudio, onFinish)
        }
    }


    /**
     * 播放进房效果动画（Mp4动画）;
     * @param withAudio 是否带音频
     * @param onFinish 动画播放完成回调
     */
    private fun showMp4EnterEffect(url: String?, withAudio: Boolean, onFinish: (() -> Unit)?) {
        // Complete and failure both clear enterShow and call onFinish, so the caller gets exactly
        // one finish signal per successful start, whichever way playback ends.
        enterListener = object : IAnimListener {
            override fun onVideoComplete() {
                "onVideoComplete".logi("showMp4GiftEffect")
                // Listener callbacks may arrive off the main thread, so view changes and onFinish
                // are moved there.
                runMain {
                    enterShow?.removeAllViews()
                    onFinish?.invoke()
                }
            }

            override fun onVideoDestroy() {
                "onVideoDestroy".logi("showMp4GiftEffect")
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                "errorType = $errorType errorMsg = $errorMsg".logi("showMp4GiftEffect")
                runMain {
                    enterShow?.removeAllViews()
                    onFinish?.invoke()
                }
            }

            override fun onVideoStart() {
                "onVideoStart".logi("showMp4GiftEffect")

            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
        }
        // Cancelling stops an earlier download still in progress; an AnimView the earlier call
        // already added keeps playing.
        enterScope?.cancel()
        enterScope = OooOo00 {
            // Same path as vapDir.
            val dir = "${context.filesDir}/vapAnime/"
            FileUtils.ensureDirectory(dir)
            // Downloads into dir with MD5 verification; url is non-null whenever this is reached
            // through the mp4 branch, so the empty fallback is not used on that path.
            val file = Get<File>(url ?: "") {
                dir(dir)
                setDownloadMd5Verify(true)
                setConverter(DelegatingConverter())
            }.await()
            // The view is created only after the file has arrived, so a failed download adds
            // nothing to enterShow.
            createAnimView().also { anim ->
                enterShow?.addView(anim)
                // withAudio false gives setMute(true); withAudio true plays the sound.
                anim.setMute(!withAudio)
                anim.setLoop(0)
                anim.setAnimListener(enterListener)
                anim.startPlay(file)
            }
        }.catch { error ->
            "error = ${error.stackTraceToString()}".logi("showMp4GiftEffect")
            // Download or setup errors end the same way as a playback failure, so onFinish still
            // runs.
            runMain {
                enterShow?.removeAllViews()
                onFinish?.invoke()
            }
        }
    }


    /**
     * 播放全屏礼物动画（SVGA动画）;
     * @param withAudio 是否带音频
     * @param onFinish 动画播放完成回调
     */
    private fun showSvgaEnterEffect(url: String?, withAudio: Boolean, onFinish: (() -> Unit)?) {
        // Despite its name, this plays the full-screen SVGA gift effect in roomGift, not in
        // enterShow.
        createFullScreenSvgaView().also { anim ->
            roomGift?.addView(anim)
            anim.isVisible = true
            // The finish lambda removes only this view, so other effects in roomGift are left
            // alone.
            anim.showSvgaEffect(url, withAudio) {
                roomGift?.removeView(anim)
                onFinish?.invoke()
            }
        }
    }


    fun showHandSuccessHeard(data: HeartGuestChooseInfoModel) {
        val heardView = HandSuccessHeardView(context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; constraining all four sides centers the
        // card vertically in modeLGift.
        heardView.layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
            bottomToBottom = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            startToStart = ConstraintSet.PARENT_ID
        }
        heardView.setData(data)
        modeLGift?.addView(heardView)
    }

    /**
     * Same layout as showHandSuccessHeard but for party status data; each call adds another card.
     */
    fun showHeartPartyHeard(data: UpdateHbPartyStatusModel) {
        val heartHeardView = HeartPartyHeardView(context)
        heartHeardView.layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
            bottomToBottom = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            startToStart = ConstraintSet.PARENT_ID
        }
        heartHeardView.setData(data)
        modeLGift?.addView(heartHeardView)

    }


    /**
     * 播放全屏礼物动画（Mp4动画）;
     * @param withAudio 是否带音频
     * @param onFinish 动画播放完成回调
     */
    private fun showMp4GiftEffect(url: String?, withAudio: Boolean, onFinish: (() -> Unit)?) {
        // Captured by the listener and the catch block, and set only after the download succeeds;
        // if the download fails it stays null, so cleanup removes nothing and just calls onFinish.
        var giftAnim: AnimView? = null
        // Unlike the entrance path, this removes only its own view instead of clearing the
        // container.
        giftListener = object : IAnimListener {
            override fun onVideoComplete() {
                "onVideoComplete".logi("showMp4GiftEffect")
                runMain {
                    // Only this animation's view is removed; any SmallGiftView or SVGA effect in
                    // roomGift keeps playing.
                    giftAnim?.let { roomGift?.removeView(it) }
                    onFinish?.invoke()
                }
            }

            override fun onVideoDestroy() {
                "onVideoDestroy".logi("showMp4GiftEffect")
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                "errorType = $errorType errorMsg = $errorMsg".logi("showMp4GiftEffect")
                runMain {
                    giftAnim?.let { roomGift?.removeView(it) }
                    onFinish?.invoke()
                }
            }

            override fun onVideoStart() {
                "onVideoStart".logi("showMp4GiftEffect")

            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
        }
        // Gift and entrance downloads use separate scopes, so one can run while the other is
        // cancelled.
        giftScope?.cancel()
        giftScope = OooOo00 {
            val dir = vapDir
            FileUtils.ensureDirectory(dir)
            val file = Get<File>(url ?: "") {
                dir(dir)
                setDownloadMd5Verify(true)
                setConverter(DelegatingConverter())
            }.await()
            // Assigning giftAnim before playback starts ensures that a completion or failure
            // callback finds the view to remove.
            createFullScreenAnimView().also { anim ->
                giftAnim = anim
                roomGift?.addView(anim)
                anim.setMute(!withAudio)
                anim.setLoop(0)
                anim.setAnimListener(giftListener)
                anim.startPlay(file)
            }
        }.catch { error ->
            "error = ${error.stackTraceToString()}".logi("showMp4GiftEffect")
            // Runs on the main thread like the listener callbacks, so removal and onFinish follow
            // the same path on every outcome.
            runMain {
                giftAnim?.let { roomGift?.removeView(it) }
                onFinish?.invoke()
            }
        }
    }

    /**
     * 展示小礼物
     */
    fun showSmallGift(giftUrl: String, data: MutableList<SeatOffsetModel>) {
        // The view fills roomGift and gets the gift url and the seat offset list; this class never
        // removes it.
        val view = SmallGiftView(giftUrl, data, context)
        view.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
        roomGift?.addView(view)
    }


}
