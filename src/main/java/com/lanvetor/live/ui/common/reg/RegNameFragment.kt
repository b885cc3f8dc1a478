/*
 * Checks the nickname typed on the page, then runs three steps in order inside the OooO block: it
 * saves the nickname, reloads the user info, and opens RegTagPage. The toolbar's back action
 * finishes the whole activity, not just this page.
 */
package com.lanvetor.live.ui.common.reg

import app.util2.setDebouncedClickListener
import app.util2.showWarning
import com.drake.net.utils.OooO
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.FragmentRegNameBinding
import com.lanvetor.live.ui.common.PageRoute

/**
 * Registration step between RegInfo and RegTag: the new user picks a nickname, which is saved
 * with the profile before the tag page opens.
 */
class RegNameFragment : BaseVBFragment<FragmentRegNameBinding>(FragmentRegNameBinding::inflate) {

    override fun initView() {
        setSystemBarPadding(binding.rootLayout)
        binding.titleBar.toolBar.setupToolbar("设置昵称") { requireActivity().finish() }
        binding.btnOk.setDebouncedClickListener {
            // Trimming makes a name of only spaces count as blank, and it is the trimmed text that
            // gets saved.
            val nickname = binding.etName.text.toString().trim()
            if (nickname.isBlank()) {
                showWarning("请输入昵称")
                return@setDebouncedClickListener
            }
            // The steps run one after another, so the tag page opens only after both calls before
            // it have been made.
            OooO {
                GetApi.savePersonalInfo(mapOf("nickname" to nickname))
                GetApi.getUserInfo()
                requireActivity().startCommonActivity(PageRoute.RegTagPage)
            }
        }
    }
}
