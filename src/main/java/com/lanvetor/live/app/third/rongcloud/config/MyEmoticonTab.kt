/*
 * Supplies a RongCloud emoticon tab for one emoji group. The tab icon is decoded from the path in
 * tabImg, with a bundled icon as the fallback. The pager is a five-column grid of the emotes that
 * EmojiManager holds under infoId. Tapping an emote wraps its image and name in a ChatImageEvent
 * and hands it to EmojiManager.sendMessage. The companion functions are passed as references into
 * RecyclerHelper, so they hold no per-tab state.
 */
package com.lanvetor.live.app.third.rongcloud.config

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.event.ChatImageEvent
import com.lanvetor.live.app.utils.emoji.EmojiManager
import com.lanvetor.live.models.Emote
import io.rong.imkit.conversation.extension.component.emoticon.IEmoticonTab
import recycler.RecyclerHelper

/**
 * 容云表情
 */
class MyEmoticonTab(
    val infoId: String,
    val tabImg: String,
) : IEmoticonTab {

    override fun obtainTabDrawable(context: Context?): Drawable =
        try {
            if (tabImg.isNotBlank()) {
                // BitmapDrawable(resources, path) decodes tabImg as a file path, and its bitmap is
                // null when decoding fails, so takeIf falls through to the bundled icon; a blank
                // path skips decoding.
                BitmapDrawable(context?.resources, tabImg).takeIf { it.bitmap != null }
                    ?: context!!.resources.getDrawable(R.mipmap.ic_emoji_tab_select)
            } else {
                context!!.resources.getDrawable(R.mipmap.ic_emoji_tab_select)
            }
        } catch (e: Exception) {
            // Any exception while building the drawable falls back to the bundled tab icon.
            context!!.resources.getDrawable(R.mipmap.ic_emoji_tab_select)
        }

    override fun obtainTabPager(context: Context?, parent: ViewGroup?): View {
        return initView(context, parent)
    }

    override fun onTableSelected(position: Int) = Unit
    override fun getEditInfo(): LiveData<String>? = null

    /// ///////////////////////////////////////////////////////////////////////////
    /// 表情
    /// ///////////////////////////////////////////////////////////////////////////

    private fun initView(context: Context?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_view_list_pager, parent, false)
        view.findViewById<RecyclerView>(R.id.page)!!.apply {
            RecyclerHelper.setup(
                RecyclerHelper.divider(RecyclerHelper.grid(this, 5), ::addDividerDecoration),
                ::setupAdapter
            )
            RecyclerHelper.models(
                this,
                EmojiManager.groupEmotes[infoId]
            )
        }
        return view
    }

    companion object {
        /**
         * Registers Emote as the only item type, bound to item_rong_emoji_item, and hooks clicks
         * on each cell's itemRoot view.
         */
        private fun setupAdapter(adapter: BindingAdapter, recyclerView: RecyclerView) {
            adapter.addType<Emote>(R.layout.item_rong_emoji_item)
            adapter.onClick(R.id.itemRoot, block = ::onItemClick)
        }

        private fun addDividerDecoration(decoration: DefaultDecoration) {
            decoration.setDivider(4, true)
            // GRID orientation applies the spacing between both the rows and the columns of the
            // five-column grid.
            decoration.orientation = DividerOrientation.GRID
        }

        private fun onItemClick(
            holder: BindingAdapter.BindingViewHolder,
            viewId: Int,
        ) {
            // getModel reads the Emote bound to the clicked cell, and the event carries only its
            // image link and name, not the group id.
            val emote = holder.getModel<Emote>()
            EmojiManager.sendMessage(
                ChatImageEvent(
                    image = emote.img,
                    imageName = emote.name,
                )
            )
        }
    }

}
