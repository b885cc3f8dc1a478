/*
 * Sends the network calls for the god-user edit screen. Skill fields go out as a POST through
 * postString, which returns the raw body as a String. Personal info and uploaded avatars are
 * saved, then the user is fetched again into the fragment's user flow. postString runs its call
 * synchronously on the calling thread, so submitUserSkills dispatches it on IO.
 */
package com.lanvetor.live.ui.user.god

import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lxj.xpopup.impl.LoadingPopupView
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.ui.common.PageRoute
import app.net.media.OooOO0O_2
import app.net.media.OooOOO0_2
import app.net.media.OooO_2
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
internal suspend fun CoroutineScope.postString(path: String, tag: Any?, block: (OooO_2.() -> Unit)?): String {
    // Throws CancellationException before any request is built if the scope is already cancelled.
    ensureActive()
    val builder = OooO_2().apply {
        OooOOo(path)
        OooOOo0(Method.POST)
        OooOOO(coroutineContext[CoroutineExceptionHandler])
        OooOo0(tag)
    }
    // The caller's block runs after the defaults, so it can add form fields or override them.
    block?.invoke(builder)
    OooO0O0_2.OooO00o.OooO()?.accept(builder)
    OooOO0O_2.OooO0Oo(builder.OooOO0(), typeOf<String>())
    val request = builder.OooO0o0()
    // execute blocks until the response arrives, so callers must stay off the main thread.
    val response = builder.OooO().newCall(request).execute()
    // Cancellation and NetException are rethrown unchanged. Any other failure while converting the
    // body is wrapped in a ConvertException that carries the response.
    return try {
        val converter = OooOOO0_2.OooO00o(response.request)
        converter.OooO00o(typeOf<String>().javaType, response) as String
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}

/**
 * Builds the skill form from the ViewModel's skillModel plus the logged-in user's id; voiceLen
 * goes through a different setter than the other fields.
 */
private fun buildUserSkillParams(fragment: GodEditUserInfoFragment, builder: OooO_2) {
    val userSkill = fragment.getVm().skillModel
    builder.apply {
        this.OooOoo("userId", UserConfig.userModel.id)
        this.OooOoo("labelId", userSkill.labelId)
        this.OooOoo("levelId", userSkill.levelId)
        this.OooOoo("districtId", userSkill.districtId)
        this.OooOoo("priceId", userSkill.priceId)
        this.OooOoo("certificationImg", userSkill.certificationImg)
        this.OooOoo("voiceFile", userSkill.voiceFile)
        this.OooOoo0("voiceLen", userSkill.voiceLen)
        this.OooOoo("ordersTime", userSkill.ordersTime)
        this.OooOoo("ordersDistrict", userSkill.ordersDistrict)
        this.OooOoo("goodLocation", userSkill.goodLocation)
        this.OooOoo("ordersRemark", userSkill.ordersRemark)
    }
}

internal suspend fun CoroutineScope.submitUserSkills(fragment: GodEditUserInfoFragment) {
    // 在 IO 线程提交技能信息并等待结果
    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        postString("api/v1/userAttest/userAttest/userSkills", null) {
            buildUserSkillParams(fragment, this)
        }
    }).await()
    // These lines run only if await returns without throwing, so a failed submit leaves the screen
    // open.
    fragment.requireActivity().startCommonActivity(PageRoute.GodAddStatusPage)
    fragment.requireActivity().finish()
}

/**
 * If the save throws, the refetch never runs and the flow keeps its old value.
 */
internal suspend fun submitUserInfo(map: Map<String, Any>, fragment: GodEditUserInfoFragment) {
    GetApi.savePersonalInfo(map)
    fragment.getUserFlow().value = GetApi.getUserInfo()
}

internal suspend fun uploadAvatar(view: LoadingPopupView, path: String, fragment: GodEditUserInfoFragment) {
    view.Oooo000()
    val avatar = UploadApi.uploadFile(path)
    // Saves the value returned by uploadFile as the avatar, together with isBecomePlayer set to
    // "1".
    val map = mapOf(Pair("avatar", avatar), Pair("isBecomePlayer", "1"))
    GetApi.savePersonalInfo(map)
    fragment.getUserFlow().value = GetApi.getUserInfo()
}
