package com.lanvetor.live.ui.common.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanvetor.live.app.base.fragment.BaseFragment
import com.lanvetor.live.ui.main.msg.page.LikedListFragment

/**
 * 粉丝 (UserFanPage): the follow list of the message tab, opened with this page's arguments, so
 * its "classType" (2 = fans) picks the list the server returns.
 */
class UserFanFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = View.generateViewId() }

    override fun initView() {
        setStatusBarsPadding(requireView())
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(requireView().id, LikedListFragment().apply { arguments = this@UserFanFragment.arguments })
                .commit()
        }
    }
}
