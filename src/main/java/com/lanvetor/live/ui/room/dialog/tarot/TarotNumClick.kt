/*
 * Applies a count picked from a numbered list to the selected gift in one of three tarot slots and
 * asks the server to verify the whole selection. It builds one request list per slot from the gift
 * list models and starts the verify POST on the IO dispatcher. It then updates the row and the
 * count text, and awaits the reply to show the tarot data and pick the send button image.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import com.lanvetor.live.R
import com.lanvetor.live.app.ext.setJsonBody
import com.lanvetor.live.databinding.DialogTarotGiftBinding
import com.lanvetor.live.models.TarotGiftModel
import com.lanvetor.live.models.TarotInfoBodyModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import recycler.models
import recycler.mutable

internal suspend fun TarotGiftDialog.tarotNumClick(
    binding: DialogTarotGiftBinding,
    position: Int,
) {
    // One list per slot, sent in this order as the three TarotInfo entries.
    val giftListOne = mutableListOf<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>()
    val giftListTwo = mutableListOf<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>()
    val giftListThree = mutableListOf<TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq>()
    val giftList = binding.giftList
    giftList.models?.let { list ->
        list.forEachIndexed { index, data ->
            if (data is TarotGiftModel) {
                // The stored count is one less than the position, so position 3 stores a count of
                // 2; a countType outside 1 to 3 changes nothing.
                if (index == selectedGiftIndex) when (countType) {
                    1 -> data.countOne = position - 1
                    2 -> data.countTwo = position - 1
                    3 -> data.countThree = position - 1
                }
                // Only positive counts are sent, so position 1 gives a count of 0 and drops the
                // gift from that slot; a null id is sent as an empty string.
                if (data.countOne > 0) {
                    val i = TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq(
                        data.id ?: "", data.countOne
                    )
                    giftListOne.add(i)
                }

                if (data.countTwo > 0) {
                    val i = TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq(
                        data.id ?: "", data.countTwo
                    )
                    giftListTwo.add(i)
                }
                if (data.countThree > 0) {
                    val i = TarotInfoBodyModel.TarotInfo.TarotGiftInfoReq(
                        data.id ?: "", data.countThree
                    )
                    giftListThree.add(i)
                }
            }
        }
    }
    val deferred = DeferredWrapper(CoroutineScope(currentCoroutineContext()).async(Dispatchers.IO + SupervisorJob()) {
        tarotPost("api/v2/funGame/tarot/addGifts/verify") {
            setJsonBody(
                TarotInfoBodyModel(
                    listOf(
                        TarotInfoBodyModel.TarotInfo(giftListOne),
                        TarotInfoBodyModel.TarotInfo(giftListTwo),
                        TarotInfoBodyModel.TarotInfo(giftListThree),
                    )
                )
            )
        }
    })
    giftList.mutable.getModel<TarotGiftModel>(selectedGiftIndex).notifyChange()
    binding.numText.text = "${position - 1}"
    val response = deferred.await()
    binding.tarotSelectView.setData(response)
    // Only isSend equal to 1 shows the active send image.
    if (response.isSend == 1) binding.ivSend.setImageResource(R.mipmap.img_btn_tarot) else binding.ivSend.setImageResource(
        R.mipmap.img_btn_not_tarot
    )
    // The count is written to the model again and the text is reset after the reply.
    val model = giftList.mutable.getModel<TarotGiftModel>(selectedGiftIndex)
    when (countType) {
        1 -> model.countOne = position - 1
        2 -> model.countTwo = position - 1
        3 -> model.countThree = position - 1
    }
    model.notifyChange()
    binding.numText.text = "${position - 1}"
}
