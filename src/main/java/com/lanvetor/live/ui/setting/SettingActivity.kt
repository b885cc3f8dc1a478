/*
 * Builds the settings screen as a Compose layout: a top bar, a scrolling list of rows drawn by
 * SettingItem, and a logout button placed below the list. Each row's click goes to a private
 * handler. The handler either opens a routed page through startCommonActivity, opens a titled web
 * page, or runs an action. Apart from the scroll position, the only local state is the cache-size
 * string, which changes only through the callback that clearCache invokes. Logout is confirmed
 * first, then leaves any open voice room, clears the stored user, finishes the activity stack and
 * starts the login screen.
 */
package com.lanvetor.live.ui.setting

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import com.drake.net.utils.OooO0o
import com.drake.net.utils.OooOO0
import com.drake.serialize.intent.OooO0O0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.utils.CacheCleaner
import com.lanvetor.live.app.utils.VersionHelper
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.login.LoginActivity
import app.ui.widget.TopBar
import app.image.PainterImage
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.clip.DialogHelper
import app.ui.text.PlainText
import kotlinx.coroutines.launch

/**
 * Hosts the settings screen. renderContent is the override that supplies its Compose tree, and the
 * handlers run on the activity so they can finish it, launch pages and use its lifecycleScope.
 */
class SettingActivity : BaseComposeActivity() {

    @Composable
    override fun renderContent() {
        val scrollState = rememberScrollState()
        // remember keeps the first result of getCacheSize across recompositions, so the size is
        // not measured again on every redraw. Only the lambda given to clearCache writes a new
        // value, and that recomposes the cache row.
        var cache by remember { mutableStateOf(CacheCleaner.getCacheSize(this@SettingActivity)) }

        // The title image is drawn first inside the Box, so the Column after it paints on top.
        // systemBarsPadding insets only the Column, so the image can still extend under the system
        // bars.
        Box(modifier = Modifier.fillMaxSize().background(colorResource(R.color.home_bg))) {
            PainterImage(modifier = Modifier.fillMaxWidth(), painter = painterResource(R.mipmap.img_main_title_bg))
            Column(
                modifier = Modifier.systemBarsPadding().fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopBar(
                    title = "设置",
                    onBack = { closePage() }
                )
                Spacer(modifier = Modifier.height(12.dp))

                // weight(1f) gives the list the height left over after the top bar, the spacers
                // and the logout button, and verticalScroll scrolls within that height. This keeps
                // the button below the list rather than pushed out by it.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Rows are grouped by 12dp spacers. The last row of each group passes
                    // showDivider = false, so no gap is added under it.
                    SettingItem(title = "账号安全", showDivider = false, onClick = { openAccountSecurity() })

                    Spacer(modifier = Modifier.height(12.dp))
                    SettingItem(title = "青少年模式", showDivider = true, onClick = { openYouthMode() })
                    SettingItem(title = "消息设置", showDivider = true, onClick = { openMessageSettings() })
                    SettingItem(title = "隐私设置", showDivider = true, onClick = { openPrivacySettings() })
                    SettingItem(title = "特权设置", showDivider = true, onClick = { openPermissions() })
                    SettingItem(title = "黑名单", showDivider = true, onClick = { openBlacklist() })
                    SettingItem(title = "房间设置", showDivider = true, onClick = { openRoomSettings() })

                    Spacer(modifier = Modifier.height(12.dp))
                    SettingItem(title = "个人信息收集公示", subtitle = "展示因功能需要收集的用户个人信息", showDivider = true, onClick = { openPersonalInfoNotice() })
                    SettingItem(title = "第三方SDK列表", subtitle = "展示应用内使用的第三方SDK相关情况", showDivider = true, onClick = { openSdkList() })
                    SettingItem(title = "用户协议", showDivider = true, onClick = { openUserAgreement() })
                    SettingItem(title = "隐私协议", showDivider = true, onClick = { openPrivacyAgreement() })
                    // showDot reads the same VersionHelper flag that checkUpdate tests and clears,
                    // so the dot marks exactly the case in which tapping the row does work.
                    SettingItem(title = "检查更新", showDivider = true, value = "当前版本：1.0.9.0", showDot = VersionHelper.isUpdateRunning(), onClick = { checkUpdate() })
                    // Passes a setter for the remembered cache state, so the displayed size
                    // changes once clearCache reports the new value.
                    SettingItem(title = "清理缓存", showDivider = true, value = cache, onClick = { clearCache { cache = it } })
                    SettingItem(title = "关于我们", showDivider = false, onClick = { openAbout() })
                }

                Spacer(modifier = Modifier.height(24.dp))
                // The padding comes before the background, so the rounded gradient and the
                // debounced tap area are both drawn inside the 18dp side insets.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .padding(horizontal = 18.dp)
                        .background(brush = Brush.linearGradient(listOf(Color(0xFFE9D5F8), Color(0xFFAEB2F7))), shape = RoundedCornerShape(9.dp))
                        .debouncedClickable(onClick = { confirmLogout() })
                ) {
                    PlainText(text = "退出登录", color = Color(0xFF986DD8), fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.align(Alignment.Center))
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    /**
     * Draws one white row. On the left is the title, with an optional subtitle, taking all the
     * free width. On the right are an optional red dot, the value text and a tinted arrow. A blank
     * subtitle skips both its text and its 2dp spacer.
     */
    @Composable
    fun SettingItem(title: String = "标题", subtitle: String = "", showDivider: Boolean = false, value: String = "", showDot: Boolean = false, onClick: () -> Unit = {}) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White).debouncedClickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 19.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    PlainText(text = title, color = Color(0xFF333333), fontSize = 14.sp)
                    if (subtitle.isNotBlank()) {
                        Spacer(modifier = Modifier.height(2.dp))
                        PlainText(text = subtitle, color = Color(0xFF999999), fontSize = 11.sp)
                    }
                }
                if (showDot) {
                    Box(modifier = Modifier.size(6.dp).background(Color(0xFFFF3636), CircleShape))
                    Spacer(modifier = Modifier.width(6.dp))
                }
                PlainText(text = value, color = Color(0xFF666666), fontSize = 13.sp)
                Spacer(modifier = Modifier.width(12.dp))
                PainterImage(modifier = Modifier.size(12.dp), painter = painterResource(R.mipmap.icon_right_back), colorFilter = ColorFilter.tint(Color(0xFF999999)))
            }
            // The divider is a 1dp empty Spacer, not a drawn line. Whatever lies behind the list
            // shows through the gap between rows.
            if (showDivider) Spacer(modifier = Modifier.height(1.dp))
        }
    }

    private fun closePage() {
        finish()
    }

    /**
     * Each routed row goes through startCommonActivity with its own PageRoute value.
     */
    private fun openAccountSecurity() = startCommonActivity(PageRoute.UserSafePage)

    private fun openYouthMode() = startCommonActivity(PageRoute.TeenModePage)

    private fun openAbout() = startCommonActivity(PageRoute.AboutUsPage)

    private fun openPrivacySettings() = startCommonActivity(PageRoute.PrivacySettingsPage)

    private fun openMessageSettings() = startCommonActivity(PageRoute.MsgSettingsPage)

    private fun openPermissions() = startCommonActivity(PageRoute.PrivilegeSettingsPage)

    /**
     * The four document rows share one web path. The SDK list, user agreement and personal-info
     * notice each choose their page with a code query parameter, while the privacy policy uses the
     * path with no query.
     */
    private fun openPrivacyAgreement() = openWebPage("https://m.app.example/privacyPolicy", title = "隐私政策")

    private fun openSdkList() = openWebPage("https://m.app.example/privacyPolicy?code=sdkListAgreement", title = "第三方SDK列表")

    private fun openUserAgreement() = openWebPage("https://m.app.example/privacyPolicy?code=registrationAgreement", title = "用户协议")

    private fun openBlacklist() = startCommonActivity(PageRoute.BlackListPage)

    private fun openRoomSettings() = startCommonActivity(PageRoute.RoomSettingPage)

    private fun openPersonalInfoNotice() = openWebPage("https://m.app.example/privacyPolicy?code=personInfoCollectAgreement", title = "个人信息收集公示")

    /**
     * Acts only when VersionHelper reports an update as running. In that case, inside an OooOO0
     * block, it clears that flag and then calls GetApi.getUserInfo(). Otherwise the only effect is
     * a toast saying the app is already up to date.
     */
    private fun checkUpdate() {
        if (VersionHelper.isUpdateRunning()) {
            OooOO0 {
                VersionHelper.setUpdateRunning(false)
                GetApi.getUserInfo()
            }
        } else {
            ToastUtils.showToast("当前已经是最新版本了")
        }
    }

    private fun clearCache(onCacheSizeChanged: (String) -> Unit) {
        // Runs in lifecycleScope, so the coroutine is cancelled when the activity is destroyed.
        // Clearing and re-measuring happen inside the OooO0o block, and the new size string goes
        // to onCacheSizeChanged. runCatching captures any exception that reaches it instead of
        // rethrowing it, and the toast after the block is then skipped.
        lifecycleScope.launch {
            runCatching {
                OooO0o {
                    CacheCleaner.clearCache(this@SettingActivity)
                    onCacheSizeChanged(CacheCleaner.getCacheSize(this@SettingActivity))
                }
                ToastUtils.showToast("缓存已清理")
            }
        }
    }

    /**
     * logout runs only from the dialog's confirm callback, so tapping the button by itself changes
     * nothing.
     */
    private fun confirmLogout() {
        DialogHelper.showConfirm(context = this, content = "确定退出登录吗？", callback = {
            logout()
        })
    }

    /**
     * The steps run in order. The voice room is left while the user data still exists, and then
     * the user is cleared. finishAll runs before startActivity, so the new login activity is not
     * one of the activities it finishes.
     */
    private fun logout() {
        OooOO0 {
            // Leave the current voice room before signing out
            if (VoiceRoomManager.roomId2.isNotBlank()) {
                VoiceRoomManager.closeScopeRoom()
            }
            UserConfig.clearUser()
            ActivityStack.finishAll()
            val intent = Intent(this@SettingActivity, LoginActivity::class.java)
            intent.OooO0O0()
            startActivity(intent)
        }
    }
}
