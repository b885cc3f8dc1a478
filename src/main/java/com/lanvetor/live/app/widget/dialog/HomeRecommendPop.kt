/*
 * Shows a centered popup listing recommended rooms as Compose cards and, unless the user acts
 * first, picks the first room automatically after a countdown. A card tap and the finished
 * countdown both report a room id through ItemSelectListener and then dismiss; the close button
 * only dismisses. The countdown is kept in scope so that onDismiss can cancel it.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drake.net.scope.ViewCoroutineScope
import com.drake.net.utils.OooOo00
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopHomeRecommendBinding
import com.lanvetor.live.models.RoomDelModel
import com.lanvetor.live.ui.main.room.page.RoomCard
import kotlinx.coroutines.delay
import app.util2.setDebouncedClickListener

class HomeRecommendPop(
    context: Context, private val data: List<RoomDelModel>, private val mPopClick: ItemSelectListener?
) : CenterPopupView(context) {

    private var binding: PopHomeRecommendBinding? = null
    private var scope: ViewCoroutineScope? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopHomeRecommendBinding.bind(popupImplView)
        binding?.apply {
            ivClose.setDebouncedClickListener {
                dismiss()
            }

            page.setContent {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // contentType gives every row the same type, so the lazy list can reuse card
                    // compositions between rows.
                    items(data.size, contentType = { "room_item" }) { index ->
                        val item = data[index]
                        RoomCard(item) {
                            mPopClick?.onSelect(it.id)
                            dismiss()
                        }
                    }
                }
            }

        }
        // 倒计时结束后自动选择第一个推荐房间并关闭弹窗
        scope = binding?.tvTip?.OooOo00 {
            // There are five one-second delays, so the tip changes first at 1 s and counts 4, 3,
            // 2, 1 before the automatic pick at 5 s.
            delay(1000)
            binding?.tvTip?.text = "4秒后将自动关闭推荐弹窗"
            delay(1000)
            binding?.tvTip?.text = "3秒后将自动关闭推荐弹窗"
            delay(1000)
            binding?.tvTip?.text = "2秒后将自动关闭推荐弹窗"
            delay(1000)
            binding?.tvTip?.text = "1秒后将自动关闭推荐弹窗"
            delay(1000)
            mPopClick?.onSelect(data.first().id ?: "")
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops the countdown once the popup closes, so a manual close or a card
        // pick is not followed by the automatic onSelect.
        scope?.cancel()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_recommend
    }

    interface ItemSelectListener {
        fun onSelect(id: String?)
    }
}
