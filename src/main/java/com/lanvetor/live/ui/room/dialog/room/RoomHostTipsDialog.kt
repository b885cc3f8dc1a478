/*
 * Shows a centered popup that greets the user in a voice room. It loads the host's avatar and the
 * current user's avatar, then fills in the tip texts and the button according to the type passed
 * in. Type 0 sends a logged-in user on to a seat interaction dialog. Any other type counts down
 * for five seconds and closes itself, and its button asks for a seat through the given listener.
 * Every successful button press dismisses this popup.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomHostTipsBinding
import com.lanvetor.live.ui.room.dialog.seat.SeatInteractionDialog
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.PopupBuilder
import seat.click.SeatClickListener
import app.util2.setupBlur
import androidx.core.view.updateLayoutParams
import androidx.core.view.doOnLayout
import app.util2.setDebouncedClickListener

@SuppressLint("ViewConstructor")
class RoomHostTipsDialog(
    context: Context,
    private val type: Int,
    private val userRoleAction: SeatClickListener
) : CenterPopupView(context) {
    /**
     * The binding is created from popupImplView the first time it is used, so it is only read from
     * onCreate onwards, once the layout from getImplLayoutId has been inflated.
     */
    private val binding by lazy { DialogRoomHostTipsBinding.bind(popupImplView) }

    override fun getImplLayoutId() = R.layout.dialog_room_host_tips

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding.main.setupBlur(1)


        // The host is the first seat whose user has the host flag set. If no seat has that flag,
        // host is null and the image request gets null data.
        val host = VoiceViewManager.seatListState.value.filter {
            it.userInfo.isHost.isTrue
        }.getOrNull(0)
        Coil.imageLoader(binding.hostAvatar.context).enqueue(
            ImageRequest.Builder(binding.hostAvatar.context)
                .data(host?.userInfo?.avatar)
                .target(binding.hostAvatar)
                .build()
        )
        Coil.imageLoader(binding.bossAvatar.context).enqueue(
            ImageRequest.Builder(binding.bossAvatar.context)
                .data(UserConfig.userModel.avatar)
                .target(binding.bossAvatar)
                .build()
        )

        // Only a type of exactly 0 takes the first branch. Every other value, not just 1, falls
        // through to the else branch.
        when (type) {
            0 -> {
                // For users not flagged as new, the third tip and the avatar row are hidden, which
                // shrinks contentLayout. The doOnLayout callback then sets the height of bg to the
                // measured content height so the background matches. New users keep the default
                // layout.
                if (!VoiceViewManager.userInfo.isNewUser.isTrue) {
                    binding.tvTips0.text = "现在点单不需要排队哦~"
                    binding.tvTips1.text = "快让主持为你呼叫小哥哥,小姐姐吧！"
                    binding.tvTips2.isGone = true
                    binding.llAvatars.isGone = true
                    binding.btnOK.text = "上麦点单"
                    binding.tvTips3.isInvisible = true
                    binding.contentLayout.doOnLayout { content ->
                        binding.bg.updateLayoutParams { height = content.height }
                    }
                } else {
                    binding.tvTips0.text = "欢迎来到派单大厅"
                    binding.tvTips1.text = "专业主持人为你1V1服务"
                    binding.tvTips2.text = "上麦提出需求，主持为你找人在线试音，专属服务让你满意"
                    binding.btnOK.text = "上麦点单"
                    binding.tvTips3.isInvisible = true
                }
                // If ensureLoggedIn returns false, nothing else happens and the popup stays open.
                binding.btnOK.setDebouncedClickListener {
                    if (LoginGuard.ensureLoggedIn()) {
                        // The seat interaction dialog opens with interactionType 1 before this
                        // popup is dismissed.
                        PopupBuilder.Builder(context).hasShadowBg(true).asCustom(
                            SeatInteractionDialog(context, interactionType = 1)
                        ).show()
                        dismiss()
                    }
                }
            }

            else -> {
                binding.tvTips0.text = "欢迎来到${VoiceViewManager.roomInfo.roomName}"
                binding.tvTips1.text = "专业主持人将为你提供服务"
                binding.tvTips2.text = "一起来上麦互动吧"
                binding.btnOK.text = "立即互动"
                binding.tvTips3.isVisible = true
                // Count down and close the dialog automatically
                lifecycleScope.launch {
                    delay(1000)
                    binding.tvTips3.text = "4秒后将自动关闭推荐弹窗"
                    delay(1000)
                    binding.tvTips3.text = "3秒后将自动关闭推荐弹窗"
                    delay(1000)
                    binding.tvTips3.text = "2秒后将自动关闭推荐弹窗"
                    delay(1000)
                    binding.tvTips3.text = "1秒后将自动关闭推荐弹窗"
                    delay(1000)
                    dismiss()
                }
                // Asks for a seat through the listener's seatActions, then closes the popup.
                binding.btnOK.setDebouncedClickListener {
                    if (LoginGuard.ensureLoggedIn()) {
                        userRoleAction.seatActions.applyForSeat()
                        dismiss()
                    }
                }
            }
        }
    }
}
