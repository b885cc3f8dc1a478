/*
 * Runs the chat input dialog of a voice room, which sends plain room messages, broadcast (horn)
 * messages, paid danmaku or emoji, over a Compose view of the room's chat. On view creation it
 * fetches prices into priceModel, fetches room 0's chat and wires two toggle icons whose selection
 * decides both the length filter and the mode shown by updateInputMode. A send from the keyboard
 * goes through sendMessage, sendRoomMessage and checkAndSendMessage, reading the toggle state and
 * priceModel at that moment. Back presses are routed through onKey, which looks at the keyboard
 * helper built in onActivityCreated.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.launchTask
import com.lanvetor.live.app.ext.safeLaunch
import com.lanvetor.live.app.ext.setupDialogStyle
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.utils.emoji.EmojiListPagerAdapter
import com.lanvetor.live.app.utils.emoji.EmojiManager
import com.lanvetor.live.app.utils.room.manager.VoiceChatManager
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.app.widget.dialog.ConfirmChackedDialog
import com.lanvetor.live.databinding.DialogRoomInputBinding
import com.lanvetor.live.models.EmojiTabModel
import com.lanvetor.live.models.Emote
import com.lanvetor.live.models.RoomGetPriceModel
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.room.msg.RoomChatMsgScreen
import app.util.PopupHelper
import net.gardanex.handleThrowable
import kotlinx.coroutines.coroutineScope
import listener.PanelStateListener
import me.ktx.helper.utils.config.AppConfig
import me.ktx.helper.widget.LoadingDialogHelper
import panel.PanelView
import popup.PopupBuilder
import recycler.bindingAdapter
import recycler.divider
import recycler.linear
import recycler.models
import recycler.setup
import app.util2.blurView
import app.util2.debouncedClickable
import app.util2.setDebouncedClickListener
import app.util2.showError
import app.util2.showWarning
import app.util2.ActivityStack.topActivity

/**
 * Registers itself as the dialog's key listener in onStart, so onKey sees every key event of the
 * dialog window.
 */
class RoomInputDialogFragment : DialogFragment(), DialogInterface.OnKeyListener {

    /**
     * Assigned in onCreateView. Any access before that, including through the lazy views below,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBind: DialogRoomInputBinding

    /**
     * Read by the Compose content; cleared on dismiss, so recompositions after that render
     * nothing.
     */
    private var roomVoiceChat: VoiceChatManager.RoomVoiceChat? = null
    /**
     * Null until onActivityCreated; onKey treats null as "not showing".
     */
    private var softKeyboardHelper: PopupHelper? = null
    /**
     * Holds default values until getRoomMessagePrice replaces it, so an early hint or confirm text
     * shows the default cost.
     */
    private var priceModel: RoomGetPriceModel = RoomGetPriceModel()
    /**
     * Looked up by id under the binding root, and only on first use, which must come after mBind
     * is set.
     */
    private val emojiTab by lazy {
        mBind.root.findViewById<RecyclerView>(R.id.emojiTab)
    }

    private val viewPager by lazy {
        mBind.root.findViewById<ViewPager2>(R.id.vpEmoji)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupDialogStyle()
        mBind = DialogRoomInputBinding.inflate(inflater)
        return mBind.root
    }

    /**
     * Key listener and soft input mode are set here because the dialog and its window exist by
     * onStart.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setOnKeyListener(this@RoomInputDialogFragment)
            // With ADJUST_NOTHING the window neither resizes nor pans for the keyboard; the
            // visible change comes from the helper's listener toggling navigationBar.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }


    /**
     * This callback follows onViewCreated, so the keyboard helper is built after the views and
     * listeners are set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //软键盘帮助类
        initSoftKeyboard()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        roomVoiceChat = null
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-up of Back is handled, so the matching key-down does not dismiss twice.
        if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键先交给软键盘帮助类处理，未处理时关闭弹窗
            val isShowing = softKeyboardHelper?.isShowing() ?: false
            // Consumes Back while the helper reports showing, leaving the dialog open. Otherwise
            // the same press closes it.
            if (isShowing) return true
            dismiss()
            return true
        }
        // Other keys fall through to the dialog's default handling.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Starts the async price fetch first; its result only lands in priceModel later.
        getRoomMessagePrice()
        // Captured before setContent so the first composition already has a room to render.
        roomVoiceChat = VoiceChatManager.getRoom(0)
        blurView(mBind.main)
        //房间聊天消息布局
        mBind.msgContentView.setContent {
            // Tapping the full-screen outer box closes the dialog. The chat list sits inside with
            // status bar and 18dp side padding.
            roomVoiceChat?.also { voiceChat ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .debouncedClickable {
                            dismiss()
                        },
                    contentAlignment = Alignment.TopStart) {
                    Box(modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxSize()
                        .padding(horizontal = 18.dp)) {
                        RoomChatMsgScreen(voiceChat)
                    }
                }
            }
        }

        mBind.ivBroadcast.setDebouncedClickListener {
            // 选中切换
            mBind.ivBroadcast.apply {
                isSelected = !this.isSelected
                // 大喇叭选中会自动取消弹幕选中，输入长度限制到20
                if (this.isSelected) {
                    mBind.edMessage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                    // Setting a LengthFilter does not shorten text already typed, so it is cut by
                    // hand. With 35 characters typed, selecting keeps characters 0 to 19.
                    if (mBind.edMessage.text.length > 20) {
                        mBind.edMessage.setText(mBind.edMessage.text.subSequence(0, 20))
                    }
                } else {
                    // Deselecting goes back to the 1000-character limit and leaves the text as it
                    // is.
                    mBind.edMessage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
                }
            }
            mBind.ivScrolling.isSelected = false
            updateInputMode()
        }

        mBind.ivScrolling.setDebouncedClickListener {
            // 选中切换
            mBind.ivScrolling.apply {
                isSelected = !this.isSelected
                //弹幕选中会自动取消大喇叭选中，弹幕长度限制到20
                if (this.isSelected) {
                    // Same 20-character limit and truncation as the broadcast toggle.
                    mBind.edMessage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
                    if (mBind.edMessage.text.length > 20) {
                        mBind.edMessage.setText(mBind.edMessage.text.subSequence(0, 20))
                    }
                } else {
                    mBind.edMessage.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000))
                }
            }
            // Clearing the broadcast toggle here keeps at most one mode selected.
            mBind.ivBroadcast.isSelected = false
            updateInputMode()
        }

        // 输入框发送事件监听
        mBind.edMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Danmaku costs diamonds, so unless AppConfig.showScrollingSwitch is set, the
                // user confirms the cost before sending.
                if (mBind.ivScrolling.isSelected && !AppConfig.showScrollingSwitch) {
                    PopupBuilder.Builder(requireActivity()).setTouchable(true).asCustom(
                        ConfirmChackedDialog(requireActivity(),
                            "确定消费${priceModel.barrageCost}钻发送本条弹幕消息", 1) {
                                sendMessage()
                            }
                    ).show()
                } else {
                    sendMessage()
                }
                // Returning true consumes the send action; other IME actions return false and keep
                // default behaviour.
                true
            } else {
                false
            }
        }

        mBind.knowWealthPrivilege.setDebouncedClickListener {
            topActivity?.startCommonActivity(PageRoute.MyWealthLevelPage)
        }
        // Stays unclickable until Broadcast mode turns it on in updateInputMode.
        mBind.knowWealthPrivilege.isClickable = false
        initEmoji()
    }

    /**
     * Broadcast takes priority over Scrolling when both are selected; with neither, the mode is
     * Message.
     */
    private fun updateInputMode() {
        // 判断输入框状态
        val input = when {
            mBind.ivBroadcast.isSelected -> {
                InputMode.Broadcast
            }

            mBind.ivScrolling.isSelected -> {
                InputMode.Scrolling
            }

            else -> {
                InputMode.Message
            }
        }

        when (input) {
            InputMode.Message -> {
                mBind.apply {
                    // 修改输入框提示文案
                    edMessage.hint = "说点什么吧……"
                    // 隐藏大喇叭布局
                    clAllBroadcastLayout.visibility = View.GONE
                    // The layout is set GONE before its fade-out animation starts.
                    clAllBroadcastLayout.animate().alpha(0.0f).scaleY(0.0f).setDuration(300).start()
                    // Only Broadcast mode makes the wealth-privilege link clickable. Leaving to
                    // Message turns it off again.
                    knowWealthPrivilege.isClickable = false
                    clAllBroadcastLayout.isClickable = true
                }
            }

            InputMode.Broadcast -> {
                mBind.apply {
                    // 隐藏输入框提示文案
                    edMessage.hint = ""
                    // 显示大喇叭布局
                    clAllBroadcastLayout.visibility = View.VISIBLE
                    // Fades and scales the broadcast layout back to full size over 300 ms.
                    clAllBroadcastLayout.animate().alpha(1.0f).scaleY(1.0f).setDuration(300).start()
                    knowWealthPrivilege.isClickable = true
                    clAllBroadcastLayout.isClickable = false
                    //设置大喇叭选中
                    mBind.ivBroadcast.isSelected = true
                }

            }

            InputMode.Scrolling -> {
                mBind.apply {
                    // 切换输入框提示文案
                    edMessage.hint = "弹幕,${priceModel.barrageCost} 钻/条"
                    // 取消大喇叭选中
                    ivBroadcast.isSelected = false
                    // 隐藏大喇叭布局
                    clAllBroadcastLayout.animate().alpha(0.0f).scaleY(0.0f).setDuration(300).start()
                    clAllBroadcastLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 发送输入框中的消息，按选中状态区分大喇叭、弹幕与房间消息
     */
    private fun sendMessage() {
        // Text is trimmed first, so input of only spaces counts as blank and gets the warning.
        val messageText = mBind.edMessage.text.toString().trim()
        if (messageText.isBlank()) {
            showWarning("请输入内容")
            return
        }
        // The block calls the suspending sendRoomMessage. The loading dialog shown at its start is
        // closed in finally.
        OooOo0 {
            LoadingDialogHelper.showLoadingDialog(requireActivity())
            val userInfo = VoiceViewManager.userInfo
            // Reads the toggles at send time, so the mode is whatever is selected when the send
            // runs, not when typing began.
            val emitType = when {
                mBind.ivBroadcast.isSelected -> {
                    MessageType.WORLD_MESSAGE
                }

                mBind.ivScrolling.isSelected -> {
                    MessageType.SCROLLING_MESSAGE
                }

                else -> {
                    MessageType.ROOM_MESSAGE
                }
            }
            // Only danmaku uses barragePropId. Broadcast and plain room messages both pass
            // hornPropId.
            val propId = if (emitType == MessageType.SCROLLING_MESSAGE) {
                priceModel.barragePropId
            } else {
                priceModel.hornPropId
            }
            val hasSend = sendRoomMessage(
                emitType,
                VoiceViewManager.roomId,
                messageText,
                propId,
                userInfo
            )
            // A successful send clears the input. Broadcast and danmaku also close the dialog,
            // while room messages leave it open for more chat.
            if (hasSend) {
                mBind.edMessage.setText("")
                if (emitType != MessageType.ROOM_MESSAGE) {
                    dismiss()
                }
            }
        }.finally {
            LoadingDialogHelper.dismissLoadingDialog()
        }
    }

    /**
     * Wraps checkAndSendMessage in coroutineScope so it gets a scope to run in and a result to
     * return. A null roomId is passed as an empty string.
     */
    private suspend fun sendRoomMessage(
        messageType: MessageType,
        roomId: String?,
        content: String,
        propId: String?,
        userInfo: RoomUserInfoModel
    ): Boolean {
        return coroutineScope {
            checkAndSendMessage(this, roomId.orEmpty(), content, messageType, propId, userInfo)
        }
    }

    enum class MessageType {
        ROOM_MESSAGE, WORLD_MESSAGE, SCROLLING_MESSAGE
    }

    /**
     * Drives only the UI state in updateInputMode; the send path maps toggles to MessageType on
     * its own.
     */
    sealed class InputMode {
        data object Broadcast : InputMode()

        data object Message : InputMode()

        data object Scrolling : InputMode()
    }


    /**
     * 软键盘帮助类初始化
     */
    private fun initSoftKeyboard() {
        // Shows navigationBar when the keyboard opens or all panels hide, and hides it when an
        // emoji panel opens. Panel size changes are ignored.
        softKeyboardHelper =
            PopupHelper.PopupHelperBuilder(this).addListener(object : PanelStateListener {
                override fun onPanelSizeChanged(
                    panel: PanelView?, portrait: Boolean, oldWidth: Int,
                    oldHeight: Int, width: Int, height: Int,
                ) {
                }

                override fun onKeyboardShown() {
                    mBind.navigationBar.visibility = View.VISIBLE
                }

                override fun onPanelShown(panel: PanelView?) {
                    mBind.navigationBar.visibility = View.GONE
                }

                override fun onHidden() {
                    mBind.navigationBar.visibility = View.VISIBLE
                }
            }).setLogEnabled(false).setContentScrollable(false).build(true)
    }


    private fun clickEmoji(bean: Emote, infoId: String, isMagic: Boolean) {
        // Tab id "1" inserts the emote's img text into the input. Other tabs go through
        // sendEmojiMessage instead.
        if (infoId == "1") {
            insertText(mBind.edMessage, bean.img)
        } else {
            // Non-text emotes are sent as messages in a task, with the fragment passed along to
            // sendEmojiMessage.
            launchTask {
                sendEmojiMessage(isMagic, bean, this@RoomInputDialogFragment)
            }
        }
    }

    private fun initEmoji() {
        // Tab strip and pager stay in step both ways: a tab click moves the pager, and a page
        // change checks and scrolls to the tab.
        emojiTab.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(6, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<EmojiTabModel>(R.layout.item_emoji_tab)
            // singleMode keeps one checked tab; checking a new one unchecks the previous one
            // through onChecked.
            singleMode = true
            onFastClick(R.id.itemRoot) {
                val tabItem = getModel<EmojiTabModel>()
                // Clicking the tab that is already checked does nothing.
                if (tabItem.isChecked) return@onFastClick
                viewPager.setCurrentItem(bindingAdapterPosition)
                setChecked(bindingAdapterPosition, true)
            }
            // Copies the check state into the model and refreshes its binding, so the tab's look
            // follows the selection.
            onChecked { position, isChecked, isAllChecked ->
                val model = getModel<EmojiTabModel>(position)
                model.isChecked = isChecked
                model.notifyChange()
            }
        }
        val tabs = EmojiManager.tabs
        emojiTab.models = tabs

        // Restores the tab the shared tab list already marks as checked.
        tabs.forEachIndexed { index, emojiTabModel ->
            if (emojiTabModel.isChecked) {
                emojiTab.bindingAdapter.setChecked(index, true)
            }
        }

        viewPager.adapter = EmojiListPagerAdapter(requireContext(), tabs) {emote,tabId, isMagic ->
            clickEmoji(emote,tabId,isMagic)
        }

        // Keeps every emoji page alive instead of rebuilding pages on swipe.
        viewPager.offscreenPageLimit = tabs.size

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                emojiTab.scrollToPosition(position)
                emojiTab.bindingAdapter.setChecked(position,true)
            }
        })

    }

    /**
     * Inserts at the cursor or appends. With "ab" and the cursor at 1, inserting "X" gives "aXb".
     * With the cursor at 2 (the end) or no selection (-1), the text is appended.
     */
    private fun insertText(editText: EditText, text: String) {
        val start: Int = editText.selectionStart
        val editable: Editable = editText.editableText
        if (start < 0 || start >= editable.length) editable.append(text) else editable.insert(
            start,
            text
        )
    }

    /**
     * 获取房间消息价格与财富等级
     */
    private fun getRoomMessagePrice() {
        // Runs in the fragment's lifecycle scope. Failures go to handleThrowable and leave
        // priceModel and the views unchanged.
        lifecycleScope.safeLaunch {
            val messagePrice = Post<RoomGetPriceModel>("api/v2/hornMessage/getPrice").await()
            priceModel = messagePrice
            // The danmaku toggle only becomes visible once prices have loaded.
            mBind.ivScrolling.visibility = View.VISIBLE
            mBind.title2Text.text = "${messagePrice.hornCost} 钻/条"
            //喇叭库存
            if (messagePrice.hornNum > 0) {
                mBind.tvLaBaNum.visibility = View.VISIBLE
                mBind.tvLaBaNum.text = "喇叭库存${messagePrice.hornNum}个"
            } else {
                mBind.tvLaBaNum.visibility = View.GONE
            }
            // 财富等级信息
            val wealthClassName = if (VoiceViewManager.userInfo.isMysteryMen.isTrue()) {
                UserConfig.userModel.wealthClassInfo.name
            } else {
                VoiceViewManager.userInfo.wealthClassInfo.name
            }
            mBind.richLevelText.text = "您当前财富等级:${wealthClassName}"

        }.catch {
            it.handleThrowable()
        }
    }

}
