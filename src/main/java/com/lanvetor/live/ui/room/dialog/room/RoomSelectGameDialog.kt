/*
 * Shows a bottom popup listing the voice room's games in a five-column grid, and lets the user
 * switch game or close or end the current one. On create it blurs the root, wires the close button
 * and adapter, then loads the list in the popup's lifecycle scope. Before showing the list it puts
 * one control entry at the top, chosen from the shared room view model's game state. Item clicks
 * go through the companion helpers, and each action asks for confirmation before the popup is
 * dismissed.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launch
import com.lanvetor.live.app.ext.launchRequest
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomSelectGameBinding
import com.lanvetor.live.models.RoomModeGamesModel
import com.lanvetor.live.models.event.GameChannel
import com.lanvetor.live.models.event.GameRoomChannelType
import com.lanvetor.live.ui.room.VoiceRoomVm
import com.lanvetor.live.ui.room.lifecycle.GameState
import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.blur
import app.util2.setDebouncedClickListener
import app.util2.toast

class RoomSelectGameDialog(
    context: Context,
) : BottomPopupView(context) {

    /**
     * Binds to popupImplView, so it must first be read after the popup has inflated its layout;
     * onCreate is the first place that reads it.
     */
    private val binding by lazy {
        inflateBinding(this@RoomSelectGameDialog)
    }

    /**
     * Null when the context does not resolve to a FragmentActivity; every read uses a safe call,
     * so the state checks then match nothing and no control entry is added.
     */
    private val vm by lazy { createVm(context) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_select_game
    }

    override fun onCreate() {
        super.onCreate()
        binding.rootLayout.blur()
        binding.btnClose.setDebouncedClickListener {
            onCloseClick(this@RoomSelectGameDialog, it)
        }
        binding.page.grid(5).divider { configureDivider(this) }
            .setup{ setupAdapter(this@RoomSelectGameDialog,this,it) }
        // The grid stays empty until the request completes, and then the whole list is assigned at
        // once.
        launch(lifecycleScope) {
            val models = Post<MutableList<RoomModeGamesModel>>("api/v2/roomMode/listGames"){
                json("roomId" to VoiceViewManager.roomId)
            }.await()
            // Prepend a control entry that matches the current game state
            if (vm?.lifecycleObserver ==GameState.GameReady){
                models.add(0, RoomModeGamesModel((vm?.pkStartTime).toString(),"-2","0","关闭游戏"))
            }else if (vm?.lifecycleObserver ==GameState.Gaming){
                models.add(0, RoomModeGamesModel((vm?.pkStartTime).toString(),"-1","0","结束游戏"))
            }

            binding.page.models = models
        }
    }

    /**
     * Caps the height at half the helper's value for this context; for example, 1600 gives 800.
     */
    override fun getMaxHeight(): Int {
        return (com.lxj.xpopup.util.OooOOO0_2.OooOOo0(context) * .5f).toInt()
    }

    companion object {
        private fun setupAdapter(
            dialog: RoomSelectGameDialog,
            setup: BindingAdapter,
            recyclerView: RecyclerView
        ) {
            setup.addType<RoomModeGamesModel>(R.layout.item_select_game)

            // The index argument is not read; the model comes from the holder.
            setup.onClick(R.id.itemRoot) {
                onGameItemClick(dialog, this, it)
            }
        }

        /**
         * Scoped to the activity, so this returns the same VoiceRoomVm instance as other users of
         * that activity's ViewModelProvider.
         */
        private fun createVm(context: Context): VoiceRoomVm? {
            val activity = ActivityStack.asFragmentActivity(context)
            return activity?.let {
                ViewModelProvider(it).get(VoiceRoomVm::class.java)
            }
        }

        private fun configureDivider(decoration: DefaultDecoration) {
            decoration.setDivider(33,true)
            decoration.orientation = DividerOrientation.GRID
        }

        private fun onCloseClick(dialog: RoomSelectGameDialog, it: View) {
            dialog.dismiss()
        }

        private fun requestSwitchGame(gameId: Long, dialog: RoomSelectGameDialog) {
            // Dismiss comes after modeSwitch in the same block, so the popup closes only once the
            // call has returned.
            launchRequest {
                GetApi.modeSwitch(VoiceViewManager.roomId, 4, gameId.toString())
                dialog.dismiss()
            }
        }

        private fun requestEndGame(dialog: RoomSelectGameDialog) {
            launchRequest {
                // Sends mode 0 with game id "0" to leave game mode on the server.
                GetApi.modeSwitch(VoiceViewManager.roomId, 0, "0")
                dialog.dismiss()
            }
        }

        private fun confirmEndGame(gameId: Long, dialog: RoomSelectGameDialog) {
            // Makes no request; it only posts a GameEnd event on the channel for whoever listens,
            // then closes.
            sendEvent(GameChannel(gameId, GameRoomChannelType.GameEnd))
            dialog.dismiss()
        }

        private fun onGameItemClick(dialog: RoomSelectGameDialog, holder: BindingAdapter.BindingViewHolder, index: Int) {
            val item = holder.getModel<RoomModeGamesModel>()
            // The ids "-1" and "-2" only come from the control entries prepended in onCreate; any
            // other id is a real game.
            when (item.id) {
                "-1" -> {
                    // An entry whose gameId does not parse as a Long is ignored without any
                    // message, and the same holds in the other two branches.
                    item.gameId.toLongOrNull()?.let {
                        DialogHelper.showConfirm(
                            holder.context,
                            "提示",
                            "您确定结束游戏？"
                        ) {
                            confirmEndGame(it, dialog)
                        }
                    }
                }

                "-2" -> {
                    item.gameId.toLongOrNull()?.let {
                        DialogHelper.showConfirm(
                            holder.context,
                            "提示",
                            "您确定关闭游戏？"
                        ) {
                            requestEndGame(dialog)
                        }
                    }
                }

                else -> {
                    item.gameId.toLongOrNull()?.let {
                        // While a game is running, switching is refused with a toast and the popup
                        // stays open.
                        if (dialog.vm?.lifecycleObserver is GameState.Gaming) {
                            "需要先结束游戏，才能切换游戏".toast()
                        } else {
                            DialogHelper.showConfirm(
                                holder.context,
                                "提示",
                                "您确定切换游戏？"
                            ) {
                                requestSwitchGame(it, dialog)
                            }
                        }
                    }
                }
            }
        }

        private fun inflateBinding(dialog: RoomSelectGameDialog): DialogRoomSelectGameBinding {
            return DialogRoomSelectGameBinding.bind(dialog.popupImplView)
        }
    }
}
