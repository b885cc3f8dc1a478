/*
 * Shows a chat with one user inside a bottom popup. On creation it puts a ChatMainFragment into
 * the popup's container through the activity's fragment manager, passing the user id and a dialog
 * flag, and the fragment's back listener closes the popup.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import androidx.core.os.bundleOf
import app.util2.ActivityStack
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomMsgDelBinding
import com.lanvetor.live.ui.msg.chat.ChatMainFragment

/**
 * 房间消息界面
 * @param context Context
 */
class RoomMsgDelDialog(context: Context, var userId: String) : BottomPopupView(context) {

    private val mBind: DialogRoomMsgDelBinding by lazy {
        DialogRoomMsgDelBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // If the context does not resolve to a FragmentActivity, the safe calls stop here and the
        // container stays empty.
        ActivityStack.asFragmentActivity(context)?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.containerRongMsgDel, ChatMainFragment().apply {
                // isDialog is passed as the Int 1, not as a Boolean.
                arguments = bundleOf("userId" to userId,"isDialog" to 1)
                setBackListener { dismiss() }
            })?.commit()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_msg_del
    }

    override fun getInternalFragmentNames(): MutableList<String?> {
        return mutableListOf(ChatMainFragment::class.java.simpleName)
    }
}
