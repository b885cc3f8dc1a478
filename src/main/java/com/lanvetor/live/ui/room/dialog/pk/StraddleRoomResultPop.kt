/*
 * Shows a full-screen popup with the outcome of a room-versus-room contest, built from one
 * snapshot of the view model's pkResult taken in onCreate. onCreate binds the layout and picks the
 * result banner and badges from pkState and from whether toRoomId equals the current roomId. It
 * then fills both sides' logos, names, charm and top contributors. A coroutine launched on the
 * close button counts down and dismisses the popup; the close click and onDismiss both cancel it
 * through the shared scope field.
 */
package com.lanvetor.live.ui.room.dialog.pk

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.view.View
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopStraddleRoomPkResultBinding
import com.lanvetor.live.ui.room.VoiceRoomVm
import kotlinx.coroutines.delay
import app.util2.formatInt
import app.util2.setDebouncedClickListener

/**
 * pk 结果
 */
class StraddleRoomResultPop(
    context: Context,
    private val roomViewModel: VoiceRoomVm,
) : FullScreenPopupView(context) {
    /**
     * Null until onCreate binds the inflated view, so the countdown reaches views only through
     * safe calls.
     */
    private var binding: PopStraddleRoomPkResultBinding? = null
    /**
     * Holds the countdown job so the close click and onDismiss can stop it.
     */
    private var scope: AndroidScope? = null
    override fun getImplLayoutId(): Int = R.layout.pop_straddle_room_pk_result
    override fun onCreate() {
        super.onCreate()
        binding = PopStraddleRoomPkResultBinding.bind(popupImplView)
        binding?.apply {
            Coil.imageLoader(ivVs.context).enqueue(
                ImageRequest.Builder(ivVs.context).data("https://file.example/mobile/11.png").target(ivVs).build()
            )
            tvClose.setDebouncedClickListener { onCloseClick(it) }
            // Read once, so later changes to pkResult do not refresh an open popup. If it is null,
            // no pkState branch runs, names become null and both scores show 0.
            val modelData = roomViewModel.pkResult.value
            // State 0 gives both sides the same badge image. Any state other than 0, 1 or 2 leaves
            // the banner and badges as the layout defines them.
            if (modelData?.pkState == 0) {
                Coil.imageLoader(imgRoomPkResultWin.context).enqueue(
                    ImageRequest.Builder(imgRoomPkResultWin.context).data("https://file.example/mobile/16.png").target(imgRoomPkResultWin).build()
                )
                leftIvMvp.setImageResource(R.mipmap.img_room_pk_result_mvp)
                rightIvMvp.setImageResource(R.mipmap.img_room_pk_result_mvp)
            } else if (modelData?.pkState == 1) {
                // The banner depends on which room is viewing. For pkState 1, a viewer whose
                // roomId equals toRoomId gets one banner and any other viewer gets the other.
                if (modelData?.toRoomId == roomViewModel.roomId) {
                    Coil.imageLoader(imgRoomPkResultWin.context).enqueue(
                        ImageRequest.Builder(imgRoomPkResultWin.context).data("https://file.example/mobile/15.png").target(imgRoomPkResultWin).build()
                    )
                } else {
                    Coil.imageLoader(imgRoomPkResultWin.context).enqueue(
                        ImageRequest.Builder(imgRoomPkResultWin.context).data("https://file.example/mobile/14.png").target(imgRoomPkResultWin).build()
                    )
                }
                Coil.imageLoader(leftIvMvp.context).enqueue(
                    ImageRequest.Builder(leftIvMvp.context).data(R.mipmap.img_room_pk_result_mvp).target(leftIvMvp).build()
                )
                Coil.imageLoader(rightIvMvp.context).enqueue(
                    ImageRequest.Builder(rightIvMvp.context).data(R.mipmap.img_room_pk_result_svp).target(rightIvMvp).build()
                )
            } else if (modelData?.pkState == 2) {
                if (modelData?.toRoomId == roomViewModel.roomId) {
                    Coil.imageLoader(imgRoomPkResultWin.context).enqueue(
                        ImageRequest.Builder(imgRoomPkResultWin.context).data("https://file.example/mobile/14.png").target(imgRoomPkResultWin).build()
                    )
                } else {
                    Coil.imageLoader(imgRoomPkResultWin.context).enqueue(
                        ImageRequest.Builder(imgRoomPkResultWin.context).data("https://file.example/mobile/15.png").target(imgRoomPkResultWin).build()
                    )
                }
                Coil.imageLoader(rightIvMvp.context).enqueue(
                    ImageRequest.Builder(rightIvMvp.context).data(R.mipmap.img_room_pk_result_mvp).target(rightIvMvp).build()
                )
                Coil.imageLoader(leftIvMvp.context).enqueue(
                    ImageRequest.Builder(leftIvMvp.context).data(R.mipmap.img_room_pk_result_svp).target(leftIvMvp).build()
                )
            }

            Coil.imageLoader(leftHeard.context).enqueue(
                ImageRequest.Builder(leftHeard.context).data(modelData?.logo).target(leftHeard).build()
            )
            leftName.text = modelData?.name
            // A missing charm value falls back to 0 before formatInt formats it.
            leftScore.text = "本场魅力值：${formatInt(modelData?.leftCharm ?: 0)}"

            Coil.imageLoader(rightHeard.context).enqueue(
                ImageRequest.Builder(rightHeard.context).data(modelData?.toLogo).target(rightHeard).build()
            )
            rightName.text = modelData?.toName
            rightScore.text = "本场魅力值：${formatInt(modelData?.rightCharm ?: 0)}"

            // A blank or missing nickname hides the contributor block with INVISIBLE, so it keeps
            // its space in the layout. The avatar and texts below are still filled.
            if (modelData?.result?.top1UserLeft?.nickname.isNullOrBlank()) {
                leftMvpLL.visibility = View.INVISIBLE
            }

            if (modelData?.result?.top1UserRight?.nickname.isNullOrBlank()) {
                rightMvpLL.visibility = View.INVISIBLE
            }

            Coil.imageLoader(leftMvpHeard.context).enqueue(
                ImageRequest.Builder(leftMvpHeard.context).data(modelData?.result?.top1UserLeft?.avatar).target(leftMvpHeard).build()
            )
            leftMvpName.text = modelData?.result?.top1UserLeft?.nickname
            // A missing cost shows as 0, the same fallback as the charm scores.
            leftMvpScore.text = "贡献值：${formatInt(modelData?.result?.top1UserLeft?.cost ?: 0)}"

            Coil.imageLoader(rightMvpHeard.context).enqueue(
                ImageRequest.Builder(rightMvpHeard.context).data(modelData?.result?.top1UserRight?.avatar).target(rightMvpHeard).build()
            )
            rightMvpName.text = modelData?.result?.top1UserRight?.nickname
            rightMvpScore.text = "贡献值：${formatInt(modelData?.result?.top1UserRight?.cost ?: 0)}"

            // Countdown on the close button, then dismiss automatically
            scope = binding?.tvClose?.scopeNetLife {
                // Each step waits one second, so the label counts 3, 2, 1 and the popup closes
                // about four seconds after onCreate. During the first second the button keeps the
                // layout's own text.
                delay(1000)
                binding?.tvClose?.text = "关闭（3秒）"
                delay(1000)
                binding?.tvClose?.text = "关闭（2秒）"
                delay(1000)
                binding?.tvClose?.text = "关闭（1秒）"
                delay(1000)
                dismiss()
            }
        }
    }

    private fun onCloseClick(view: View) {
        // Cancelling before dismiss stops the countdown from rewriting the label or calling
        // dismiss a second time.
        scope?.cancel()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Also covers dismissal by any path other than the close button, so the countdown never
        // runs after the popup closes.
        scope?.cancel()
    }
}
