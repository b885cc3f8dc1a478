/*
 * Verifies the chosen gift counts on the server after a number is picked, then updates the dialog.
 * verifyGifts writes count + 1 into the selected gift's slot for the current countType. It sorts
 * every gift with a positive count into three request lists, one per slot, and postGiftVerify
 * turns them into a JSON body. The request runs on the IO dispatcher, and the returned
 * TarotAddGiftsVerifyModel drives tarotSelectView and the send button image. Finally the selected
 * model is set again and redrawn.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.setJsonBody
import com.lanvetor.live.databinding.DialogTarotGiftBinding
import com.lanvetor.live.models.TarotAddGiftsVerifyModel
import com.lanvetor.live.models.TarotGiftModel
import com.lanvetor.live.models.TarotInfoBodyModel
import com.lanvetor.live.models.TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq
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
import app.net.media.RequestBuilder2
import com.drake.net.request.converter
import com.drake.net.request.setKType
import recyclerutils.bindingAdapter
import recyclerutils.models

/**
 * 数字选择后校验
 */
fun postGiftVerify(giftsContent: MutableList<TarotGiftInfoReq>, giftsContentTwo: MutableList<TarotGiftInfoReq>, giftsContentThree: MutableList<TarotGiftInfoReq>, request: RequestBuilder2) {
    // The list order fixes the slots: the first TarotInfo holds slot 1, the second slot 2 and the
    // third slot 3. Empty lists are still sent, so the body always has three entries.
    request.setJsonBody(
        TarotInfoBodyModel(
            listOf(
                TarotInfoBodyModel.TarotInfo(giftsContent),
                TarotInfoBodyModel.TarotInfo(giftsContentTwo),
                TarotInfoBodyModel.TarotInfo(giftsContentThree)
            )
        )
    )
}

/**
 * count is treated as one less than the stored value. For example, count 0 stores 1 and shows "1".
 */
@OptIn(ExperimentalStdlibApi::class)
suspend fun CoroutineScope.verifyGifts(binding: DialogTarotGiftBinding, dialog: TarotGiftDialog, count: Int) {
    // These three lists collect the countOne, countTwo and countThree entries.
    val giftsContent = mutableListOf<TarotGiftInfoReq>()
    val giftsContentTwo = mutableListOf<TarotGiftInfoReq>()
    val giftsContentThree = mutableListOf<TarotGiftInfoReq>()
    // Null models leave all three lists empty, and the request is still sent. Items that are not
    // TarotGiftModel are skipped.
    binding.giftList.models?.forEachIndexed { index, model ->
        if (model is TarotGiftModel) {
            // The selected gift is updated before it is collected, so the request carries the new
            // count. For example, index 2 with countType 3 and count 4 sends countThree 5 in the
            // third list.
            if (index == dialog.selectedGiftIndex) {
                when (dialog.countType) {
                    1 -> {
                        model.countOne = count + 1
                    }

                    2 -> {
                        model.countTwo = count + 1
                    }

                    3 -> {
                        model.countThree = count + 1
                    }
                }
            }
            // Only positive counts are sent, so a count of 0 leaves that gift out of that slot's
            // list.
            if (model.countOne > 0) {
                giftsContent.add(TarotGiftInfoReq(model.id ?: "", model.countOne))
            }
            if (model.countTwo > 0) {
                giftsContentTwo.add(TarotGiftInfoReq(model.id ?: "", model.countTwo))
            }
            if (model.countThree > 0) {
                giftsContentThree.add(TarotGiftInfoReq(model.id ?: "", model.countThree))
            }
        }
    }
    // This runs inside the request setup after the path and method are set, so the JSON body goes
    // on the POST.
    val requestBuilder: RequestBuilder2.() -> Unit = {
        postGiftVerify(giftsContent, giftsContentTwo, giftsContentThree, this)
    }
    // This has the same detached job and blocking execute as loadGifts, so cancelling the caller
    // does not stop the request.
    val async = async(Dispatchers.IO + SupervisorJob()) {
        coroutineContext.ensureActive()
        val request = RequestBuilder2()
        request.setPath("api/v2/funGame/tarot/addGifts/verify")
        request.setMethod(Method.POST)
        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
        request.setTag(null)
        request.requestBuilder()
        NetConfig.requestInterceptor?.accept(request)
        request.okHttpRequest.setKType(typeOf<TarotAddGiftsVerifyModel>())
        val response = request.okHttpClient.newCall(request.buildRequest()).execute()
        try {
            response.request.converter()
                .convert(typeOf<TarotAddGiftsVerifyModel>().javaType, response) as TarotAddGiftsVerifyModel
        } catch (e: CancellationException) {
            // Cancellation and NetException pass through unchanged. Other converter errors become
            // ConvertException with the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
    val giftWrapper = DeferredWrapper(async)
    val giftBeanWrapper: TarotAddGiftsVerifyModel = giftWrapper.await()
    binding.tarotSelectView.setData(giftBeanWrapper)
    // isSend 1 selects img_btn_tarot. Any other value selects img_btn_not_tarot.
    if (giftBeanWrapper.isSend == 1) {
        binding.ivSend.setImageResource(R.mipmap.img_btn_tarot)
    } else {
        binding.ivSend.setImageResource(R.mipmap.img_btn_not_tarot)
    }
    // This reads the adapter's model at selectedGiftIndex after await and writes the same slot
    // again. notifyChange then refreshes that item's bound views.
    val currentTarot =
        binding.giftList.bindingAdapter.getModel<TarotGiftModel>(dialog.selectedGiftIndex)
    when (dialog.countType) {
        1 -> {
            currentTarot.countOne = count + 1
        }

        2 -> {
            currentTarot.countTwo = count + 1
        }

        3 -> {
            currentTarot.countThree = count + 1
        }
    }
    currentTarot.notifyChange()
    // numText shows the same count + 1 that was stored, keeping the label and the model in step.
    binding.numText.text = "${count + 1}"
}
