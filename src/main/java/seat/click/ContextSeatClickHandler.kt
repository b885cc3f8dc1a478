/*
 * Handles taps on room seats for any Context by choosing one outcome: the user's own seat menu, a
 * seat application, a lock toast, a manager menu or a user profile popup. Each click reads the
 * current seat list from VoiceViewManager.seatListState. The tapped seat is offered to
 * SeatActions.handleOwnSeat before any dialog or application, and control falls through only when
 * that returns false. God-seat clicks and the share tip are delegated to
 * SeatClickListener.SeatClickHelper, and both SeatActions and the context are created lazily on
 * first use.
 */
package seat.click

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.util2.ToastUtils
import app.util2.logTrace
import com.lanvetor.live.app.ext.isAllowed
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.seat.MySeatOperateDialog
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import popup.PopupBuilder

/**
 * 基于 Context 的点击监听
 */
open class ContextSeatClickHandler(
    lifecycleScope: LifecycleCoroutineScope,
    context: Context
) : SeatClickListener {


    private val contextLazy: Lazy<Context> = lazy {
        context
    }

    private val seatActionsLazy: Lazy<SeatActions> = lazy {
        SeatActions(context)
    }

    override val seatActions: SeatActions

        by seatActionsLazy

    override fun clickFirstSeat() {
        val richSeat = VoiceViewManager.seatListState.value.firstOrNull {
            it.order == 0
        } ?: return

        if (seatActions.handleOwnSeat(richSeat)) {
            return
        }

        // An empty host seat is applied for only when no share is in progress and isAllowed
        // accepts the current user's isAllowHost; otherwise a tip or a toast ends the click.
        if (richSeat.userId.isEmpty()) {

            // 1.如果桌麦正在分享中则提示
            if (VoiceViewManager.isSharing) {
                // 切换电脑端展示提示
                showShareTip()
                return
            }

            val currentUser = VoiceViewManager.userInfo
            val allowHost = isAllowed(currentUser.isAllowHost)
            if (!allowHost) {
                ToastUtils.showToast("您当前未获得上主持位的权限")
                return
            }

            // 申请主持位
            seatActions.applyForSeat(richSeat.order)
        } else {
            PopupBuilder.Builder(context)
                .setDismissOnTouchOutside(true)
                .asCustom(RoomUserDataDialog(context, richSeat.userInfo))
                .show()
        }
    }

    override fun clickGodSeat() {
        SeatClickListener.SeatClickHelper.clickGodSeat(this)
    }

    override fun clickNormalSeat(seatInfo: SeatInfo) {
        "seatInfo = $seatInfo".logTrace("clickNormalSeat")
        // The lock check runs before the own-seat check, so even the user's own locked seat only
        // shows the toast.
        if (seatInfo.status == MicSeatState.LOCK) {
            ToastUtils.showToast("麦位已锁定")
            return
        }

        if (seatActions.handleOwnSeat(seatInfo)) {
            return
        }

        // An empty seat is applied for straight away only while someone holds the host seat. When
        // the host seat is empty or absent, control falls to the occupied-seat check below, which
        // does nothing for an empty seat.
        if (seatInfo.userId.isEmpty()) {
            val hostUserId = VoiceViewManager.seatListState.value.firstOrNull {
                it.order == 0
            }?.userId

            // 主持位有人时直接申请该麦位
            if (!hostUserId.isNullOrBlank()) {
                seatActions.applyForSeat(seatInfo.order)
                return
            }
        }

        if (seatInfo.userId.isNotEmpty()) {
            if (VoiceViewManager.isManager) {
                PopupBuilder.Builder(context)
                    .setDismissOnTouchOutside(true)
                    .asCustom(MySeatOperateDialog(context, seatInfo, false))
                    .show()
            } else {
                PopupBuilder.Builder(context)
                    .setDismissOnTouchOutside(true)
                    .asCustom(RoomUserDataDialog(context, seatInfo.userInfo))
                    .show()
            }
        }
    }

    open fun showShareTip() {
        SeatClickListener.SeatClickHelper.showShareTip(this)
    }

    override val context: Context
            by contextLazy
}
