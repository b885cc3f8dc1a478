/*
 * Shows a blind-box entry in a room and handles taps on it. All three constructors start the view
 * hidden, and it stays hidden until initView is called with a LifecycleOwner, which links
 * visibility to VoiceViewManager.micConfigLive and registers the click. A click first requires
 * login, then AppConfig.showBoxAnnouncement picks one of two branches. Both branches send the same
 * list request and end in either BoxOpenDialog or a toast.
 */
package com.lanvetor.live.ui.room.view

import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.lxj.xpopup.core.BasePopupView
import com.lanvetor.live.app.ext.isSwitchOn
import com.lanvetor.live.app.ext.launchInScope
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ViewRoomBoxBinding
import com.lanvetor.live.models.BlindBoxListModel
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.ui.room.dialog.box.BoxAnnouncedDialog
import com.lanvetor.live.ui.room.dialog.box.BoxOpenDialog
import me.ktx.helper.utils.config.AppConfig
import o00OOooO.OooOO0O_2
import popup.PopupBuilder
import com.lxj.xpopup.interfaces.SimpleCallback
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

/**
 * 房间内盲盒入口
 *
 * 显示/隐藏由 [ConfigGroupModel.buyBlindBoxSwitch] 控制。
 * 入口图使用 [ConfigGroupModel.blindBoxInnerImg]。
 * 点击后若需展示公告，先展示公告弹窗，关闭后再拉取盲盒列表；否则直接拉取列表——列表非空时展示开盒弹窗，为空时仅提示。
 */
class RoomBoxView : FrameLayout {

    /**
     * Inflated with attach set to true, so the layout becomes this FrameLayout's child while the
     * fields initialise, before any constructor body runs.
     */
    private val binding = ViewRoomBoxBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        // Hidden at construction so the entry never flashes before a config with the switch on
        // arrives.
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = GONE
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        visibility = GONE
    }

    /**
     * 绑定盲盒显隐与图片，并注册点击
     */
    fun initView(owner: LifecycleOwner) {
        VoiceViewManager.micConfigLive.observe(owner) { model ->
            updateBoxVisibility(model)
        }
        binding.container.setDebouncedClickListener {
            onBoxClick()
        }
    }

    /**
     * 根据配置更新盲盒入口的显隐状态
     */
    private fun updateBoxVisibility(model: ConfigGroupModel?) {
        // A null config returns early and keeps the last visibility, which is GONE before any
        // config arrives.
        model ?: return
        if (model.buyBlindBoxSwitch.isSwitchOn()) {
            visibility = VISIBLE
            // 加载入口图片
            binding.ivBlindBox.let { view ->
                val blindBoxInnerImg = model.blindBoxInnerImg
                // Coil loads the image into ivBlindBox asynchronously, and does so again on each
                // config emission where the switch is on.
                Coil.imageLoader(view.context)
                    .enqueue(ImageRequest.Builder(view.context).data(blindBoxInnerImg).target(view).build())
            }
        } else {
            visibility = GONE
        }
    }

    /**
     * 点击盲盒入口：需展示公告时先展示公告弹窗，关闭后再拉取列表；否则直接拉取列表——有活动才展示开盒弹窗，无活动仅提示
     */
    private fun onBoxClick() {
        // Without login nothing is requested or shown.
        if (!LoginGuard.ensureLoggedIn()) return
        if (AppConfig.showBoxAnnouncement) {
            // In this branch the list request waits for the callback's onDismiss, so it runs only
            // after BoxAnnouncedDialog closes.
            OooOO0O_2.OooO00o_2(context)
                .OooOOo0(false)
                .OooOOOo(false)
                .OooOoo(object : SimpleCallback() {
                    // 公告弹窗关闭后再拉取盲盒列表
                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                        launchInScope {
                            // Both branches post {"type": 1}. The parsed list is only checked for
                            // emptiness and is not passed to BoxOpenDialog.
                            val blindBoxList = Post<List<BlindBoxListModel>>("api/v2/blindBox/list") {
                                json("type" to 1)
                            }.await()
                            if (blindBoxList.isNotEmpty()) {
                                // The dialog is destroyed on dismiss and ignores outside touches
                                // and back presses, so only BoxOpenDialog itself can close it.
                                PopupBuilder.Builder(context)
                                    .isDestroyOnDismiss(true)
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .asCustom(BoxOpenDialog(context))
                                    .show()
                            } else {
                                ToastUtils.showToast("当前暂无活动开放")
                            }
                        }
                    }
                })
                .OooO0o(BoxAnnouncedDialog(context))
                .Oooo000()
        } else {
            // Without the announcement, the same request runs right away in a launched coroutine,
            // and await suspends until the response arrives.
            launchInScope {
                val blindBoxList = Post<List<BlindBoxListModel>>("api/v2/blindBox/list") {
                    json("type" to 1)
                }.await()
                if (blindBoxList.isNotEmpty()) {
                    PopupBuilder.Builder(context)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(BoxOpenDialog(context))
                        .show()
                } else {
                    ToastUtils.showToast("当前暂无活动开放")
                }
            }
        }
    }
}
