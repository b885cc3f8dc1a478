/*
 * Shows a bottom sheet card for a user in a voice room and wires its action buttons. onCreate
 * binds the layout, draws the card at once from the passed model when it already has a nickname,
 * and starts a request for fresh room user data that replaces userInfo and redraws the card.
 * initUserCardInfo fills every view from userInfo and then hides or shows controls for mystery
 * users, the viewer's own card, or anyone else. Each click handler reads the current userInfo, so
 * later actions use the refreshed data.
 */
package com.lanvetor.live.ui.room.dialog.seat

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.serialize.intent.putExtras
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.launchRequest
import com.lanvetor.live.app.ext.launchSafely
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.app.utils.LoginGuard
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogRoomUserDataBinding
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.RoomUsersResponse
import com.lanvetor.live.models.UserSkill
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.room.dialog.room.RoomGiftDialog
import com.lanvetor.live.ui.room.dialog.room.RoomMoreHostDialog
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.ui.user.skill.SkillInfoActivity
import o00OOooO.OooOO0O_2
import app.util2.ActivityStack
import app.util2.blurFrameLayout
import app.util2.ToastUtils
import app.util2.formatNumericString
import app.util2.setDebouncedClickListener

/**
 * userInfo is a var so the network result can replace it and onLikeClick can flip its follow flag
 * in place.
 */
class RoomUserDataDialog(context: Context, private var userInfo: RoomUserInfoModel) : BottomPopupView(context) {

    /**
     * Stays null until onCreate binds popupImplView; initUserCardInfo returns early while it is
     * null.
     */
    private var binding: DialogRoomUserDataBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogRoomUserDataBinding.bind(popupImplView)
        binding?.apply {
            blurFrameLayout(blurringView)
            // Always reload the latest room user data and refresh the card with it
            lifecycleScope.launchSafely {
                // Asks for just this one user id in the current room, passing the mystery flags
                // along so the server can answer for a masked user.
                val resp = Post<RoomUsersResponse>("api/v2/user/listRoomUser") {
                    json("roomId" to VoiceViewManager.roomId, "userIds" to listOf(userInfo.userId), "isMysteryMen" to userInfo.isMysteryMen, "mysteryMenId" to userInfo.mysteryMenId)
                }.await()
                // Only the first entry is read, matching the single id sent; the card is then
                // redrawn from the new model.
                userInfo = resp.userList.first()
                initUserCardInfo()
            }
        }
        // Draws the card from the given model without waiting for the request when it already
        // carries a nickname. The request still redraws it later, so initUserCardInfo may run
        // twice and each run sets listeners and visibility again.
        if (userInfo.nickname.isNotBlank()) {
            initUserCardInfo()
        }

    }

    private fun initUserCardInfo() {
        val binding = this.binding ?: return
        binding.groupMedalTop.visibility = View.VISIBLE
        binding.ivHeard.load(userInfo.avatar)
        // Listeners are set on every redraw, which replaces the earlier ones rather than stacking
        // them.
        binding.ivHeard.setDebouncedClickListener { onAvatarClick(it) }

        if (userInfo.isFollow.isTrue()) {
            binding.btnLike.setImageResource(R.mipmap.img_room_dialog_btn_user_liked)
        } else {
            binding.btnLike.setImageResource(R.mipmap.img_room_dialog_btn_user_like)
        }
        binding.btnLike.setDebouncedClickListener { onLikeClick(it,binding) }
        binding.btnChat.setDebouncedClickListener { onChatClick(it) }
        // Manager shows when the viewer's role ordinal is below 3 and below the target's, or when
        // the viewer is on the first seat. For example, viewer ordinal 1 and target ordinal 2
        // shows it; viewer 3 and target 4 shows it only from the first seat. The branches below
        // can still hide it on the viewer's own card.
        binding.btnManager.visibility = if ((VoiceViewManager.userInfo.userRole.ordinal < 3 && VoiceViewManager.userInfo.userRole.ordinal < userInfo.userRole.ordinal) || VoiceViewManager.isOnFirstSeat())
            View.VISIBLE else View.GONE
        binding.btnManager.setDebouncedClickListener { onManagerClick(it) }
        binding.btnReport.setDebouncedClickListener { onReportClick(it) }
        binding.name.text = userInfo.nickname

        // Sex 0 gets the male icon, and any other value gets the female icon.
        if (userInfo.sex == 0) {
            binding.sex.setImageResource(R.mipmap.icon_sex_man)
        } else {
            binding.sex.setImageResource(R.mipmap.icon_sex_female)
        }
        binding.userNo.setUserNoInfo(userInfo.userNo.toString(), userInfo.goodImgUrl, true, Color.parseColor("#FFFFEC"), 11f, Color.parseColor("#FFFFEC"))
        binding.ivRichLogo.load(userInfo.wealthClassInfo.badgeImg)
        binding.ivRichLogoBig.load(userInfo.wealthClassInfo.parentBadgeImg)

        binding.tvRichNumber.text = userInfo.wealthClassInfo.value.formatNumericString()

        binding.ivCharmLogo.load(userInfo.charmClassInfo.badgeImg)
        binding.tvCharmNumber.text = userInfo.charmClassInfo.value.formatNumericString()
        // Skills are laid out as a horizontal list with a 6 dp horizontal divider; tapping an
        // item's root opens that skill.
        binding.tabList.linear(0).divider {
            setDivider(6, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<UserSkill>(R.layout.item_dialog_skill_tag)
            onClick(R.id.itemRoot) { onSkillClick(this) }
        }.models = userInfo.skillList

        // Shows the medal count or a placeholder when the list is empty.
        if (userInfo.medalList.isNotEmpty()) {
            binding.tvMedalSize.text = "共" + userInfo.medalList.size + "个"
        } else {
            binding.tvMedalSize.text = "暂无"
        }
        // Up to three medals are shown, one per slot. A slot with no medal is left as it is, so it
        // is never set back to hidden here.
        val medal1 = userInfo.medalList.getOrNull(0)
        if (medal1 != null) {
            binding.ivMedalTop1.visibility = View.VISIBLE
            binding.ivMedalTop1.load(medal1.imgUrl)
        }
        val medal2 = userInfo.medalList.getOrNull(1)
        if (medal2 != null) {
            binding.ivMedalTop2.visibility = View.VISIBLE
            binding.ivMedalTop2.load(medal2.imgUrl)
        }
        val medal3 = userInfo.medalList.getOrNull(2)
        if (medal3 != null) {
            binding.ivMedalTop3.visibility = View.VISIBLE
            binding.ivMedalTop3.load(medal3.imgUrl)
        }
        binding.bgMedal.setDebouncedClickListener { onMedalClick(it) }
        binding.btnInfo.setDebouncedClickListener { onInfoClick(it) }
        binding.btnOrder.setDebouncedClickListener { onOrderClick(it) }
        binding.btnPay.setDebouncedClickListener { onPayClick(it) }

        // The three branches pick a view set. A mystery user hides social actions, skills and
        // medals and masks the user number and level figures. On the viewer's own card the pay,
        // order, social and manager controls are hidden. Anyone else gets them all shown.
        if (userInfo.isMysteryMen.isTrue()) {
            binding.btnChat.visibility = View.GONE
            binding.btnLike.visibility = View.GONE
            binding.btnReport.visibility = View.GONE
            binding.ivRichLogoBig.visibility = View.GONE
            binding.tabList.visibility = View.GONE
            binding.userNo.setUserNoInfo("********", "", false, Color.parseColor("#FFFFEC"), 11f, Color.parseColor("#FFFFEC"))
            binding.tvRichNumber.text = "******"
            binding.tvCharmNumber.text = "******"
            binding.groupMedalTop.visibility = View.GONE
        } else if (userInfo.userId == UserConfig.userModel.id) {
            binding.btnPay.visibility = View.GONE
            binding.btnOrder.visibility = View.GONE
            binding.line1.visibility = View.GONE
            binding.line2.visibility = View.GONE
            binding.btnLike.visibility = View.GONE
            binding.btnChat.visibility = View.GONE
            binding.btnManager.visibility = View.GONE
            binding.btnReport.visibility = View.GONE
            binding.ivRichLogoBig.visibility = View.VISIBLE
        } else {
            binding.btnPay.visibility = View.VISIBLE
            binding.btnOrder.visibility = View.VISIBLE
            binding.line1.visibility = View.VISIBLE
            binding.line2.visibility = View.VISIBLE
            binding.btnLike.visibility = View.VISIBLE
            binding.btnLike.visibility = View.VISIBLE
            binding.btnReport.visibility = View.VISIBLE
            binding.btnChat.visibility = View.VISIBLE
            binding.ivRichLogoBig.visibility = View.VISIBLE
        }

        // Checked after the branches so a hidden level masks the figures and hides the big wealth
        // badge in every case, including the viewer's own card.
        if (userInfo.isLevelHide.isTrue()) {
            binding.tvRichNumber.text = "******"
            binding.tvCharmNumber.text = "******"
            binding.ivRichLogoBig.visibility = View.GONE
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_room_user_data
    }

    /**
     * Mystery users get a toast instead of the profile page. Nothing opens when no activity is on
     * the stack.
     */
    private fun onAvatarClick(it: View) {
        if (userInfo.isMysteryMen.isTrue()) {
            ToastUtils.showToast("暂时无法查看神秘人的个人主页哦~")
        } else {
            ActivityStack.topActivity?.let { topActivity ->
                val intent = Intent(topActivity, UserInfoActivity::class.java)
                intent.putExtras("userId" to userInfo.userId)
                topActivity.startActivity(intent)
            }
        }

    }

    private fun onMedalClick(it: View) {
        if (userInfo.isMysteryMen.isTrue()) {
            ToastUtils.showToast("暂时无法查看神秘人的个人主页哦~")
        } else {
            // Page 1 of the gift wall route is opened for this user.
            ActivityStack.topActivity?.startCommonActivity(
                PageRoute.GiftWallPage,
                bundleOf("userId" to userInfo.userId, "page" to 1)
            )
        }
    }

    /**
     * Unlike the avatar, this opens the profile with no mystery check; the button is still bound
     * for mystery users.
     */
    private fun onInfoClick(it: View) {
        ActivityStack.topActivity?.let { topActivity ->
            val intent = Intent(topActivity, UserInfoActivity::class.java)
            intent.putExtras("userId" to userInfo.userId)
            topActivity.startActivity(intent)
        }
    }

    private fun onOrderClick(it: View) {
        ActivityStack.topActivity?.let { topActivity ->
            val intent = Intent(topActivity, UserInfoActivity::class.java)
            intent.putExtras("userId" to userInfo.userId)
            topActivity.startActivity(intent)
        }
    }

    private fun onPayClick(it: View) {
        // Builds a popup with RoomGiftDialog for this user through the OooOO0O_2 chain, then
        // dismisses this card.
        OooOO0O_2.OooO00o_2(context).OooOo0(true).OooO0o(RoomGiftDialog(context, userInfo)).Oooo000()
        dismiss()
    }

    /**
     * binding is passed in from the redraw that set the listener, so the icon update goes to those
     * views.
     */
    private fun onLikeClick(it: View, binding: DialogRoomUserDataBinding) {
        if (LoginGuard.ensureLoggedIn()) {
            launchRequest {
                // Sends status 1 to follow when not yet followed and 0 to unfollow.
                Post<String>("api/v2/user/follow") {
                    json("status" to (if (userInfo.isFollow.isTrue()) 0 else 1), "targetUserIds" to listOf(userInfo.userId))
                }.await()
                // The toast reads the old flag, so the message matches the action just sent; the
                // flag is flipped only after the request returns.
                ToastUtils.showSuccess(if (userInfo.isFollow.isTrue()) "取关成功" else "关注成功")
                // Flips isFollow between 0 and 1 locally and picks the icon from the new value,
                // with no reload from the server.
                userInfo.isFollow = if (userInfo.isFollow.isTrue()) 0 else 1
                if (userInfo.isFollow.isTrue()) {
                    binding.btnLike.setImageResource(R.mipmap.img_room_dialog_btn_user_liked)
                } else {
                    binding.btnLike.setImageResource(R.mipmap.img_room_dialog_btn_user_like)
                }

            }
        }
    }

    private fun onChatClick(it: View) {
        if (LoginGuard.ensureLoggedIn()) {
            // Needs a login first; opens a chat with this user through IMManager.
            IMManager.instance.toChatActivity(userInfo.userId)
        }
    }

    private fun onReportClick(it: View) {
        if (LoginGuard.ensureLoggedIn()) {
            // Report type 1 is sent with this user as the target id.
            ActivityStack.topActivity?.startCommonActivity(
                PageRoute.UserAndRoomReportPage, bundleOf(
                    "type" to 1,
                    "targetId" to userInfo.userId
                )
            )
        }

    }

    private fun onManagerClick(it: View) {
        // Built on activity rather than context. Unlike onPayClick, this card stays open after the
        // host dialog is shown.
        OooOO0O_2.OooO00o_2(activity).OooOo0(true).OooO0o(RoomMoreHostDialog(activity, userInfo)).Oooo000()
    }

    private fun onSkillClick(holder: BindingAdapter.BindingViewHolder) {
        // The model is read from the tapped holder before the login check. The skill page gets
        // both the owner id and the skill id.
        val skill = holder.getModel<UserSkill>()
        if (LoginGuard.ensureLoggedIn()) {
            ActivityStack.topActivity?.let { topActivity ->
                val intent = Intent(topActivity, SkillInfoActivity::class.java)
                intent.putExtras(
                    "userId" to userInfo.userId,
                    "skillId" to skill.id,
                )
                topActivity.startActivity(intent)
            }
        }


    }


}
