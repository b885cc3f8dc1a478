/*
 * Shows a list of suggested users fetched from api/v1/palyer/guessLike, lets the user check any of
 * them, and on confirm follows the checked ones through api/v2/user/follow. Checked state is held
 * by the adapter and copied into each model's checked field by the onChecked callback. Every way
 * out of the page (the title-bar text, confirming with nothing checked, or confirming after the
 * follow request returns) clears the activity stack and then starts MainActivity.
 */
package com.lanvetor.live.ui.common.reg

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isVisible
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.OooO0O0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragmentRegLikeBinding
import com.lanvetor.live.databinding.ItemPalyerGuessLikeBinding
import com.lanvetor.live.models.PalyerGuessLikeModel
import com.lanvetor.live.ui.main.MainActivity
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener

class RegLikeFragment : BaseVBFragment<FragmentRegLikeBinding>(FragmentRegLikeBinding::inflate) {

    override fun onTick2() {
    }

    override fun initView() {
        // The back action finishes the hosting activity, not just this fragment.
        binding.titleBar.toolBar.setupToolbar { requireActivity().finish() }

        // "Skip for now" entry in the title bar: go straight to the main page
        binding.titleBar.rightLayout.apply {
            addView(TextView(context).apply {
                text = "\u6682\u65f6\u8df3\u8fc7"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setTextColor(Color.parseColor("#999999"))
                // The activity is fetched before every activity in ActivityStack is finished, then
                // used to start MainActivity, so going back from the main page cannot land here
                // again.
                setDebouncedClickListener {
                    val activity = requireActivity()
                    ActivityStack.finishAllActivities()
                    val intent = Intent(activity, MainActivity::class.java)
                    intent.OooO0O0()
                    activity.startActivity(intent)
                }
            })
        }

        setSystemBarPadding(binding.container)

        binding.page.linear().divider {
            configureDivider()
        }.setup {
            addType<PalyerGuessLikeModel>(R.layout.item_palyer_guess_like)

            onBind {
                val model = getModel<PalyerGuessLikeModel>()
                val binding = getBinding<ItemPalyerGuessLikeBinding>()
                binding.userNoView.setUserNoInfo(
                    model.userNo.toString(),
                    goodImgUrl = "", color = Color.parseColor("#999999")
                )

                binding.ivCheckBg.isVisible = model.onlineStatus == 1
            }
            // A row tap flips the adapter's check state for that position, and setChecked then
            // triggers the onChecked callback below.
            R.id.itemRoot.onClick {
                getModel<PalyerGuessLikeModel>().let {
                    setChecked(bindingAdapterPosition, !it.checked)
                }
            }
            // Copies the adapter's checked flag into the model and calls notifyChange so the bound
            // row can show the new state.
            onChecked { position, checked, _ ->
                val model = getModel<PalyerGuessLikeModel>(position)
                model.checked = checked
                model.notifyChange()
            }
        }

        binding.btnOk.setDebouncedClickListener {
            // With no rows checked, confirm behaves like the skip entry and sends no request.
            if (binding.page.bindingAdapter.checkedCount == 0) {
                val activity = requireActivity()
                ActivityStack.finishAllActivities()
                val intent = Intent(activity, MainActivity::class.java)
                intent.OooO0O0()
                activity.startActivity(intent)
            } else scopeDialog {
                val checkedModels = binding.page.bindingAdapter.getCheckedModels<PalyerGuessLikeModel>()
                Post<String>("api/v2/user/follow") {
                    // For example, checking users with ids 5 and 9 posts status 1 with
                    // targetUserIds [5, 9].
                    json("status" to 1, "targetUserIds" to checkedModels.map { it.id })
                }.await()
                val activity = requireActivity()
                ActivityStack.finishAllActivities()
                val intent = Intent(activity, MainActivity::class.java)
                intent.OooO0O0()
                activity.startActivity(intent)
            }
        }
        // The fetched list replaces the adapter's models wholesale, inside a scope tied to this
        // fragment's lifecycle.
        scopeNetLife {
            binding.page.models = Get<List<PalyerGuessLikeModel>>("api/v1/palyer/guessLike").await()
            binding.page.bindingAdapter.OooOO0o(true)
        }
    }

}
/**
 * Used only by the list setup in initView, where it sets a divider of 16 with vertical
 * orientation.
 */
private inline fun DefaultDecoration.configureDivider() {
    setDivider(16, true)
    OooOOO0(true)
    orientation = DividerOrientation.VERTICAL
}
