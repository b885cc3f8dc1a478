/*
 * Declares the contract the seat click handlers implement, exposing their SeatActions and Context
 * so that shared helpers can show dialogs on them. SeatClickHelper holds the god-seat and
 * share-tip logic, which handlers reach by delegation. Both helpers read live room data from
 * VoiceViewManager at call time. They open popups on the listener's context through PopupBuilder
 * or DialogHelper.
 */
package seat.click

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.clip.ClipboardUtils
import app.clip.DialogHelper
import app.util2.ToastUtils
import app.util2.logTrace
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.PositionType
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.seat.MySeatOperateDialog
import com.lanvetor.live.ui.room.dialog.seat.RoomGodRulerDialog
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import popup.PopupBuilder

/**
 * 麦位点击回调
 */
interface SeatClickListener {
    val seatActions: SeatActions
    /**
     * The helper object builds every popup on this context.
     */
    val context: Context

    fun clickFirstSeat()

    fun clickGodSeat()

    fun clickNormalSeat(seatInfo: SeatInfo)

    object SeatClickHelper {

        fun clickGodSeat(seatClickListener: SeatClickListener) {
            // The seat with order 9 is the one handled as the god seat.
            val godSeat = VoiceViewManager.seatListState.value.firstOrNull {
                it.order == 9
            }

            // The rules dialog opens when the seat is missing, is empty, or is on LEAVE with a
            // user other than the current one; in each of these cases the click ends here.
            if (godSeat == null
                || godSeat.userId.isEmpty()
                || godSeat.status == MicSeatState.LEAVE && godSeat.userInfo.isMe().not()
            ) {
                //点击上天字麦位
                PopupBuilder.Builder(seatClickListener.context)
                    .setDismissOnTouchOutside(true)
                    .asCustom(RoomGodRulerDialog(seatClickListener.context))
                    .show()
                return
            }

            if (godSeat.userId.isBlank() && godSeat.userId == UserConfig.userModel.id) {
                ToastUtils.showToast("缺少主持，无法执行该操作")
            }

            val userInfo = godSeat.userInfo
            if (userInfo != null) {
                "userInfo.isMe:${userInfo.isMe()} richSeat?.status:${godSeat.status}".logTrace()
                // The current user seated and on the seat gets their own seat menu, and the
                // current user on LEAVE re-applies for order 9 as a NORMAL position; anyone else's
                // seat shows their profile.
                if (userInfo.isMe() && godSeat.isOnSeat()) {
                    PopupBuilder.Builder(seatClickListener.context)
                        .setDismissOnTouchOutside(true)
                        .asCustom(
                            MySeatOperateDialog(
                                seatClickListener.context,
                                godSeat
                            )
                        )
                        .show()
                } else {
                    if (userInfo.isMe() && godSeat.status == MicSeatState.LEAVE) {
                        VoiceViewManager.applyEnterSeat(godSeat.order, PositionType.NORMAL)
                    } else {
                        PopupBuilder.Builder(seatClickListener.context)
                            .setDismissOnTouchOutside(true)
                            .asCustom(
                                RoomUserDataDialog(
                                    seatClickListener.context,
                                    godSeat.userInfo
                                )
                            )
                            .show()
                    }
                }
                if (userInfo.userId == UserConfig.userModel.id) {
                }
            }
        }

        fun showShareTip(seatClickListener: SeatClickListener) {
            // The share URL is read from the current room info and appended after a newline to the
            // fixed tip text.
            val shareURL = (VoiceViewManager.roomInfoState.value as RoomGetModel).shareUrl
            val confirmInfo =
                "为了营造良好的派单环境，目前暂不支持手机端上主持派单哦，请使用电脑端进行主持\n${shareURL}"
            val confirmSpannableString = SpannableString(confirmInfo)
            // Both spans cover character offset 39 to the end of the text, so that range is
            // coloured, and tapping it copies the share URL and shows a toast.
            confirmSpannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#8640FF")), 39, confirmSpannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            confirmSpannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ClipboardUtils.copyLabeledToClipboard("Link", shareURL)
                        ToastUtils.showToast("已复制到剪贴板")
                    }
                },
                39,
                confirmSpannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            DialogHelper.showConfirm(
                seatClickListener.context,
                confirmSpannableString,
                "",
                "我知道了",
                ""
            )
        }
    }
}
