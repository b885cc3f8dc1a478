/*
 * Launches the app's screens from shared entry points: external browser, voice rooms, banner
 * targets, common pages, web pages and recharge. enterVoiceRoom validates the room id and may ask
 * for confirmation before handing off to toNetRoom. toNetRoom reads and changes VoiceRoomManager's
 * current room and calls the enterRoom API, then opens VoiceRoomActivity with the server's room
 * type and role. Most launches go through ActivityStack.topActivity, so the screen shown at that
 * moment is the one that starts the next page. The @JvmName functions give each extension a second
 * form that takes the receiver as an ordinary argument.
 */
package com.lanvetor.live.app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.clip.DialogHelper
import app.room.floating.RoomFloatManager
import app.util2.ActivityStack
import app.util2.ToastUtils
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.utils.OooOO0
import com.drake.net.utils.OooOOOo
import com.drake.serialize.intent.OooO0Oo
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.TextSizeGuard
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.widget.dialog.ConfirmChackedDialog
import com.lanvetor.live.app.widget.dialog.InputRoomPwDialog
import com.lanvetor.live.app.widget.dialog.VerifiedDialog
import com.lanvetor.live.models.BannerModel
import com.lanvetor.live.models.JoinRoomModel
import com.lanvetor.live.ui.classification.ClassificationDelActivity
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.msg.MessageActivity
import com.lanvetor.live.ui.room.VoiceRoomActivity
import com.lanvetor.live.ui.wallet.recharge.DiamondRechargeActivity
import com.lanvetor.live.ui.web.WebViewActivity
import com.lanvetor.live.ui.web.WebViewFullActivity
import me.ktx.helper.utils.config.AppConfig
import me.ktx.helper.widget.LoadingDialogHelper
import net.gardanex.toErrorInfo
import popup.PopupBuilder
import web.mode.WebMode
import kotlinx.coroutines.delay

/**
 * 用默认浏览器打开链接
 */
fun Context.openInBrowser(url: String) {
    // Any exception while parsing or starting the view intent ends in an error toast instead of
    // propagating.
    runCatching {
        // A blank url does nothing and shows no toast.
        if (url.isNotBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // Needed because the receiver may be a non-Activity Context, which cannot start an
                // activity outside a new task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }.onFailure {
        ToastUtils.showError("打开浏览器失败")
    }
}

/**
 * 进入房间
 */
fun Activity.enterVoiceRoom(
    roomId: String?,
    targetUserId: String = "",
    timeFollowLeaveMs: Long = 0
) {
    // A null id and a blank id lead to the same toast, from this check and from the else branch
    // below.
    if (roomId == null) {
        ToastUtils.showError("房间号不能为空")
        return
    }
    // Passing the current user's own id as the target is turned into "", so the room screen gets
    // no target user.
    val targetUserId2 =
        if (targetUserId.isNotBlank() && targetUserId == UserConfig.userModel.id) "" else targetUserId
    // If the requested room is already the current one and RoomFloatManager.openRoomActivity()
    // returns true, nothing more happens; if it returns false, the code falls through to
    // toNetRoom, because the switch check below needs a different room.
    if (roomId.isNotBlank()) {
        //已在同一房间
        if (VoiceRoomManager.roomId2.isNotBlank() && VoiceRoomManager.roomId2 == roomId && RoomFloatManager.openRoomActivity()) {
            return
        }
        // Moving from room A to room B asks for confirmation unless AppConfig.showRoomSwitch is
        // set. In every other case the room is joined straight away.
        if (VoiceRoomManager.roomId2.isNotBlank() && VoiceRoomManager.roomId2 != roomId && !AppConfig.showRoomSwitch) {
            PopupBuilder.Builder(this).isDestroyOnDismiss(true)
                .asCustom(
                    ConfirmChackedDialog(this, "确定切换房间", 0) {
                        toNetRoom(roomId, targetUserId2, timeFollowLeaveMs)
                    }
                )
                .show()
        }else{
            toNetRoom(roomId, targetUserId2, timeFollowLeaveMs)
        }
    } else {
        ToastUtils.showError("房间号不能为空")
    }
}

/**
 * banner 跳转
 */
fun BannerModel.bannerRoute() {
    // Only types 1, 2, 4 and 5 are handled; any other value does nothing. Each branch does nothing
    // if there is no top activity.
    when (type) {
        1 -> {
            //热门分类
            ActivityStack.topActivity?.let {
                it.startActivity(
                    Intent(
                        it,
                        ClassificationDelActivity::class.java
                    ).OooO0Oo(
                        "type" to "热门",
                        "labelId" to targetId,
                    )
                )
            }
        }

        2 -> {
            //进入房间
            ActivityStack.topActivity?.let {
                it.enterVoiceRoom(targetId)
            }
        }

        4 -> {
            //消息
            ActivityStack.topActivity?.let {
                it.startActivity(
                    Intent(
                        it,
                        MessageActivity::class.java
                    ).OooO0Oo(
                        "type" to "2",
                    )
                )
            }
        }

        5 -> {
            //协议
            ActivityStack.topActivity?.let {
                ActivityStack.asFragmentActivity(it)?.OooOO0 {
                    // Fetches the agreement URL, using targetId as configName.
                    val agreementUrl = Get<String?>("api/v1/config/getAgreement") {
                        param("configName", targetId)
                    }.await()
                    // A null response opens the web page with an empty URL and an empty title.
                    ActivityStack.topActivity?.openWebPage(agreementUrl ?: "", title = "")
                }

            }
        }
    }
}


/**
 * Joins a room on the server and opens its screen; the try, catch and finally chain around the
 * coroutine controls the loading dialog and the error handling.
 */
fun Activity.toNetRoom(
    roomId: String,
    targetUserId: String = "",
    timeFollowLeaveMs: Long = 0,
    password: String = ""
) {
    OooOOOo {
        LoadingDialogHelper.postShowLoadingDialog(ActivityStack.topActivity)
        // The old room is closed before the enterRoom request only when switching; re-entering the
        // same id keeps it open.
        if (VoiceRoomManager.roomId2.isNotBlank() && VoiceRoomManager.roomId2 != roomId) {
            VoiceRoomManager.closeScopeRoom()
        }
        // Waits before the request, with the loading dialog already shown; for example, 1500 waits
        // 1.5 s.
        if (timeFollowLeaveMs > 0) {
            delay(timeFollowLeaveMs)
        }
        // The password is empty on the first attempt and is filled only when the dialog below
        // retries.
        val roomResult = Post<JoinRoomModel>("api/v2/room/enterRoom") {
            addParams("roomId" to roomId, "password" to password)
        }.await()
        // roomType and userRole come from the server response and are passed on to
        // VoiceRoomActivity.
        ActivityStack.topActivity?.startActivity(
            Intent(this@toNetRoom, VoiceRoomActivity::class.java).OooO0Oo(
                "roomId" to roomId,
                "targetUserId" to targetUserId,
                "roomType" to roomResult.roomType,
                "userRole" to roomResult.userRole,
            )
        )
    }.catch { err ->
        //100480: 输入房间密码后重试
        if (err.toErrorInfo().code == "100480") {
            // The retry calls toNetRoom again with the typed password, which shows the loading
            // dialog again and can prompt again if the code repeats.
            PopupBuilder.Builder(ActivityStack.topActivity ?: this@toNetRoom).isDestroyOnDismiss(true)
                .asCustom(
                    InputRoomPwDialog(ActivityStack.topActivity ?: this@toNetRoom) { roomPw ->
                        ActivityStack.topActivity?.toNetRoom(roomId, targetUserId, timeFollowLeaveMs, roomPw)
                    }
                )
                .show()
        } else {
            // Any error other than the password code goes to the global NetConfig handler.
            NetConfig.errorHandler.onError(err)
        }
    }.finally {
        // Runs on success and on failure, so the loading dialog is closed on both paths.
        LoadingDialogHelper.dismissLoadingDialog()
    }
}


/**
 * 打开通用页面
 */
fun Activity.startCommonActivity(type: PageRoute, bundle: Bundle = bundleOf()) {
    // Writes into the caller's bundle, so a bundle passed in keeps the COMMON_TYPE_KEY value
    // afterwards.
    bundle.putInt("COMMON_TYPE_KEY", type.code)
    val intent = Intent(this, CommonActivity::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

/* The forms callers use for startCommonActivity (the activity as first argument, or another name). */
@JvmName("startCommonActivityOf")
fun startCommonActivity(activity: Activity, type: PageRoute, bundle: Bundle = bundleOf()) = activity.startCommonActivity(type, bundle)

/**
 * jump and startCommonActivityWithArgs are other names for startCommonActivity with the same
 * behaviour.
 */
fun Activity.jump(type: PageRoute, bundle: Bundle = bundleOf()) = startCommonActivity(type, bundle)

fun Activity.startCommonActivityWithArgs(type: PageRoute, bundle: Bundle = bundleOf()) = startCommonActivity(type, bundle)

/**
 * The extension and this function compile to the same JVM parameter list (Activity, PageRoute,
 * Bundle), so a distinct JVM name is required.
 */
@JvmName("startCommonActivityWithArgsOf")
fun startCommonActivityWithArgs(activity: Activity, type: PageRoute, bundle: Bundle = bundleOf()) = activity.startCommonActivity(type, bundle)

/** enterVoiceRoom under the name callers use. */
fun Activity.jumpToRoom(roomId: String?, targetUserId: String = "") = enterVoiceRoom(roomId, targetUserId)

//打开h5地址（参数1 地址, 参数2 类型[WebMode.TitleWeb 用 WebViewActivity，其它用 WebViewFullActivity] ,参数3 标题[选传]）
fun Activity.openWebPage(
    url: String,
    type: WebMode = WebMode.TitleWeb,
    title: String = "",
    isAddUrl: Boolean = false
) {
    // WebMode.TitleWeb opens WebViewActivity; every other mode opens WebViewFullActivity.
    when (type) {
        is WebMode.TitleWeb -> {
            // Only this branch passes the URL through TextSizeGuard.clearIfTooLarge; isAddUrl goes
            // under WEB_HISTORY.
            startActivity(
                Intent(
                    this,
                    WebViewActivity::class.java
                ).OooO0Oo(
                    "WEB_TYPE" to type.value,
                    "WEB_TITLE" to title,
                    "WEB_URL" to TextSizeGuard.clearIfTooLarge(url),
                    "WEB_HISTORY" to isAddUrl
                )
            )
        }

        else -> {
            startActivity(
                Intent(
                    this,
                    WebViewFullActivity::class.java
                ).OooO0Oo(
                    "WEB_TYPE" to type.value,
                    "WEB_TITLE" to title,
                    "WEB_URL" to url,
                    "WEB_HISTORY" to isAddUrl
                )
            )
        }
    }
}

/**
 * 去充值
 */
fun Activity.goToRecharge() {
    // An uncertified user, with value 0, gets the verification dialog, and the youth-mode check is
    // not reached.
    val isCertified = UserConfig.userModel.isNormalCertified
    if (isCertified == 0) {
        PopupBuilder.Builder(this).isDestroyOnDismiss(true)
            .asCustom(VerifiedDialog(this))
            .show()
    } else {
        // A certified user in youth mode gets a notice; only a certified user outside youth mode
        // reaches DiamondRechargeActivity.
        if (UserConfig.userModel.youngMode.isTrue()) {
            DialogHelper.showConfirm(this, "青少年模式下不能充值!")
        } else {
            startActivity(
                Intent(this, DiamondRechargeActivity::class.java)
            )
        }
    }
}

/**
 * Plain-argument form of goToRecharge; bannerRoute and openInBrowser below follow the same
 * pattern.
 */
@JvmName("goToRechargeOf")
fun goToRecharge(activity: Activity) = activity.goToRecharge()

@JvmName("bannerRouteOf")
fun bannerRoute(model: BannerModel) = model.bannerRoute()

@JvmName("openInBrowserOf")
fun openInBrowser(context: Context, url: String) = context.openInBrowser(url)

@JvmName("openWebPageInFragmentOf")
fun openWebPageInFragment(fragment: Fragment, url: String, type: WebMode = WebMode.TitleWeb, title: String = "", isAddUrl: Boolean = false) =
    fragment.openWebPageInFragment(url, type, title, isAddUrl)

fun Fragment.openWebPageInFragment(
    url: String,
    type: WebMode = WebMode.TitleWeb,
    title: String = "",
    isAddUrl: Boolean = false
) {
    when (type) {
        is WebMode.TitleWeb -> {
            // The Intent is built from the fragment's context; a fragment with no context gets an
            // empty Intent() instead.
            val intent = context?.let {
                Intent(it, WebViewActivity::class.java)
                    .OooO0Oo(
                        "WEB_TYPE" to type.value,
                        "WEB_TITLE" to title,
                        "WEB_URL" to url,
                        "WEB_HISTORY" to isAddUrl
                    )
            } ?: Intent()
            startActivity(intent)
        }

        else -> {
            val intent = context?.let {
                Intent(
                    it,
                    WebViewFullActivity::class.java
                ).OooO0Oo(
                    "WEB_TYPE" to type.value,
                    "WEB_TITLE" to title,
                    "WEB_URL" to url,
                    "WEB_HISTORY" to isAddUrl
                )
            } ?: Intent()
            startActivity(intent)
        }
    }
}
