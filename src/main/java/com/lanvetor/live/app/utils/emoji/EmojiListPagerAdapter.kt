/*
 * Backs a pager in which each EmojiTabModel becomes one page holding its own grid RecyclerView. On
 * bind, the tab's id and isMagic flag choose the page's column count, item types, click handling
 * and model list. Every click is passed to onItemClickListener together with that tab's id and
 * flag.
 */
package com.lanvetor.live.app.utils.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lanvetor.live.R
import com.lanvetor.live.models.EmojiData
import com.lanvetor.live.models.EmojiTabModel
import com.lanvetor.live.models.Emote
import app.util2.reportThrowable

class EmojiListPagerAdapter(
    private val context: Context,
    private val data: MutableList<EmojiTabModel>,
    private val onItemClickListener: ((emoji: Emote, infoId: String, isMagic: Boolean) -> Unit)?
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<EmojiListPagerAdapter.PageHolder>() {
    override fun getItemCount() = data.size

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val infoId = data[position].id
        val isMagic = data[position].isMagic
        // Tab id "1" gets a 7-column grid filled from EmojiData; every other tab gets 5 columns
        // and a list looked up in EmojiManager by id.
        holder.recyclerView.grid(
            if (infoId == "1") {
                7
            } else {
                5
            }
        ).divider {
            setDivider(4, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<Emote>(R.layout.item_emoji_item)
            // Plain String entries use their own layout; both layouts share the itemRoot view id,
            // so one onClick handler covers them.
            addType<String>(R.layout.item_emoji_item_str)
            onClick(R.id.itemRoot) {
                if (itemViewType == R.layout.item_emoji_item) {
                    val model = (getModel<Emote>())
                    onItemClickListener?.invoke(
                        model,
                        infoId,
                        isMagic
                    )
                } else if (itemViewType == R.layout.item_emoji_item_str) {
                    // A String model is wrapped as Emote(emoji = model), so the listener only ever
                    // receives an Emote.
                    val model = (getModel<String>())
                    onItemClickListener?.invoke(
                        Emote(emoji = model),
                        infoId,
                        isMagic
                    )
                }
            }
        }
        if (infoId == "1") {
            holder.recyclerView.models = EmojiData.getData()
        } else {
            try {
                if (isMagic) {
                    // Magic tabs read from magicEmotesByGroup and the others from emotesByGroup,
                    // both keyed by the tab id.
                    holder.recyclerView.models =
                        EmojiManager.magicEmotesByGroup[infoId]
                } else {
                    holder.recyclerView.models =
                        EmojiManager.emotesByGroup[infoId]
                }
            } catch (e: Exception) {
                // A failing lookup is reported through reportThrowable instead of escaping from
                // the bind.
                e.reportThrowable(e)
            }
        }
    }

    /**
     * 创建PageView的holder
     * @param parent ViewGroup
     * @param viewType Int
     * @return PageHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_view_list_pager,
            parent,
            false
        )
        return PageHolder(
            view
        )
    }


    /**
     * 持有分页列表的ViewHolder
     * @constructor
     */
    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is the nested list that onBindViewHolder configures for each tab.
         */
        val recyclerView: RecyclerView = view.findViewById(R.id.page)
    }
}
