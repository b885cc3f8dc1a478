/*
 * Shows a bottom popup that lets the user pick one PK duration from a comma-separated list in the
 * group config. The mode passed in decides whether the room PK list or the cross-room PK list is
 * used. onCreate binds the layout, fills a single-select flexbox list and checks the first entry.
 * For room PK, pressing start posts a start request, then broadcasts the event, updates the shared
 * room model and reloads the gift schedule. For any other mode it gives the room id and minutes to
 * onDataDismiss and closes.
 */
package com.lanvetor.live.ui.room.dialog.pk

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.RoomPkInviteEventMsg
import com.lanvetor.live.app.utils.room.event.RoomPkInviteModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.PopSelectPklTimeBinding
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.models.RoomGetModel
import com.lanvetor.live.models.RoomModeType
import com.lanvetor.live.models.RoomPkTimeModel
import com.lanvetor.live.models.StartPkModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import app.util2.setupBlur
import app.util2.showToast
import app.util2.throttleClick
import kotlinx.coroutines.CoroutineScope
import recycler.bindingAdapter
import recycler.setup

class SelectPkTimePop(
    context: Context,
    private val roomViewModel: VoiceRoomVm,
    private val type: RoomModeType,
    private val onDataDismiss: (id: String, time: Int) -> Unit,
) : BottomPopupView(context) {
    /**
     * Stays null until onCreate binds popupImplView, so the click handlers can only use it after
     * that.
     */
    private var binding: PopSelectPklTimeBinding? = null

    /**
     * 布局加载完毕
     */
    override fun onCreate() {
        super.onCreate()
        binding = PopSelectPklTimeBinding.bind(popupImplView)
        binding?.apply {
            /*底部弹窗模糊背景*/
            blurLayout.setupBlur()

            /*点击取消*/
            tvCancel.throttleClick { onCancelClick(it) }

            /*点击开始*/
            tvStart.throttleClick { onStartClick(this, it) }

            /*按模式读取可选时长列表*/
            val split = if (type == RoomModeType.ROOM_PK) {
                (VoiceViewManager.groupConfigLive.value?.roomPkTime ?: "").split(
                    ","
                )
            } else {
                (VoiceViewManager.groupConfigLive.value?.crossRoomPkTime
                    ?: "").split(
                    ","
                )
            }
            /*添加到适配器列表*/
            rvTimeList.layoutManager = FlexboxLayoutManager(context)
            // Each split piece becomes one item showing its minutes, and a piece that is not an
            // integer gets time 0. For example "10,abc" gives times 10 and 0, and an empty or
            // missing config gives a single entry with time 0.
            rvTimeList.setup {
                setupAdapter(this, it)
            }.models = split.map { time ->
                RoomPkTimeModel(
                    text = "${time}分钟",
                    time = time.toIntOrNull() ?: 0,
                )
            }
            // 列表不为空时默认选中第一项
            if (split.isNotEmpty()) rvTimeList.bindingAdapter.setChecked(0, true)
        }
    }


    /*获取布局*/
    override fun getImplLayoutId(): Int = R.layout.pop_select_pkl_time

    /**
     * 点击取消
     */
    private fun onCancelClick(it: View) {
        dismiss()
    }

    /**
     * 点击item事件
     * @param adapter 时长列表的适配器
     */
    private fun BindingAdapter.BindingViewHolder.onClick(adapter: BindingAdapter) {
        // Only an unchecked item is passed to setChecked. With singleMode this moves the selection
        // to it, and tapping the item that is already checked does nothing.
        getModel<RoomPkTimeModel>().apply {
            // 基本情况下不能取消
            if (!this.check) adapter.setChecked(bindingAdapterPosition, !check)
        }
    }

    /**
     * 点击开始
     */
    private fun onStartClick(binding: PopSelectPklTimeBinding, it: View) {
        // With singleMode, passing this check means exactly one model is checked, so first() below
        // cannot throw.
        if (binding.rvTimeList.bindingAdapter.checkedCount == 0) {
            "请选择本场时长".showToast()
            return
        }
        if (this@SelectPkTimePop.type == RoomModeType.ROOM_PK) {
            // The request runs in a network scope bound to the start view's lifecycle.
            binding.tvStart.scopeNetLife {
                val data =
                    binding.rvTimeList.bindingAdapter.getCheckedModels<RoomPkTimeModel>().first()
                roomStartPk(data)
            }
        } else {
            val model = binding.rvTimeList.bindingAdapter.getCheckedModels<RoomPkTimeModel>().first()
            // Nothing is sent from here in this mode, because the caller receives the room id and
            // the chosen minutes.
            onDataDismiss.invoke(roomViewModel.roomId, model.time)
            dismiss()
        }
    }

    /**
     * 房间开始PK
     */
    private suspend fun CoroutineScope.roomStartPk(model: RoomPkTimeModel) {
        // The apply block runs only when await returns a non-null model, so a null response leaves
        // the popup open and the room state unchanged.
        Post<StartPkModel?>("api/v2/roomMode/handle") {
            /*添加PK参数*/
            json(
                "duration" to model.time,
                "roomId" to roomViewModel.roomId,
                "operateType" to 5,
                "toRoomId" to ""
            )
        }.await()?.apply {
            // The broadcast carries operateType "5" as a string, matching the numeric 5 sent in
            // the request, along with the end time returned by the server.
            RoomPkInviteEventMsg.fromModel(
                RoomPkInviteModel(
                    roomId = roomViewModel.roomId,
                    modeType = RoomModeType.ROOM_PK,
                    activityEndTime = activityEndTime,
                    operateType = "5",
                )
            ).apply {
                VoiceRoomManager.sendRoomMessage(this)
            }

            // copy keeps every other room field, and if roomModel holds null it stays null.
            roomViewModel.roomModel.value = roomViewModel.roomModel.value?.copy(
                modeType = RoomModeType.ROOM_PK,
                roomPk = RoomGetModel.RoomPk(
                    roomId = roomViewModel.roomId,
                    activityStage = 2,
                    activityEndTime = activityEndTime
                )
            )

            VoiceViewManager.changeCharmSwitchPost(OperateStatus.PositiveOperate)

            roomViewModel.loadGiftSchedule()

            // Closes the popup only after the broadcast and the state updates above have been
            // made.
            dismiss()
        }
    }

    /**
     * 设置适配器
     */
    private fun setupAdapter(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<RoomPkTimeModel>(R.layout.item_select_pk_time)
        // singleMode lets at most one item be checked at a time.
        adapter.singleMode = true
        adapter.onClick(R.id.tv_time) {
            onClick(adapter)
        }
        // Copies the checked state into the model and calls notifyChange, so the item layout
        // redraws its selected look.
        adapter.onChecked { position, checked, _ ->
            val model = adapter.getModel<RoomPkTimeModel>(position)
            model.check = checked
            model.notifyChange()
        }
    }
}
