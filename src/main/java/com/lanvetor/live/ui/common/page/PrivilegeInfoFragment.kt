/*
 * Shows wealth levels fetched from the server under an edge-to-edge title bar. initView styles the
 * host activity's bars and toolbar, posts the level request, and binds the returned rows to a
 * linear list that renders each one with item_privilege_info.
 */
package com.lanvetor.live.ui.common.page

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragmentPrivilegeinfoBinding
import com.lanvetor.live.models.WealthLevellistByGradeModel
import com.lanvetor.live.models.base.BaseList
import recycler.linear
import recycler.models
import recycler.setup

class PrivilegeInfoFragment : BaseVBFragment<FragmentPrivilegeinfoBinding>(FragmentPrivilegeinfoBinding::inflate) {
    override fun initView() {
        requireActivity().apply {
            // Both bars are transparent, and the dark-mode check below always answers true, so
            // their style never follows the system theme.
            enableEdgeToEdge(statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { res -> detectDarkMode(res) })
            with(binding.main) { setSystemBarPadding(binding.main) }

            // The navigation callback finishes the host activity rather than popping this
            // fragment.
            binding.titleBar.toolBar.setupToolbar("财富等级", this@PrivilegeInfoFragment::onNavigationClick)
            binding.titleBar.tvTitle.setTextColor(Color.parseColor("#FFFDE2C8"))
            binding.titleBar.btnBack.setColorFilter(Color.parseColor("#FFFDE2C8"))
        }
        OooOo0 {
            // Only the rows of the BaseList response reach the list, and their type must match the
            // one registered with addType.
            val list = Post<BaseList<WealthLevellistByGradeModel>>("api/v2/wealth/Level/listByGrade").await()
            binding.list.models = list.rows
        }
        binding.list.linear().setup { addType<WealthLevellistByGradeModel>(R.layout.item_privilege_info) }
    }

    override fun initData() {
    }

    // Always treats the system bars as being in dark mode.
    private fun detectDarkMode(resources: Resources): Boolean {
        return true
    }

    private fun onNavigationClick(view: View) {
        requireActivity().finish()
    }
}
