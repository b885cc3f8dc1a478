/*
 * Shows a bottom popup with a paged, searchable list of rooms and lets the user pick one to
 * invite. onCreate binds the layout, wires the close and search taps, registers onRefresh as the
 * page loader and sets up the list. onRefresh posts to getRooms using the stored keyword and the
 * page index, then appends the returned rows. Tapping invite on a row posts to roomMode/handle for
 * that room and, once the response arrives, calls onDataDismiss.
 */
package com.lanvetor.live.ui.room.dialog.pk

import android.content.Context
import android.view.View
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.drake.net.utils.OooO0o0
import com.drake.net.utils.OooOo00
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopSelectPkRoomBinding
import com.lanvetor.live.models.GetRoomsModel
import com.lanvetor.live.models.StartPkModel
import com.lanvetor.live.models.base.BaseList
import recycler.divider
import recycler.linear
import recycler.setup
import app.net.media.RequestBuilder2
import app.util2.setupBlur
import app.util2.throttleClick

/**
 * 选择PK房间，发送PK邀请
 * 选择直播间列表
 */
class SelectPkRoomPop(
    context: Context,
    private val duration: Int, // 时长
    private val roomId: String, // 房间编号
    private val onDataDismiss: (operateType: String, item: GetRoomsModel) -> Unit
) :
    BottomPopupView(context) {
    private var binding: PopSelectPkRoomBinding? = null

    /**
     * Holds the search text captured at the last search tap and is empty until then; every page
     * request sends it, so later pages keep the same filter.
     */
    private var keyword = ""

    override fun getMaxHeight(): Int {
        // The height is 0.6 times the value OooOOO0_2.OooOOo0 returns, truncated to an Int, so
        // 2000 gives 1200.
        return (OooOOO0_2.OooOOo0(context) * 0.6f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_select_pk_room
    }

    override fun onCreate() {
        super.onCreate()
        // binding stays null until this line, so the ?. calls below do nothing before onCreate.
        binding = PopSelectPkRoomBinding.bind(popupImplView)
        binding?.apply {
            root.setupBlur()
            // 关闭
            ivClose.throttleClick(block = ::onCloseClick)
            // 搜索
            tvSearch.throttleClick { view ->
                keyword = etRoomId.text.toString()
                page.Ooooo0o()
            }
            // 刷新
            page.onRefresh(::onRefresh).OooooOO()
            list.linear().divider {
                setDivider(12, true)
                OooOOO0(true)
                orientation = DividerOrientation.VERTICAL
            }.setup {
                addType<GetRoomsModel>(R.layout.item_select_pk_room)
                // 邀请
                onClick(R.id.tv_invite) {
                    val model = getModel<GetRoomsModel>()
                    list.OooOo00 {
                        // await suspends until the response arrives; if the request throws, the
                        // callback and OooOOO0 are skipped.
                        Post<StartPkModel?>("api/v2/roomMode/handle") {
                            addHandleParams(model)
                        }.await()
                        onDataDismiss.invoke(roomId, model)
                        OooOOO0()
                    }
                }
            }
        }
    }

    /**
     * 关闭按钮点击
     */
    private fun onCloseClick(view: View) {
        OooOOO0()
    }

    /**
     * 刷新
     */
    private fun onRefresh(page: PageRefreshLayout) {
        page.OooO0o0 {
            val data = Post<BaseList<GetRoomsModel>>("api/v2/roomMode/getRooms") {
                addQueryParams(page)
            }.await()
            // Rows are appended to the list, and an empty page reports that there is no more data
            // to load.
            page.addData(data.rows) { data.rows.isNotEmpty() }
        }
    }

    private fun RequestBuilder2.addQueryParams(page: PageRefreshLayout) {
        addParams(
            "keyword" to keyword,
            "roomId" to roomId,
            "pageNum" to page.index,
            "pageSize" to 20
        )
    }

    private fun RequestBuilder2.addHandleParams(model: GetRoomsModel) {
        addParams(
            "duration" to duration,
            "roomId" to roomId,
            "operateType" to 0,
            "toRoomId" to model.id
        )
    }
}
