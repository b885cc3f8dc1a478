/*
 * Shows one screen, picked by an integer route code, inside a single container of this activity.
 * initView reads the code from the launching intent's extras under "COMMON_TYPE_KEY", with -1 when
 * it is absent. It stores the support fragment manager and, only when the container holds no
 * fragment yet, calls addPageFragment. That method compares the code against PageRoute entries,
 * builds the matching fragment and gives it the same extras bundle as its arguments. It tags the
 * fragment with its class name and commits one transaction. A code that matches no entry adds
 * nothing and leaves the container empty.
 */
package com.lanvetor.live.ui.common

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.FragmentManager
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.databinding.ActivityCommonBinding
import com.lanvetor.live.ui.common.bank.BankCardListFragment
import com.lanvetor.live.ui.common.bank.WithdrawFragment
import com.lanvetor.live.ui.common.bank.WithdrawInfoFragment
import com.lanvetor.live.ui.common.bank.WithdrawNewAlipayFragment
import com.lanvetor.live.ui.common.bank.WithdrawNewFragment
import com.lanvetor.live.ui.common.bank.WithdrawSuccessFragment
import com.lanvetor.live.ui.common.foot.FootListFragment
import com.lanvetor.live.ui.common.page.AboutUsFragment
import com.lanvetor.live.ui.common.page.ApplyWithdrawalFragment
import com.lanvetor.live.ui.common.page.AuthUserFragment
import com.lanvetor.live.ui.common.page.BanUserFragment
import com.lanvetor.live.ui.common.page.CancelJoinGuildFragment
import com.lanvetor.live.ui.common.page.CouponsListFragment
import com.lanvetor.live.ui.common.page.EditUserInfoFragment
import com.lanvetor.live.ui.common.page.ErrorFragment
import com.lanvetor.live.ui.common.page.ForceOutGuildFragment
import com.lanvetor.live.ui.common.page.GiftWallFragment
import com.lanvetor.live.ui.common.page.GodActivitySettingsFragment
import com.lanvetor.live.ui.common.page.GodAddStatusFragment
import com.lanvetor.live.ui.common.page.GodCertificationFragment
import com.lanvetor.live.ui.common.page.GodWaterFragment
import com.lanvetor.live.ui.common.page.GuildAddStatusFragment
import com.lanvetor.live.ui.common.page.GuildEntryInstructionsFragment
import com.lanvetor.live.ui.common.page.GuildManageFragment
import com.lanvetor.live.ui.common.page.GuildSettledFragment
import com.lanvetor.live.ui.common.page.HelpCenterFragment
import com.lanvetor.live.ui.common.page.IntimacyRankFragment
import com.lanvetor.live.ui.common.page.InviteFriendsFragment
import com.lanvetor.live.ui.common.page.JoinGuildFragment
import com.lanvetor.live.ui.common.page.MessageDelFragment
import com.lanvetor.live.ui.common.page.MyWealthLevelFragment
import com.lanvetor.live.ui.common.page.OrderRefundFragment
import com.lanvetor.live.ui.common.page.OrderRefundUploadFragment
import com.lanvetor.live.ui.common.page.OrderRejectRefundFragment
import com.lanvetor.live.ui.common.page.PrivilegeInfoFragment
import com.lanvetor.live.ui.common.page.RecentVisitorsFragment
import com.lanvetor.live.ui.common.page.RoomListFragment
import com.lanvetor.live.ui.common.page.SkillAptitudeFragment
import com.lanvetor.live.ui.common.page.SuperPlayFragment
import com.lanvetor.live.ui.common.page.UserAndRoomReportFragment
import com.lanvetor.live.ui.common.page.UserFanFragment
import com.lanvetor.live.ui.common.reg.BindPhoneFragment
import com.lanvetor.live.ui.common.reg.RegInfoFragment
import com.lanvetor.live.ui.common.reg.RegLikeFragment
import com.lanvetor.live.ui.common.reg.RegNameFragment
import com.lanvetor.live.ui.common.reg.RegTagFragment
import com.lanvetor.live.ui.common.roombg.RoomBgFragment
import com.lanvetor.live.ui.common.roommanagement.CreateRoomFragment
import com.lanvetor.live.ui.common.roommanagement.RolesListFragment
import com.lanvetor.live.ui.common.roommanagement.RoomManagementFragment
import com.lanvetor.live.ui.common.roommanagement.RoomManagementLogFragment
import com.lanvetor.live.ui.common.roommanagement.RoomManagementSetFragment
import com.lanvetor.live.ui.common.roommanagement.RoomRoleAddFragment
import com.lanvetor.live.ui.common.safe.ChangePasswordFragment
import com.lanvetor.live.ui.common.safe.ChangePhoneFragment
import com.lanvetor.live.ui.common.safe.DelAccountFragment
import com.lanvetor.live.ui.common.safe.DelAccountReasonFragment
import com.lanvetor.live.ui.common.safe.UserSafeFragment
import com.lanvetor.live.ui.common.safe.VerifyUserFragment
import com.lanvetor.live.ui.common.setting.BlackListFragment
import com.lanvetor.live.ui.common.setting.ContactUsFragment
import com.lanvetor.live.ui.common.setting.FeedbackFragment
import com.lanvetor.live.ui.common.setting.FeedbackRecordsFragment
import com.lanvetor.live.ui.common.setting.GreetMsgFragment
import com.lanvetor.live.ui.common.setting.MsgSettingsFragment
import com.lanvetor.live.ui.common.setting.PrivacySettingsFragment
import com.lanvetor.live.ui.common.setting.PrivilegeSettingsFragment
import com.lanvetor.live.ui.common.setting.RoomSettingFragment
import com.lanvetor.live.ui.common.setting.TeenModeFragment

/**
 * The ActivityCommonBinding::inflate reference is passed to the base class, which owns view
 * inflation. All page routing here depends on R.id.containerFrameLayout, because every branch in
 * addPageFragment adds into that id.
 */
class CommonActivity : BaseVBActivity<ActivityCommonBinding>(ActivityCommonBinding::inflate) {
    /**
     * Stays null until initView assigns supportFragmentManager. Every use goes through a safe
     * call, so an addPageFragment call made before initView builds no transaction and commits
     * nothing, without throwing.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Adds the fragment matching the given page type to the container, passing the bundle as its arguments.
     */
    fun addPageFragment(type: Int, extras: Bundle?) {
        // If fragmentManager is still null, fragmentTransaction is null too. Every later add and
        // the final commit are then skipped through the safe calls.
        val fragmentTransaction = fragmentManager?.beginTransaction()
        // The branches are tested top to bottom and the first one whose PageRoute code equals type
        // wins. If two PageRoute entries ever shared a code, only the earlier branch would run and
        // the later page could never be reached.
        if (type == PageRoute.HelpPage.code) {
            // Each branch follows the same pattern: a new fragment instance, its arguments set to
            // extras, and add with the fully qualified class name as tag. That tag lets
            // findFragmentByTag(HelpCenterFragment::class.java.name) find it later. add is used
            // rather than replace, so a second call while a page is showing stacks the new
            // fragment above the old one in the same container.
            fragmentTransaction?.add(R.id.containerFrameLayout, HelpCenterFragment().apply {
                // The same bundle object is shared with the fragment, not a filtered copy. When
                // called from initView it still contains COMMON_TYPE_KEY, so the fragment can read
                // the route code from its own arguments. A null extras leaves the fragment without
                // arguments.
                arguments = extras
            }, HelpCenterFragment::class.java.name)
        } else if (type == PageRoute.ErrorPage.code) {
            // Built like any other page. No branch acts as a fallback for unknown codes: an
            // unmatched type does not reach this fragment.
            fragmentTransaction?.add(R.id.containerFrameLayout, ErrorFragment().apply {
                arguments = extras
            }, ErrorFragment::class.java.name)
        } else if (type == PageRoute.BanUserPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, BanUserFragment().apply {
                arguments = extras
            }, BanUserFragment::class.java.name)
        } else if (type == PageRoute.RoomBgPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomBgFragment().apply {
                arguments = extras
            }, RoomBgFragment::class.java.name)
        } else if (type == PageRoute.UserAndRoomReportPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, UserAndRoomReportFragment().apply {
                arguments = extras
            }, UserAndRoomReportFragment::class.java.name)
        } else if (type == PageRoute.EditUserInfoPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, EditUserInfoFragment().apply {
                arguments = extras
            }, EditUserInfoFragment::class.java.name)
        } else if (type == PageRoute.SuperPlayPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, SuperPlayFragment().apply {
                arguments = extras
            }, SuperPlayFragment::class.java.name)
        } else if (type == PageRoute.IntimacyRankPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, IntimacyRankFragment().apply {
                arguments = extras
            }, IntimacyRankFragment::class.java.name)
        } else if (type == PageRoute.AboutUsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, AboutUsFragment().apply {
                arguments = extras
            }, AboutUsFragment::class.java.name)
        } else if (type == PageRoute.RoomSettingPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomSettingFragment().apply {
                arguments = extras
            }, RoomSettingFragment::class.java.name)
        } else if (type == PageRoute.RegInfoPage.code) {
            // The Reg* branches that follow are separate routes. Each call adds exactly one of
            // them, so moving from RegInfo to RegName needs another addPageFragment call or
            // another launch of this activity.
            fragmentTransaction?.add(R.id.containerFrameLayout, RegInfoFragment().apply {
                arguments = extras
            }, RegInfoFragment::class.java.name)
        } else if (type == PageRoute.RegNamePage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RegNameFragment().apply {
                arguments = extras
            }, RegNameFragment::class.java.name)
        } else if (type == PageRoute.RegTagPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RegTagFragment().apply {
                arguments = extras
            }, RegTagFragment::class.java.name)
        } else if (type == PageRoute.RegLikePage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RegLikeFragment().apply {
                arguments = extras
            }, RegLikeFragment::class.java.name)
        } else if (type == PageRoute.CouponsListPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, CouponsListFragment().apply {
                arguments = extras
            }, CouponsListFragment::class.java.name)
        } else if (type == PageRoute.OrderRefundPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, OrderRefundFragment().apply {
                arguments = extras
            }, OrderRefundFragment::class.java.name)
        } else if (type == PageRoute.OrderRejectRefundPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, OrderRejectRefundFragment().apply {
                arguments = extras
            }, OrderRejectRefundFragment::class.java.name)
        } else if (type == PageRoute.OrderRefundUploadPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, OrderRefundUploadFragment().apply {
                arguments = extras
            }, OrderRefundUploadFragment::class.java.name)
        } else if (type == PageRoute.WithdrawPage.code) {
            // Withdraw, bank card list, withdraw info and success pages are each reached only
            // through their own PageRoute code. Any data they need arrives solely through the
            // shared extras bundle.
            fragmentTransaction?.add(R.id.containerFrameLayout, WithdrawFragment().apply {
                arguments = extras
            }, WithdrawFragment::class.java.name)
        } else if (type == PageRoute.BankCardListPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, BankCardListFragment().apply {
                arguments = extras
            }, BankCardListFragment::class.java.name)
        } else if (type == PageRoute.WithdrawInfoPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, WithdrawInfoFragment().apply {
                arguments = extras
            }, WithdrawInfoFragment::class.java.name)
        } else if (type == PageRoute.WithdrawSuccessPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, WithdrawSuccessFragment().apply {
                arguments = extras
            }, WithdrawSuccessFragment::class.java.name)
        } else if (type == PageRoute.WithdrawNewPage.code) {
            // WithdrawNewPage is matched here, while WithdrawNewAlipayPage is tested only in the
            // very last branch. The position of a branch has no effect unless its code collides
            // with an earlier one.
            fragmentTransaction?.add(R.id.containerFrameLayout, WithdrawNewFragment().apply {
                arguments = extras
            }, WithdrawNewFragment::class.java.name)
        } else if (type == PageRoute.UserSafePage.code) {
            // The account safety group (user safe, change password, bind phone, change phone,
            // delete account reason, verify user) uses the same add-with-arguments pattern. None
            // of these transactions calls addToBackStack.
            fragmentTransaction?.add(R.id.containerFrameLayout, UserSafeFragment().apply {
                arguments = extras
            }, UserSafeFragment::class.java.name)
        } else if (type == PageRoute.ChangePasswordPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, ChangePasswordFragment().apply {
                arguments = extras
            }, ChangePasswordFragment::class.java.name)
        } else if (type == PageRoute.BindPhonePage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, BindPhoneFragment().apply {
                arguments = extras
            }, BindPhoneFragment::class.java.name)
        } else if (type == PageRoute.ChangePhonePage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, ChangePhoneFragment().apply {
                arguments = extras
            }, ChangePhoneFragment::class.java.name)
        } else if (type == PageRoute.DelAccountReasonPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, DelAccountReasonFragment().apply {
                arguments = extras
            }, DelAccountReasonFragment::class.java.name)
        } else if (type == PageRoute.VerifyUserPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, VerifyUserFragment().apply {
                arguments = extras
            }, VerifyUserFragment::class.java.name)
        } else if (type == PageRoute.BlackListPage.code) {
            // Settings pages are added without a back stack entry. So the default back handling
            // does not pop this fragment back to a previous page inside this activity.
            fragmentTransaction?.add(R.id.containerFrameLayout, BlackListFragment().apply {
                arguments = extras
            }, BlackListFragment::class.java.name)
        } else if (type == PageRoute.PrivacySettingsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, PrivacySettingsFragment().apply {
                arguments = extras
            }, PrivacySettingsFragment::class.java.name)
        } else if (type == PageRoute.MsgSettingsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, MsgSettingsFragment().apply {
                arguments = extras
            }, MsgSettingsFragment::class.java.name)
        } else if (type == PageRoute.GreetMsgPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GreetMsgFragment().apply {
                arguments = extras
            }, GreetMsgFragment::class.java.name)
        } else if (type == PageRoute.DelAccountPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, DelAccountFragment().apply {
                arguments = extras
            }, DelAccountFragment::class.java.name)
        } else if (type == PageRoute.TeenModePage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, TeenModeFragment().apply {
                arguments = extras
            }, TeenModeFragment::class.java.name)
        } else if (type == PageRoute.AuthUserPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, AuthUserFragment().apply {
                arguments = extras
            }, AuthUserFragment::class.java.name)
        } else if (type == PageRoute.MessageDelPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, MessageDelFragment().apply {
                arguments = extras
            }, MessageDelFragment::class.java.name)
        } else if (type == PageRoute.GodActivitySettingsPage.code) {
            // Written across several lines but behaves exactly like the single-line branches: same
            // container, arguments from extras, tag from the class name.
            fragmentTransaction?.add(
                R.id.containerFrameLayout,
                GodActivitySettingsFragment().apply {
                    arguments = extras
                },
                GodActivitySettingsFragment::class.java.name
            )
        } else if (type == PageRoute.JoinGuildPage.code) {
            // Guild-related pages (join, cancel, manage, withdrawal application, forced exit,
            // entry instructions, settled, add status) each get a fresh instance on every call. No
            // existing fragment is reused even if one with the same tag is already attached.
            fragmentTransaction?.add(R.id.containerFrameLayout, JoinGuildFragment().apply {
                arguments = extras
            }, JoinGuildFragment::class.java.name)
        } else if (type == PageRoute.CancelJoinGuildPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, CancelJoinGuildFragment().apply {
                arguments = extras
            }, CancelJoinGuildFragment::class.java.name)
        } else if (type == PageRoute.GuildManagePage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GuildManageFragment().apply {
                arguments = extras
            }, GuildManageFragment::class.java.name)
        } else if (type == PageRoute.ApplyWithdrawalPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, ApplyWithdrawalFragment().apply {
                arguments = extras
            }, ApplyWithdrawalFragment::class.java.name)
        } else if (type == PageRoute.ForceOutGuildPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, ForceOutGuildFragment().apply {
                arguments = extras
            }, ForceOutGuildFragment::class.java.name)
        } else if (type == PageRoute.GuildEntryInstructionsPage.code) {
            // Same multi-line form as the GodActivitySettings branch, with identical behavior. The
            // tag is GuildEntryInstructionsFragment's qualified class name.
            fragmentTransaction?.add(
                R.id.containerFrameLayout,
                GuildEntryInstructionsFragment().apply {
                    arguments = extras
                },
                GuildEntryInstructionsFragment::class.java.name
            )
        } else if (type == PageRoute.GuildSettledPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GuildSettledFragment().apply {
                arguments = extras
            }, GuildSettledFragment::class.java.name)
        } else if (type == PageRoute.GuildAddStatusPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GuildAddStatusFragment().apply {
                arguments = extras
            }, GuildAddStatusFragment::class.java.name)
        } else if (type == PageRoute.SkillAptitudePage.code) {
            // Skill aptitude and the God* pages that follow are selected purely by code equality.
            // Their order has no effect when the codes are distinct.
            fragmentTransaction?.add(R.id.containerFrameLayout, SkillAptitudeFragment().apply {
                arguments = extras
            }, SkillAptitudeFragment::class.java.name)
        } else if (type == PageRoute.GodAddStatusPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GodAddStatusFragment().apply {
                arguments = extras
            }, GodAddStatusFragment::class.java.name)
        } else if (type == PageRoute.GodCertificationPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GodCertificationFragment().apply {
                arguments = extras
            }, GodCertificationFragment::class.java.name)
        } else if (type == PageRoute.GodWaterPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GodWaterFragment().apply {
                arguments = extras
            }, GodWaterFragment::class.java.name)
        } else if (type == PageRoute.MyWealthLevelPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, MyWealthLevelFragment().apply {
                arguments = extras
            }, MyWealthLevelFragment::class.java.name)
        } else if (type == PageRoute.PrivilegeInfoPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, PrivilegeInfoFragment().apply {
                arguments = extras
            }, PrivilegeInfoFragment::class.java.name)
        } else if (type == PageRoute.RoomManagementPage.code) {
            // The room management group (management, log, roles list, role add, settings) is
            // routed here. Each fragment receives the launcher's extras unchanged.
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomManagementFragment().apply {
                arguments = extras
            }, RoomManagementFragment::class.java.name)
        } else if (type == PageRoute.RoomManagementLogPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomManagementLogFragment().apply {
                arguments = extras
            }, RoomManagementLogFragment::class.java.name)
        } else if (type == PageRoute.RolesListPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RolesListFragment().apply {
                arguments = extras
            }, RolesListFragment::class.java.name)
        } else if (type == PageRoute.RoomRoleAddPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomRoleAddFragment().apply {
                arguments = extras
            }, RoomRoleAddFragment::class.java.name)
        } else if (type == PageRoute.RoomManagementSetPage.code) {
            // The closing brace sits at a different indent, but the apply block and the add call
            // are the same as in the surrounding branches.
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomManagementSetFragment().apply {
                arguments = extras
                }, RoomManagementSetFragment::class.java.name)
        } else if (type == PageRoute.FeedbackRecordsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, FeedbackRecordsFragment().apply {
                arguments = extras
            }, FeedbackRecordsFragment::class.java.name)
        } else if (type == PageRoute.FeedbackPage.code) {
            // FeedbackRecordsPage is tested before FeedbackPage, so the two must keep distinct
            // codes for both to be reachable.
            fragmentTransaction?.add(R.id.containerFrameLayout, FeedbackFragment().apply {
                arguments = extras
            }, FeedbackFragment::class.java.name)
        } else if (type == PageRoute.ContactUsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, ContactUsFragment().apply {
                arguments = extras
            }, ContactUsFragment::class.java.name)
        } else if (type == PageRoute.GiftWallPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, GiftWallFragment().apply {
                arguments = extras
            }, GiftWallFragment::class.java.name)
        } else if (type == PageRoute.FootListPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, FootListFragment().apply {
                arguments = extras
            }, FootListFragment::class.java.name)
        } else if (type == PageRoute.RoomListPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RoomListFragment().apply {
                arguments = extras
            }, RoomListFragment::class.java.name)
        } else if (type == PageRoute.InviteFriendsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, InviteFriendsFragment().apply {
                arguments = extras
            }, InviteFriendsFragment::class.java.name)
        } else if (type == PageRoute.UserFanPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, UserFanFragment().apply {
                arguments = extras
            }, UserFanFragment::class.java.name)
        } else if (type == PageRoute.RecentVisitorsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, RecentVisitorsFragment().apply {
                arguments = extras
            }, RecentVisitorsFragment::class.java.name)
        } else if (type == PageRoute.CreateRoomPage.code) {
            // The room creation page comes from the roommanagement package but is routed like
            // every other page, with no special container or tag.
            fragmentTransaction?.add(R.id.containerFrameLayout, CreateRoomFragment().apply {
                arguments = extras
            }, CreateRoomFragment::class.java.name)
        } else if (type == PageRoute.PrivilegeSettingsPage.code) {
            fragmentTransaction?.add(R.id.containerFrameLayout, PrivilegeSettingsFragment().apply {
                arguments = extras
            }, PrivilegeSettingsFragment::class.java.name)
        }else if (type  == PageRoute.WithdrawNewAlipayPage.code){
            // Only this branch routes WithdrawNewAlipayPage. Its tag is the qualified name of
            // WithdrawNewAlipayFragment.
            fragmentTransaction?.add(R.id.containerFrameLayout, WithdrawNewAlipayFragment().apply {
                arguments = extras
            }, WithdrawNewAlipayFragment::class.java.name)
        }
        // Runs even when no branch matched, which commits an empty transaction. commit schedules
        // the add asynchronously on the main thread, so the fragment is not yet findable right
        // after this returns. Calling commit after the activity state has been saved throws
        // IllegalStateException, which limits calls from outside initView.
        fragmentTransaction?.commit()
    }

    /**
     * Overrides the base class hook, where the route code is resolved and the first page is added.
     */
    override fun initView() {
        // Keeps -1 when the intent has no extras or lacks the key, and -1 then matches no branch
        // in addPageFragment. Example: a launch whose extras hold COMMON_TYPE_KEY =
        // PageRoute.AboutUsPage.code ends with an AboutUsFragment in the container.
        var type = -1
        // The whole bundle, not just the code, is forwarded later as the fragment's arguments.
        val extras = intent.extras
        extras?.apply {
            // getInt returns the -1 default if the key is missing. The key must match this exact
            // literal in any code that starts this activity.
            type = getInt("COMMON_TYPE_KEY", -1)
        }
        // Must be assigned before addPageFragment. That method reads this field, and with a null
        // field it would silently do nothing.
        fragmentManager = supportFragmentManager
        // After a configuration change or process restore, the fragment manager restores the
        // previously added fragment with its saved arguments, so the container is no longer empty.
        // Skipping the add then avoids stacking a second copy of the same page. On a first launch
        // the lookup returns null and the page is added.
        if (fragmentManager?.findFragmentById(R.id.containerFrameLayout) == null) {
            addPageFragment(type, extras)
        }
    }

    /**
     * Declares no members, so callers cannot find the "COMMON_TYPE_KEY" string here. The key
     * exists only as the literal used in initView.
     */
    companion object {}

    /**
     * Passes every key event straight to the superclass without handling any key itself. Back key
     * behavior is therefore the default activity behavior.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
