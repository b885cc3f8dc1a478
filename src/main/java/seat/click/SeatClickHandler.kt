/*
 * Routes taps on voice-room seats to the right action: applying for a seat, showing a toast, or
 * opening a user or seat-management dialog. It reads the current seats from
 * VoiceViewManager.seatListState and finds the host seat by order 0. seatActions gets the first
 * chance to handle a seat before the empty and occupied branches run. Dialogs are shown centered
 * through PopupBuilder with the constructor's context.
 */
package seat.click

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.util2.ToastUtils
import app.util2.logDebug
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.dialog.seat.MySeatOperateDialog
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import popup.PopupBuilder

internal class SeatClickHandler(lifecycleScope: LifecycleCoroutineScope, context: Context) : SeatClickListener {

    /**
     * Hands the constructor's context to the interface property; the lazy just returns that
     * captured value.
     */
    override val context: Context by lazy { context }

    /**
     * SeatActions is built on the first read of seatActions and is reused after that.
     */
    private val seatMenuLazy = lazy { createSeatMenu(context) }
    override val seatActions: SeatActions by seatMenuLazy

    private fun createSeatMenu(context: Context): SeatActions {
        return SeatActions(context)
    }

    override fun clickFirstSeat() {
        // 查找列表中的第一个座位
        val seatInfo = VoiceViewManager.seatListState.value.find { it.order == 0 } ?: return
        // handleOwnSeat runs first, and when it returns true the tap counts as handled, so the
        // later branches see only seats it declined.
        when {
            seatActions.handleOwnSeat(seatInfo) -> Unit // 是自己的座位，已处理
            seatInfo.userId.isEmpty() -> {
                // 第一个座位空位：有权限则申请上主持位
                when {
                    // On an empty host seat, only the room owner applies for it through
                    // requestHostSeat; anyone else gets a toast.
                    VoiceViewManager.isRoomOwner() -> {
                        requestHostSeat()
                    }
                    else -> {
                        ToastUtils.showToast("您当前未获得上主持位的权限")
                    }
                }
            }

            else -> {
                // 第一个座位上有人：显示用户信息
                val ctx = context
                PopupBuilder.Builder(ctx)
                    .isCenter(true)
                    .asCustom(RoomUserDataDialog(ctx, seatInfo.userInfo))
                    .show()
            }
        }
    }


    override fun clickGodSeat() {
        SeatClickListener.SeatClickHelper.clickGodSeat(this)
    }

    override fun clickNormalSeat(seatInfo: SeatInfo) {
        logDebug("seatInfo = $seatInfo", "clickNormalSeat")
        // The lock check comes before every other check, so a tap on a locked seat never reaches
        // handleOwnSeat or any dialog.
        if (seatInfo.status == MicSeatState.LOCK) {
            ToastUtils.showToast("麦位已锁定")
            return
        }
        when {
            // 自己的座位
            seatActions.handleOwnSeat(seatInfo) -> return
            // 空位且主持位上有人
            seatInfo.userId.isEmpty() -> {
                // An empty seat can be joined only while the host seat has a non-blank user id,
                // and a missing host seat gives null, which counts as blank. For example, tapping
                // empty order 3 while the host seat is taken calls applyEnterSeat(3) if the login
                // guard passes. With no host, execution falls through, and since the seat is
                // empty, nothing happens.
                val firstMicSeatInfo = VoiceViewManager.seatListState.value.find { it.order == 0 }
                if (!firstMicSeatInfo?.userId.isNullOrBlank()) {
                    // The method returns here whether or not the login guard passed.
                    if (LoginGuard.ensureLoggedIn()) VoiceViewManager.applyEnterSeat(seatInfo.order)
                    return
                }
            }
        }
        // 根据麦位是否有人，决定点击的交互
        if (seatInfo.userId.isNotEmpty()) {
            // 麦位上有用户：根据当前用户身份决定弹窗
            if (VoiceViewManager.isManager) {
                // 管理员，弹出座位管理操作弹窗
                PopupBuilder.Builder(context)
                    .isCenter(true)
                    .asCustom(MySeatOperateDialog(context, seatInfo, false))
                    .show()
            } else {
                // 普通用户直接点击麦位，弹出用户信息
                PopupBuilder.Builder(context)
                    .isCenter(true)
                    .asCustom(RoomUserDataDialog(context, seatInfo.userInfo))
                    .show()
            }
        }
    }

    /**
     * Applies for order 0, the host seat.
     */
    private fun requestHostSeat() {
        VoiceViewManager.applyEnterSeat(0)
    }

}
