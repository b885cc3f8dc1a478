/*
 * Shows a bottom sheet of room effect toggles, one row per ShieldItemModel loaded from
 * UserConfig.userRoomSetting, and sends the chosen settings through VoiceRoomVm.setRoomUserSet.
 * All setup happens in onCreate: the list gets its rows, then the adapter's checked state is
 * seeded from each model's check flag. A row tap builds a string map from the pre-toggle states
 * plus the user id, flips the check marks, and passes the map to the view model. The onChecked
 * handler copies each check change into its model and refreshes its binding, so model flags and
 * adapter state stay in step.
 */
package com.lanvetor.live.ui.room.dialog.room

import androidx.activity.ComponentActivity
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.drake.brv.annotaion.DividerOrientation
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.databinding.DialogRoomAnimBinding
import com.lanvetor.live.models.ShieldItemModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import recycler.bindingAdapter
import recycler.divider
import recycler.linear
import recycler.setup
import app.util2.blurBackground
import app.util2.setDebouncedClickListener
import app.util2.toActivityOrNull

class RoomAnimDialog(context: Context) : BottomPopupView(context) {
    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_anim
    }

    /**
     * Bound on first use, which happens in onCreate after super.onCreate has run, not during
     * construction.
     */
    private val bindingLazy = lazy { DialogRoomAnimBinding.bind(popupImplView) }
    private val mBind by bindingLazy
    /**
     * Scoped to the activity, so this is the same VoiceRoomVm instance the activity holds; it is
     * null when the context does not resolve to a ComponentActivity, and the tap handler then
     * skips the API call.
     */
    private val vmLazy = lazy {
        (context.toActivityOrNull() as? ComponentActivity)?.let {
            ViewModelProvider(it).get(VoiceRoomVm::class.java)
        }
    }

    private val vm by vmLazy


    public override fun onCreate() {
        super.onCreate()

        mBind.rootLayout.blurBackground()

        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }

        mBind.list.linear().divider {
            setDivider(12, true)
            includeVisible = true
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<ShieldItemModel>(R.layout.item_room_anim_set)
            onClick(R.id.itemRoot) {
                val item = getModel<ShieldItemModel>()
                // build map: "2" when the item is currently checked, else "1"
                mutableMapOf<String, String>().apply {
                    if (item.type == "allSpecialEffects") {
                        // the "all" item sends its own state for every item and flips all checks
                        mBind.list.bindingAdapter.models?.forEach {
                            if (it is ShieldItemModel) {
                                this@apply.put(it.type, if (item.check) "2" else "1")
                            }
                        }
                        // The map is filled before checkedAll, so every value is the "all" row's
                        // state before the toggle. All rows, the "all" row included, then take the
                        // opposite of the "all" row's current state.
                        mBind.list.bindingAdapter.checkedAll(!item.check)
                        this@apply.put("id", UserConfig.userModel.id)
                    } else {
                        // a single item unchecks the "all" item
                        mBind.list.bindingAdapter.models?.forEachIndexed { index, it ->
                            if (it is ShieldItemModel) {
                                // Only a checked "all" row is cleared, so tapping a single row
                                // never checks the "all" row.
                                if (it.type == "allSpecialEffects" && it.check) {
                                    this@setup.setChecked(index, false)
                                }
                            }
                        }
                        this@apply.put(item.type, if (item.check) "2" else "1")
                        this@apply.put("id", UserConfig.userModel.id)
                        // Example: a row whose check is false puts "1" into the map above, then
                        // becomes checked here, and onChecked copies true into its model.
                        this@setup.setChecked(bindingAdapterPosition, !item.check)
                    }

                    // call api
                    vm?.let { vm ->
                        vm.setRoomUserSet(this)
                    }
                }
            }
            onChecked { position, checked, _ ->
                val model = getModel<ShieldItemModel>(position)
                model.check = checked
                model.notifyChange()
            }

        }.models = UserConfig.userRoomSetting.getListUi()


        // Seeds the adapter's checked positions from the loaded models, so later setChecked and
        // checkedAll calls start from the saved settings.
        mBind.list.bindingAdapter.models?.forEachIndexed { index, u ->
            if (u is ShieldItemModel && u.check) {
                mBind.list.bindingAdapter.setChecked(index, true)
            }
        }
    }

}
