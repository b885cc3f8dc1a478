/*
 * Shows a centered popup with a grid of mic seats and lets the user pick one free seat for
 * `userId`. `onCreate` sets up a single-choice list with four columns and binds each `SeatInfo` to
 * an avatar, lock, empty or boss image, with extra colours in lover-match mode. It then fills the
 * list with copies of entries from `VoiceViewManager.seatListState`, choosing which ones by room
 * mode. Tapping a seat sets the `checked` flag on its copied item. Confirming passes the chosen
 * seat's order to `VoiceViewManager.applyEnterSeat`.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogSeatChooseBinding
import com.lanvetor.live.databinding.ItemSeatChooseBinding
import com.lanvetor.live.models.MicSeatState
import com.lanvetor.live.models.OperateRole
import com.lanvetor.live.models.PositionType
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.ui.room.VoiceRoomVm
import coil.Coil
import coil.request.ImageRequest
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import recycler.bindingAdapter
import recycler.divider
import recycler.grid
import recycler.models
import recycler.setup
import kotlin.comparisons.compareValues

class SeatChooseDialog(context: Context, val userId: String) : CenterPopupView(context) {

    /**
     * Resolves to null when no FragmentActivity is found for the context; `roomGetModel` is then
     * null and the lover-match styling below is skipped.
     */
    private val vmLazy = lazy {
        ActivityStack.findFragmentActivity(context)?.let { ViewModelProvider(it)[VoiceRoomVm::class.java] }
    }
    private val vm by vmLazy
    /**
     * Binds to `popupImplView`, so `mBind` must not be read before the popup has inflated its
     * layout, which is why it is first used inside `onCreate`.
     */
    private val bindingLazy = lazy { DialogSeatChooseBinding.bind(popupImplView) }
    private val mBind by bindingLazy

    override fun getImplLayoutId() = R.layout.dialog_seat_choose

    override fun onCreate() {
        super.onCreate()
        // Read once here, so later changes to `roomModel` do not restyle rows that are already
        // bound.
        val roomGetModel = vm?.roomModel?.value
        mBind.list.grid(4).divider {
            setDivider(32, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<SeatInfo> { R.layout.item_seat_choose }
            // With single mode on, checking one seat unchecks the one checked before, so at most
            // one seat is selected.
            singleMode = true
            onBind {
                val binding = getBinding<ItemSeatChooseBinding>()
                val model = getModel<SeatInfo>()
                // A non-blank user id means the seat is taken and shows the user's avatar;
                // otherwise the image reflects the lock or empty state.
                if (model.userInfo.userId.isNotBlank()) {
                    val imageView = binding.avatarImage
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(model.userInfo.avatar).target(imageView).build()
                    )
                } else {
                    when (model.status) {
                        MicSeatState.LOCK -> {
                            //加锁
                            binding.avatarImage.setImageResource(R.mipmap.img_room_seat_lock_bg)
                        }

                        else -> {
                            //麦位空
                            if (VoiceViewManager.isOnFirstSeat() && model.order == 10) {
                                // Order 10 only appears in the list in the voice-chat case with
                                // `isOnFirstSeat`, where index 10 is added below.
                                binding.avatarImage.setImageResource(R.mipmap.img_room_seat_boss_bg)
                            } else if (VoiceViewManager.isOrderRoom() && model.order == 1) {
                                binding.avatarImage.setImageResource(R.mipmap.img_room_seat_boss_bg)
                            } else {
                                binding.avatarImage.setImageResource(R.mipmap.img_room_seat_empty_bg)
                            }
                        }
                    }
                }
                // Runs after the image chosen above, so for orders 1 to 8 it replaces that image
                // with a heart-mic image. Orders 1–4 get a pink border and tint, 5–8 a blue one,
                // and any other order a near-white one.
                if (roomGetModel?.modeType == RoomModeType.LOVER_MATCH) {
                    when (model.order) {
                        in 1..4 -> {
                            if (model.status == MicSeatState.LOCK) {
                                binding.avatarImage.setImageResource(R.mipmap.img_room_mode_heart_mic_lock)
                            } else {
                                binding.avatarImage.setImageResource(R.mipmap.img_room_mode_heart_mic)
                            }
                            binding.avatarImage.setBorderColor(Color.parseColor("#EE48FB"))
                            binding.orderText.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#EE48FB"))
                        }

                        in 5..8 -> {
                            if (model.status == MicSeatState.LOCK) {
                                binding.avatarImage.setImageResource(R.mipmap.img_room_mode_heart_left_mic_lock)
                            } else {
                                binding.avatarImage.setImageResource(R.mipmap.img_room_mode_heart_left_mic)
                            }
                            binding.avatarImage.setBorderColor(Color.parseColor("#48DEFD"))
                            binding.orderText.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#48DEFD"))
                        }

                        else -> {
                            binding.avatarImage.setBorderColor(Color.parseColor("#fffefbfb"))
                            binding.orderText.backgroundTintList =
                                ColorStateList.valueOf(Color.parseColor("#fffefbfb"))
                        }
                    }
                }
            }
            R.id.itemRoot.onClick {
                val model = getModel<SeatInfo>()
                // Only seats that are neither locked nor occupied can be toggled, and tapping a
                // checked seat unchecks it.
                if (model.status != MicSeatState.LOCK && model.status != MicSeatState.HAS_PEOPLE) {
                    setChecked(bindingAdapterPosition, !model.checked)
                }
            }
            // Writes the new state into the row's model and calls `notifyChange` so the row is
            // rebound.
            onChecked { position, checked, _ ->
                getModel<SeatInfo>(position).apply { this.checked = checked }.notifyChange()
            }
        }
        // The mode is read from `VoiceViewManager.roomInfo`, not from the view model snapshot used
        // for styling.
        if (VoiceViewManager.roomInfo.modeType == RoomModeType.ROOM_PK || VoiceViewManager.roomInfo.modeType == RoomModeType.CROSS_ROOM_PK
            || VoiceViewManager.roomInfo.modeType == RoomModeType.LOVER_MATCH
        ) {
            // Keeps indices 1 to 8, dropping index 0 and everything from index 9 on, then reorders
            // them with `SeatOrderComparator`.
            mBind.list.models =
                VoiceViewManager.seatListState.value!!.filterIndexed { index, _ -> index != 0 && index < 9 }
                    .sortedWith(SeatOrderComparator()).map { seatInfo -> seatInfo.copy() }
        } else if (VoiceViewManager.isOnFirstSeat() && VoiceViewManager.roomInfo.modeType == RoomModeType.VOICE_CHAT) {
            // Because `&&` binds tighter than `||`, this keeps indices 1 to 8 plus index 10, in
            // list order.
            mBind.list.models =
                VoiceViewManager.seatListState.value!!.filterIndexed { index, _ -> index != 0 && index < 9 || index == 10 }
                    .map { seatInfo -> seatInfo.copy() }
        } else {
            // Keeps indices 1 to 8 in list order.
            mBind.list.models =
                VoiceViewManager.seatListState.value!!.filterIndexed { index, _ -> index != 0 && index < 9 }
                    .map { seatInfo -> seatInfo.copy() }
        }

        mBind.tvCancel.setDebouncedClickListener { dismiss() }
        mBind.tvSure.setDebouncedClickListener {
            // With nothing checked, a toast is shown and the dialog stays open.
            if (mBind.list.bindingAdapter.checkedCount > 0) {
                // `first()` is enough because single mode allows only one checked seat.
                VoiceViewManager.applyEnterSeat(
                    mBind.list.bindingAdapter.getCheckedModels<SeatInfo>().first().order,
                    PositionType.NORMAL,
                    OperateRole.OTHER,
                    userId
                )
                dismiss()
            } else {
                ToastUtils.showToast("请选择麦位")
            }
        }
    }


    /**
     * Gives each order a rank so that orders 1 to 8 sort as 1, 2, 5, 6, 3, 4, 7, 8, which fills
     * two rows of the 4-column grid. For example, order 5 has rank 3 and order 3 has rank 5, so
     * seat 5 comes before seat 3. Any other order gets rank 0 and sorts first.
     */
    class SeatOrderComparator : Comparator<SeatInfo> {
        override fun compare(o1: SeatInfo, o2: SeatInfo): Int {
            return compareValues(
                when (o1.order) {
                    1 -> 1
                    2 -> 2
                    3 -> 5
                    4 -> 6
                    5 -> 3
                    6 -> 4
                    7 -> 7
                    8 -> 8
                    else -> 0
                }, when (o2.order) {
                    1 -> 1
                    2 -> 2
                    3 -> 5
                    4 -> 6
                    5 -> 3
                    6 -> 4
                    7 -> 7
                    8 -> 8
                    else -> 0
                }
            )
        }
    }
}
