/*
 * Receives JPush SDK callbacks, logs each one under a shared tag, and acts on three of them.
 * Command results with code 10000 carry a vendor-channel token, which is logged together with a
 * name for its platform code. An arriving notification broadcasts TAG_NEW_MESSAGE through the
 * channel library. An opened notification decodes its extras JSON as ExtMsgModel and routes on
 * customAction to a web page, a voice room or a user profile, each opened from the top activity. A
 * blank or unknown action, or any exception while decoding or routing, falls back to broadcasting
 * TAG_JUMP_TO_CHAT_PAGE. Each override calls super before doing its own work.
 */
package com.lanvetor.live.app.third.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.drake.channel.sendTag
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.toWebUrl
import com.lanvetor.live.models.ExtMsgModel
import com.lanvetor.live.ui.user.UserInfoActivity
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString
import web.mode.WebMode
import app.util2.ActivityStack
import app.util2.logInfo

class PushMessageReceiver : JPushMessageReceiver() {

    @JvmField
    val tag: String = "JPushMain"

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        logInfo("[onAliasOperatorResult] $jPushMessage", tag)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage?) {
        super.onCheckTagOperatorResult(context, jPushMessage)
        logInfo("[onCheckTagOperatorResult] $jPushMessage", tag)
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        logInfo("[onCommandResult] $cmdMessage", tag)

        // A null message, any other command, or missing extras skips the token logging and reaches
        // the fallback log line at the end.
        if (cmdMessage != null) {
            // 10000: vendor channel registration result
            if (cmdMessage.cmd == 10000) {
                val extra = cmdMessage.extra
                if (extra != null) {
                    val token = extra.getString("token")
                    // Maps the platform code in the extras to a readable name; any code outside 1
                    // to 8 is logged as unknown.
                    val platformName = when (cmdMessage.extra.getInt("platform")) {
                        1 -> "小米"
                        2 -> "华为"
                        3 -> "魅族"
                        4 -> "OPPO"
                        5 -> "VIVO"
                        6 -> "ASUS"
                        7 -> "荣耀"
                        8 -> "FCM"
                        else -> "unknown"
                    }
                    logInfo("$platformName 的 token: $token", tag)
                    // Returning here keeps vendor-token results from also being logged as
                    // non-vendor pushes.
                    return
                }
            }
        }
        logInfo("非厂商推送", tag)
    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        super.onConnected(context, isConnected)
        logInfo("[onConnected] $isConnected", tag)
    }

    override fun onMessage(context: Context, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        logInfo("[onMessage] $customMessage", tag)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage?) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
        logInfo("[onMobileNumberOperatorResult] $jPushMessage", tag)
    }

    override fun onMultiActionClicked(context: Context, intent: Intent?) {
        super.onMultiActionClicked(context, intent)
        logInfo("[onMultiActionClicked] $intent", tag)
    }

    override fun onNotificationSettingsCheck(context: Context, isEnabled: Boolean, result: Int) {
        super.onNotificationSettingsCheck(context, isEnabled, result)
        logInfo("[onNotificationSettingsCheck] $isEnabled   $result", tag)
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        // Broadcasts TAG_NEW_MESSAGE through the channel library so any subscriber can react to
        // the arrival; this happens before logging and regardless of the notification's content.
        sendTag("TAG_NEW_MESSAGE")
        logInfo("[onNotifyMessageArrived] $message", tag)
    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
        logInfo("[onNotifyMessageDismiss] $message", tag)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        logInfo("[onNotifyMessageOpened] $message", tag)
        // A notification without extras is only logged, with no navigation and no broadcast.
        if (message?.notificationExtras != null) {
            val msg = message.notificationExtras;
            if (msg != null) {
                try {
                    // Malformed extras make decoding throw, and the catch below turns that into
                    // the chat-page broadcast.
                    val extBean = JsonResponseConverter.json.decodeFromString<ExtMsgModel>(msg)
                    // A blank customAction skips routing and goes straight to the chat-page
                    // broadcast.
                    if (extBean.customAction.isNotBlank()) {
                        when (extBean.customAction) {
                            "0" -> {
                                // Actions 0 to 2 need a foreground activity; when the activity
                                // stack has none, the tap is silently ignored with no fallback
                                // broadcast.
                                ActivityStack.topActivity?.also {
                                    it.openWebPage(extBean.customValue.toWebUrl(), WebMode.TitleWeb)
                                }
                            }

                            "1" -> {
                                ActivityStack.topActivity?.also {
                                    it.enterVoiceRoom(extBean.customValue)
                                }
                            }

                            "2" -> {
                                ActivityStack.topActivity?.also {
                                    // customValue is passed to the profile screen as the userId
                                    // extra.
                                    val pairs = arrayOf<Pair<String, Any?>>("userId" to extBean.customValue)
                                    val intent = Intent(it, UserInfoActivity::class.java)
                                    if (pairs.isNotEmpty()) {
                                        intent.putExtras(*pairs)
                                    }
                                    it.startActivity(intent)
                                }
                            }

                            else -> {
                                sendTag("TAG_JUMP_TO_CHAT_PAGE")
                            }
                        }
                    } else {
                        sendTag("TAG_JUMP_TO_CHAT_PAGE")
                    }
                } catch (e: Exception) {
                    sendTag("TAG_JUMP_TO_CHAT_PAGE")
                }
            }
        }
    }

    override fun onRegister(context: Context, registrationId: String?) {
        super.onRegister(context, registrationId)
        logInfo("[onRegister] $registrationId", tag)
    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage?) {
        super.onTagOperatorResult(context, jPushMessage)
        logInfo("[onTagOperatorResult] $jPushMessage", tag)
    }
}
