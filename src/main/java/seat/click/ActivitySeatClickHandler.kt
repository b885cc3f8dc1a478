/*
 * Seat click handler bound to a plain Context. It keeps the base handler's normal-seat and
 * god-seat handling and runs its own flow for the order-0 seat. Its context property returns the
 * activity passed in, while seatActions still comes from the base class, created lazily from the
 * same constructor argument.
 */
package seat.click

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import app.util2.ToastUtils
import com.lanvetor.live.app.ext.isAllowed
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import popup.PopupBuilder

/**
 * 基于 Activity 的点击监听
 */
class ActivitySeatClickHandler(
    val lifecycleScope: LifecycleCoroutineScope,
    val activity: Context
) : ContextSeatClickHandler(
    lifecycleScope,
    activity
) {

    override fun clickFirstSeat() {
        // Order 0 is treated as the host seat; when the list holds no such seat, the click does
        // nothing.
        val richSeat = VoiceViewManager.seatListState.value.firstOrNull {
            it.order == 0
        } ?: return

        if (seatActions.handleOwnSeat(richSeat)) {
            return
        }

        if (richSeat.userId.isEmpty()) {

            // 1.如果桌麦正在分享中则提示
            if (VoiceViewManager.isSharing) {
                // 切换电脑端展示提示
                showShareTip()
                return
            }

            val currentUser = VoiceViewManager.userInfo
            // Applying for the host seat needs the current user's isAllowHost to pass isAllowed;
            // otherwise only a toast is shown.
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

    override val context: Context
        get() = activity
}
