/*
 * Collects the reason for account deletion from three checkable options and then opens the
 * deletion page with the reason text and a type code. Each option's checked listener rewrites the
 * shared reasonText and reasonType fields and shows or hides the free-text area. The submit
 * handler reads those fields when it runs. For the third option, the text is read from the edit
 * field only at submit time and must not be empty.
 */
package com.lanvetor.live.ui.common.safe

import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.FragmentDelAccountReasonBinding
import com.lanvetor.live.ui.common.PageRoute
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

class DelAccountReasonFragment : BaseVBFragment<FragmentDelAccountReasonBinding>(
    FragmentDelAccountReasonBinding::inflate
) {
    /**
     * Stays empty until an option is checked, even though reasonType already defaults to 1.
     */
    private var reasonText = ""
    private var reasonType = 1

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.run {
            toolBar.setupToolbar(title = "风险提示") { closeOnClick(it) }
        }

        // INVISIBLE keeps the views' space in the layout, so revealing the custom-reason area does
        // not shift the rest of the screen.
        binding.reasonDescText.isInvisible = true
        binding.reasonContentLayout.isInvisible = true
        // Each handler acts only when its option becomes checked. Uncheck events leave the fields
        // as they were.
        binding.releaseButton.setOnCheckedChangeListener { compoundButton, b ->
            onReasonOneChecked(binding, compoundButton, b)
        }
        binding.dontWantButton.setOnCheckedChangeListener { compoundButton, b ->
            onReasonTwoChecked(binding, compoundButton, b)
        }
        binding.otherButton.setOnCheckedChangeListener { compoundButton, b ->
            onCustomReasonChecked(binding, compoundButton, b)
        }

        binding.btnOk.setDebouncedClickListener {
            onSubmitClick(binding, it)
        }
    }

    override fun onTick2() {
    }

    private fun closeOnClick(view: View?) {
        requireActivity().finish()
    }

    private fun onReasonOneChecked(
        binding: FragmentDelAccountReasonBinding,
        compoundButton: CompoundButton?,
        b: Boolean
    ) {
        if (b) {
            binding.reasonDescText.isInvisible = true
            binding.reasonContentLayout.isInvisible = true
            reasonText = binding.releaseButton.text.toString()
            reasonType = 1
        }
    }

    private fun onReasonTwoChecked(
        binding: FragmentDelAccountReasonBinding,
        compoundButton: CompoundButton?,
        b: Boolean
    ) {
        if (b) {
            binding.reasonDescText.isInvisible = true
            binding.reasonContentLayout.isInvisible = true
            reasonText = binding.dontWantButton.text.toString()
            reasonType = 2
        }
    }

    private fun onCustomReasonChecked(
        binding: FragmentDelAccountReasonBinding,
        compoundButton: CompoundButton?,
        b: Boolean
    ) {
        if (b) {
            binding.reasonDescText.isVisible = true
            binding.reasonContentLayout.isVisible = true
            // reasonText is left alone here because the custom text is taken from contentEdit at
            // submit time, so typing after checking is still captured.
            reasonType = 3
        }
    }

    private fun onSubmitClick(binding: FragmentDelAccountReasonBinding, view: View?) {
        // Only the custom option is validated. Submitting with nothing checked sends an empty
        // reason with type "1".
        if (binding.otherButton.isChecked) {
            reasonText = binding.contentEdit.text.toString()
            if (reasonText.isEmpty()) {
                ToastUtils.showWarning("请输入原因")
                return
            }
        }
        // reasonType goes out as a String (3 becomes "3"), which matches a receiver that casts its
        // arguments to String.
        requireActivity().startCommonActivity(
            PageRoute.DelAccountPage,
            bundleOf("reason" to reasonText, "reasonType" to reasonType.toString())
        )
    }
}
