package com.lanvetor.live.ui.user

import android.content.Context
import androidx.activity.viewModels
import androidx.compose.runtime.MutableIntState
import app.util2.ActivityStack
import arguments.bundle
import com.lxj.xpopup.util.OooO_2
import com.lanvetor.live.app.adapter.UserDetailHeadImageMp4Adapter
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.ext.jumpToRoom
import com.lanvetor.live.app.widget.NestedBanner
import com.lanvetor.live.models.PersonInfoModel
import popup.Popup

class UserInfoActivity : BaseComposeActivity() {
    private val viewModel: UserInfoVm by viewModels()

    // Values read from the launching intent's extras
    val userId: String by bundle("")

    private val discountType: Int by bundle(-1)

    val discountNumber: Int by bundle(1)

    val headImageAdapter by lazy { UserDetailHeadImageMp4Adapter(emptyList()) }

    private fun onBackClick() {
        finish()
    }

    private fun showAvatar(model: PersonInfoModel) {
        Popup.PopupBuilder(this).imageViewer(null, model.avatar, OooO_2()).show()
    }

    private fun enterRoom(model: PersonInfoModel) {
        // Jumps from whichever activity is on top of the stack, which may not be this one; nothing
        // happens if none is returned.
        ActivityStack.topActivity()?.jumpToRoom(model.roomId, model.id)
    }

    private fun refresh(vm: UserInfoVm) {
        // discountType is -1 when the launching intent carries no such extra.
        vm.loadData(userId, discountType)
        vm.loadExtra(userId)
    }

    // In preview mode the banner is left empty
    private fun createBanner(
        inPreview: Boolean,
        list: List<Pair<String, String>>,
        onClick: (String, String, Int) -> Unit,
        curPosition: MutableIntState,
        context: Context
    ): NestedBanner<Pair<String, String>, UserDetailHeadImageMp4Adapter> {
        val banner = NestedBanner<Pair<String, String>, UserDetailHeadImageMp4Adapter>(context)
        if (!inPreview) {
            // Preview banners get no lifecycle observer, adapter or listeners.
            banner.addBannerLifecycleObserver(this)
            banner.setAdapter(headImageAdapter)
            banner.isAutoLoop(false)
            banner.setOnBannerListener { pair, position ->
                if (pair != null) {
                    onClick(pair.first, pair.second, position)
                }
            }
            banner.addOnPageChangeListener(PageChangeListener(curPosition))
            banner.setDatas(list)
        }
        return banner
    }
}
