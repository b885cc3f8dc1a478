/*
 * Plays a full-screen PK opening animation and then closes itself. The left and right panels slide
 * in from off-screen while an image loads into the VS view; one second later a second animated
 * image replaces it, and the end of that animation dismisses the popup. The type argument picks
 * what the panels show: 1 fills two grids from the current seat list, and 2 shows both rooms'
 * logos, names and PK stats from dataRoom. onCreate binds to popupImplView once, and all later
 * view access goes through binding.
 */
package com.lanvetor.live.ui.room.dialog.pk

import coil.Coil
import coil.request.onAnimationEnd
import coil.request.repeatCount
import coil.request.ImageRequest
import android.content.Context
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.OooOo00
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.PopStartPkShowBinding
import com.lanvetor.live.models.GetPkRoomInfoModel
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import kotlinx.coroutines.delay
import o000OoO.OooO0OO
import o000OoO.OooO0oO
import o000OoO.OooOO0O

/**
 * PK开场弹窗：type 为 1 时展示双方麦位，为 2 时展示双方房间信息
 */
class StartPkShowPop(
    context: Context, private val type: Int, val roomViewModel: VoiceRoomVm, val dataRoom: GetPkRoomInfoModel? = null

) : FullScreenPopupView(context) {

    /**
     * Holds the AndroidScope returned by OooOo00 on ivPkVs, which wraps the whole animation
     * sequence below.
     */
    private var scope: AndroidScope? = null
    private var binding: PopStartPkShowBinding? = null
    override fun onCreate() {
        super.onCreate()
        binding = PopStartPkShowBinding.bind(popupImplView)
        binding?.let {
            // The block calls delay, so it runs as suspending code; if ivPkVs is null the block
            // never runs and scope stays null.
            scope = it.ivPkVs?.OooOo00 {
                it.llPkVsLeft.run {
                    // Starting at minus its own width places the panel just past the left edge,
                    // and animating to 0 slides it back in over 1000 ms; the right panel mirrors
                    // this with a positive offset.
                    translationX = -width.toFloat()
                    animate().translationX(0f).setDuration(1000).start()
                }
                it.llPkVsRight.run {
                    translationX = width.toFloat()
                    animate().translationX(0f).setDuration(1000).start()
                }
                binding?.ivPkVs?.let { view ->
                    Coil.imageLoader(view.context).enqueue(
                        ImageRequest.Builder(view.context).data("https://cdn.example/mobile/11.png")
                            .target(view).build()
                    )
                }
                // This 1000 ms wait matches the slide duration, so the second image is requested
                // only after both panels have arrived.
                delay(1000)
                binding?.ivPkVs?.let { view ->
                    val imageLoader = Coil.imageLoader(view.context)
                    val builder = ImageRequest.Builder(view.context).data("https://cdn.example/mobile/12.webp")
                        .target(view)
                    // 第二段动画，回调中收起弹窗
                    builder.repeatCount(0)
                    // With repeatCount 0 the animation plays once, so this callback fires once and
                    // closes the popup.
                    builder.onAnimationEnd {
                        dismiss()
                    }
                    imageLoader.enqueue(builder.build())
                }
            }

            // Any other type value leaves the content untouched and only runs the animation.
            when (type) {
                1 -> {

                    binding!!.rvPkVsLeft.visibility = View.VISIBLE
                    binding!!.rvPkVsRight.visibility = View.VISIBLE

                    // 取 1~8 号和 10 号麦位，每 4 个一组分到左右两边
                    val dataSeatList = VoiceViewManager.seatListState.value.filterIndexed { index, _ ->
                        (index != 0 && index < 9) || index == 10
                    }.chunked(4)

                    // The filter keeps seat indices 1–8 and 10, and chunked(4) then gives [1–4],
                    // [5–8], [10]; the first group goes left. A short seat list yields fewer
                    // chunks, which is why each side is size-guarded.
                    val dataL: List<SeatInfo> = if (dataSeatList.size > 0) dataSeatList[0] else listOf()
                    // Seats with a blank userId are dropped, so only occupied seats appear; both
                    // grids use the same item layout and settings.
                    binding!!.rvPkVsLeft.OooO0oO(2).OooO0OO {
                        OooOO0o(20, true)
                        OooOOO0(true)
                        OooOOO(DividerOrientation.GRID)
                    }.OooOO0O {
                        addType<SeatInfo>(R.layout.item_start_pk_show)
                    }.OoooOOo(dataL.filter { it.userInfo.userId.isNotBlank() })

                    val dataR: List<SeatInfo> = if (dataSeatList.size > 1) dataSeatList[1] else listOf()
                    binding!!.rvPkVsRight.OooO0oO(2).OooO0OO {
                        OooOO0o(20, true)
                        OooOOO0(true)
                        OooOOO(DividerOrientation.GRID)
                    }.OooOO0O {
                        addType<SeatInfo>(R.layout.item_start_pk_show)
                    }.OoooOOo(dataR.filter { it.userInfo.userId.isNotBlank() })
                }
                2 -> {
                    // If dataRoom is null, type 2 changes nothing and only the animation plays.
                    if (dataRoom != null) {
                        binding?.run {
                            // The seat grids are hidden so the bottom room panels take their
                            // place.
                            rvPkVsLeft.visibility = View.GONE
                            rvPkVsRight.visibility = View.GONE
                            llPkVsLeftBottom.visibility = View.VISIBLE
                            llPkVsRightBottom.visibility = View.VISIBLE
                            Coil.imageLoader(ivPkVsLeftAvatar.context).enqueue(
                                ImageRequest.Builder(ivPkVsLeftAvatar.context).data(dataRoom.logo)
                                    .target(ivPkVsLeftAvatar).build()
                            )
                            Coil.imageLoader(ivPkVsRightAvatar.context).enqueue(
                                ImageRequest.Builder(ivPkVsRightAvatar.context).data(dataRoom.toLogo)
                                    .target(ivPkVsRightAvatar).build()
                            )
                            tvPkVsLeftName.text = dataRoom.name
                            tvPkVsRightName.text = dataRoom.toName
                            // The value is inserted as-is with a percent sign, so a probability of
                            // 55 shows as "PK胜率：55%".
                            tvPkVsLeftWinRate.text = "PK胜率：${dataRoom.probability}%"
                            tvPkVsLeftWin.text = "PK胜场：${dataRoom.winPkNum}"
                            tvPkVsRightWin.text = "PK胜场：${dataRoom.toWinPkNum}"
                            tvPkVsRightWinRate.text = "PK胜率：${dataRoom.toProbability}%"
                        }
                    }
                }
            }
        }
    }

    /**
     * This layout is inflated by the popup base class and later bound in onCreate via
     * popupImplView.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_start_pk_show
    }

}
