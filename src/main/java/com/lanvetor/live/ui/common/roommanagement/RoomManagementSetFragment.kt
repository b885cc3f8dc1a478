/*
 * Shows and edits a managed room's settings from a room JSON string passed in the fragment
 * arguments. initView decodes that string into roomInfo and fills the views. Only after that does
 * it attach the click handlers, so every handler reads the decoded roomInfo. Name and password
 * edits post to the same modify endpoint. The visibility switch posts to its own endpoint and then
 * writes the new value into enableState, which the Compose switch observes.
 */
package com.lanvetor.live.ui.common.roommanagement

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.ext.toBoolean
import com.lanvetor.live.app.widget.dialog.ReRoomPwDialog
import com.lanvetor.live.databinding.FragementRoomMangementSetBinding
import com.lanvetor.live.models.ManagerRoomsModel
import com.lanvetor.live.ui.common.PageRoute
import json.JsonResponseConverter
import delegate.argumentProperty
import coil.Coil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.decodeFromString
import popup.PopupDialog
import coil.request.ImageRequest
import app.ui.text.PlainText
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import kotlin.reflect.KProperty

class RoomManagementSetFragment : BaseVBFragment<FragementRoomMangementSetBinding>(FragementRoomMangementSetBinding::inflate) {

    // Read from the fragment arguments under the property name, "" when absent
    private val json: String by argumentProperty { property: KProperty<*> ->
        (arguments?.getSerializable(property.name) as? String) ?: ""
    }

    /**
     * Starts as a default model and is replaced in initView only when the argument JSON is
     * non-blank. The handlers read its roomId, logo, roomType and mobileBackImg.
     */
    var roomInfo=ManagerRoomsModel()
    /**
     * Holds the room's isEnable value so the Compose switch recomposes when it changes. It is
     * seeded with 1, overwritten from roomInfo in initView, and flipped by switchRoomEnable after
     * a successful request.
     */
    var enableState= MutableStateFlow(1)

    /**
     * Maps the parent type code to its display label. Any code other than 1 to 3 yields an empty
     * string, so tvRoomType then shows nothing.
     */
    fun getParentTypeName(roomParentType: Int):String{
        return when(roomParentType){
            1->"娱乐房间"
            2->"派单房间"
            3->"开黑房间"
            else ->""
        }
    }
    /**
     * Although its parameter is named roomParentType, it is called with roomType. Codes 1 to 7
     * have labels and any other code gives an empty string.
     */
    fun getRoomTypeName(roomParentType: Int):String{
        return when(roomParentType){
            1-> "游戏陪玩"
            2-> "心动派对"
            3-> "男声"
            4-> "点唱"
            5-> "声优派单"
            6-> "游戏派单"
            7-> "开黑"
            else ->""
        }
    }
    override fun onPreCreateView() {

    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("房间设置", ::onBackClick)
        // With blank arguments nothing below runs: roomInfo stays default and no click listener is
        // attached.
        if (json.isNotBlank()){
            roomInfo = JsonResponseConverter.json.decodeFromString<ManagerRoomsModel>(json)
            binding.tvRoomId.setUserNoInfo(roomInfo.roomNo.toString(),roomInfo.goodImgUrl,
                color = "#333333".toColorInt())
            val logoView = binding.ivLogo
            val logo = roomInfo.logo
            // The logo is loaded asynchronously, with ivLogo as the request target.
            Coil.imageLoader(logoView.context)
                .enqueue(ImageRequest.Builder(logoView.context).data(logo).target(logoView).build())
            binding.tvRoomName.setText(roomInfo.name)
            binding.tvRoomType.setText(getParentTypeName(roomInfo.roomParentType))
            binding.tvRoomTopic.setText(getRoomTypeName(roomInfo.roomType))
            enableState.value=roomInfo.isEnable
            // Only roomType 7 shows the password entry and the visibility switch. Every other type
            // hides both and shows the cover size hint instead.
            if (roomInfo.roomType==7){
                binding.tvRoomPassword.visibility=View.VISIBLE
                binding.llRoomStatus.visibility=View.VISIBLE
                binding.tvDesc2.setText("开黑房不支持更换封面")
                binding.composeView.setContent {
                    val enable = enableState.collectAsStateWithLifecycle()
                    Box{
                        // The checked state comes from the collected flow, not from the Switch
                        // itself. A tap therefore only moves the switch once switchRoomEnable has
                        // updated enableState.
                        val isReveal=enable.value.toBoolean()
                        Switch(checked = isReveal, onCheckedChange = {
                            switchRoomEnable(enable)
                        },
                            modifier = Modifier.width(64.dp),
                            colors = SwitchDefaults.colors().copy(
                                checkedThumbColor = Color.White,
                                checkedTrackColor = Color(0xFF39C95A),
                                uncheckedThumbColor = Color.White,
                                uncheckedTrackColor = Color(0xFFDEDEDE),
                                uncheckedBorderColor = Color(0xFFDEDEDE)
                            )
                        )
                        // Overlays a text label inside the 64dp switch, start-aligned when on and
                        // end-aligned when off.
                        if (isReveal){
                            PlainText("开",color = Color.White,modifier = Modifier.padding(start = 12.dp).align(Alignment.CenterStart), fontSize = 15.sp)
                        }else{
                            PlainText("关",color = Color.White,modifier = Modifier.padding(end = 12.dp).align(Alignment.CenterEnd), fontSize = 15.sp)
                        }
                    }

                }
            }else{
                binding.tvRoomPassword.visibility=View.GONE
                binding.llRoomStatus.visibility=View.GONE
                binding.tvDesc2.setText("建议尺寸120*120 PNG、JPG格式")
            }
            // These debounced listeners are attached here, inside the non-blank branch, so they
            // exist only when roomInfo was decoded.
            binding.tvRoomPassword.setDebouncedClickListener {
                onPasswordClick(it)
            }
            binding.rightTitle.setDebouncedClickListener {
                onSubmitClick(it)
            }
            binding.llBg.setDebouncedClickListener {
                onBackgroundClick(it)
            }
            binding.tvRoleManage.setDebouncedClickListener {
                onRoleManageClick(it)
            }
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    private fun onPasswordClick(view: View) {
        // The dialog is built with submitPassword as its callback, and destroyOnDismiss(true) is
        // set on it.
        PopupDialog.Builder(requireActivity()).destroyOnDismiss(true)
            .asCustom(ReRoomPwDialog(requireActivity(),::submitPassword))
            .show()
    }

    /**
     * Sends the current text of tvRoomName together with the unchanged logo. The success toast and
     * finish run only after await returns, so a failed request leaves the screen open.
     */
    private fun onSubmitClick(view: View) {
        scopeNetLife {
            Post<String>("api/v2/room/manager/roomInfoModify"){
                json(
                    "roomId" to roomInfo.roomId,
                    "name" to binding.tvRoomName.text.toString(), // 房间昵称
                    "logo" to roomInfo.logo // 之前提交的 logo
                )
            }.await()
            ToastUtils.showSuccess("提交成功")
            requireActivity().finish()
        }
    }
    /**
     * Posts only roomId and password to the same modify endpoint as onSubmitClick. Unlike
     * onSubmitClick, it does not close the screen on success.
     */
    private fun submitPassword(roomPwInput:String) {
        scopeNetLife {
            Post<String>("api/v2/room/manager/roomInfoModify"){
                json("roomId" to roomInfo.roomId, "password" to roomPwInput)
            }.await()
            ToastUtils.showSuccess("提交成功")
        }
    }
    private fun onBackgroundClick(view: View) {
        requireActivity().startCommonActivity(PageRoute.RoomBgPage, bundleOf(
            "roomId" to roomInfo.roomId,
            "roomType" to roomInfo.roomType,
            "bgImg" to roomInfo.mobileBackImg,
        ))
    }

    private fun onRoleManageClick(view: View) {
        requireActivity().startCommonActivity(PageRoute.RolesListPage, bundleOf("roomId" to  roomInfo.roomId))
    }

    /**
     * Requests the opposite of the current value. With enable at 1 it posts isShow 2 and then sets
     * enableState to 2; any other value posts 1 and sets 1. enableState changes only after await
     * returns.
     */
    private fun switchRoomEnable(enable: State<Int>) {
        scopeNetLife {
            Post<String>("api/v2/room/manager/roomSetVisible") {
                json("roomId" to roomInfo.roomId, "isShow" to if (enable.value==1)2 else 1)
            }.await()
            enableState.value = if (enable.value==1)2 else 1
            ToastUtils.showSuccess("提交成功")
        }
    }

}
