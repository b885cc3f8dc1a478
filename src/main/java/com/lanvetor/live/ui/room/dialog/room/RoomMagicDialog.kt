/*
 * Shows a bottom popup of magic images grouped into tabs, with a horizontal tab strip kept in step
 * with a ViewPager2 of image pages, and sends the chosen image to the voice room. Tab taps move
 * the pager and page swipes check the tab, both through setChecked, whose onChecked handler writes
 * isChecked back into the tab models. Picking an image runs a server check, finds the current
 * user's seat, broadcasts a MagicImageEvent with the image and seat order, then closes the popup.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.CoroutineExt
import com.lanvetor.live.app.utils.emoji.EmojiListPagerAdapter
import com.lanvetor.live.app.utils.emoji.EmojiManager
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.MagicImageEvent
import com.lanvetor.live.app.utils.room.event.MagicImageEventMsg
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomMagicBinding
import com.lanvetor.live.databinding.PanelEmotionLayoutBinding
import com.lanvetor.live.models.CheckSendMsgModel
import com.lanvetor.live.models.EmojiTabModel
import com.lanvetor.live.models.Emote
import app.util2.blur
import app.util2.showToast

class RoomMagicDialog(context: Context) : BottomPopupView(context) {

    /**
     * Lazy so the binding is first created from onCreate, against the popup's inflated content
     * view.
     */
    private val mBind: DialogRoomMagicBinding by lazy {
        DialogRoomMagicBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        mBind.main.blur()

        val panelBinding = mBind.panelEmotion

        panelBinding.panelLayout.setBackgroundColor(Color.TRANSPARENT)

        panelBinding.emojiTab.linear(RecyclerView.HORIZONTAL)
            .divider {
                setupDivider()
            }
            .setup {
                setupTabAdapter(panelBinding)
            }

        val data = EmojiManager.magicTabs
        panelBinding.emojiTab.models = data
        // Copies each model's stored isChecked into the adapter's checked set, so single-choice
        // mode starts from the tab the models already mark as current.
        data.forEachIndexed { index, emojiTabModel ->
            if (emojiTabModel.isChecked)
                panelBinding.emojiTab.bindingAdapter.setChecked(index,true)
        }

        // Only the tapped Emote is used; the key and emoji flag passed by the adapter are ignored.
        panelBinding.emojiPager.adapter = EmojiListPagerAdapter(context, data) { data,emojiKey,isEmoji ->
            clickEmoji(data)
        }
        // Keeps every tab page built once, so swiping between tabs does not recreate the image
        // lists.
        panelBinding.emojiPager.offscreenPageLimit = data.size
        // A swipe scrolls the matching tab into view and checks it, which under singleMode
        // unchecks the previous tab.
        panelBinding.emojiPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                panelBinding.emojiTab.scrollToPosition(position)
                panelBinding.emojiTab.bindingAdapter.setChecked(position,true)
            }
        })
    }

    fun clickEmoji(bean: Emote) {
        CoroutineExt.launchOnUI {
            // The seat lookup and send run only after this check request completes; its result is
            // not read.
            Post<CheckSendMsgModel>("api/v2/room/checkSendMsg") {
                json("roomId" to VoiceViewManager.roomId, "content" to "")
            }.await()

            // The entry whose userId matches the logged-in user supplies the seat order sent with
            // the image.
            val info = VoiceViewManager.seatListState.value.find {
                it.userId == UserConfig.userModel.id
            }

            if (info == null) {
                // A user not on a seat gets a toast and the popup stays open.
                showToast("当前不在麦位上，无法发送消息")
                return@launchOnUI
            }

            val msg = MagicImageEventMsg.fromEvent(MagicImageEvent(bean.img,info.order))

            VoiceRoomManager.sendRoomMessage(msg)

            // Reached only after the message has been passed to sendRoomMessage.
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_magic
    }

    private fun DefaultDecoration.setupDivider() {
        // Six-dp gaps between tabs, with the size given in dp rather than pixels.
        setDivider(6, true)
        orientation = DividerOrientation.HORIZONTAL
    }

    private fun BindingAdapter.setupTabAdapter(panelEmojiBinding: PanelEmotionLayoutBinding) {
        addType<EmojiTabModel>(R.layout.item_emoji_tab)
        singleMode = true
        onFastClick(R.id.itemRoot) {
            // Tapping the already selected tab does nothing; otherwise the pager moves, and its
            // page callback checks the same tab again.
            if (getModel<EmojiTabModel>().isChecked) return@onFastClick
            panelEmojiBinding.emojiPager.currentItem = bindingAdapterPosition
            setChecked(bindingAdapterPosition, true)
        }
        // Mirrors the adapter's checked state into the model and rebinds the item, so the tab's
        // look follows isChecked.
        onChecked { position: Int, checked: Boolean, allChecked: Boolean ->
            val model = getModel<EmojiTabModel>(position)
            model.isChecked = checked
            model.notifyChange()
        }
    }

}
