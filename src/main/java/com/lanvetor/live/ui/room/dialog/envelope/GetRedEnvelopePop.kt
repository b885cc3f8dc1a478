/*
 * Shows one red packet from the room's fun-game list in a centered popup and lets the user claim
 * it by sending the packet's phrase. On create it shows the sender's avatar and nickname. It then
 * either reveals the phrase at once (openStatus 1) or runs a one-second countdown that reveals it
 * and marks the local copy open when it ends. The send button then posts in order: fetch room
 * users, check the phrase, send it as a room chat message, open the packet, and show the success
 * or failure result. The countdown is kept in a field so the click handler and onDismiss can
 * cancel it.
 */
package com.lanvetor.live.ui.room.dialog.envelope

import android.content.Context
import androidx.core.view.isVisible
import app.chat.message.ChatMessageModel
import com.drake.net.Post
import com.drake.net.time.Interval
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.lifecycleScope
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.RoomMessage
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.PopGetRedEnvelopeBinding
import com.lanvetor.live.models.CheckSendMsgModel
import com.lanvetor.live.models.FunGameRedPacketOpenModel
import com.lanvetor.live.models.FunGameredPacketlistModel
import com.lanvetor.live.models.RoomUsersResponse
import coil.Coil
import coil.request.ImageRequest
import app.util2.currentTimeMillis
import app.util2.formatMinuteSecond
import app.util2.setDebouncedClickListener
import app.util2.toMillis
import java.util.concurrent.TimeUnit

/**
 * 领取红包弹窗
 */
class GetRedEnvelopePop(context: Context, private var mData:FunGameredPacketlistModel.ListRed,private val mRoomId:String) : CenterPopupView(context) {

    private var binding:PopGetRedEnvelopeBinding? = null

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so the binding only exists from here on;
        // before this, showEnvelope's null-safe calls do nothing.
        binding = PopGetRedEnvelopeBinding.bind(popupImplView)
        binding?.apply {
            tvTitle.visibility = GONE
            ivClose.visibility = VISIBLE
            ivClose.setDebouncedClickListener { dismiss() }
            val avatar = mData.userInfo.avatar
            Coil.imageLoader(ivHeard.context)
                .enqueue(ImageRequest.Builder(ivHeard.context).data(avatar).target(ivHeard).build())
            textView2.text = mData.userInfo.nickname
            if (mData.openStatus == 1){
                showEnvelope(true,mData.amount)
                btnSend.text = "发送口令并领取"
                tvTips.text = "口令：${mData.word}"
            }else{
                showEnvelope(true,mData.amount)
                tvTips.text = "倒计时结束后发送口令即可领取哦"
                // The start value is the whole seconds left until countDownTime, truncated by
                // integer division: 90,500 ms remaining gives 90.
                val interval = Interval(1, 1, TimeUnit.SECONDS, (mData.countDownTime.toMillis() - currentTimeMillis())/1000)
                // Stored in the field so a claim tap and onDismiss can stop the ticking.
                this@GetRedEnvelopePop.interval = interval
                interval.subscribe { numberLong ->
                    btnSend.text = formatMinuteSecond(numberLong)
                }?.finish {
                    btnSend.text = "发送口令并领取"
                    tvTips.text = "口令：${mData.word}"
                    // Until this copy sets openStatus to 1, taps on the send button do nothing,
                    // because the claim branch checks it.
                    mData = mData.copy(openStatus = 1)
                }?.start()
            }
            btnSend.setDebouncedClickListener {
                // The title only becomes visible once an open result is shown, so after that the
                // button just closes the popup.
                if (tvTitle.visibility == VISIBLE){
                    dismiss()
                }else{//领取中
                    if (mData.openStatus == 1){
                        // Stops the countdown so its finish block cannot overwrite the result
                        // texts later.
                        interval?.cancel()
                        lifecycleScope(showLoading = false){
                            val userResponse = Post<RoomUsersResponse>("api/v2/user/listRoomUser"){
                                json("roomId" to VoiceViewManager.roomId)
                            }.await()
                            val sendMsg = Post<CheckSendMsgModel>("api/v2/room/checkSendMsg"){
                                json("roomId" to VoiceViewManager.roomId,
                                    "content" to mData.word)
                            }.await()
                            //发送一条房间IM消息
                            val chatMessage = ChatMessageModel(userResponse.userList.first(), if (sendMsg.isSensitive.isTrue()) sendMsg.content else mData.word)
                            VoiceRoomManager.sendRoomMessage(RoomMessage.createMessage(chatMessage))

                            // The packet is only opened after the phrase message has gone out.
                            val redPacketOpen = Post<FunGameRedPacketOpenModel>("api/v2/funGame/redPacket/open"){
                                json("id" to mData.id)
                            }.await()
                            if (redPacketOpen != null){
                                // Switches to result mode: title shown, close icon hidden, leaving
                                // the button as the only way out.
                                tvTitle.visibility = VISIBLE
                                ivClose.visibility = GONE
                                if (redPacketOpen.isSuccess == 1){
                                    showEnvelope(true,redPacketOpen.openAmount.toString())
                                    tvTips.text = "恭喜你，抽取上述奖励！"
                                    tvTitle.text = "领取成功"
                                    btnSend.text = "收下奖励"
                                }else{
                                    showEnvelope(false)
                                    tvTitle.text = "领取失败"
                                    tvTips.text = "很遗憾，此次没有抽中奖励"
                                    btnSend.text = "关闭"
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Initialized to null at construction, before onCreate runs, and reset to null after
     * cancelling on dismiss.
     */
    private var interval: Interval? = null
    override fun onDismiss() {
        super.onDismiss()
        interval?.cancel()
        interval = null
    }

    /**
     * 显示红包
     */
    private fun showEnvelope(show:Boolean,diamond:String = ""){
        // Switches between the amount view and the empty image; the amount gets the 钻 suffix, so
        // "50" shows as "50钻".
        if (show){
            binding?.ivGetUp?.isVisible = true
            binding?.tvGetNum?.isVisible = true
            binding?.ivNothing?.isVisible = false
            binding?.tvGetNum?.text = "${diamond}钻"
        }else{
            binding?.ivGetUp?.isVisible = false
            binding?.tvGetNum?.isVisible = false
            binding?.ivNothing?.isVisible = true
        }

    }

    /**
     * Tells CenterPopupView which layout to inflate as popupImplView for the binding in onCreate.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_get_red_envelope
    }
}
