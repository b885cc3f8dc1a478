/*
 * Hosts LikedListFragment as a child inside a FrameLayout built in code, passing this page's
 * arguments to it unchanged. The container's view id is generated once and saved in the instance
 * state. After re-creation the container gets the same id again, so the child that the fragment
 * manager restores by container id finds its view.
 */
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

    private var containerId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The field outlives a destroyed view while the fragment instance lives, so the saved id
        // is read only when the field is still unset.
        if (containerId == View.NO_ID) {
            containerId = savedInstanceState?.getInt(KEY_CONTAINER_ID, View.NO_ID) ?: View.NO_ID
        }
        // Runs on the first creation, when neither the field nor the saved state holds an id.
        if (containerId == View.NO_ID) containerId = View.generateViewId()
        return FrameLayout(requireContext()).apply { id = containerId }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Without this, a re-created page would get a new id and the restored child would have no
        // container to go into.
        outState.putInt(KEY_CONTAINER_ID, containerId)
    }

    private companion object {
        const val KEY_CONTAINER_ID = "user_fan_container_id"
    }

    override fun initView() {
        setStatusBarsPadding(requireView())
        // Guards against adding a second list after re-creation, when the fragment manager has
        // already restored the first one.
        if (childFragmentManager.fragments.isEmpty()) {
            childFragmentManager.beginTransaction()
                .add(requireView().id, LikedListFragment().apply { arguments = this@UserFanFragment.arguments })
                .commit()
        }
    }
}
