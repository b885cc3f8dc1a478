/*
 * Shows an account-security screen in Compose. It renders the current user's profile, a masked
 * phone number, the password and real-name states, a withdrawal-account row and an
 * account-deletion entry. Two state flows hold what is drawn: userFlow starts from the cached
 * UserConfig.userModel, and bankList starts from a default BankListModel. renderContent collects
 * them, so a new value from getData recomposes the parts that read it. getData fetches the user
 * info and then, only when the fetched isCertification holds, the bank list. It runs in onResume
 * and after the verification popup is dismissed, so changes made on the pages the rows open appear
 * when this screen resumes.
 */
package com.lanvetor.live.ui.common.safe

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.drake.net.Post
import com.drake.net.utils.OooOOO0
import com.lxj.xpopup.core.BasePopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.dialog.VerifiedDialog
import com.lanvetor.live.models.BankListModel
import com.lanvetor.live.ui.common.PageRoute

import callback.PopupListener
import app.util2.debouncedClickable
import app.image.AsyncImage
import app.image.PainterImage
import popup.PopupBuilder
import app.ui.text.PlainText
import app.ui.widget.TopBar

import kotlinx.coroutines.flow.MutableStateFlow

class UserSafeFragment : BaseComposeFragment() {
    /**
     * Seeded with the UserConfig.userModel read when this fragment instance is built, so the first
     * frames show cached data until getData assigns a fetched model; nothing else here writes this
     * flow.
     */
    private val userFlow = MutableStateFlow(UserConfig.userModel)
    /**
     * Starts as a default BankListModel and is written only inside getData for a certified user,
     * so for anyone else it keeps this initial value or whatever an earlier fetch stored.
     */
    private val bankList = MutableStateFlow(BankListModel())

    // Keeps the first character and masks the rest, wrapped in parentheses.
    private fun maskName(name: String?): String {
        // Null and empty names both return an empty string, so a certified user without a userName
        // gets the certified label with nothing appended.
        if (null == name || name.isEmpty()) return ""
        val c = name.toCharArray()
        // Index 0 is skipped and every later character becomes a star, so the length is kept:
        // "Alice" gives "(A****)" and a one-character "A" gives "(A)".
        for (i in c.indices) {
            if (i == 0) {
                continue
            }
            c[i] = '*'
        }

        return "(${c.concatToString()})"
    }

    // Masks the 4th to 7th digits of the phone number.
    fun maskMobile(mobile: String?): String {
        // Anything shorter than 7 characters returns an empty string because indexes 3 to 6 must
        // exist; a 6-character number therefore shows nothing rather than a partly masked value.
        if (null == mobile || mobile.isEmpty() || mobile.length < 7) return ""
        val c = mobile.toCharArray()
        // Example: "13812345678" becomes "138****5678"; a 7-character "1234567" becomes "123****"
        // with no visible tail.
        c[3] = '*'
        c[4] = '*'
        c[5] = '*'
        c[6] = '*'

        return c.concatToString()
    }


    @Composable
    override fun renderContent() {
        // Delegated read of userFlow; each value getData assigns recomposes the composables below
        // that read user, and collection pauses while the lifecycle is below STARTED.
        val user by userFlow.collectAsStateWithLifecycle()

        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
        ) {
            // Children of a Box draw in order, so the two background images come first and the
            // content Column last, on top; this image sits at the Box's default top-start
            // alignment.
            PainterImage(
                painter = painterResource(R.mipmap.img_main_title_bg),
                modifier = Modifier.fillMaxWidth()
            )

            // Anchored to the bottom edge of the full-screen Box, independent of how tall the
            // content is.
            PainterImage(
                painter = painterResource(R.mipmap.img_user_safe_bg),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomEnd)
            )

            // systemBarsPadding is applied only to this Column, so the background images still
            // extend under the status and navigation bars while the text and rows stay clear of
            // them.
            Column(
                Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {

                // Back finishes the whole host activity rather than popping a fragment back stack.
                TopBar("账号安全", onBack = {
                    requireActivity().finish()
                })

                Spacer(Modifier.height(18.dp))

                // Horizontal padding of 18dp on each side and vertical scrolling let all cards
                // scroll together when they exceed the screen height.
                Column(
                    Modifier
                        .padding(18.dp, 0.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        Modifier
                            .background(Color.White)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Row(
                            Modifier
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // Avatar is loaded from user.avatar and clipped to 8dp rounded corners
                            // at a fixed 52dp square.
                            AsyncImage(
                                model = user.avatar,
                                modifier = Modifier
                                    .size(52.dp)
                                    .clip(RoundedCornerShape(8.dp))
                            )

                            Spacer(Modifier.width(13.dp))

                            // weight(1f) gives the name and ID column the width left after the
                            // avatar, the spacer and the right-hand column, which pushes the
                            // registration info to the end of the row.
                            Column(Modifier.weight(1f)) {
                                PlainText(
                                    text = user.nickname,
                                    color = colorResource(R.color.color_333333),
                                    fontSize = 15.sp,
                                )
                                Spacer(Modifier.height(8.dp))
                                PlainText(
                                    text = "ID ${user.userNo}",
                                    color = colorResource(R.color.color_999999),
                                    fontSize = 11.sp
                                )
                            }

                            // Registration type and time are right-aligned in their own column,
                            // with the type drawn in a fixed ARGB color rather than a resource
                            // color.
                            Column(horizontalAlignment = Alignment.End) {
                                PlainText(
                                    text = user.registerTypeText,
                                    color = Color(0xFF806CFF),
                                    fontSize = 12.sp
                                )
                                Spacer(Modifier.height(12.dp))
                                PlainText(
                                    text = user.registerTime,
                                    color = colorResource(R.color.color_999999),
                                    fontSize = 11.sp
                                )

                            }
                        }

                        Spacer(Modifier.height(12.dp))

                        // A 1dp grey divider between the profile header and the phone line.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .background(Color(0xFFE7E7E7))
                                .height(1.dp)
                        )

                        Spacer(Modifier.height(20.dp))

                        // Display-only phone line with no click handler; it shows the same
                        // maskMobile result as the clickable row further down, including an empty
                        // value when the number has fewer than 7 characters.
                        Row(
                            Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "手机号",
                                color = colorResource(R.color.color_999999),
                                fontSize = 14.sp
                            )
                            PlainText(
                                text = maskMobile(user.mobile),
                                color = colorResource(R.color.color_333333),
                                modifier = Modifier.weight(1f),
                                fontSize = 14.sp,
                                textAlign = TextAlign.End,
                            )
                        }
                    }

                    Spacer(Modifier.height(12.dp))

                    Column(
                        Modifier
                            .background(Color.White)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // A debounced tap anywhere in the row opens ChangePasswordPage; when this
                        // fragment resumes afterwards, onResume fetches the user again.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    requireActivity().startCommonActivity(
                                        PageRoute.ChangePasswordPage
                                    )
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "登录密码",
                                color = colorResource(R.color.color_999999),
                                fontSize = 14.sp
                            )
                            // Text and color both switch on isSetPassword.isTrue, using the darker
                            // color when it holds and the lighter one otherwise.
                            PlainText(
                                text = if (user.isSetPassword.isTrue) "已设置" else "未设置",
                                modifier = Modifier.weight(1f),
                                color = colorResource(
                                    if (user.isSetPassword.isTrue) R.color.color_333333 else R.color.color_999999
                                ),
                                fontSize = 14.sp,
                                textAlign = TextAlign.End,
                            )

                            Spacer(Modifier.width(12.dp))

                            // Every arrow icon on this screen is drawn at 13dp and tinted with the
                            // same resource color.
                            PainterImage(
                                modifier = Modifier.size(13.dp),
                                painter = painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(colorResource(R.color.color_333333))
                            )
                        }
                    }

                    Spacer(Modifier.height(12.dp))

                    Column(
                        Modifier
                            .background(Color.White)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // Tapping opens ChangePhonePage; the value shown is the masked mobile from
                        // the last user model in userFlow.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    requireActivity().startCommonActivity(
                                        PageRoute.ChangePhonePage
                                    )
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "手机号",
                                color = colorResource(R.color.color_999999),
                                fontSize = 14.sp
                            )
                            PlainText(
                                text = maskMobile(user.mobile),
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_333333),
                                fontSize = 14.sp,
                                textAlign = TextAlign.End,
                            )

                            Spacer(Modifier.width(12.dp))

                            PainterImage(
                                modifier = Modifier.size(13.dp),
                                painter = painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(colorResource(R.color.color_333333))
                            )
                        }

                        Spacer(Modifier.height(28.dp))

                        Row(
                            Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Reads UserConfig.userModel at click time rather than the
                                    // rendered user. The dialog opens only when isNormalCertified
                                    // is exactly 0; any other value makes the click do nothing.
                                    if (UserConfig.userModel.isNormalCertified == 0) {
                                        // Builds a popup that closes on an outside touch and hosts
                                        // a VerifiedDialog created against the host activity.
                                        PopupBuilder
                                            .Builder(requireActivity())
                                            .dismissOnTouchOutside(true)
                                            .listener(object : PopupListener() {
                                                // Runs on each dismissal, whether the dialog was
                                                // completed or closed by an outside touch, so the
                                                // real-name row is redrawn from freshly fetched user
                                                // info.
                                                override fun onDismiss(popupView: BasePopupView) {
                                                    super.onDismiss(popupView)
                                                    getData()
                                                }
                                            })
                                            .asCustom(VerifiedDialog(requireActivity()))
                                            .show()
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "实名认证",
                                color = colorResource(R.color.color_999999),
                                fontSize = 14.sp
                            )
                            // The label depends on isNormalCertified.isTrue of the rendered user;
                            // when it holds, maskName output is appended, so a userName of "Alice"
                            // adds "(A****)" after the certified text.
                            PlainText(
                                text = if (user.isNormalCertified.isTrue) "已认证${maskName(user.userName)}" else "去认证",
                                modifier = Modifier.weight(1f),
                                color = colorResource(
                                    if (user.isNormalCertified.isTrue) R.color.color_333333 else R.color.color_999999
                                ),
                                fontSize = 14.sp,
                                textAlign = TextAlign.End,
                            )

                            Spacer(Modifier.width(12.dp))

                            PainterImage(
                                modifier = Modifier.size(13.dp),
                                painter = painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(colorResource(R.color.color_333333))
                            )
                        }


                        // The withdrawal-account row is composed only when isCertification holds,
                        // or in a Compose preview where LocalInspectionMode is true, so the layout
                        // can be previewed without user data.
                        if (user.isCertification.isTrue || LocalInspectionMode.current) {
                            // bankList is collected only while this branch is in composition, so a
                            // user without certification never subscribes to it.
                            val bank by bankList.collectAsStateWithLifecycle()

                            Spacer(Modifier.height(28.dp))

                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .debouncedClickable {
                                        // Tapping opens BankCardListPage; a change made there
                                        // reaches this row through the onResume refresh.
                                        requireActivity().startCommonActivity(
                                            PageRoute.BankCardListPage
                                        )
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PlainText(
                                    text = "提现账户管理",
                                    color = colorResource(R.color.color_999999),
                                    fontSize = 14.sp
                                )
                                // The bound text needs a non-null, non-empty banks list; a null
                                // list or an empty one falls back to the unbound text and the
                                // lighter color.
                                PlainText(
                                    text = if (bank?.banks?.isNotEmpty() == true) "已绑定" else "去绑定",
                                    modifier = Modifier.weight(1f),
                                    color = colorResource(
                                        if (bank?.banks?.isNotEmpty() == true)
                                            R.color.color_333333
                                        else
                                            R.color.color_999999
                                    ),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.End,
                                )

                                Spacer(Modifier.width(12.dp))

                                PainterImage(
                                    modifier = Modifier.size(13.dp),
                                    painter = painterResource(R.mipmap.icon_right_back),
                                    colorFilter = ColorFilter.tint(colorResource(R.color.color_333333))
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(24.dp))

                    Column(
                        Modifier
                            .background(Color.White)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        // Tapping opens DelAccountReasonPage; the row has no value state of its
                        // own, only fixed warning text.
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    requireActivity().startCommonActivity(
                                        PageRoute.DelAccountReasonPage
                                    )
                                },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "注销账号",
                                color = colorResource(R.color.color_999999),
                                fontSize = 14.sp
                            )

                            Spacer(Modifier.width(12.dp))

                            // The warning takes the remaining width and is right-aligned so it
                            // ends just before the arrow; the trailing spaces in the string are
                            // part of what is displayed.
                            PlainText(
                                text = "永久注销无法恢复 请谨慎操作  ",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_999999),
                                fontSize = 14.sp,
                                textAlign = TextAlign.End,
                            )

                            Spacer(Modifier.width(12.dp))

                            PainterImage(
                                modifier = Modifier.size(13.dp),
                                painter = painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(colorResource(R.color.color_333333))
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches on every resume, which covers the first display of the fragment and returns from any
     * page the rows open.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun onTick2() {}

    /**
     * Keeps a fixed order inside the block passed to OooOOO0: the user info is fetched first, and
     * the bank-list request is made only after it and only for a certified user.
     */
    private fun getData() {
        OooOOO0 {
            // Stored before the check below because that check reads userFlow.value, so the
            // bank-list decision uses the just-fetched certification state rather than the
            // previous one.
            userFlow.value = GetApi.getUserInfo()
            if (userFlow.value.isCertification.isTrue) {
                // Reached only for a certified user; otherwise bankList keeps its old value, and
                // the isCertification check in renderContent hides the row instead of clearing the
                // data.
                bankList.value =
                    Post<BankListModel>("api/v2/userinfo/bankList")
                        .await()
            }
        }
    }
}
