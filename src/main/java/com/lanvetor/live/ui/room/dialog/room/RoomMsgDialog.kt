/*
 * Shows the conversation list in a bottom popup. On creation it places a new
 * DialogConversationListFragment into the popup's container through the hosting activity's
 * fragment manager. That fragment's class name is also returned from getInternalFragmentNames.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.fragment.DialogConversationListFragment
import com.lanvetor.live.databinding.DialogRoomMsgBinding
import app.util2.ActivityStack

/**
 * 房间消息界面
 * @param context Context
 */
class RoomMsgDialog(context: Context) : BottomPopupView(context) {

    // 最大高度取 0.75 倍
    override fun getMaxHeight(): Int = (OooOOO0_2.OooOoO0(context) * 0.75f).toInt()

    private val mBing: DialogRoomMsgBinding by lazy {
        DialogRoomMsgBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()
        // run executes only when the context resolves to a FragmentActivity; otherwise no fragment
        // is added. Each call to onCreate replaces whatever fragment the container already holds
        // with a fresh instance.
        ActivityStack.asFragmentActivity(context)?.run {
            this.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.containerRongMsg, DialogConversationListFragment())?.commit()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_msg
    }

    override fun getInternalFragmentNames(): MutableList<String?> {
        return mutableListOf(DialogConversationListFragment::class.java.simpleName)
    }
}
