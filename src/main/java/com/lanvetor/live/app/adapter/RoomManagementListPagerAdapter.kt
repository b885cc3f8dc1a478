/*
 * Shows each page of room-management data as its own vertical list inside an outer pager adapter.
 * For every page, onBindViewHolder sets up a linear BRV list and registers row types and handlers
 * through setupPages. It then submits the page's rows, or a single empty string when the page is
 * empty, so the empty layout appears. Room rows reuse a cached ViewBinding, and their buttons
 * depend on the page index and userRole. The click handlers open screens from the top activity in
 * ActivityStack, passing roomId or the whole model as JSON.
 */
package com.lanvetor.live.app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.widget.dialog.ShareDialog
import com.lanvetor.live.databinding.ItemVoiceroomMangerBinding
import com.lanvetor.live.models.ManagerRoomsModel
import com.lanvetor.live.ui.common.PageRoute
import app.util2.ActivityStack
import json.JsonResponseConverter
import recycler.divider
import recycler.linear
import recycler.setup
import popup.PopupBuilder
import kotlinx.serialization.encodeToString

class RoomManagementListPagerAdapter(
    private val context: Context,
    private val dataList: List<Any?>, // 数据列表
    onItemClickListener: OnItemClickListener? = null
) : RecyclerView.Adapter<RoomManagementListPagerAdapter.PageHolder>() {

    inner class PageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pageRecycler: RecyclerView = itemView.findViewById(R.id.page)//分页
    }

    companion object {
        /**
         * Applied to the list of every page from onBindViewHolder; the calls and their arguments
         * pass to DefaultDecoration as written.
         */
        fun configureDivider(decoration: DefaultDecoration) {
            decoration.OooOO0o(16, true)
            decoration.OooOOO0(true)
            decoration.OooOOO(DividerOrientation.VERTICAL)
        }

        /**
         * Registers two row types: ManagerRoomsModel rows use the room item layout, and String
         * rows use the empty layout. The onBind lambda captures pageIndex, so every row knows its
         * page. Each Oooo call pairs a view id with one of the handlers below.
         */
        fun setupPages(pageIndex: Int, setup: BindingAdapter, recyclerView: RecyclerView) {
            setup.addType<ManagerRoomsModel>(R.layout.item_voiceroom_manger)
            setup.addType<String>(R.layout.item_coupons_epymt_list)
            setup.onBind {
                bindManagerRoom(pageIndex, this)
            }
            setup.Oooo(R.id.itemRoot, ::onRoomClick)
            setup.Oooo(R.id.tvShare, ::onShareClick)
            setup.Oooo(R.id.tvOpList, ::onOpenListClick)
            setup.Oooo(R.id.tvSetting, ::onSettingClick)
        }

        fun bindManagerRoom(pageIndex: Int, holder: BindingAdapter.BindingViewHolder) {
            // Only room rows get data; the String row of an empty page is left as inflated.
            if (holder.itemViewType==R.layout.item_voiceroom_manger) {
                val model = holder.OooO0oO<ManagerRoomsModel>()
                // 通过反射调用 ViewBinding 的绑定方法，并缓存到 holder
                val binding = if (holder.OooO() == null) {
                    // bind(View) is the static ViewBinding factory, so invoke takes null as its
                    // receiver.
                    val newBinding = ItemVoiceroomMangerBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, holder.itemView) as ItemVoiceroomMangerBinding
                    holder.OooOO0O(newBinding)
                    newBinding
                } else {
                    holder.OooO() as ItemVoiceroomMangerBinding
                }
                binding.userNoView.setUserNoInfo(model.roomNo.toString(), model.goodImgUrl, color = Color.parseColor("#666666"))
                // 第二页仅在 userRole 为 0 时展示【设置】【操作日志】按钮
                if (pageIndex == 1){
                    if (model.userRole == 0){
                        binding.settingView.isVisible = true
                        binding.opListView.isVisible = true
                    } else {
                        binding.settingView.isVisible = false
                        binding.opListView.isVisible = false
                    }
                } else {
                    // On every page other than index 1, both buttons are always shown, which also
                    // resets rows recycled from page 1.
                    binding.settingView.isVisible = true
                    binding.opListView.isVisible = true
                }
            }
        }

        /**
         * Each handler reads the row's model from the holder and acts only when ActivityStack has
         * a top activity; otherwise the click does nothing.
         */
        fun onRoomClick(holder:BindingAdapter.BindingViewHolder, position:Int) {
            val model = holder.OooO0oO<ManagerRoomsModel>()
            ActivityStack.topActivity?.let {
                it.enterVoiceRoom(model.roomId)
            }
        }

        fun onOpenListClick(holder:BindingAdapter.BindingViewHolder, position:Int) {
            val model = holder.OooO0oO<ManagerRoomsModel>()
            ActivityStack.topActivity?.let {
                it.startCommonActivity(
                    type = PageRoute.RoomManagementLogPage,
                    bundle = bundleOf("roomId" to model.roomId),
                )
            }
        }

        /**
         * Unlike the other handlers, this one reads no model, so every room gets the same fixed
         * share text.
         */
        fun onShareClick(holder:BindingAdapter.BindingViewHolder, position:Int) {
            ActivityStack.topActivity?.let {
                PopupBuilder.Builder(it)
                    .isDestroyOnDismiss(true)
                    .asCustom(ShareDialog(it, "").apply {
                        setShareData(
                            "快来Yc找我玩吧",
                            "欢迎你",
                            "",
                            "https://m.example/download.html"
                        )
                    }).show()
            }
        }

        /**
         * Passes the whole model under the key "json" as a kotlinx.serialization string, so
         * ManagerRoomsModel must be serializable.
         */
        fun onSettingClick(holder:BindingAdapter.BindingViewHolder, position:Int) {
            val model = holder.OooO0oO<ManagerRoomsModel>()
            ActivityStack.topActivity?.let {
                it.startCommonActivity(
                    type = PageRoute.RoomManagementSetPage,
                    bundle = bundleOf("json" to JsonResponseConverter.json.encodeToString(model)),
                )
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Each bind applies a new linear layout, divider and setup to the page list, and passes
     * position as pageIndex.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val adapter = holder.pageRecycler.linear().divider {
            configureDivider(this)
        }.setup {
            setupPages(position,this,holder.pageRecycler)
        }
        // Each dataList element must be a collection of rows; the cast fails for anything else,
        // including null.
        val pageData = dataList[position] as Collection<*>
        // 空页面时放入一个空字符串，展示空布局
        adapter.OoooOOo((if (pageData.isEmpty()) listOf("") else pageData) as List<Any?>)
    }

    /**
     * Inflates the page container with the constructor's context; its R.id.page RecyclerView holds
     * the rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        return PageHolder(LayoutInflater.from(context).inflate(R.layout.layout_coupons_list_pager, parent, false))
    }

    interface OnItemClickListener
}
