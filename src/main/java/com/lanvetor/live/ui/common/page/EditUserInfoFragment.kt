/*
 * Renders and edits the signed-in user's profile page: a photo grid of up to six images, a card of
 * tappable profile rows, and a circular avatar that also shows its review state. All screen data
 * lives in one UserModel held in userState. onPreCreateView fills it from the cached UserConfig
 * model and then starts a server fetch. renderContent collects it, so each later assignment of
 * userState redraws the page. Each row opens a popup whose callback sends one changed field
 * through updateUserInfo, while photo and avatar changes first upload files and then post the
 * results.
 */
package com.lanvetor.live.ui.common.page

import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.luck.picture.lib.entity.LocalMedia
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.AppConfig
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.app.widget.dialog.ChangeNameDialog
import com.lanvetor.live.app.widget.dialog.EditSignDialog
import com.lanvetor.live.app.widget.dialog.SelectBirthdayDialog
import com.lanvetor.live.app.widget.dialog.SelectSexDialog
import com.lanvetor.live.app.widget.dialog.SelectTagDialog
import com.lanvetor.live.models.UserModel
import app.clip.DialogHelper
import app.dialog2.DialogConfig
import app.effects.linearGradient
import app.image.AsyncImage
import app.image.PainterImage
import app.picker.PicturePicker
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.ui.widget.TopBar
import androidx.core.content.ContextCompat
import app.util2.setLayoutHeight
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.dp2px
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import popup.PopupBuilder

/**
 * A Compose-based fragment whose UI is driven entirely by a single UserModel flow; the
 * Android-side callbacks below write to that flow, and renderContent only reads it.
 */
class EditUserInfoFragment : BaseComposeFragment() {

    /**
     * Single source of truth for the page, written directly by fetchUserInfo, uploadImgList and
     * delImgList. It starts as an empty UserModel so the first frame has non-null fields before
     * any data arrives.
     */
    val userState = MutableStateFlow(UserModel())
    /**
     * Read-only view of userState that renderContent collects, so the composition can observe the
     * model but cannot assign it.
     */
    private val user: StateFlow<UserModel> = userState

    override fun onTick2() {
    }

    /**
     * Runs before the view exists, so the flow already holds data by the time renderContent first
     * collects it.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        // The cached model is shown first, so the fields are filled at once instead of staying on
        // the empty defaults while the request is in flight.
        userState.value = UserConfig.userModel
        // Starts a fetch that replaces the cached model with the server's copy when it returns.
        fetchUserInfo()
    }

    /**
     * Replaces the whole model with the result of GetApi.getUserInfo inside an OooOo0 block; later
     * screens in this file call the same getter to refresh after a change.
     */
    private fun fetchUserInfo() {
        OooOo0 {
            userState.value = GetApi.getUserInfo()
        }
    }

    @Composable
    override fun renderContent() {
        // This local name shadows the userState field: inside renderContent and the click lambdas
        // it declares, userState.value reads this lifecycle-aware State, not the MutableStateFlow.
        // Outside this function, userState still means the flow.
        val userState = user.collectAsStateWithLifecycle()
        // Full-page background built with the linearGradient helper at 315 degrees, going from a
        // pale lavender at 12.05% of the span to white at 57.85%.
        Column(
            modifier = Modifier
                .background(
                    brush = Brush.linearGradient(
                        arrayOf(0.1205f to Color(0xFFCFC6FD), 0.5785f to Color(0xFFFFFFFF)),
                        angle = 315f,
                    )
                )
                .systemBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar(
                title = "",
            ) {
                // Back on the top bar finishes the host activity itself, so the whole screen
                // closes rather than just this fragment.
                requireActivity().finish()
            }
            Spacer(modifier = Modifier.height(5.dp))
            // The Box lets the avatar, declared after the card Column, be drawn on top of it, and
            // the whole page scrolls as one piece.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart,
            ) {
                // The card starts 47dp down, which is half the 94dp avatar, so the card's top
                // border passes through the avatar's center and the avatar overlaps the top edge.
                Column(
                    modifier = Modifier
                        .padding(top = 47.dp)
                        .fillMaxSize()
                        .border(
                            width = 2.dp,
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 10.dp,
                                topEnd = 10.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        )
                        .padding(horizontal = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The card content clears the avatar's lower half: 55dp = the 47dp of avatar
                    // below the border plus an 8dp gap.
                    Spacer(modifier = Modifier.height(55.dp))
                    PlainText(
                        text = "完善资料，获得更多曝光和喜欢~",
                        color = Color(0xFF5B5B5B),
                        fontSize = 12.sp,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    AnnotatedText(
                        text = buildAnnotatedString {
                            append("照片墙")
                            withStyle(style = SpanStyle(
                                color = Color(0xFF999999),
                                fontSize = 12.sp
                            )) {
                                // The counter reads imgs.size from the model, so three images show
                                // as (3/6); the 6 matches setMaxPhoto below.
                                append("（${userState.value.imgs.size}/6）")
                            }
                        },
                        color = Color(0xFF5B5B5B),
                        fontSize = 15.sp,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    PlainText(
                        text = "建议上传清晰的照片，便于全方位展示形象",
                        color = Color(0xFF5B5B5B),
                        fontSize = 12.sp,
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                    // The grid is a classic Android view built on the activity, so it is left out
                    // when the composable runs in inspection (preview) mode.
                    if (!LocalInspectionMode.current) {
                        // factory builds the SelectImageView once, themed with
                        // R.style.SelectImagePhoto on the fragment's activity. update reads
                        // userState.value.imgs, so Compose re-runs it and pushes the new list into
                        // the view whenever the model's images change.
                        AndroidView(
                            factory = { context ->
                                SelectImageView(
                                    ContextThemeWrapper(this@EditUserInfoFragment.activity, R.style.SelectImagePhoto)
                                ).apply {
                                    setSpanCount(3)
                                    setIsPhoto(true)
                                    setMaxPhoto(6)
                                    // Picked local files go straight to uploadImgList, which
                                    // uploads them and then reloads the model, which in turn
                                    // refreshes the grid through update.
                                    onSelectResult = {
                                        uploadImgList(it)
                                    }
                                    // Deleting an uploaded photo removes it on the server by its
                                    // image id.
                                    onSelectClickListener = SelectImageView.OnSelectClickListener { data ->
                                        delImgList(data.id)
                                    }
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            update = { view ->
                                view.setPhotoData(userState.value.imgs)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(18.dp))
                    PlainText(
                        text = "基本资料",
                        color = Color(0xFF5B5B5B),
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(
                                    18.dp
                                )
                            )
                            .padding(horizontal = 16.dp, vertical = 22.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Unlike the other rows, this popup uses
                                    // dismissOnTouchOutside(false), so a tap outside does not
                                    // close the name editor. The new name is sent under the
                                    // nickname key.
                                    PopupBuilder.Builder(requireActivity())
                                        .isDestroyOnDismiss(true)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(
                                            ChangeNameDialog(
                                                context = requireActivity(),
                                                name = userState.value.nickname,
                                                listener = {
                                                    updateUserInfo(
                                                        mapOf("nickname" to it)
                                                    )
                                                }
                                            )
                                        )
                                        .show()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "昵称", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            // weight(1f) stretches the value to fill the space between the label
                            // and the icon, and TextAlign.End pushes it to the right edge.
                            PlainText(
                                text = userState.value.nickname,
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_edit_text),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Once isSetSex is true the row only shows a warning toast and
                                    // no dialog opens, so the server-side value cannot be changed
                                    // from this page.
                                    if (userState.value.isSetSex.isTrue()) {
                                        ToastUtils.showWarning("性别不可以更改哦~~")
                                    } else {
                                        PopupBuilder.Builder(requireActivity())
                                            .isDestroyOnDismiss(true)
                                            .asCustom(
                                                SelectSexDialog(
                                                    context = requireActivity(),
                                                    sex = userState.value.sex,
                                                    onSelectSex = {
                                                        updateUserInfo(
                                                            mapOf("sex" to it.toString())
                                                        )
                                                    }
                                                )
                                            )
                                            .show()
                                    }
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "性别", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            // Only 0 is shown as 男 (male); any other value, including an
                            // unexpected one, is shown as 女 (female).
                            PlainText(
                                text = if (userState.value.sex == 0) "男" else "女",
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // The birthday dialog gets no current value; whatever it
                                    // returns is sent under the birthday key.
                                    PopupBuilder.Builder(requireActivity())
                                        .isDestroyOnDismiss(true)
                                        .asCustom(
                                            SelectBirthdayDialog(
                                                context = requireActivity(),
                                                mOnListingListener = {
                                                    updateUserInfo(
                                                        mapOf("birthday" to it)
                                                    )
                                                }
                                            )
                                        )
                                        .show()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "生日", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            PlainText(
                                text = userState.value.birthday,
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // The city row opens the wheel picker built in showCityPicker
                                    // instead of a PopupBuilder dialog.
                                    showCityPicker()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "所在城市", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            PlainText(
                                text = userState.value.city,
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // EditSignDialog receives the whole current model; the text it
                                    // returns is saved as personalSignature.
                                    PopupBuilder.Builder(requireActivity())
                                        .isDestroyOnDismiss(true)
                                        .asCustom(
                                            EditSignDialog(
                                                context = requireActivity(),
                                                userData = userState.value,
                                                listener = {
                                                    updateUserInfo(
                                                        mapOf("personalSignature" to it)
                                                    )
                                                }
                                            )
                                        )
                                        .show()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "签名", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            PlainText(
                                text = userState.value.personalSignature,
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // SelectTagDialog is reused for three rows, told apart by
                                    // type: 0 here for personal tags, 1 for liked content and 2
                                    // for liked voices. Each type saves under its own key.
                                    PopupBuilder.Builder(requireActivity())
                                        .isDestroyOnDismiss(true)
                                        .asCustom(
                                            SelectTagDialog(
                                                context = requireActivity(),
                                                type = 0,
                                                userData = userState.value,
                                                mOnListingListener = {
                                                    updateUserInfo(
                                                        mapOf("personalTagIds" to it)
                                                    )
                                                },
                                            )
                                        )
                                        .show()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "标签", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            // Counts the comma-separated ids, dropping only empty pieces at the
                            // end. "" splits to [""] and gives 0; "3,5," gives ["3","5",""] and
                            // then 2; "3,,5" keeps all 3 pieces, because only the tail is trimmed.
                            val tags = userState.value.tagIds.split(",").let {
                                it.take(
                                    it.indexOfLast { el -> el.isNotEmpty() } + 1
                                )
                            }
                            // The /6 in the label is fixed text; it is not taken from the
                            // selection itself.
                            PlainText(
                                text = "已选标签（${tags.size}/6）",
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Type 1 of the shared tag dialog; the result is saved as
                                    // interestLabelIds.
                                    PopupBuilder.Builder(requireActivity())
                                        .isDestroyOnDismiss(true)
                                        .asCustom(
                                            SelectTagDialog(
                                                context = requireActivity(),
                                                type = 1,
                                                userData = userState.value,
                                                mOnListingListener = {
                                                    updateUserInfo(mapOf("interestLabelIds" to it))
                                                }
                                            )
                                        )
                                        .show()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "喜欢的内容", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            // Same tail-trimming count as the tag row, applied to
                            // interestLabelIds.
                            val likeContent =
                                userState.value.interestLabelIds.split(",").let {
                                    it.take(
                                        it.indexOfLast { el -> el.isNotEmpty() } + 1
                                    )
                                }
                            PlainText(
                                text = "已选标签（${likeContent.size}/6）",
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .debouncedClickable {
                                    // Type 2 of the shared tag dialog; the result is saved as
                                    // likeVoiceIds.
                                    PopupBuilder.Builder(requireActivity())
                                        .isDestroyOnDismiss(true)
                                        .asCustom(
                                            SelectTagDialog(
                                                context = requireActivity(),
                                                type = 2,
                                                userData = userState.value,
                                                mOnListingListener = {
                                                    updateUserInfo(mapOf("likeVoiceIds" to it))
                                                }
                                            )
                                        )
                                        .show()
                                },
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            PlainText(
                                text = "喜欢的声音", color = Color(0xFF5B5B5B), fontSize = 14.sp,
                            )
                            // Same tail-trimming count again, this time over likeVoiceIds.
                            val likeVoice =
                                userState.value.likeVoiceIds.split(",").let {
                                    it.take(
                                        it.indexOfLast { el -> el.isNotEmpty() } + 1
                                    )
                                }
                            PlainText(
                                text = "已选标签（${likeVoice.size}/6）",
                                color = Color(0xFF5B5B5B),
                                fontSize = 14.sp,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.End,
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            PainterImage(
                                Modifier.size(12.dp),
                                painterResource(R.mipmap.icon_right_back),
                                colorFilter = ColorFilter.tint(Color(0xFF383838)),
                            )
                        }
                        Spacer(modifier = Modifier.height(40.dp))
                    }
                }
                // A pending avatar (avatarExamineImage) takes priority: only when it is blank does
                // the page fall back to the current avatar.
                val avatarUrl = userState.value.run {
                    avatarExamineImage.ifBlank { avatar }
                }
                // Declared after the card, so it is drawn above the card's border. The non-blank
                // id check passed to debouncedClickable ties the tap to the model having been
                // loaded.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .clip(CircleShape)
                        .debouncedClickable(userState.value.id.isNotBlank()) {
                            // When avatarStatus is 2, the stored reason is shown first, and the
                            // source picker opens only after the confirm button (去修改) is pressed.
                            // Any other status opens the picker directly.
                            if (userState.value.avatarStatus == 2) {
                                DialogHelper.showConfirm(
                                    requireActivity(),
                                    content = "头像拒绝原因：${userState.value.avatarReason}",
                                    sureBtn = "去修改"
                                ) {
                                    // 打开修改头像的弹窗
                                    showAvatarSourceDialog()
                                }
                            } else {
                                showAvatarSourceDialog()
                            }
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The size is 94dp, twice the 47dp card offset above, so the avatar sits
                    // centered on the card's top edge.
                    AsyncImage(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(94.dp)
                            .border(1.dp, Color.White, CircleShape),
                        model = avatarUrl,
                    )
                    // The dark overlay appears only while a pending image exists and its status is
                    // 0 or 2. A status of, for example, 1 shows the image with no overlay.
                    if (userState.value.avatarExamineImage.isNotBlank()
                        && (userState.value.avatarStatus == 0 || userState.value.avatarStatus == 2)
                    ) {
                        Column(
                            modifier = Modifier
                                .size(94.dp)
                                .background(Color(0x70000000)),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            PainterImage(
                                Modifier.size(22.dp),
                                painterResource(R.mipmap.img_uset_info_under_review),
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // 0 reads 审核中 (under review) and 2 reads 未通过 (rejected). The empty
                            // branch is unreachable here, because the enclosing check already
                            // limits the status to 0 or 2.
                            PlainText(
                                text = if (userState.value.avatarStatus == 0) {
                                    "审核中"
                                } else if (userState.value.avatarStatus == 2) {
                                    "未通过"
                                } else "",
                                color = Color(0xFFFFFFFF),
                                fontSize = 10.sp,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers gallery or camera in a centered list. Both routes pass the first picked item's
     * availablePath to uploadAvatar, using an empty string when that item is null.
     */
    fun showAvatarSourceDialog() {
        // The order of this array fixes which position means which source in the callback below.
        val actions = arrayOf("相册", "拍照")
        // Position 0 is 相册. Any other position, which can only be 拍照, goes to the camera branch.
        PopupBuilder.Builder(requireContext())
            .asCenterList("请选择一项", actions) { position, text ->
                if (position == 0) {
                    // 选择相册
                    // 通用图片选择器
                    PicturePicker.requestGalleryPermission(
                        requireActivity(),
                        maxSelectNum = 1,
                        showGif = true,
                        resultCallback = {
                            uploadAvatar(it.first()?.availablePath ?: "")
                        }
                    )
                } else {
                    // 选择拍照
                    PicturePicker.requestCameraPermission(
                        requireActivity(),
                        resultCallback = {
                            uploadAvatar(it.first()?.availablePath ?: "")
                        }
                    )
                }
            }
            .show()
    }

    /**
     * Every row sends a map with exactly one key; the profile is then reloaded into userState.
     */
    fun updateUserInfo(values: Map<String, String>) {
        // values is copied with toMutableMap into a new map before it goes to submitUserInfo
        // together with this fragment, inside an OooO block. The caller's map, often a read-only
        // mapOf, is never handed on directly.
        OooO { submitUserInfo(values.toMutableMap(), this@EditUserInfoFragment) }
    }

    fun uploadAvatar(path: String) {
        // A loading popup that cannot be closed by an outside tap is built first, so the upload
        // block and the finally callback share the same popup instance.
        PopupBuilder.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asLoading()
            .let { loadingPop ->
                OooOo0 {
                    // 开始上传
                    uploadAvatar(loadingPop, path, this@EditUserInfoFragment)
                }.finally {
                    // Called from finally, so the popup built above is reached once the upload
                    // block has ended.
                    loadingPop.OooOOO0()
                }
            }
    }

    /**
     * Uploads every picked file, then registers all the resulting paths in one
     * userImg/add request, then reloads the user so the grid shows the server's list.
     */
    fun uploadImgList(urlList: List<String>) {
        // Builds the same kind of loading popup as uploadAvatar; it stays up over the uploads, the
        // add request and the reload.
        PopupBuilder.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .asLoading()
            .let { loadingPop ->
                OooOo0 {
                    // 开始上传
                    val paths = urlList.map { UploadApi.uploadFile(it) }
                    // Runs only after every upload above has returned, because map calls
                    // uploadFile once per file, in list order. Two files returning a.jpg and b.jpg
                    // give imgPath "a.jpg,b.jpg".
                    Post<String>("api/v1/userImg/userImg/add") {
                        param("imgPath", paths.joinToString(","))
                    }.await()
                    // The grid is refreshed from the server's model instead of from the local
                    // list, so it shows whatever the server now stores.
                    userState.value = GetApi.getUserInfo()
                }.finally {
                    // The finally callback is attached to the same block, so the popup opened
                    // above is closed once the uploads and reload have finished.
                    loadingPop.OooOOO0()
                }
            }
    }

    /**
     * Sets up and shows an address wheel picker. Only the middle (city) entity's name is saved,
     * and it is saved under the city key; the province and county entities are ignored.
     */
    fun showCityPicker() {
        // 选择器弹窗样式
        DialogConfig.setStyle(2)
        // 地址选择器
        val addressPicker = AddressPicker(requireActivity()).apply {
            // The title is set here, but the linkage listener below overwrites the text of the
            // view returned by OooOooo() on every wheel change.
            setTitle("所在城市")
            // 地址选择模式
            Oooo0oo(1)
            // 默认选中
            Oooo0o("110000", "110000", "")
            // Styles the wheels: selected items at 15dp in color_333333, the others at 13dp in
            // color_999999, with dp2px turning dp into pixels.
            Oooo0o0().let { wheelLayout ->
                // 设置选中的字号
                wheelLayout.setSelectedTextSize(dp2px(15f))
                // 设置正常显示的字体大小
                wheelLayout.setTextSize(dp2px(13f))
                // 设置正常显示的字体颜色
                wheelLayout.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
                // 设置选中后的字体颜色
                wheelLayout.setSelectedTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            }
            // The view returned by OooOooo() is colored color_6662A8 and sized at 18sp, with the
            // unit given explicitly so that 18 is read as sp.
            OooOooo().let {
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_6662A8))
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            // 确认按钮
            okView.let {
                // The confirm button gets a gradient background drawable from the me.ktx.helper
                // module, along with text color color_986DD8.
                it.setBackgroundResource(me.ktx.helper.R.drawable.shape_common_dialg_qd_bg_gradient)
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_986DD8))
            }
            okView.let {
                // The confirm button's height is fixed at 47dp, converted to pixels.
                it.setLayoutHeight(dp2px(47f))
            }
        }
        // 监听选择回调
        addressPicker.setOnAddressPickedListener { provinceEntity, cityEntity, countyEntity ->
            updateUserInfo(
                mapOf("city" to cityEntity.name)
            )
        }
        // 当选择器时有选择操作时
        addressPicker.Oooo0o0().setOnLinkageSelectedListener { selectedFirstData, selectedSecondData, selectedThirdData ->
            addressPicker.OooOooo().text = String.format(
                "%s%s%s",
                addressPicker.Oooo0().OooOo0(selectedFirstData),
                addressPicker.Oooo0O0().OooOo0(selectedSecondData),
                addressPicker.Oooo0OO().OooOo0(selectedThirdData),
            )
        }

        // The picker is shown only after both listeners are attached, so the first selection
        // already fires them.
        addressPicker.show()
    }

    /**
     * The server deletes by image id.
     */
    private fun delImgList(imageId: String) {
        OooO {
            // Runs inside an OooO block, and the id comes from the clicked photo's data.id in the
            // grid callback.
            Post<String>("api/v1/userImg/userImg/delete") {
                param("id", imageId)
            }.await()
            // Like the other photo paths, the model is reloaded after the request, so update in
            // the AndroidView pushes the shortened list back into the grid.
            userState.value = GetApi.getUserInfo()
        }
    }
}
