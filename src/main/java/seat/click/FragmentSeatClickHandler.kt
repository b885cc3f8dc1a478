/*
 * Routes seat taps for a FragmentActivity host to own-seat menus, manager seat tools, lock toasts,
 * profile popups or seat applications, reading seat data from VoiceViewManager. Every click first
 * lets SeatActions.handleOwnSeat claim the seat. clickNormalSeat then takes exactly one branch of
 * a when, so the order of its conditions decides the outcome. God-seat clicks and the share tip go
 * through SeatClickListener.SeatClickHelper, and SeatActions is built lazily from the
 * constructor's activity.
 */
package seat.click

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import app.util2.ToastUtils
import com.lanvetor.live.app.ext.isAllowed
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.seat.MySeatOperateDialog
import com.lanvetor.live.ui.room.dialog.seat.RoomSeatMangerDialog
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import popup.PopupBuilder

/**
 * 基于 FragmentActivity 的点击监听
 */
open class FragmentSeatClickHandler(
    lifecycleScope: LifecycleCoroutineScope,
    context: FragmentActivity
) : SeatClickListener {

    private val contextLazy: Lazy<FragmentActivity> = lazy {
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

        // An empty host seat is applied for only when no share is running and isAllowed accepts
        // the current user's isAllowHost.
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
        if (seatActions.handleOwnSeat(seatInfo)) {
            return
        }

        when {
            // Branch order matters: a manager tapping an empty seat gets the seat manager dialog
            // even when the seat is locked, because this case is checked before the lock case.
            seatInfo.userId.isEmpty() && VoiceViewManager.isManager -> {
                //房主点麦位操作
                PopupBuilder.Builder(context)
                    .setDismissOnTouchOutside(true)
                    .asCustom(RoomSeatMangerDialog(context, seatInfo))
                    .show()
            }

            seatInfo.status == MicSeatState.LOCK -> {
                ToastUtils.showToast("麦位已锁定")
            }

            // Reached only for seats that are not locked; managers get the operate dialog, and
            // everyone else gets the user's profile.
            seatInfo.userId.isNotEmpty() -> {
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

            else -> {
                // What is left is an empty, unlocked seat tapped by a non-manager, which is passed
                // to applyForSeat.
                seatActions.applyForSeat(seatInfo.order)
            }
        }
    }

    open fun showShareTip() {
        SeatClickListener.SeatClickHelper.showShareTip(this)
    }

    override val context: FragmentActivity
        by contextLazy
}
