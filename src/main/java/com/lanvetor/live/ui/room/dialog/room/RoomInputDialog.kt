/*
 * Shows a full-screen room input popup where the user types text or picks emoji and sends it as a
 * plain room message, a broadcast, or a paid scrolling message. onCreate starts the price request,
 * attaches the room chat list through Compose, and wires the two mode toggles, the IME send action
 * and the emoji tabs and pager. The selected state of ivBroadcast and ivScrolling is the only
 * record of the mode. updateInputMode reads it to restyle the UI, and sendMessage reads it to
 * choose the MessageType and prop id. priceModel starts as a default instance and is replaced when
 * the price request returns, so any cost shown or sent before then comes from those defaults.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchSafe
import com.lanvetor.live.app.ext.launchScope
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
import me.ktx.helper.utils.config.AppConfig
import recycler.bindingAdapter
import recycler.divider
import recycler.linear
import recycler.models
import recycler.setup
import seat.SeatState
import app.util.PopupHelper
import popup.PopupBuilder
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.reportThrowable
import app.util2.setDebouncedClickListener
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import com.drake.net.Post
import app.chat.message.ChatMessageModel
import app.chat.message.InteractionBoxMessageModel
import app.chat.message.InteractionMessageModel
import com.lanvetor.live.app.ext.useModelContent
import app.util2.logInfo
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.InteractionMessage
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.scrolling.InteractionMsgType
import com.lanvetor.live.models.CheckSendMsgModel
import net.gardanex.handleErrorInfo
import net.gardanex.toErrorInfo
import app.net.media.OooO_2
import app.util2.blurView
import app.clip.JsonUtils

@Deprecated("使用RoomInputDialogFragment")
class RoomInputDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * UI-only mode derived in updateInputMode. The toggle listeners deselect each other, so at
     * most one of Broadcast or Scrolling is chosen at a time.
     */
    sealed class InputMode {
        data object Message : InputMode()
        data object Broadcast : InputMode()
        data object Scrolling : InputMode()

    }


    /**
     * The ordinal is sent as operateType in addHornMessageParams, so ROOM_MESSAGE sends 0,
     * INTERACTION_MESSAGE 1 and SCROLLING_MESSAGE 2. Reordering the constants changes those
     * values.
     */
    enum class MessageType {
        ROOM_MESSAGE, //普通文字表情
        INTERACTION_MESSAGE, //全服广播
        SCROLLING_MESSAGE, //滚屏消息
    }

    /**
     * Takes the room id from VoiceViewManager rather than from the caller, so the check always
     * runs against the current room.
     */
    private fun addRoomIdAndContent(content: String, request: OooO_2) {
        request.json("roomId" to VoiceViewManager.roomId, "content" to content)
    }

    private fun addHornMessageParams(
        roomId: String,
        model: CheckSendMsgModel,
        content: String,
        type: MessageType,
        propsId: String,
        request: OooO_2
    ) {
        // When useModelContent on isSensitive returns true, the content returned by the server
        // check replaces the typed text in the purchase body.
        request.json(
            "roomId" to roomId,
            "content" to if (model.isSensitive.useModelContent()) model.content else content,
            "operateType" to type.ordinal,
            "propsId" to propsId
        )
    }

    /**
     * 发送房间消息
     * @param roomId 房间Id
     * @param content 发送内容
     * @param type 消息类型
     * @param propsId 道具Id
     * @return Boolean 发送状态，true 发送成功，false 发送失败
     */
    suspend fun sendRoomMessage(
        roomId: String, content: String, type: MessageType, propsId: String, user: RoomUserInfoModel
    ): Boolean = coroutineScope {
        try {
            // Every type is checked first, and the returned model decides whether the typed text
            // or the server's content is sent.
            val model = Post<CheckSendMsgModel>("api/v2/room/checkSendMsg") { addRoomIdAndContent(content, this) }.await()
            logInfo("checkMsg($roomId,$content,$type,$propsId): $model", "inputDialog")
            // ROOM_MESSAGE is sent straight through VoiceRoomManager with no purchase. All other
            // types first go through hornMessage/buy.
            when (type) {
                MessageType.ROOM_MESSAGE -> {
                    VoiceRoomManager.sendRoomMessage(RoomMessage.createMessage(ChatMessageModel(user, if (model.isSensitive.useModelContent()) model.content else content)))
                    return@coroutineScope true
                }

                else -> {
                    // If either request throws, control jumps to the catch, so nothing is sent
                    // locally and the function returns false.
                    Post<String>("api/v2/hornMessage/buy") { addHornMessageParams(roomId, model, content, type, propsId, this) }.await()
                        .apply { logInfo("payForMessage($roomId,$content,$type,$propsId): $this", "inputDialog") }
                    // Only SCROLLING_MESSAGE then pushes an interaction message and returns its
                    // isSuccess. INTERACTION_MESSAGE returns true once the purchase succeeds,
                    // without sending anything here.
                    return@coroutineScope when (type) {
                        MessageType.SCROLLING_MESSAGE -> VoiceRoomManager.sendRoomMessage(
                            InteractionMessage.toMessageContent(
                                InteractionBoxMessageModel(
                                    InteractionMessageModel(
                                        user,
                                        if (model.isSensitive.useModelContent()) model.content else content,
                                        "",
                                        "",
                                        InteractionMsgType.SCROLLING
                                    )
                                )
                            )
                        ).isSuccess

                        else -> true
                    }
                }
            }
        } catch (e: Exception) {
            // Converts the exception into error info and hands it to handleErrorInfo before
            // reporting failure.
            e.toErrorInfo().handleErrorInfo()
            return@coroutineScope false
        }
    }

    /**
     * Bound lazily to popupImplView, so it must first be read after the layout is inflated, that
     * is from onCreate onward.
     */
    private val mBind by lazy { DialogRoomInputBinding.bind(popupImplView) }
    /**
     * Set in onCreate and cleared in onDismiss. While it is null, the Compose content renders
     * nothing.
     */
    private var voiceChat: VoiceChatManager.RoomVoiceChat? = null
    /**
     * Replaced by getRoomMessagePrice. barrageCost, hornCost and the prop ids read before that
     * reply come from the default instance.
     */
    private var priceModel = RoomGetPriceModel()
    private val emojiTab by lazy { mBind.root.findViewById<RecyclerView>(R.id.emojiTab) }
    private val vpEmoji by lazy { mBind.root.findViewById<ViewPager2>(R.id.vpEmoji) }
    /**
     * Holds the tooltip helper created by showTooltip.
     */
    private var popup: PopupHelper? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_room_input

    override fun onCreate() {
        super.onCreate()

        // Runs asynchronously, so the price labels and the scrolling button appear only after
        // onCreate has finished wiring the rest.
        getRoomMessagePrice()
        voiceChat = VoiceChatManager.getRoom(0)
        blurView(mBind.main)

        // A tap anywhere on the outer Box dismisses the popup. The inner Box adds status-bar
        // padding and 18dp side padding around the chat list.
        mBind.msgContentView.setContent {
            voiceChat?.let { roomVoiceChat ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .debouncedClickable {
                            dismiss()
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(
                        modifier = Modifier
                            .statusBarsPadding()
                            .fillMaxSize()
                            .padding(horizontal = 18.dp, vertical = 0.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        RoomChatMsgScreen(roomVoiceChat)
                    }
                }
            }

        }


        // Turning broadcast on caps input at 20 characters, and turning it off restores 1000. It
        // also clears the scrolling toggle, so at most one mode stays on.
        mBind.ivBroadcast.setDebouncedClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mBind.edMessage.filters = arrayOf(InputFilter.LengthFilter(20))
                // A LengthFilter only limits later edits and does not shorten existing text. A
                // 25-character draft is therefore cut here to its first 20 characters.
                if (mBind.edMessage.text.length > 20) {
                    mBind.edMessage.setText(mBind.edMessage.text.subSequence(0, 20))
                }
            } else {
                mBind.edMessage.filters = arrayOf(InputFilter.LengthFilter(1000))
            }

            mBind.ivScrolling.isSelected = false

            updateInputMode()
        }

        // Mirrors the broadcast toggle with the same 20 and 1000 character limits, and clears
        // broadcast instead.
        mBind.ivScrolling.setDebouncedClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                mBind.edMessage.filters = arrayOf(InputFilter.LengthFilter(20))
                if (mBind.edMessage.text.length > 20) {
                    mBind.edMessage.setText(mBind.edMessage.text.subSequence(0, 20))
                }
            } else {
                mBind.edMessage.filters = arrayOf(InputFilter.LengthFilter(1000))
            }

            mBind.ivBroadcast.isSelected = false

            updateInputMode()
        }

        mBind.edMessage.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {

                // A confirmation dialog showing barrageCost appears only for a scrolling message
                // while AppConfig.showScrollingSwitch is false. sendMessage runs from its confirm
                // callback. Every other case sends at once.
                if (mBind.ivScrolling.isSelected && !AppConfig.showScrollingSwitch) {
                    PopupBuilder.Builder(context).setEnabled(true)
                        .asCustom(
                            ConfirmChackedDialog(context,
                                "确定消费" + priceModel.barrageCost + "钻发送本条弹幕消息",
                                1
                            ) {
                                sendMessage()
                            }
                        )
                        .show()
                } else {
                    sendMessage()
                }


                // Returning true consumes the send action even when only the dialog was shown, so
                // the keyboard does not handle it further.
                true
            } else {
                false
            }
        }

        mBind.knowWealthPrivilege.setDebouncedClickListener {
            ActivityStack.topActivity?.startCommonActivity(PageRoute.MyWealthLevelPage)
        }
        // Starts non-clickable to match Message mode. updateInputMode enables it when Broadcast is
        // chosen.
        mBind.knowWealthPrivilege.setClickable(false)
        showTooltip()

        initEmoji()
    }

    override fun onDismiss() {
        super.onDismiss()
        voiceChat = null
    }

    private fun showTooltip() {
        // Builds the tooltip against hostWindow with the popup's root view and shows it
        // immediately.
        popup = PopupHelper.PopupHelperBuilder(
            hostWindow,
            mBind.root
        )
            .setEnabled(true)
            .setViewHeader(true)
            .show()
    }

    private fun updateInputMode() {
        // Broadcast is checked before Scrolling, and Message applies when neither toggle is
        // selected.
        val mode = when {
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
        when (mode) {
            InputMode.Message -> {
                mBind.edMessage.setHint("说点什么吧……")
                // Hides the broadcast panel with a 300ms fade and vertical collapse. The panel is
                // then made clickable and the wealth-privilege link is disabled.
                mBind.clAllBroadcastLayout
                    .animate()
                    .alpha(0F)
                    .scaleY(0F)
                    .setDuration(300)
                    .start()

                mBind.knowWealthPrivilege.setClickable(false)
                mBind.clAllBroadcastLayout.setClickable(true)
            }

            InputMode.Broadcast -> {
                mBind.edMessage.setHint("")
                // Reveals the broadcast panel by animating alpha and scaleY back to 1 over 300ms,
                // and enables the wealth-privilege link.
                mBind.clAllBroadcastLayout
                    .animate()
                    .alpha(1F)
                    .scaleY(1F)
                    .setDuration(300)
                    .start()

                mBind.knowWealthPrivilege.setClickable(true)
                mBind.clAllBroadcastLayout.setClickable(false)

                mBind.ivBroadcast.setSelected(true)
            }

            InputMode.Scrolling -> {
                // The hint captures barrageCost when the mode is switched. It is not refreshed if
                // prices arrive later.
                mBind.edMessage.setHint("弹幕," + priceModel.barrageCost + " 钻/条")

                mBind.ivBroadcast.setSelected(false)


                mBind.clAllBroadcastLayout
                    .animate()
                    .alpha(0F)
                    .scaleY(0F)
                    .setDuration(300)
                    .start()
            }
        }
    }

    private fun sendMessage() {
        // Leading and trailing spaces are trimmed before sending. Blank input only shows a warning
        // toast.
        val content = mBind.edMessage.text.toString().trim()
        if (content.isBlank()) {
            ToastUtils.showWarning("请输入内容")
            return
        }

        launchScope {
            val userInfo = VoiceViewManager.userInfo
            val messageType = when {
                mBind.ivBroadcast.isSelected -> MessageType.INTERACTION_MESSAGE
                mBind.ivScrolling.isSelected -> MessageType.SCROLLING_MESSAGE
                else -> MessageType.ROOM_MESSAGE
            }

            // Scrolling messages use barragePropId. Broadcasts and plain messages both use
            // hornPropId.
            val propId = when (messageType) {
                MessageType.SCROLLING_MESSAGE -> priceModel.barragePropId
                else -> priceModel.hornPropId
            }

            // Calls the private five-argument overload; its first parameter is the type, which
            // separates it from the public one. The text is cleared only on success. Paid types
            // then close the popup, while plain messages keep it open so the user can go on
            // chatting.
            if (sendRoomMessage(messageType, VoiceViewManager.roomId, content, propId, userInfo)) {
                mBind.edMessage.setText("")

                if (messageType != MessageType.ROOM_MESSAGE) {
                    dismiss()
                }
            }
        }

    }

    private fun getRoomMessagePrice() {
        lifecycleScope.launchSafe {
            // Fetches prices with the popup's lifecycleScope, so the reply is not applied once
            // that scope ends.
            val priceModel = Post<RoomGetPriceModel>("api/v2/hornMessage/getPrice").await()

            this@RoomInputDialog.priceModel = priceModel

            // The scrolling toggle becomes visible only after prices load. If the request fails,
            // its visibility stays as the layout set it.
            mBind.ivScrolling.visibility = View.VISIBLE

            mBind.title2Text.text = priceModel.hornCost.toString() + " 钻/条"
            mBind.richLevelText.text = "您当前财富等级:" + VoiceViewManager.userInfo.wealthClassInfo.name
        }.catch {
            // Failures are only reported, and priceModel keeps its defaults.
            it.reportThrowable()
        }
    }

    /**
     * Posts all three types to room/sendMsg as one JSON body. roomId must parse as a Long, or
     * toLong throws before the request is made.
     */
    private suspend fun sendRoomMessage(
        messageType: MessageType,
        roomId: String,
        msg: String,
        hornPropId: String,
        userInfo: RoomUserInfoModel,
    ) = coroutineScope {

        Post<String>("api/v2/room/sendMsg") {
            json(JSONObject().apply {
                put("propId", hornPropId)
                put("roomId", roomId.toLong())
                put("msg", msg)
                // Wire codes per type are ROOM_MESSAGE as 1, SCROLLING_MESSAGE as 2 and the world horn
                // (INTERACTION_MESSAGE) as 8.
                put("msgType", when (messageType) {
                    MessageType.ROOM_MESSAGE -> 1
                    MessageType.INTERACTION_MESSAGE -> 8
                    MessageType.SCROLLING_MESSAGE -> 2
                })
                // The user model is serialized with JsonUtils.toJson and sent alongside the
                // message.
                put("userInfo", JsonUtils.toJson(userInfo))
            })
        }.await()
        // A failed send throws, so reaching here means it was sent.
        return@coroutineScope true
    }

    /**
     * An infoId of "1" inserts the emote's img string into the input as text. Any other tab is
     * passed to the clickEmoji overload that takes lifecycleScope, isMagic and the emote.
     */
    fun clickEmoji(bean: Emote, infoId: String, isMagic: Boolean) {
        if (infoId == "1"){
            insertText(mBind.edMessage, bean.img)
        }else{
            clickEmoji(lifecycleScope, isMagic, bean)
        }

    }

    // Inserts at the cursor, or appends when the cursor is not inside the text
    fun insertText(editText: EditText, text: String) {
        val selectionStart = editText.selectionStart
        val editableText = editText.editableText
        // With "ab" and the cursor at 1, inserting "X" gives "aXb". A cursor at the end or at -1
        // takes the append branch.
        if (selectionStart >= 0 && selectionStart < editableText.length) {
            editableText.insert(selectionStart, text)
        } else {
            editableText.append(text)
        }
    }


    private fun initEmoji() {
        // Horizontal tab strip with a 6-unit divider. singleMode keeps only one tab checked, and
        // onChecked writes the state into the model and refreshes its binding.
        emojiTab.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(6, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<EmojiTabModel>(R.layout.item_emoji_tab)
            singleMode = true

            onChecked { position, checked, _ ->
                getModel<EmojiTabModel>(position).isChecked = checked
                getModel<EmojiTabModel>(position).notifyChange()
            }
            // Tapping an unchecked tab moves the pager to that page and checks the tab. Tapping
            // the checked tab does nothing.
            onFastClick(R.id.itemRoot) {
                if (getModel<EmojiTabModel>().isChecked.not()) {
                    vpEmoji.currentItem = bindingAdapterPosition
                    setChecked(bindingAdapterPosition, true)
                }
            }
        }
        // Magic emoji tabs are added only if the user holds a seat when the popup is created.
        // Later seat changes do not update the list.
        val list = if (VoiceViewManager.seatState.value is SeatState.SeatOccupied) {
            //如果上麦就可以用魔法表情
            EmojiManager.tabs + EmojiManager.magicTabs
        } else {
            EmojiManager.tabs
        }
        emojiTab.models = list



        // Re-applies whichever tab model is already marked checked, so the strip's selection
        // matches the models.
        for ((index, model) in list.withIndex()) {
            if ((model as EmojiTabModel).isChecked) {
                emojiTab.bindingAdapter.setChecked(index, true)
            }
        }

        // The pager gets its own mutable copy of the tab list, and emote taps are routed to
        // clickEmoji.
        vpEmoji.adapter =
            EmojiListPagerAdapter(
                context,
                list.toMutableList()
            ) { bean, infoId, isMagic ->
                clickEmoji(bean, infoId, isMagic)
            }
        // Keeps every emoji page attached, so switching tabs does not rebuild pages.
        vpEmoji.offscreenPageLimit = list.size
        vpEmoji.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the tab strip in step with swipes by scrolling to the page's tab and checking
            // it.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                emojiTab.scrollToPosition(position)
                emojiTab.bindingAdapter.setChecked(position, true)
            }
        })

    }

}
