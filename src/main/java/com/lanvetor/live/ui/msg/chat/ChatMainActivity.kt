/*
 * Shows a ChatMainFragment in the activity's container, passing on the intent's "targetId" extra
 * under the key "userId".
 */
package com.lanvetor.live.ui.msg.chat

import androidx.core.os.bundleOf
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.databinding.ActivityChatMainBinding

class ChatMainActivity : BaseVBActivity<ActivityChatMainBinding>(ActivityChatMainBinding::inflate) {

    override fun initView() {
        // A missing extra becomes an empty string, so the fragment's "userId" argument is never
        // null.
        val userId = intent.getStringExtra("targetId") ?: ""
        // Replace removes any fragment already in the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.containerActivity, ChatMainFragment().apply {
                arguments = bundleOf("userId" to userId)
            })
            .commit()
    }
}
