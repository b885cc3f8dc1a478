/*
 * Shows a paged three-column grid of room backgrounds loaded from the server and marks the one
 * whose mobile image URL equals the bgImg argument. Each refresh or load-more posts a page request
 * and appends its rows. Tapping a tile opens UseRoomBgDialog, and its callback closes the hosting
 * activity.
 */
package com.lanvetor.live.ui.common.roombg

import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.serialize.intent.bundle
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.widget.dialog.UseRoomBgDialog
import com.lanvetor.live.databinding.FragmentPageListBinding
import com.lanvetor.live.databinding.ItemRoomBgBinding
import com.lanvetor.live.models.RoomManagerRoomBgModel
import com.lanvetor.live.models.base.BaseList
import popup.Popup

class RoomBgSubFragment : BaseVBFragment<FragmentPageListBinding>(FragmentPageListBinding::inflate) {

    // Property names double as the argument keys
    private val roomId: String by bundle("")

    private val bgImg: String by bundle("")

    /**
     * Sent as an integer in the request body, and defaults to "1" when the argument is absent.
     */
    private val type: String by bundle("1")

    override fun initData() {}

    override fun initView() {
        // The listener is registered before the trailing showLoading() so that the first page load
        // runs through it.
        binding.refreshLayout.onRefresh {
            scope {
                // index is the refresh layout's current page, so each load asks for that page with
                // 15 rows and a fixed category of 1.
                val data = Post<BaseList<RoomManagerRoomBgModel>>("api/v2/room/manager/roomBg") {
                    json(
                        "pageNum" to index,
                        "pageSize" to 15,
                        "category" to 1,
                        "type" to type.toInt()
                    )
                }.await()

                addData(data.rows) {
                    // The 15 here must match pageSize above, or the layout may misjudge whether
                    // more pages remain.
                    data.hasNextPage(index, 15)
                }
            }
        }.showLoading()

        binding.list.grid(3).divider {
            setDivider(22, true)
            includeVisible = true
            orientation = DividerOrientation.GRID
        }.setup {
            addType<RoomManagerRoomBgModel>(R.layout.item_room_bg)

            onBind {
                val model = getModel<RoomManagerRoomBgModel>()
                val binding = getBinding<ItemRoomBgBinding>()
                // Mark the background that is currently in use
                binding.select.visibility = if (bgImg == model.mobileImgUrl) View.VISIBLE else View.GONE
            }
            onClick(R.id.itemRoot) {
                val model = getModel<RoomManagerRoomBgModel>()
                // 使用房间背景
                Popup.Builder(context).isDestroyOnDismiss(true).asCustom(UseRoomBgDialog(context, roomId, model) {
                    // Runs when the dialog's callback fires, leaving the screen.
                    requireActivity().finish()
                }).show()
            }
        }
    }
}
