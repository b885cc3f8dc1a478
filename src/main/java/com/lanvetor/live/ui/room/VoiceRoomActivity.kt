/*
 * This activity hosts a voice room and wires its parts together during initView. It pads the title
 * and bottom bars for the system bars, keeps the screen on, opens the room, and starts a key
 * monitor for Home and Recents. It then attaches mic, room-info and game lifecycle observers,
 * which share the binding, the view model and one seat-click listener chosen by user role. Home
 * and Recents show a floating room window when overlay permission is held, and onResume hides it
 * again. onDestroy detaches the observers and unregisters the key monitor.
 */
package com.lanvetor.live.ui.room

import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionRequester
import app.room.floating.RoomFloatManager
import com.drake.channel.OooO0o0
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.utils.DeviceKeyMonitor
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.ActivityVoiceRoomBinding
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.ui.room.lifecycle.GameLifecycle
import com.lanvetor.live.ui.room.lifecycle.MicLifecycle
import com.lanvetor.live.ui.room.lifecycle.RoomInfoLifecycle
import seat.click.ActivitySeatClickHandler
import seat.click.ContextSeatClickHandler
import seat.click.FragmentActivitySeatClickHandler
import seat.click.FragmentSeatClickHandler
import seat.click.SeatClickHandler
import seat.click.SeatClickListener

/**
 * 语音房主Activity
 */
class VoiceRoomActivity : BaseVBActivity<ActivityVoiceRoomBinding>(ActivityVoiceRoomBinding::inflate), DeviceKeyMonitor.DeviceKeyListener {

    /**
     * Supplies the room id, target user, room type and user role that setupRoom and
     * createRoleHandler read.
     */
    private val viewModel: VoiceRoomVm by viewModels()
    private var deviceKeyMonitor: DeviceKeyMonitor? = null

    /**
     * The callback is enabled from creation, so once setupRoom adds it, it takes every back press.
     * If overlay permission is granted, only the activity finishes and the room is not left here.
     * If it is denied, leaveRoom is called and this callback does not finish the activity.
     */
    private val onBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            PermissionRequester.ensureOverlayPermission(this@VoiceRoomActivity,
                onGranted = {
                    finishActivity()
                },
                onDenied = {
                    clearRoomState()
                })
        }

        private fun finishActivity() {
            this@VoiceRoomActivity.finish()
        }

        private fun clearRoomState() {
            VoiceRoomManager.leaveRoom()
        }
    }


    /**
     * 角色对应点击处理器
     */
    private val roleHandler: SeatClickListener by lazy { createRoleHandler(this) }

    /**
     * The three lifecycle objects are built lazily on first access, which happens at the
     * addObserver calls in setupRoom. The first build also creates roleHandler, so
     * viewModel.userRole must already be set by then, and all three share that one listener.
     */
    private val micLifecycle: MicLifecycle by lazy { createMicLifecycle(this) }

    private val roomInfoLifecycle: RoomInfoLifecycle by lazy { createRoomInfoLifecycle(this) }


    private val gameLifecycle: GameLifecycle by lazy { createGameLifecycle(this) }

    private fun createMicLifecycle(activity: VoiceRoomActivity): MicLifecycle {
        return MicLifecycle(activity, binding, viewModel, roleHandler)
    }

    private fun createRoomInfoLifecycle(activity: VoiceRoomActivity): RoomInfoLifecycle {
        return RoomInfoLifecycle(activity, binding, viewModel, roleHandler)
    }

    private fun createGameLifecycle(activity: VoiceRoomActivity): GameLifecycle {
        return GameLifecycle(activity, binding, viewModel, roleHandler)
    }

    /**
     * With overlay permission, the current room info is shown in a floating window; without it,
     * nothing happens.
     */
    override fun onHomePressed() {
        if (PermissionRequester.hasOverlayPermission(this)) {
            RoomFloatManager.showRoomFloat(VoiceViewManager.roomInfo)
        }

    }

    override fun onRecentAppsPressed() {
        if (PermissionRequester.hasOverlayPermission(this)) {
            RoomFloatManager.showRoomFloat(VoiceViewManager.roomInfo)
        }
    }

    /**
     * 根据用户角色设置对应监听回调实现
     */
    private fun createRoleHandler(activity: VoiceRoomActivity): SeatClickListener {
        // For example, ROOM_OWNER and PLATFORM_MANAGER both get FragmentActivitySeatClickHandler,
        // and any role not listed falls through to ContextSeatClickHandler. Every handler is given
        // the activity's lifecycleScope.
        return when (viewModel.userRole) {
            UserRole.SUPER_ADMIN -> FragmentSeatClickHandler(activity.lifecycleScope, activity)     //超管
            UserRole.ADMIN -> ActivitySeatClickHandler(activity.lifecycleScope, activity)              //管理员
            UserRole.ROOM_OWNER -> FragmentActivitySeatClickHandler(activity.lifecycleScope, activity) //房主角色
            UserRole.PLATFORM_MANAGER -> FragmentActivitySeatClickHandler(activity.lifecycleScope, activity)     //平标管理员
            UserRole.VISITOR -> SeatClickHandler(activity.lifecycleScope, activity)                     //游客角色
            else -> ContextSeatClickHandler(activity.lifecycleScope, activity)
        }
    }

    /**
     * 设置房间 + 麦位系统
     */
    private fun setupRoom() {
        // Keeps the display awake for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The room is opened before the observers below are attached, so they are added after
        // openRoom returns.
        VoiceViewManager.openRoom(this, viewModel.roomId, viewModel.targetUserId, viewModel.roomType, viewModel.userRole)
        // The activity is both the context and the listener, so its onHomePressed and
        // onRecentAppsPressed receive the key events.
        deviceKeyMonitor = DeviceKeyMonitor(this, this)
        // 注册生命周期监听器
        lifecycle.addObserver(micLifecycle)
        lifecycle.addObserver(roomInfoLifecycle)
        lifecycle.addObserver(gameLifecycle)

        // The block passed with this tag refreshes the unread indicator on the bottom bar.
        OooO0o0("TAG_NEW_ROOM_MESSAGE") {
            binding.bottomView.updateUnreadVisibility()
        }

        onBackPressedDispatcher.addCallback(onBackCallback)
    }

    /**
     * 设置顶部 +底部留空
     */
    private fun setupSystemBarPadding() {
        setStatusBarsPadding(binding.titleView)
        setNavigationBarPadding(binding.bottomView)
        setSystemBarAppearance()
    }

    private fun setNavigationBarPadding(view: View) {
        // The bottom padding is replaced by the navigation bar inset height, not added to it. The
        // insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
    }

    // The room has a dark background, so the system bars get light icons.
    private fun setSystemBarAppearance() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
    }

    override fun initView() {
        // 设置视图
        setupSystemBarPadding()
        // 设置房间 + 麦位系统
        setupRoom()
    }

    /**
     * 移除生命周期监听器
     */
    private fun removeLifecycleObservers() {
        // Each removal stands alone, so the order differs from registration without effect.
        lifecycle.removeObserver(roomInfoLifecycle)
        lifecycle.removeObserver(micLifecycle)
        lifecycle.removeObserver(gameLifecycle)
    }


    /**
     * deviceKeyMonitor stays null if setupRoom never ran, hence the safe call.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 移除生命周期监听器
        removeLifecycleObservers()
        // 注销按键监听
        deviceKeyMonitor?.unregister()
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the unread indicator each time the room returns to the front, covering any
        // messages that arrived while it was away.
        binding.bottomView.updateUnreadVisibility()
        // Removes the floating window shown on Home or Recents now that the full room is visible
        // again.
        RoomFloatManager.hideFloat()
    }
}
