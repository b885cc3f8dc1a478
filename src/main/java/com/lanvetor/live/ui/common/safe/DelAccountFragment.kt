/*
 * Shows the account-deletion confirmation screen, naming the mobile number bound to the current
 * user, and on submit opens the user verification page. The reason and reason type it received as
 * arguments are passed along unchanged, with an integer type of 2. Closing from the toolbar
 * finishes the whole host activity.
 */
package com.lanvetor.live.ui.common.safe

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.FragmentDelAccountBinding
import com.lanvetor.live.ui.common.PageRoute
import delegate.ArgumentDelegates
import kotlin.reflect.KProperty

class DelAccountFragment : BaseVBFragment<FragmentDelAccountBinding>(FragmentDelAccountBinding::inflate) {

    // Read from the fragment arguments under the property's name, empty when absent
    private val reason: String by ArgumentDelegates.create(this) { fragment: Fragment?, property: KProperty<*> ->
        fragment?.arguments?.getSerializable(property.name) as? String ?: ""
    }
    /**
     * Read the same way as reason, so any argument that is not a String, such as an Int, also
     * becomes the empty string.
     */
    private val reasonType: String by ArgumentDelegates.create(this) { fragment: Fragment?, property: KProperty<*> ->
        fragment?.arguments?.getSerializable(property.name) as? String ?: ""
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.run {
            toolBar.setupToolbar(title = "注销账号") { closeOnClick(it) }
        }

        val originMobile = UserConfig.userModel.mobile
        binding.descText.text = "将${originMobile}所绑定的账号注销"

        binding.submitButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    override fun onTick2() {

    }

    private fun closeOnClick(view: View) {
        // Finishing the activity drops every page it hosts, not just this fragment.
        requireActivity().finish()
    }

    private fun onConfirmClick(view: View?) {
        // Here type is an Int, while reason and reasonType stay Strings.
        requireActivity().startCommonActivity(
            PageRoute.VerifyUserPage,
            bundleOf(
                "type" to 2, "reason" to reason, "reasonType" to reasonType
            )
        )
    }
}
