package com.lanvetor.live.ui.room.dialog.pk

import OooOO0.OooO00o_2
import OooOOoo.Oooo000_2
import android.content.Context
import android.view.View
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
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
    private var binding: PopStraddleRoomPkResultBinding? = null
    private var scope: AndroidScope? = null
    override fun getImplLayoutId(): Int = R.layout.pop_straddle_room_pk_result
    override fun onCreate() {
        super.onCreate()
        binding = PopStraddleRoomPkResultBinding.bind(popupImplView)
        binding?.apply {
            OooO00o_2.OooO00o(ivVs.context).OooO0OO(
                Oooo000_2.OooO00o_2(ivVs.context).OooO0OO("https://file.example/mobile/11.png").OooOo0O(ivVs).OooO0O0()
            )
            tvClose.setDebouncedClickListener { onCloseClick(it) }
            // The value is read once, so later changes to pkResult do not update an open popup.
            val modelData = roomViewModel.pkResult.value
            // If pkResult is null or pkState is anything other than 0, 1 or 2, the result image
            // and MVP marks are not set here.
            if (modelData?.pkState == 0) {
                OooO00o_2.OooO00o(imgRoomPkResultWin.context).OooO0OO(
                    Oooo000_2.OooO00o_2(imgRoomPkResultWin.context).OooO0OO("https://file.example/mobile/16.png").OooOo0O(imgRoomPkResultWin).OooO0O0()
                )
                leftIvMvp.setImageResource(R.mipmap.img_room_pk_result_mvp)
                rightIvMvp.setImageResource(R.mipmap.img_room_pk_result_mvp)
            } else if (modelData?.pkState == 1) {
                // The result image depends on whether this room is the toRoomId side.
                if (modelData?.toRoomId == roomViewModel.roomId) {
                    OooO00o_2.OooO00o(imgRoomPkResultWin.context).OooO0OO(
                        Oooo000_2.OooO00o_2(imgRoomPkResultWin.context).OooO0OO("https://file.example/mobile/15.png").OooOo0O(imgRoomPkResultWin).OooO0O0()
                    )
                } else {
                    OooO00o_2.OooO00o(imgRoomPkResultWin.context).OooO0OO(
                        Oooo000_2.OooO00o_2(imgRoomPkResultWin.context).OooO0OO("https://file.example/mobile/14.png").OooOo0O(imgRoomPkResultWin).OooO0O0()
                    )
                }
                OooO00o_2.OooO00o(leftIvMvp.context).OooO0OO(
                    Oooo000_2.OooO00o_2(leftIvMvp.context).OooO0OO(R.mipmap.img_room_pk_result_mvp).OooOo0O(leftIvMvp).OooO0O0()
                )
                OooO00o_2.OooO00o(rightIvMvp.context).OooO0OO(
                    Oooo000_2.OooO00o_2(rightIvMvp.context).OooO0OO(R.mipmap.img_room_pk_result_svp).OooOo0O(rightIvMvp).OooO0O0()
                )
            } else if (modelData?.pkState == 2) {
                // pkState 2 mirrors pkState 1: the two result images and the left/right MVP marks
                // are swapped.
                if (modelData?.toRoomId == roomViewModel.roomId) {
                    OooO00o_2.OooO00o(imgRoomPkResultWin.context).OooO0OO(
                        Oooo000_2.OooO00o_2(imgRoomPkResultWin.context).OooO0OO("https://file.example/mobile/14.png").OooOo0O(imgRoomPkResultWin).OooO0O0()
                    )
                } else {
                    OooO00o_2.OooO00o(imgRoomPkResultWin.context).OooO0OO(
                        Oooo000_2.OooO00o_2(imgRoomPkResultWin.context).OooO0OO("https://file.example/mobile/15.png").OooOo0O(imgRoomPkResultWin).OooO0O0()
                    )
                }
                OooO00o_2.OooO00o(rightIvMvp.context).OooO0OO(
                    Oooo000_2.OooO00o_2(rightIvMvp.context).OooO0OO(R.mipmap.img_room_pk_result_mvp).OooOo0O(rightIvMvp).OooO0O0()
                )
                OooO00o_2.OooO00o(leftIvMvp.context).OooO0OO(
                    Oooo000_2.OooO00o_2(leftIvMvp.context).OooO0OO(R.mipmap.img_room_pk_result_svp).OooOo0O(leftIvMvp).OooO0O0()
                )
            }

            OooO00o_2.OooO00o(leftHeard.context).OooO0OO(
                Oooo000_2.OooO00o_2(leftHeard.context).OooO0OO(modelData?.logo).OooOo0O(leftHeard).OooO0O0()
            )
            leftName.text = modelData?.name
            leftScore.text = "本场魅力值：${modelData?.leftCharm?.formatInt()}"

            OooO00o_2.OooO00o(rightHeard.context).OooO0OO(
                Oooo000_2.OooO00o_2(rightHeard.context).OooO0OO(modelData?.toLogo).OooOo0O(rightHeard).OooO0O0()
            )
            rightName.text = modelData?.toName
            rightScore.text = "本场魅力值：${modelData?.rightCharm?.formatInt()}"

            // INVISIBLE rather than GONE keeps the block's space, so the layout does not shift
            // when one side has no top user.
            if (modelData?.result?.top1UserLeft?.nickname.isNullOrBlank()) {
                leftMvpLL.visibility = View.INVISIBLE
            }

            if (modelData?.result?.top1UserRight?.nickname.isNullOrBlank()) {
                rightMvpLL.visibility = View.INVISIBLE
            }

            OooO00o_2.OooO00o(leftMvpHeard.context).OooO0OO(
                Oooo000_2.OooO00o_2(leftMvpHeard.context).OooO0OO(modelData?.result?.top1UserLeft?.avatar).OooOo0O(leftMvpHeard).OooO0O0()
            )
            leftMvpName.text = modelData?.result?.top1UserLeft?.nickname
            // A missing cost is shown as 0.
            leftMvpScore.text = "贡献值：${(modelData?.result?.top1UserLeft?.cost ?: 0).formatInt()}"

            OooO00o_2.OooO00o(rightMvpHeard.context).OooO0OO(
                Oooo000_2.OooO00o_2(rightMvpHeard.context).OooO0OO(modelData?.result?.top1UserRight?.avatar).OooOo0O(rightMvpHeard).OooO0O0()
            )
            rightMvpName.text = modelData?.result?.top1UserRight?.nickname
            rightMvpScore.text = "贡献值：${(modelData?.result?.top1UserRight?.cost ?: 0).formatInt()}"

            // Countdown on the close button, then dismiss automatically
            scope = binding?.tvClose?.scope {
                // The label changes at 1, 2 and 3 seconds and the popup auto-dismisses at 4
                // seconds, counted from onCreate.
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
        // Cancel the countdown first so its pending dismiss() cannot run after this manual close.
        scope?.cancel()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        // Also cancel here, because the popup can be dismissed by paths other than the close
        // button, and the countdown must not keep running afterwards.
        scope?.cancel()
    }
}
