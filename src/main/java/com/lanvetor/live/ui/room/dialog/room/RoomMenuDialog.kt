/*
 * A side drawer for a voice room with two parts: a three-column grid of room actions and a paged
 * list of hot rooms the user can switch to. Taps on an action dispatch on the model's type string,
 * and each handled action ends by dismissing the drawer. The hot-room list loads through the page
 * layout's refresh callback, ten records per page. All wiring happens in onCreate, after the
 * layout from getImplLayoutId has been inflated.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.clip.DialogHelper
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Get
import com.drake.net.utils.scope
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.addRequestParams
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomMenuBinding
import com.lanvetor.live.models.RoomDelModel
import com.lanvetor.live.models.RoomListModel
import com.lanvetor.live.models.event.RoomIconModel
import popup.PopupBuilder
import recycler.divider
import recycler.grid
import recycler.linear
import recycler.setup
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.blurFrameLayout

class RoomMenuDialog(
    context: Context, private val onFinishClick: (() -> Unit)?
) : DrawerPopupView(context) {

    /**
     * Lazy, so the binding is only created on first use in onCreate, once popupImplView holds the
     * inflated dialog_room_menu layout.
     */
    private val mBind: DialogRoomMenuBinding by lazy {
        DialogRoomMenuBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_menu
    }

    /**
     * Caps the drawer at 80% of the value OooOOO0_2.OooOOo returns for this context; for example,
     * a result of 1080 gives 864.
     */
    override fun getMaxWidth(): Int {
        return (OooOOO0_2.OooOOo(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        blurFrameLayout(mBind.main, 2)
        // Menu actions, three per row
        mBind.list.grid(3).divider {
            setDivider(26, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<RoomIconModel>(R.layout.item_room_more_host)
            R.id.itemRoot.onClick {
                // Branches match the literal labels added to models below. A type with no matching
                // branch does nothing, so renaming a label means updating both places.
                when (getModel<RoomIconModel>().type) {
                    "退出房间" -> {
                        DialogHelper.showConfirmOnce(
                            context = context,
                            content = "是否退出房间？",
                            sureBtn = "确认",
                        ) {
                            // Leaving the room and dismissing only run inside the confirm
                            // callback, so the drawer stays open until the user confirms.
                            VoiceRoomManager.leaveRoom()
                            this@RoomMenuDialog.dismiss()
                        }
                    }

                    "最小化" -> {
                        // The callback is nullable; when it is null, this action only closes the
                        // drawer.
                        onFinishClick?.invoke()
                        this@RoomMenuDialog.dismiss()
                    }

                    "分享房间" -> {
                        PopupBuilder.Builder(context).dismissOnTouchOutside(true).asCustom(
                            RoomShareDialog(context).apply {
                                setShareInfo(
                                    "快来Yc找我玩吧",
                                    "欢迎你",
                                    "",
                                    "https://m.voiceroom.example/download.html"
                                )
                            }
                        ).show()
                        // The share popup is shown first, and this drawer is dismissed afterwards.
                        this@RoomMenuDialog.dismiss()
                    }

                    "房间公告" -> {
                        PopupBuilder.Builder(context).hasShadowBg(false)
                            .isDarkTheme(false).dismissOnTouchOutside(true).asCustom(
                                RoomAnnouncementDialog(context)
                            ).show()
                        this@RoomMenuDialog.dismiss()
                    }
                }
            }
        }.models = ArrayList<RoomIconModel>().apply {
            add(RoomIconModel(R.mipmap.img_room_menu_exit_room, "退出房间"))
            add(RoomIconModel(R.mipmap.img_room_menu_min_room, "最小化"))
            add(RoomIconModel(R.mipmap.img_room_menu_share_room, "分享房间"))
            add(RoomIconModel(R.mipmap.img_room_menu_room_new, "房间公告"))
        }
        // Paged list of hot rooms, ten per page
        mBind.roomPage.onRefresh {
            scope {
                val params = HashMap<String, String>()
                // index is the page number supplied by the refresh layout and is sent as pageNum.
                params["pageNum"] = index.toString()
                params["pageSize"] = "10"
                params["type"] = "hot"
                val roomList = Get<RoomListModel>("api/v1/room/roomList") {
                    addRequestParams(params)
                }.await()
                // Appends the records. The lambda reports whether more pages exist from the
                // current index and a page size of 10, which must stay in step with pageSize.
                addData(roomList.records) {
                    roomList.hasNextPage(this@onRefresh.index, 10)
                }
            }
        }.refresh()
        mBind.roomList.linear(RecyclerView.VERTICAL).divider {
            setDivider(20, true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<RoomDelModel>(R.layout.item_room_menu_hot_list)
            R.id.itemRoot.onClick {
                val item = getModel<RoomDelModel>()
                // Tapping the room the user is already in only shows a toast, with no confirm
                // dialog and no dismiss.
                if (item.id == VoiceViewManager.roomId) {
                    ToastUtils.showToast("您已经在房间内")
                    return@onClick
                }
                DialogHelper.showConfirmOnce(
                    context = context,
                    content = "是否切换到${item.name}？",
                    sureBtn = "确认",
                    callback = {
                        ActivityStack.getTopActivity()?.run {
                            enterVoiceRoom(item.id, timeFollowLeaveMs = 500)
                        }
                        this@RoomMenuDialog.dismiss()
                    })
            }
        }
    }
}
