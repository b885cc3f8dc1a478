/*
 * Shows a bottom popup listing the players on the occupied seats in
 * VoiceViewManager.seatListState, each row holding a nested horizontal list of that user's skills.
 * onCreate applies the blur and the close button, then sets up the outer list: its adapter maps
 * SeatInfo rows to item_order_player and wires the row handlers. Tapping a row opens
 * RoomUserDataDialog for that seat's user. The message and OK buttons both start UserInfoActivity
 * for that user from the top activity. The seat list is read once at creation, so later seat
 * changes never reach an open dialog.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.serialize.intent.OooO00o_2
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogOrderPlayerBinding
import com.lanvetor.live.databinding.ItemOrderPlayerBinding
import com.lanvetor.live.models.SeatInfo
import com.lanvetor.live.models.UserSkill
import com.lanvetor.live.ui.room.dialog.seat.RoomUserDataDialog
import com.lanvetor.live.ui.user.UserInfoActivity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf
import popup.PopupBuilder
import recycler.divider
import recycler.linear
import recycler.models
import recycler.setup
import app.util2.ActivityStack
import app.util2.bootBlur
import app.util2.setDebouncedClickListener

class OrderPlayerDialog(context: Context) : BottomPopupView(context) {
    /**
     * Lazy, so binding to popupImplView waits until mBind is first read, which happens in
     * onCreate.
     */
    private val dialogBinding = lazy { createBinding() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_order_player
    }

    private fun createBinding(): DialogOrderPlayerBinding {
        return DialogOrderPlayerBinding.bind(popupImplView)
    }

    override fun onCreate() {
        super.onCreate()

        mBind.main.bootBlur()
        mBind.btnClose.setDebouncedClickListener {
            onCloseClicked(it)
        }

        // Rows are the seats whose index is not 1, is below 9 and whose userId is not blank. For
        // example, with users on seats 0, 1, 3 and 9, only 0 and 3 are shown. Each kept SeatInfo
        // is replaced by its copy(), so the adapter does not hold the objects inside
        // seatListState.
        mBind.list.linear(RecyclerView.VERTICAL)
            .divider {
                setDivider(18, true)
                includeVisible = true
                orientation = DividerOrientation.VERTICAL
            }.setup {
                setupAdapter(this, it)
            }.models = VoiceViewManager.seatListState.value.filterIndexed { index, SeatInfo ->
            index != 1 && index < 9 && SeatInfo.userId.isNotBlank()
        }.map { it.copy() }
    }

    private fun onCloseClicked(it: View) {
        dismiss()
    }


    private fun setupAdapter(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        // Registers item_order_player as the layout for SeatInfo models. It uses OooOo() when
        // SeatInfo is an interface type and Oooo000() otherwise.
        when {
            // 接口类型
            Modifier.isInterface(SeatInfo::class.java.modifiers) ->
                bindingAdapter.OooOo()[typeOf<SeatInfo>()] = { R.layout.item_order_player }
            // 普通类型
            else ->
                bindingAdapter.Oooo000()[typeOf<SeatInfo>()] = { R.layout.item_order_player }
        }

        bindingAdapter.onCreate {
            onCreateSeatItem(it)
        }
        bindingAdapter.onBind {
            onBindSeatItem()
        }
        // Each click handler reads the row's SeatInfo from the view holder and uses only its
        // userInfo.
        bindingAdapter.onClick(R.id.itemRoot) {
            onItemClicked(this, it)
        }
        bindingAdapter.onClick(R.id.btnMsg) {
            onMsgClicked(this, it)
        }
        bindingAdapter.onClick(R.id.btnOk) {
            onOkClicked(this, it)
        }
    }

    private fun BindingAdapter.BindingViewHolder.onCreateSeatItem(
        viewType: Int
    ) {
        // Runs once per created view holder, so the nested skill list is set up only once and
        // recycled rows reuse it. onBindSeatItem then only swaps its models.
        getBinding<ItemOrderPlayerBinding>().apply {
            tagList.linear(RecyclerView.HORIZONTAL).setup {
                setupSkillAdapter(this, it)
            }
        }
    }

    /**
     * Uses the same type-to-layout registration as setupAdapter, mapping UserSkill to
     * item_player_game_skill.
     */
    private fun setupSkillAdapter(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        when {
            // 接口类型
            Modifier.isInterface(UserSkill::class.java.modifiers) ->
                bindingAdapter.OooOo()[typeOf<UserSkill>()] = { R.layout.item_player_game_skill }
            // 普通类型
            else ->
                bindingAdapter.Oooo000()[typeOf<UserSkill>()] = { R.layout.item_player_game_skill }
        }
    }

    private fun BindingAdapter.BindingViewHolder.onBindSeatItem(
    ) {
        val item = getModel<SeatInfo>()
        getBinding<ItemOrderPlayerBinding>().apply {
            // Set on every bind, because a recycled holder would otherwise keep the previous
            // user's skills.
            tagList.models = item.userInfo.skillList
        }
    }

    private fun onItemClicked(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = viewHolder.getModel<SeatInfo>()
        // Opens the user's detail popup with drag enabled. This dialog is not dismissed, so it
        // stays open beneath it.
        PopupBuilder.Builder(activity)
            .enableDrag(true)
            .asCustom(RoomUserDataDialog(activity, item.userInfo))
            .show()
    }

    private fun onMsgClicked(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val item = viewHolder.getModel<SeatInfo>()
        val context = ActivityStack.getTopActivity()
        // When ActivityStack has no top activity, the tap does nothing.
        if (context != null) {
            val params = arrayOf<Pair<String, Any?>>("userId" to item.userInfo.userId)
            val intent = Intent(context, UserInfoActivity::class.java)
            if (params.isNotEmpty()) {
                // The userId pair is passed to OooO00o_2.OooO0Oo together with the intent before
                // launch.
                OooO00o_2.OooO0Oo(intent, *params)
            }
            context.startActivity(intent)
        }
    }

    private fun onOkClicked(viewHolder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // Starts UserInfoActivity with the same userId pair and the same null check as
        // onMsgClicked.
        val item = viewHolder.getModel<SeatInfo>()
        val context = ActivityStack.getTopActivity()
        if (context != null) {
            val params = arrayOf<Pair<String, Any?>>("userId" to item.userInfo.userId)
            val intent = Intent(context, UserInfoActivity::class.java)
            if (params.isNotEmpty()) {
                OooO00o_2.OooO0Oo(intent, *params)
            }
            context.startActivity(intent)
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the popup at 60% of OooOOO0_2.OooOOo0(context), truncated toward zero; for 2000 the
        // cap is 1200.
        return (OooOOO0_2.OooOOo0(context) * 0.6f).toInt()
    }

    private val mBind get() = dialogBinding.value
}
