/*
 * Shows one horizontally paged gift grid per BagKind tab, using a RecyclerView adapter whose pages
 * each hold a grid list and a dots indicator. Each bind gives the page a 2 by 4 pager grid and
 * wires item clicks. It then loads that tab's items from a server endpoint chosen by the kind and
 * attaches the indicator once the list arrives. Item taps report to onItemClickListener and drive
 * single-choice check state. bagId is shared across all pages: a tap on a non-Bag item clears it,
 * and a Bag page load uses it to reselect a backpack gift.
 */
package com.lanvetor.live.app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.net.Post
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchSafely
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.BlindBoxListModel
import com.lanvetor.live.models.FunGameModel
import com.lanvetor.live.models.GiftModel
import com.lanvetor.live.models.RoomGiftModel
import com.lanvetor.live.ui.room.dialog.box.BlindBoxInfoDialog
import com.lanvetor.live.ui.room.dialog.room.BagKind
import me.ktx.helper.widget.indicator.DotsIndicator
import popup.PopupBuilder
import recycler.bindingAdapter
import recycler.models
import recycler.setup

/**
 * Gets the gift page data
 */
class RoomGiftPagerAdapter(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val data: List<BagKind>,
    private val onItemClickListener: ((GiftModel?, BagKind) -> Unit)?
) : RecyclerView.Adapter<RoomGiftPagerAdapter.PageHolder>() {
    /**
     * giftId to preselect when the Bag page finishes loading; blank means none. It is reset to ""
     * when an item on a non-Bag page is tapped or when the id is absent from the loaded backpack
     * list.
     */
    var bagId: String = ""

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        //grid list
        val page: RecyclerView = view.findViewById(R.id.page)

        //Pager indicator
        val dotsIndicator: DotsIndicator = view.findViewById(R.id.dotsIndicator)
    }

    /**
     * Every bind builds a new layout manager and a new setup and starts a new request, so a
     * rebound page reloads its data from the server.
     */
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val kind = data[position]
        // Two rows by four columns gives eight cells per page, which is the divisor used to find
        // the preselected item's page below.
        val pagerGridLayoutMgr =
            com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager(2, 4, RecyclerView.HORIZONTAL, false)

        holder.page.layoutManager = pagerGridLayoutMgr
        holder.page.setup { 
            addType<GiftModel>(R.layout.item_room_gift_dialog)
            // The blind box description icon opens BlindBoxInfoDialog for the tapped item's
            // giftId; the dialog closes on an outside touch.
            R.id.ivBlindBoxDesc.onClick {
                val giftInfoModel = getModel<GiftModel>()
                PopupBuilder.Builder(context).setDismissOnTouchOutside(true)
                    .asCustom(BlindBoxInfoDialog(
                        context,
                        giftInfoModel.giftId
                    )).show()
            }
            
            singleMode = true

            // The listener fires on every tap, including taps on an already checked item. The
            // early return keeps a second tap from unchecking it.
            R.id.itemRoot.onClick {
                val giftInfoModel = getModel<GiftModel>()
                // Picking from any non-Bag tab drops the backpack preselection, so a later Bag
                // load won't reselect a stale gift.
                if (kind !is BagKind.Bag) {
                    bagId = ""
                }

                onItemClickListener?.invoke(giftInfoModel, kind)
                if (giftInfoModel.checked) {
                    return@onClick
                }

                // checked is false at this point, so this call always checks the item.
                setChecked(bindingAdapterPosition, !giftInfoModel.checked)
            }

            // Copies the adapter's check state into the model's checked field and notifies the
            // model so the item redraws.
            onChecked { index, checked, allChecked ->
                val giftInfoModel = getModel<GiftModel>(index)
                giftInfoModel.checked = checked
                giftInfoModel.notifyChange()
            }
        }
        if (kind is BagKind.Bag) {
            getMyGiftList {
                holder.page.models = it
                // The indicator is wrapped only after the models are set, so its page count
                // reflects the loaded list.
                holder.dotsIndicator.pager = holder.dotsIndicator.getPagerIndicatorWrapper(pagerGridLayoutMgr)
                holder.dotsIndicator.refresh()

                // Example: if bagId matches index 11, pageIndex is 11 / 8 = 1 and the indicator
                // jumps to the second page without animation. If it matches index 5, pageIndex is
                // 0 and no jump is needed.
                if (bagId.isNotBlank()) {
                    val position = it.indexOfFirst { e -> e.giftId == bagId }
                    if (position != -1) {
                        holder.page.bindingAdapter.setChecked(position, true)
                        val pageIndex = position / 8
                        if (pageIndex > 0) {
                            holder.dotsIndicator.pager?.setSelectedItem(pageIndex, false)
                        }
                    } else {
                        // The preselected gift is gone from the backpack, so the id is cleared and
                        // the listener gets null to drop the selection.
                        bagId = ""
                        onItemClickListener?.invoke(null, kind)
                    }
                }
            }
        } else if (kind is BagKind.Box) {
            getBlindBoxList {
                holder.page.models = it
                holder.dotsIndicator.pager = holder.dotsIndicator.getPagerIndicatorWrapper(pagerGridLayoutMgr)
                holder.dotsIndicator.refresh()
            }
        } else if (kind is BagKind.Fun) {
            getFunToPlay {
                holder.page.models = it
                holder.dotsIndicator.pager = holder.dotsIndicator.getPagerIndicatorWrapper(pagerGridLayoutMgr)
                holder.dotsIndicator.refresh()
            }
        } else {
            // For other kinds, weight and tier are sent as type and subType, and only the
            // response's giftList is shown.
            getGiftList(kind.weight, kind.tier) { it ->
                holder.page.models = it.giftList
                holder.dotsIndicator.pager = holder.dotsIndicator.getPagerIndicatorWrapper(pagerGridLayoutMgr)
                holder.dotsIndicator.refresh()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_view_grid_list_pager, parent, false)
        return PageHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The request runs in lifecycleScope, and the callback is invoked inside that coroutine after
     * await returns.
     */
    fun getGiftList(type: Int, subType: Int, dataGift: ((data: RoomGiftModel) -> Unit)?) {
        lifecycleScope.launchSafely {
            val data = Post<RoomGiftModel>("api/v2/gift/getGiftByType") {
                json(
                    "roomId" to VoiceViewManager.roomId,
                    "type" to type,
                    "subType" to subType
                )
            }.await()
            dataGift?.invoke(data)
        }
    }

    fun getMyGiftList(dataGift: ((data: List<GiftModel>) -> Unit)?) {
        lifecycleScope.launchSafely {
            val data = Post<List<GiftModel>>("api/v2/gift/listBackpackGift").await()
            dataGift?.invoke(data)
        }
    }

    fun getBlindBoxList(dataGift: ((data: List<GiftModel>) -> Unit)?) {
        lifecycleScope.launchSafely {
            // Requests blind boxes with type 2 for the current room.
            val data = Post<List<BlindBoxListModel>>("api/v2/blindBox/list") {
                json(
                    "type" to 2,
                    "roomId" to VoiceViewManager.roomId
                )
            }.await()
            // Blind boxes are turned into GiftModel so they share the gift item layout; each is
            // marked as a blind box.
            val effects = data.map {
                GiftModel(
                    giftId = it.id,
                    giftImgUrl = it.imgUrl,
                    giftName = it.name,
                    mobileEffectUrl = it.effectUrl,
                    price = it.price,
                    isBlindBox = true
                )
            }
            dataGift?.invoke(effects)
        }
    }

    fun getFunToPlay(dataGift: ((data: List<GiftModel>) -> Unit)?) {
        lifecycleScope.launchSafely {
            // Every fun game request is scoped to the current room id.
            val data = Post<List<FunGameModel>>("api/v2/funGame/list") {
                json("roomId" to VoiceViewManager.roomId)
            }.await()
            val effects = arrayListOf<GiftModel>()
            // Only games of type 1 or 2 are kept; any other type is skipped. Type 1 builds a fresh
            // GiftModel from the game's own id, image and name.
            data.forEach {
                if (it.type == 1) {
                    effects += GiftModel(
                        giftId = it.id,
                        giftImgUrl = it.imgUrl,
                        giftName = it.name,
                        funGameType = it.type,
                    )
                } else if (it.type == 2) {
                    // Type 2 uses the embedded gift info, with its funGameType set to the game's
                    // type.
                    effects += it.giftInfo.copy(funGameType = it.type)
                }

            }
            // The callback receives the kept games in the order the server returned them.
            dataGift?.invoke(effects)
        }
    }
}
