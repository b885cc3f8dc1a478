/*
 * Keeps the dialog's selected gift in step with the item snapped to the centre. When scrolling
 * stops, it asks the SnapHelper for the snapped view and stores its adapter position in
 * dialog.selectedGiftIndex. It then shows that gift's count for the dialog's countType in numText.
 * Any exception is reported instead of thrown.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.lanvetor.live.app.widget.CenterZoomLayoutManager
import com.lanvetor.live.databinding.DialogTarotGiftBinding
import com.lanvetor.live.models.TarotGiftModel
import app.util2.logInfo
import app.util2.reportThrowable
import recyclerutils.bindingAdapter

/**
 * 礼物滚动监听器（检测中心项变化）
 */
class GiftScrollListener(
    private val helper: SnapHelper,
    private val manager: CenterZoomLayoutManager,
    private val dialog: TarotGiftDialog,
    private val binding: DialogTarotGiftBinding,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Only the idle state is handled, because the snapped view keeps changing while the list
        // is dragged or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            runCatching {
                // findSnapView returns null when the layout has no child views, such as an empty
                // list. In that case nothing changes.
                val centerView = helper.findSnapView(manager)
                if (centerView != null) {
                    val position = manager.getPosition(centerView)
                    "onScrollStateChanged=$position".logInfo()
                    // A view that is not bound to an adapter position gives NO_POSITION, which
                    // would be an invalid index for getModel.
                    if (position != RecyclerView.NO_POSITION) {
                        dialog.selectedGiftIndex = position
                        val currentTarot = binding.giftList.bindingAdapter.getModel<TarotGiftModel>(dialog.selectedGiftIndex)
                        // countType picks the slot to show. For example, countType 2 with countTwo
                        // 4 shows "4". Values other than 1 to 3 leave numText as it was.
                        when (dialog.countType) {
                            1 -> {
                                binding.numText.text = "${currentTarot.countOne}"
                            }

                            2 -> {
                                binding.numText.text = "${currentTarot.countTwo}"
                            }

                            3 -> {
                                binding.numText.text = "${currentTarot.countThree}"
                            }
                        }
                    }
                }
            }.onFailure {
                // This also catches getModel failing when the index has no TarotGiftModel.
                it.reportThrowable()
            }
        }
    }
}
