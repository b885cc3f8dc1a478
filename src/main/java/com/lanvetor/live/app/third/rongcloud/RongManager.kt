/*
 * Sets up and keeps the RongCloud IM session for the app: init configures the kit's UI, custom
 * message types, listeners and interceptor, and the connect path fetches a token from the server
 * before opening the link. Callers use ensureConnected, which runs init if needed and then either
 * answers at once or starts a connect through connectWithCallbacks. connectWithCallbacks holds the
 * current connect coroutine in connectScope and its error callback in pendingError, and each new
 * call cancels the previous attempt and answers that caller with an error. The status listener
 * reconnects when the token is rejected and logs out when another device takes the account.
 * Incoming private messages and read-status sync become channel tags for the rest of the app.
 */
package com.lanvetor.live.app.third.rongcloud

import android.Manifest
import android.app.Application
import android.content.Context
import android.view.View

import com.drake.channel.sendTag
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scope
import com.lanvetor.live.app.third.rongcloud.config.EmoticonExtensionModule
import com.lanvetor.live.app.third.rongcloud.config.MediaPluginFilterConfig
import com.lanvetor.live.app.third.rongcloud.event.ChatImageEventMsg
import com.lanvetor.live.app.third.rongcloud.event.ChatRefundEventMsg
import com.lanvetor.live.app.third.rongcloud.event.OrderCardEventMsg
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.Result2
import com.lanvetor.live.app.utils.room.event.BroadcastGiftEventMsg
import com.lanvetor.live.app.utils.room.event.CancelSeatRequestEventMsg
import com.lanvetor.live.app.utils.room.event.ClearScreenEventMsg
import com.lanvetor.live.app.utils.room.event.DispatchOperationEventMsg
import com.lanvetor.live.app.utils.room.event.DispatchOrderSuccessEventMsg
import com.lanvetor.live.app.utils.room.event.EnterRoomEventMsg
import com.lanvetor.live.app.utils.room.event.FollowEnterRoomEventMsg
import com.lanvetor.live.app.utils.room.event.HandleCardiacStatusEventMsg
import com.lanvetor.live.app.utils.room.event.HandleMuteEventMsg
import com.lanvetor.live.app.utils.room.event.InteractionMessage
import com.lanvetor.live.app.utils.room.event.InviteEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.KickOutRoomEventMsg
import com.lanvetor.live.app.utils.room.event.KickOutSeatEventMsg
import com.lanvetor.live.app.utils.room.event.MagicImageEventMsg
import com.lanvetor.live.app.utils.room.event.RejectSeatRequestEventMsg
import com.lanvetor.live.app.utils.room.event.RequestRefreshMicEventMsg
import com.lanvetor.live.app.utils.room.event.RequestSeatEventMsg
import com.lanvetor.live.app.utils.room.event.ResetMicEventMsg
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.event.RoomModeSwitchEventMsg
import com.lanvetor.live.app.utils.room.event.RoomPkInviteEventMsg
import com.lanvetor.live.app.utils.room.event.RoomTextEventMsg
import com.lanvetor.live.app.utils.room.event.RoomVipUpgradeEventMsg
import com.lanvetor.live.app.utils.room.event.SendFunGameEventMsg
import com.lanvetor.live.app.utils.room.event.SendGiftEventMsg
import com.lanvetor.live.app.utils.room.event.SendHeartbeatEffectEventMsg
import com.lanvetor.live.app.utils.room.event.SendImageEventMsg
import com.lanvetor.live.app.utils.room.event.SendTarotEventMsg
import com.lanvetor.live.app.utils.room.event.SetCountDownEventMsg
import com.lanvetor.live.app.utils.room.event.SetUserRoleEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateHbPartyStatusEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateHeartbeatStatusEventMsg
import com.lanvetor.live.app.utils.room.event.UpdateRoomBackgroundEventMsg
import com.lanvetor.live.app.utils.room.event.UserEnterSeatEventMsg
import com.lanvetor.live.app.utils.room.event.UserOnlineNotifyEventMsg
import com.lanvetor.live.app.utils.room.event.VoiceOrderSuccessEventMsg
import com.lanvetor.live.app.utils.room.event.WealthLevelUpgradeEventMsg
import com.lanvetor.live.app.utils.room.event.WorldMessage
import com.lanvetor.live.ui.msg.chat.ChatMainActivity

import io.rong.imkit.GlideKitImageEngine
import io.rong.imkit.IMCenter
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.config.ConversationClickListener
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.notification.NotificationConfig
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.PermissionCheckUtil
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.ReceivedProfile
import io.rong.imlib.model.UserInfo

import app.chat.provider.ChatImageMessageProvider
import app.chat.provider.PrivateConversationProcessor
import app.chat.provider.RefundMessageProvider
import app.chat.provider.UserConversationProvider
import app.chat.provider.OrderCardMessageProvider

import app.util2.AppGlobals
import app.util2.logMessage
import app.util2.logThrowableMessage

import app.permission.PermissionRequester

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A singleton, so connectScope and pendingError are shared by every caller of ensureConnected and
 * connectWithCallbacks in the process.
 */
object RongManager {

    //连接融云的协程
    private var connectScope: AndroidScope? = null

    //当前连接尝试的失败回调，被新的连接取代时调用
    private var pendingError: ((String?) -> Unit)? = null

    //新私信通知
    private val messageListener = object : OnReceiveMessageWrapperListener() {
        // Called by the core client for each received message; only the conversation type is read,
        // and the profile is unused.
        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            // A null message gives a null type and falls into the empty else branch, as do group,
            // chatroom and other types.
            when (message?.conversationType) {
                Conversation.ConversationType.PRIVATE -> {
                    // Both tags are sent for one private message, so list screens and room screens
                    // can refresh separately.
                    sendTag("TAG_NEW_MESSAGE")
                    sendTag("TAG_NEW_ROOM_MESSAGE")
                }
                else -> {
                }
            }
        }
    }

    /**
     * 连接融云 IM 服务
     */
    private suspend fun connect(token: String): Result2<String?> {
        // Turns the callback-based RongIM.connect into a suspend call that ends on the first
        // onSuccess or onError.
        return suspendCoroutine<Result2<String?>> { continuation ->
            RongIM.connect(token, 10000, object : RongIMClient.ConnectCallback() {
                /**
                 * 连接成功
                 */
                override fun onSuccess(userId: String?) {
                    // The connected user id is dropped; callers only learn that the link is up.
                    continuation.resume(Result2.Success)
                }

                /**
                 * 连接失败
                 */
                override fun onError(e: RongIMClient.ConnectionErrorCode?) {
                    // The error code becomes text through toString, so a null code gives the
                    // message "null".
                    continuation.resume(Result2.Error(message = e.toString()))
                }

                // Opening the local database does not resume the coroutine; only onSuccess or
                // onError ends the wait.
                override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
                }
            })
        }
    }

    /**
     *  连接状态监听器
     */
    private val ConnectionStatusChanged = RongIMClient.ConnectionStatusListener { status ->
        "ConnectStateChangeListener ==>> $status".logMessage("RongManager")
        // Every status is logged before the branch, so statuses that fall into the empty else
        // branch still show in the log.
        when (status) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED -> {
                "ConnectStateChangeListener ==>> 未连接状态，即应用没有调用过连接方法".logMessage("RongManager")
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> {
                "ConnectStateChangeListener ==>> 连接中".logMessage("RongManager")
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED -> {
                "ConnectStateChangeListener ==>> 连接成功".logMessage("RongManager")
                try {
                    // The SDK heartbeat is cancelled again on each successful connect, as init
                    // does once; any exception is swallowed so the listener keeps running.
                    RongIMClient.getInstance().cancelSDKHeartBeat()
                } catch (e: Exception) {
                }
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> {
                "ConnectStateChangeListener ==>> 网络不可用".logMessage("RongManager")
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED -> {
                "ConnectStateChangeListener ==>> 用户被封禁".logMessage("RongManager")
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT -> {
                "ConnectStateChangeListener ==>> 用户主动断开连接的状态".logMessage("RongManager")
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.SUSPEND -> {
                "ConnectStateChangeListener ==>> 连接暂时挂起（多是由于网络问题导致），SDK 会在合适时机进行自动重连".logMessage("RongManager")
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.TIMEOUT -> {
                "ConnectStateChangeListener ==>> 连接超时，SDK 将停止连接".logMessage("RongManager")
            }
            // A rejected token gets a fresh one from the server, because connectWithCallbacks
            // fetches a new token on every call.
            RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT -> {
                "ConnectStateChangeListener ==>> token过期".logMessage("RongManager")
                // 重连，需要重新获取 token，重新创建长连接
                connectWithCallbacks()
            }
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> {
                "ConnectStateChangeListener ==>> 用户账号在其它设备登录，此设备被踢下线".logMessage("RongManager")
                // Being replaced by another device ends the local login rather than reconnecting,
                // which would take the session back.
                LoginGuard.logout()
            }
            else -> {
            }
        }
    }


    /**
     *  检查是否已连接服务器
     */
    suspend fun ensureConnected(): Result2<String?> {
        // The continuation is resumed exactly once: either directly here, or through
        // connectWithCallbacks, whose AtomicBoolean lets only the first of error or success
        // through.
        return suspendCoroutine<Result2<String?>> { continuation ->
            if (!IMCenter.getInstance().isInitialized) {
                // Running init here means a caller that reaches the IM before app startup has
                // configured it still gets the full kit setup.
                init(AppGlobals.appContext)
            }
            //未连接且不在连接中时发起连接
            if (IMCenter.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED &&
                IMCenter.getInstance().currentConnectionStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING
            ) {
                // Every failure, whether a bad token code, a connect error, an exception or a
                // replaced attempt, reaches the caller as the same code -1 error; the detail text
                // from connectWithCallbacks is discarded.
                connectWithCallbacks(
                    error = {
                        continuation.resume(Result2.Error(-1, "连接服务器失败！"))
                    },
                    success = {
                        continuation.resume(Result2.Success)
                    }
                )
            } else {
                // A status of CONNECTING counts the same as CONNECTED here, so the caller gets
                // Success at once without waiting for the connect in progress to finish.
                continuation.resume(Result2.Success)
            }
        }
    }

    /**
     *  提供连接的方法
     */
    fun connectWithCallbacks(error: ((String?) -> Unit)? = null, success: (() -> Unit)? = null) {
        // Cancelling the previous attempt keeps only one connect in flight, and the newest call
        // wins. The replaced attempt's caller is answered with an error.
        val answered = AtomicBoolean(false)
        // Each call gets its own flag, so this call's error and success handlers together fire at
        // most once. Example: attempt A is pending and call B arrives; B fires A's onError with
        // "connect cancelled", which sets A's flag, so anything A's coroutine reports later is
        // ignored.
        val onError: (String?) -> Unit = { if (answered.compareAndSet(false, true)) error?.invoke(it) }
        // Shares the flag with onError, so a success after a cancellation, or an error after a
        // success, is dropped.
        val onSuccess: () -> Unit = { if (answered.compareAndSet(false, true)) success?.invoke() }
        // The previous error handler is read before pendingError is overwritten. After this the
        // old attempt is reachable only through replacedError.
        val replacedError = pendingError
        // pendingError is not cleared when an attempt finishes. A finished attempt's handler stays
        // here, but its flag is already set, so invoking it on the next call does nothing.
        pendingError = onError
        // Cancelling first stops the old token request or connect before its caller is told it was
        // replaced.
        connectScope?.cancel()
        // Without this the replaced caller would never be answered, and a suspended
        // ensureConnected would stay suspended.
        replacedError?.invoke("connect cancelled")
        // Runs through the network library's scope. The token request and the suspend connect run
        // one after the other inside it.
        connectScope = scope {
            // Only the code 200 in the token response leads to a connect; anything else goes
            // straight to error.
            val tokenModel = GetApi.getRongToken()
            // The token text is also what onError receives on failure, so error handlers may get
            // the token string rather than a reason.
            val token = tokenModel.token
            // Example: a response with code 200 goes on to connect(token); any other code, even
            // with a token present, goes straight to onError with that token.
            if (tokenModel.code == 200) {
                //等待token数据返回后连接
                val result = connect(token)
                // Only Result2.Success counts; every other result, including an Error carrying the
                // SDK's code text, is reported as a failure.
                if (result is Result2.Success) {
                    onSuccess()
                } else {
                    // The SDK's error text in result is not passed on; the handler gets the token
                    // instead.
                    onError(token)
                }
            } else {
                // A server code other than 200 ends the attempt without calling RongIM.connect.
                onError(token)
            }
        }.catch {
            // The throwable goes to the scope's handleError before this attempt's caller is
            // answered, so one failure is both handled and reported.
            handleError(it)
            onError("rong token error")
        }
    }

    /**
     * Initializes the kit and applies all app-wide configuration. ensureConnected calls it
     * whenever IMCenter reports it is not initialized, so it may run again on a later call.
     */
    fun init(context: Application) {
        // IMCenter.init runs first; the configuration calls below all act on the kit it sets up.
        IMCenter.init(
            context,
            "YOUR_RONG_APP_KEY",
            InitOption.Builder().apply {
                // Push is enabled at init time, through the InitOption.
                enablePush(true)
            }.run {
                build()
            }
        )

        //聊天页UI配置
        configureUi()

        //注册自定义消息类
        registerMessageTypes()

        //消息监听器
        registerListeners()

        //消息拦截器
        setupInterceptor()

        // Cancels the SDK heartbeat once at init. The CONNECTED branch of the status listener
        // repeats this after each connect, and both swallow failures.
        try {
            RongIMClient.getInstance().cancelSDKHeartBeat()
        } catch (e: Exception) {
        }
    }

    /**
     *  消息监听器
     */
    fun registerListeners() {
        //连接状态监听
        RongIM.setConnectionStatusListener(ConnectionStatusChanged)

        //新消息
        RongCoreClient.removeOnReceiveMessageListener(messageListener)
        // Removing before adding keeps the single messageListener object from being registered
        // twice when init runs more than once.
        RongCoreClient.addOnReceiveMessageListener(messageListener)
    }

    /**
     *  聊天页UI配置
     */
    fun configureUi() {
        // 设置私信页面
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ChatMainActivity::class.java)

        // 设置会话列表的更多功能
        RongConfigCenter.conversationConfig().setShowMoreClickAction(false)

        // 设置在其它页面的顶部通知样式
        RongConfigCenter.notificationConfig()
            .setForegroundOtherPageAction(NotificationConfig.ForegroundOtherPageAction.Notification)


        // 设置会话列表数据的过滤器
        RongConfigCenter.conversationListConfig().dataProcessor = PrivateConversationProcessor()

        // 设置会话列表页面
        RongConfigCenter.conversationListConfig()
            .providerManager.replaceProvider(
                PrivateConversationProvider::class.java,
                UserConversationProvider()
            )

        // 打开多端消息同步
        RongConfigCenter.conversationConfig().setEnableMultiDeviceSync(true)

        // 聊天页加号扩展功能列表
        RongExtensionManager.getInstance().setExtensionConfig(MediaPluginFilterConfig())
        // Adds the emoticon module next to the filtered plugin config above; both apply to the
        // chat page's extension bar.
        RongExtensionManager.getInstance().registerExtensionModule(EmoticonExtensionModule())


        //用户信息提供者
        RongUserInfoManager.getInstance().setUserInfoProvider({ fetchUserInfo(it) }, true)

        //同步已读状态
        IMCenter.getInstance().addSyncConversationReadStatusListener { type, _ -> onSyncReadStatus(type) }

        // Every handler returns false, so each portrait, message, link and read-receipt click is
        // left to the kit's own handling.
        RongConfigCenter.conversationConfig().setConversationClickListener(object : ConversationClickListener {
            override fun onUserPortraitClick(
                context: Context?,
                conversationType: Conversation.ConversationType?,
                user: UserInfo?,
                targetId: String?
            ): Boolean = false

            override fun onUserPortraitLongClick(
                context: Context?,
                conversationType: Conversation.ConversationType?,
                user: UserInfo?,
                targetId: String?
            ): Boolean = false

            override fun onMessageClick(context: Context?, view: View?, message: Message?): Boolean = false

            override fun onMessageLongClick(context: Context?, view: View?, message: Message?): Boolean = false

            override fun onMessageLinkClick(context: Context?, link: String?, message: Message?): Boolean = false

            override fun onReadReceiptStateClick(context: Context?, message: Message?): Boolean = false
        })

        // 请求权限时拦截麦克风录音权限
        PermissionCheckUtil.setRequestPermissionListListener { context, permissions, callback ->
            requestRecordPermission(context, permissions, callback)
        }

        // 自己扩展的 kit 需要使用ImageLoader，可使用这个来设置默认加载图片实现
        RongConfigCenter.featureConfig().kitImageEngine = object : GlideKitImageEngine() {}
    }


    /**
     *  消息拦截器
     */
    fun setupInterceptor() {
        // Every method returns false, so no received, sent or inserted message is held back. The
        // interceptor only gives one place to add filtering.
        IMCenter.getInstance().setMessageInterceptor(object : MessageInterceptor {
            override fun interceptReceivedMessage(
                message: Message?,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean = false

            // False on send lets the kit deliver the message unchanged.
            override fun interceptOnSendMessage(message: Message?): Boolean = false

            override fun interceptOnSentMessage(message: Message?): Boolean = false

            override fun interceptOnInsertOutgoingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                sentStatus: Message.SentStatus?,
                content: MessageContent?,
                time: Long
            ): Boolean = false

            override fun interceptOnInsertIncomingMessage(
                type: Conversation.ConversationType?,
                targetId: String?,
                senderId: String?,
                receivedStatus: Message.ReceivedStatus?,
                content: MessageContent?,
                time: Long
            ): Boolean = false
        })
    }


    /**
     *  注册自定义消息类
     */
    fun registerMessageTypes() {
        // 注册自定义消息类型
        RongIMClient.registerMessageType(
            listOf(
                UserEnterSeatEventMsg::class.java,
                EnterRoomEventMsg::class.java,
                RequestSeatEventMsg::class.java,
                RequestRefreshMicEventMsg::class.java,
                RoomModeSwitchEventMsg::class.java,
                SendFunGameEventMsg::class.java,
                SendTarotEventMsg::class.java,
                RoomTextEventMsg::class.java,
                UpdateHeartbeatStatusEventMsg::class.java,
                UpdateHbPartyStatusEventMsg::class.java,
                RoomPkInviteEventMsg::class.java,
                SendHeartbeatEffectEventMsg::class.java,
                KickOutRoomEventMsg::class.java,
                InviteEnterSeatEventMsg::class.java,
                CancelSeatRequestEventMsg::class.java,
                UpdateRoomBackgroundEventMsg::class.java,
                RoomMessage::class.java,
                WorldMessage::class.java,
                MagicImageEventMsg::class.java,
                InteractionMessage::class.java,
                BroadcastGiftEventMsg::class.java,
                ClearScreenEventMsg::class.java,
                DispatchOperationEventMsg::class.java,
                DispatchOrderSuccessEventMsg::class.java,
                FollowEnterRoomEventMsg::class.java,
                HandleCardiacStatusEventMsg::class.java,
                HandleMuteEventMsg::class.java,
                KickOutSeatEventMsg::class.java,
                RejectSeatRequestEventMsg::class.java,
                ResetMicEventMsg::class.java,
                SendGiftEventMsg::class.java,
                SendImageEventMsg::class.java,
                VoiceOrderSuccessEventMsg::class.java,
                SetCountDownEventMsg::class.java,
                SetUserRoleEventMsg::class.java,
                WealthLevelUpgradeEventMsg::class.java,
                RoomVipUpgradeEventMsg::class.java,

                ChatImageEventMsg::class.java,
                ChatRefundEventMsg::class.java,
                OrderCardEventMsg::class.java,
                UserOnlineNotifyEventMsg::class.java,
            )
        )

        //订单卡片消息
        RongConfigCenter.conversationConfig().addMessageProvider(OrderCardMessageProvider())

        //聊天室发送图片消息
        RongConfigCenter.conversationConfig().addMessageProvider(ChatImageMessageProvider())

        //约面退款消息
        RongConfigCenter.conversationConfig().addMessageProvider(RefundMessageProvider())
    }


    /**
     *  获取用户信息
     */
    private fun fetchUserInfo(userId: String): UserInfo? {
        // The id "10001" never triggers a fetch. Each other id starts a new background fetch on
        // every call, with no check for one already running.
        if (userId != "10001") {
            // The fetch runs in its own scope, separate from connectScope, so cancelScope and new
            // connects do not stop it; failures are only logged.
            scope {
                // The kit reads the user from its cache, which getRongUserInfo refreshes; the
                // provider itself answers null until then.
                GetApi.getRongUserInfo(listOf(userId), refresh = true)
            }.catch { e ->
                "获取用户信息失败".logThrowableMessage(e, "RongManager")
            }
        }
        // Returns null for every id; the provider gives no user info synchronously.
        return null
    }

    /**
     * 清除协程
     */
    private fun cancelScope() {
        // Cancels any connect in flight and drops the reference. It does not touch pendingError,
        // so the cancelled attempt's caller is not answered here.
        connectScope?.cancel()
        connectScope = null
    }

    /**
     *  请求麦克风录音权限
     */
    private fun requestRecordPermission(
        context: Context?,
        requestPermissions: List<String>,
        callBack: PermissionCheckUtil.IPermissionEventCallback,
    ) {
        // Example: for a list such as CAMERA and RECORD_AUDIO, the whole request is decided by the
        // record-audio outcome alone; for a list with only CAMERA, it goes to the else branch.
        if (requestPermissions.contains(Manifest.permission.RECORD_AUDIO)) {
            // context!! throws when the kit passes a null context. The kit's callback is answered
            // later, from onGranted or onDenied.
            PermissionRequester.ensureRecordAudioPermission(
                context!!,
                onGranted = {
                    onPermissionConfirmed(callBack)
                },
                onDenied = {
                    onPermissionCancelled(callBack)
                }
            )
        } else {
            // Any request without RECORD_AUDIO is answered as cancelled at once, so other
            // permissions asked for through the kit are declined here.
            callBack.cancelled()
        }
    }

    /**
     *  允许
     */
    private fun onPermissionConfirmed(callBack: PermissionCheckUtil.IPermissionEventCallback) {
        // Tells the kit the permission was granted, so it continues the action that needed it,
        // such as voice recording.
        callBack.confirmed()
    }

    /**
     *  取消
     */
    private fun onPermissionCancelled(callBack: PermissionCheckUtil.IPermissionEventCallback) {
        // Tells the kit the request was refused, so it drops the action that needed the
        // permission.
        callBack.cancelled()
    }

    /**
     *  触发同步后，消息数量变化广播
     */
    private fun onSyncReadStatus(type: Conversation.ConversationType) {
        // The conversation type is ignored, and only TAG_NEW_MESSAGE is sent, not the room tag
        // that new private messages also trigger.
        sendTag("TAG_NEW_MESSAGE")
    }

}
