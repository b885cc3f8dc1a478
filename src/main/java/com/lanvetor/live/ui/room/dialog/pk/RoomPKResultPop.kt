/*
 * Shows a full-screen PK result popup built from the room view model's pkResult and the shared
 * seat list in VoiceViewManager.seatListState. onCreate binds the layout and picks a title and a
 * team side from pkState. It then fills a horizontal seat list and three MVP slots for that side,
 * and starts a countdown that dismisses the popup. The countdown scope is kept in a field so that
 * the close button and onDismiss can cancel it. When pkResult is null, the title falls to the
 * red-team text and the list and MVP slots stay as laid out, but the countdown still runs.
 */
package com.lanvetor.live.ui.room.dialog.pk

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.content.Context
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.PopRoomPkResultBinding
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import app.util2.setDebouncedClickListener
import app.util2.formatInt

/**
 * Reads roomViewModel.pkResult only once, in onCreate, so a later change to the result does not
 * reach a popup that is already shown.
 */
class RoomPKResultPop(
    context: Context,
    private val roomViewModel: VoiceRoomVm
) : FullScreenPopupView(context) {

    /**
     * Set in onCreate; the countdown coroutine reaches the views through it with safe calls.
     */
    private var binding: PopRoomPkResultBinding? = null

    override fun getImplLayoutId(): Int = R.layout.pop_room_pk_result

    /**
     * The order matters: the binding comes before any view access, the views are filled before the
     * countdown starts, and the scope is stored last so that both cancel paths can reach it.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = PopRoomPkResultBinding.bind(popupImplView)

        binding?.apply {
            tvClose.setDebouncedClickListener {
                // Cancels the countdown first so that its pending label updates and second dismiss
                // stop once the user closes the popup.
                scope?.cancel()
                dismiss()
            }

            Coil.imageLoader(imgRoomPkResultWin.context).enqueue(
                ImageRequest.Builder(imgRoomPkResultWin.context)
                    .data("https://cdn.live-app.example/mobile/14.png")
                    .target(imgRoomPkResultWin)
                    .build()
            )

            /**
             * 获取PK结果
             */
            val result = roomViewModel.pkResult.value
            // A pkState of 2 gives the blue-team title; any other value, including a null result
            // read as 0, gives the red-team title.
            tvRoomPkResultTitle.text =
                if ((result?.pkState ?: 0) == 2) "蓝队获胜" else "红队获胜"

            /**
             * 列表PK排行榜
             */

            val source: List<SeatInfo> = VoiceViewManager.seatListState.value

            // keep seats 1..8 and 10, in groups of four
            val groups: List<List<SeatInfo>> =
                source.filterIndexed { index, _ -> (index != 0 && index < 9) || index == 10 }.chunked(4)

            // A pkState of 1 shows the left side, using the first seat group and the top*UserLeft
            // fields. Any other non-null state shows the right side, and a null result skips both.
            if (result != null && result.pkState == 1) {

                // Example: 11 seats keep indices 1-8 and 10, which are chunked into [1..4], [5..8]
                // and [10], so this side gets seats 1-4. With only 3 seats, the kept indices 1-2
                // form a single group, and the right side would get an empty list.
                val datas = if (groups.isNotEmpty()) groups[0] else emptyList()

                /**
                 * Team A
                 */

                pkResultTeamList.linear(RecyclerView.HORIZONTAL).divider {
                    setDivider(8, true)
                    orientation = DividerOrientation.HORIZONTAL
                }.setup {
                    addType<SeatInfo>(R.layout.item_room_pk_result)
                }.models = datas.filter {
                    // Seats with a blank userId are dropped, so empty seats do not appear as
                    // result items.
                    it.userId.isNotBlank()
                }

                // Each MVP slot is filled only when that ranked user has a non-blank id. Otherwise
                // its avatar, name and score are made INVISIBLE, which keeps their layout space so
                // the other slots stay in place.
                if (result.result.top1UserLeft.id.isNotBlank()) {
                    Coil.imageLoader(mvpHeard1.context).enqueue(
                        ImageRequest.Builder(mvpHeard1.context)
                            .data(result.result.top1UserLeft.avatar)
                            .target(mvpHeard1)
                            .build()
                    )
                    mvpName1.text =
                        result.result.top1UserLeft.nickname
                    // The label puts the contribution-value text in front of the cost as formatted
                    // by formatInt.
                    mvpScore1.text = "贡献值：" +
                            formatInt(result.result.top1UserLeft.cost)
                } else {
                    mvpHeard1.visibility = View.INVISIBLE
                    mvpName1.visibility = View.INVISIBLE
                    mvpScore1.visibility = View.INVISIBLE
                }
                if (result.result.top2UserLeft.id.isNotBlank()) {
                    Coil.imageLoader(mvpHeard2.context).enqueue(
                        ImageRequest.Builder(mvpHeard2.context)
                            .data(result.result.top2UserLeft.avatar)
                            .target(mvpHeard2)
                            .build()
                    )
                    mvpName2.text =
                        result.result.top2UserLeft.nickname
                    mvpScore2.text = "贡献值：" +
                            formatInt(result.result.top2UserLeft.cost)
                } else {
                    mvpHeard2.visibility = View.INVISIBLE
                    mvpName2.visibility = View.INVISIBLE
                    mvpScore2.visibility = View.INVISIBLE
                }
                if (result.result.top3UserLeft.id.isNotBlank()) {
                    Coil.imageLoader(mvpHeard3.context).enqueue(
                        ImageRequest.Builder(mvpHeard3.context)
                            .data(result.result.top3UserLeft.avatar)
                            .target(mvpHeard3)
                            .build()
                    )
                    mvpName3.text =
                        result.result.top3UserLeft.nickname
                    mvpScore3.text = "贡献值：" +
                            formatInt(result.result.top3UserLeft.cost)
                } else {
                    mvpHeard3.visibility = View.INVISIBLE
                    mvpName3.visibility = View.INVISIBLE
                    mvpScore3.visibility = View.INVISIBLE
                }


            } else if (result != null) {

                // The second chunk holds kept seats 5-8; the size check gives an empty list when
                // no more than four seats are kept.
                val datas = if (1 < groups.size) groups[1] else emptyList()

                /**
                 * Team B
                 */

                pkResultTeamList.linear(RecyclerView.HORIZONTAL).divider {
                    setDivider(8, true)
                    orientation = DividerOrientation.HORIZONTAL
                }.setup {
                    addType<SeatInfo>(R.layout.item_room_pk_result)
                }.models = datas.filter {
                    it.userId.isNotBlank()
                }

                // Follows the same three-slot rule as the left side, reading top1UserRight to
                // top3UserRight and using a cost of 0 in the score text when the cost is null.
                if (result.result.top1UserRight.id.isNotBlank()) {
                    Coil.imageLoader(mvpHeard1.context).enqueue(
                        ImageRequest.Builder(mvpHeard1.context)
                            .data(result.result.top1UserRight?.avatar)
                            .target(mvpHeard1)
                            .build()
                    )
                    mvpName1.text =
                        result.result.top1UserRight?.nickname
                    mvpScore1.text = "贡献值：" +
                            formatInt(result.result?.top1UserRight?.cost ?: 0)
                } else {
                    mvpHeard1.visibility = View.INVISIBLE
                    mvpName1.visibility = View.INVISIBLE
                    mvpScore1.visibility = View.INVISIBLE
                }
                if (result.result.top2UserRight.id.isNotBlank()) {
                    Coil.imageLoader(mvpHeard2.context).enqueue(
                        ImageRequest.Builder(mvpHeard2.context)
                            .data(result.result?.top2UserRight?.avatar)
                            .target(mvpHeard2)
                            .build()
                    )
                    mvpName2.text =
                        result.result?.top2UserRight?.nickname
                    mvpScore2.text = "贡献值：" +
                            formatInt(result.result?.top2UserRight?.cost ?: 0)
                } else {
                    mvpHeard2.visibility = View.INVISIBLE
                    mvpName2.visibility = View.INVISIBLE
                    mvpScore2.visibility = View.INVISIBLE
                }
                if (result.result.top3UserRight.id.isNotBlank()) {
                    Coil.imageLoader(mvpHeard3.context).enqueue(
                        ImageRequest.Builder(mvpHeard3.context)
                            .data(result.result?.top3UserRight?.avatar)
                            .target(mvpHeard3)
                            .build()
                    )
                    mvpName3.text =
                        result.result?.top3UserRight?.nickname
                    mvpScore3.text = "贡献值：" +
                            formatInt(result.result?.top3UserRight?.cost ?: 0)
                } else {
                    mvpHeard3.visibility = View.INVISIBLE
                    mvpName3.visibility = View.INVISIBLE
                    mvpScore3.visibility = View.INVISIBLE
                }

            } else return@apply

        }


        // 倒计时4秒后自动关闭
        scope = binding?.tvClose?.scopeNetLife {
            // Each step waits one second before updating the label, so the label counts 3, 2, 1
            // and the fourth wait ends in dismiss. The coroutine is bound to tvClose through
            // scopeNetLife.
            delay(1000)
            binding?.tvClose?.text = "关闭（3秒）"
            delay(1000)
            binding?.tvClose?.text = "关闭（2秒）"
            delay(1000)
            binding?.tvClose?.text = "关闭（1秒）"
            delay(1000)
            dismiss()
        }
    }

    /**
     * Null until onCreate assigns it; onDismiss and the close button read it to cancel the
     * countdown.
     */
    private var scope: AndroidScope? = null // 协程作用域
    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here stops the countdown when the popup is dismissed in any other way, so its
        // remaining steps do not act on a dismissed popup.
        scope?.cancel()
    }

}
