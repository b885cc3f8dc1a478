/*
 * Turns the gift counts picked in the tarot dialog into three per-card lists and posts them to a
 * verify endpoint. The verify result is shown in the tarot selector. Only when that result allows
 * sending does a second request post each card's rapport flag together with that card's gifts.
 * After a successful send, it broadcasts a room message with the order number, fires a
 * TarotShowEvent for the selected user and closes the dialog. The three lists are shared by both
 * requests, so their card order must stay the same in the verify body and the send body.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import com.drake.channel.sendEvent
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.setJsonBody
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.SendFunGameEventMsg
import com.lanvetor.live.app.utils.room.event.SendFunGameModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogTarotGiftBinding
import com.lanvetor.live.models.TarotAddGiftsVerifyModel
import com.lanvetor.live.models.TarotGiftModel
import com.lanvetor.live.models.TarotInfoBodyModel
import com.lanvetor.live.models.TarotSendBodyModel
import com.lanvetor.live.models.TarotSendModel
import com.lanvetor.live.models.event.TarotShowEvent
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.OooOO0O_2
import app.net.media.OooOOO0_2
import app.net.media.OooO_2
import app.util2.ToastUtils

@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.submitTarotGifts(binding: DialogTarotGiftBinding, dialog: TarotGiftDialog) {
    // One list per card, always in the order one, two, three; the send step pairs them with
    // tarotDataInfos by that same index.
    val tarotOneGifts = arrayListOf<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>()
    val tarotTwoGifts = arrayListOf<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>()
    val tarotThreeGifts = arrayListOf<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>()

    // Only TarotGiftModel entries count, and a gift joins a card's list only when its count for
    // that card is positive: countOne 2, countTwo 0, countThree 1 puts it in lists one and three.
    // When the call returns null, all lists stay empty.
    o000OoO.OooO_2.OooO0o0(binding.giftList)?.forEach {
        if (it is TarotGiftModel) {
            if (it.countOne > 0) {
                tarotOneGifts.add(TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq(it.id ?: "", it.countOne))
            }
            if (it.countTwo > 0) {
                tarotTwoGifts.add(TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq(it.id ?: "", it.countTwo))
            }
            if (it.countThree > 0) {
                tarotThreeGifts.add(TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq(it.id ?: "", it.countThree))
            }
        }
    }

    // Builds and executes the POST request on the IO dispatcher, then converts the response
    val checkDeferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        // Stops before any request is built if this coroutine was already cancelled.
        coroutineContext.ensureActive()
        val request = OooO_2()
        request.OooOOo("api/v2/funGame/tarot/addGifts/verify")
        request.OooOOo0(Method.POST)
        request.OooOOO(coroutineContext[CoroutineExceptionHandler])
        request.OooOo0(null)
        request.setTarotInfoBody(tarotOneGifts, tarotTwoGifts, tarotThreeGifts)
        NetConfig.requestInterceptor?.accept(request)
        OooOO0O_2.OooO0Oo(request.OooOO0(), typeOf<TarotAddGiftsVerifyModel>())
        val okHttpRequest = request.OooO0o0()
        // execute() blocks its thread, which is why this block runs on Dispatchers.IO.
        val response = request.OooO().newCall(okHttpRequest).execute()
        // Cancellation and NetException are rethrown as they are; any other conversion failure is
        // wrapped in a ConvertException that carries the response.
        try {
            OooOOO0_2.OooO00o(response.request)
                .OooO00o(typeOf<TarotAddGiftsVerifyModel>().javaType, response) as TarotAddGiftsVerifyModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })

    // The async was given its own SupervisorJob as parent, so it is not a child of this scope's
    // job; its failure surfaces here through await.
    val checkResult = checkDeferred.await()
    // The selector is updated before the isSend check, so it also shows a refused result.
    binding.tarotSelectView.setData(checkResult)
    if (checkResult.isSend != 1) {//未达到发送条件
        ToastUtils.showToast("没有达到赠送条件")
        return
    }
    val tarotSendBodyTarotInfo = arrayListOf<TarotSendBodyModel.TarotInfo>()
    // Index 0, 1 and 2 map to cards one, two and three, and entries past the third are dropped.
    // With two entries, only two cards are sent. A null entry still adds its card, with a null
    // isRapport.
    checkResult.tarotDataInfos.forEachIndexed { index, tarotDataInfo ->
        val isRapport = tarotDataInfo?.isRapport
        when(index){
            0 -> tarotSendBodyTarotInfo.add(TarotSendBodyModel.TarotInfo(isRapport, tarotOneGifts))
            1 -> tarotSendBodyTarotInfo.add(TarotSendBodyModel.TarotInfo(isRapport, tarotTwoGifts))
            2 -> tarotSendBodyTarotInfo.add(TarotSendBodyModel.TarotInfo(isRapport, tarotThreeGifts))
        }
    }
    val tarotSendDeferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = OooO_2()
        request.OooOOo("api/v2/funGame/tarot/send")
        request.OooOOo0(Method.POST)
        request.OooOOO(coroutineContext[CoroutineExceptionHandler])
        request.OooOo0(null)
        // The receiver is read from dialog.selectedUser, the same user the message and event below
        // are aimed at.
        request.setTarotSendBody(dialog, tarotSendBodyTarotInfo)
        NetConfig.requestInterceptor?.accept(request)
        OooOO0O_2.OooO0Oo(request.OooOO0(), typeOf<TarotSendModel>())
        val okHttpRequest = request.OooO0o0()
        val response = request.OooO().newCall(okHttpRequest).execute()
        try {
            OooOOO0_2.OooO00o(response.request)
                .OooO00o(typeOf<TarotSendModel>().javaType, response) as TarotSendModel
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    })
    // Any failure of the send request is rethrown here, so the broadcast, event and dismiss below
    // run only after it succeeds.
    val tarotSendResult = tarotSendDeferred.await()

    val selfUser = VoiceViewManager.getCurrentUserInfo()
    // The current user is the sender, the selected user is the only receiver, and the send
    // result's orderNo goes into the message.
    val msg = SendFunGameEventMsg.fromModel(
        SendFunGameModel(
        selfUser,
            listOf(dialog.selectedUser),
        0,
            tarotSendResult.orderNo
    ))
    VoiceRoomManager.sendRoomMessage(msg)

    sendEvent(TarotShowEvent(dialog.selectedUser))

    // Closing comes last, so the dialog stays open if a request fails or sending is refused.
    dialog.dismiss()
}

/**
 * The body always holds exactly three TarotInfo entries in card order, including those whose gift
 * list is empty.
 */
private fun OooO_2.setTarotInfoBody(tarotOneGifts: List<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>,
            tarotTwoGifts: List<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>,
            tarotThreeGifts: List<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>) {
    setJsonBody(TarotInfoBodyModel(listOf(
        TarotInfoBodyModel.TarotInfo(tarotOneGifts),
        TarotInfoBodyModel.TarotInfo(tarotTwoGifts),
        TarotInfoBodyModel.TarotInfo(tarotThreeGifts))
    ))
}

/**
 * The body joins the current room id, the per-card infos, the receiver's id and the logged-in
 * user's id.
 */
private fun OooO_2.setTarotSendBody(dialog: TarotGiftDialog, tarotSendBodyTarotInfo: List<TarotSendBodyModel.TarotInfo>) {
    val userId = UserConfig.userModel.id
    val receiveUserId = dialog.selectedUser.userId
    val roomId = VoiceViewManager.roomId
    setJsonBody(TarotSendBodyModel(
        roomId,
        tarotSendBodyTarotInfo,
        receiveUserId,
        userId
        ))
}
