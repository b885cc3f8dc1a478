/*
 * Shows an editable profile form that is driven by one MutableStateFlow of UserModel and sends
 * each edit back over the network. onPreCreateView fills the flow from the profile cached in
 * UserConfig, then refreshes it from GetApi.getUserInfo. renderContent collects the flow and
 * recomposes whenever a new UserModel is assigned. Each tappable row opens a dialog or picker
 * whose callback passes a one-field map to updateUserInfo. Photo uploads, avatar uploads and photo
 * deletion each run in their own scope, and the delete path fetches the profile again afterwards.
 * The bottom button hands the step to submitUserSkills under a dialog the user cannot cancel.
 */
package com.lanvetor.live.ui.user.god

import android.annotation.SuppressLint
import androidx.annotation.Dimension
import androidx.appcompat.view.ContextThemeWrapper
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.drake.net.utils.scopeDialog
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.luck.picture.lib.entity.LocalMedia
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.app.widget.dialog.ChangeNameDialog
import com.lanvetor.live.app.widget.dialog.EditSignDialog
import com.lanvetor.live.app.widget.dialog.SelectBirthdayDialog
import com.lanvetor.live.app.widget.dialog.SelectSexDialog
import com.lanvetor.live.app.widget.dialog.SelectTagDialog
import com.lanvetor.live.models.UserModel
import app.dialog2.DialogConfig
import app.clip.DialogHelper
import app.image.AsyncImage
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.ktx.helper.R as HelperR
import app.picker.PicturePicker
import popup.PopupBuilder
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.util2.currentColor
import app.util2.debouncedClickable
import app.util2.dp2px
import app.util2.setLayoutHeight
import app.util2.showToast

/**
 * No profile state is saved across recreation here. The profile lives only in userFlow and is
 * rebuilt from UserConfig and the network each time onPreCreateView runs.
 */
class GodEditUserInfoFragment : BaseComposeFragment() {

    /**
     * Scoped to the hosting activity, so every fragment in that activity that requests BecomeGodVm
     * the same way gets this single instance.
     */
    private val vmLazy by activityViewModels<BecomeGodVm>()

    /**
     * Gives other code in the module access to the shared BecomeGodVm. Nothing in this class reads
     * vmLazy apart from this getter.
     */
    internal fun getVm(): BecomeGodVm = vmLazy

    /**
     * The single source of the profile shown on screen. It starts as a default UserModel() until
     * onPreCreateView assigns the cached one.
     */
    private val userFlow = MutableStateFlow(UserModel())

    /**
     * A read-only view of the same flow. renderContent collects this one, so the composable side
     * has no way to assign to it.
     */
    private val userStateFlow: StateFlow<UserModel> = userFlow

    /**
     * Returns the mutable flow itself, so any code in the module that holds this fragment can
     * replace the displayed profile.
     */
    internal fun getUserFlow() = userFlow

    override fun onTick2() {

    }

    /**
     * Order matters here. The cached UserConfig profile is assigned before loadUserInfo starts, so
     * the fetched model written later replaces the cache rather than being replaced by it.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        userFlow.value = UserConfig.userModel
        loadUserInfo()
    }

    /**
     * Runs GetApi.getUserInfo inside the OooOo0 block and assigns the returned model to userFlow.
     * The collector in renderContent then recomposes with the fresh data.
     */
    private fun loadUserInfo() {
        OooOo0 {
            userFlow.value = GetApi.getUserInfo()
        }
    }

    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The
        // click lambdas below read user.value at tap time, so they act on the latest collected
        // profile, not on the one from the composition that built them.
        val user = userStateFlow.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 0.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The avatar card: a title row, then the image, which may carry a review-status
            // overlay.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PlainText(
                        text = "头像",
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.width(6.dp))
                    PlainText(text = "请使用真实的照片作为头像", color = Color(0xFF999999), fontSize = 12.sp)
                }
                Spacer(Modifier.height(29.dp))
                // Taps are ignored while the profile id is blank, so the avatar chooser cannot
                // open until a profile with an id is in userFlow.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clip(RoundedCornerShape(12.dp))
                        .debouncedClickable(
                            enabled = user.value.id.isNotBlank(),
                            onClick = { onAvatarClick(user.value) }
                        ),
                ) {
                    // A pending image under review takes priority over the current avatar. For
                    // example, if avatarExamineImage is blank, avatar is loaded instead.
                    AsyncImage(
                        modifier = Modifier
                            .clip(RoundedCornerShape(12.dp))
                            .size(76.dp),
                        model = user.value.avatarExamineImage.ifBlank { user.value.avatar }
                    )
                    // The overlay appears only when a pending image exists and avatarStatus is 0
                    // or 2. A pending image with status 1 is shown without any overlay.
                    if (user.value.avatarExamineImage.isNotBlank() &&
                        (user.value.avatarStatus == 0 || user.value.avatarStatus == 2)
                    ) {
                        Column(
                            modifier = Modifier
                                .size(94.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(
                                    Color(0x70000000)
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            PainterImage(
                                modifier = Modifier.size(22.dp),
                                painter = painterResource(R.mipmap.img_uset_info_under_review),
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            // Status 0 shows the under-review label and 2 shows the rejected
                            // label. The empty else branch only makes the when complete, because
                            // the enclosing check already limits status to 0 or 2.
                            PlainText(
                                text = when {
                                    user.value.avatarStatus == 0 -> "审核中"
                                    user.value.avatarStatus == 2 -> "未通过"
                                    else -> ""
                                }, color = Color.White, fontSize = 10.sp
                            )
                        }
                    }
                }
                Spacer(Modifier.height(29.dp))
            }
            Spacer(Modifier.height(12.dp))
            // The basic-info card. Each row shows one profile field and opens the matching editor
            // when tapped.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PlainText(text = "基本资料", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                Spacer(modifier = Modifier.height(8.dp))
                Column(
                    Modifier.fillMaxWidth()
                ) {
                    // Unlike the avatar, this row has no enabled check, so the nickname dialog
                    // opens even while the profile id is still blank.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showNicknameDialog(user.value)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(text = "昵称", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        PlainText(
                            text = user.value.nickname,
                            Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_edit_text)
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showSexDialog(user.value)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(text = "性别", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        // Only 0 displays as the male label. Every other value, for example 1 or
                        // -1, displays as the female label.
                        PlainText(
                            text = if (user.value.sex == 0) "男" else "女",
                            Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    // The birthday editor receives no current value, unlike the nickname, sex and
                    // signature editors.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showBirthdayDialog()
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(text = "生日", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        PlainText(
                            text = user.value.birthday,
                            Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showCityPicker()
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(text = "所在城市", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        // Shows the stored city string only. The picker saves just the city name,
                        // so no province or county appears here.
                        PlainText(
                            text = user.value.city,
                            Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showSignDialog(user.value)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(text = "签名", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        PlainText(
                            text = user.value.personalSignature,
                            Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showPersonalTagDialog(user.value)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Worked counts for the tag row: an empty tagIds splits into one empty
                        // string, which is dropped, giving 0/6. "3,7," gives 2/6. "3,,7" gives
                        // 3/6, because only trailing blanks are dropped.
                        PlainText(text = "标签", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        // Trailing empty entries are not counted
                        PlainText(
                            text = "已选标签（${user.value.tagIds.split(",").dropLastWhile { it.isEmpty() }.size}/6）",
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showInterestTagDialog(user.value)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PlainText(text = "喜欢的内容", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        // Counted the same way as the tag row, but over interestLabelIds. The 6 is
                        // fixed display text and is not enforced here.
                        PlainText(
                            text = "已选标签（${
                                user.value.interestLabelIds.split(",").dropLastWhile { it.isEmpty() }.size
                            }/6）",
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                    Spacer(Modifier.height(18.dp))
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .debouncedClickable(
                                onClick = {
                                    showLikeVoiceDialog(user.value)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        PlainText(text = "喜欢的声音", color = Color(0xFF5B5B5B), fontSize = 14.sp)
                        // Counted the same way over likeVoiceIds. The dialog for this row is
                        // SelectTagDialog in mode 2.
                        PlainText(
                            text = "已选标签（${
                                user.value.likeVoiceIds.split(",").dropLastWhile { it.isEmpty() }.size
                            }/6）",
                            modifier = Modifier.weight(1f),
                            color = Color(0xFF5B5B5B),
                            fontSize = 14.sp,
                            textAlign = TextAlign.End
                        )
                        Spacer(Modifier.width(4.dp))
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF383838))
                        )
                    }
                }
            }
            Spacer(Modifier.height(12.dp))
            // The photo-wall counter is imgs.size, so four stored images show (4/6) whatever the
            // picker allows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 15.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AnnotatedText(
                        text = buildAnnotatedString {
                            append("照片墙")
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF999999),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("（${user.value.imgs.size}/6）")
                            }
                        }, color = Color(0xFF5B5B5B), fontSize = 15.sp
                    )
                }
                Spacer(Modifier.height(12.dp))
                PlainText(
                    text = "建议上传清晰的照片，便于全方位展示形象", color = Color(0xFF5B5B5B), fontSize = 12.sp
                )
            }
            Spacer(Modifier.height(18.dp))
            if (!LocalInspectionMode.current) {//预览模式无法使用
                // factory runs once to build the SelectImageView. update runs after it and again
                // whenever the user.value.imgs read inside it changes, pushing the new list
                // through setPhotoData.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        SelectImageView(ContextThemeWrapper(activity, R.style.SelectImagePhoto)).apply {
                            // The view is set to span count 3 and photo mode. Picked items go to
                            // uploadImgList, and item clicks go to delImgList.
                            setSpanCount(3)
                            setIsPhoto(true)
                            // The list of strings from the view goes to the private uploadImgList,
                            // which keeps a loading popup up for the length of the upload.
                            onSelectResult = {
                                uploadImgList(it)
                            }
                            // Only item.id is passed on. The grid changes only after delImgList
                            // fetches the profile again and update pushes the new imgs.
                            onSelectClickListener = SelectImageView.OnSelectClickListener { item ->
                                //删除这张图片
                                delImgList(item.id)
                            }
                        }
                    },
                    update = { view ->
                        val photoData = user.value.imgs

                        view.setPhotoData(photoData)
                    }
                )
            }
            Spacer(modifier = Modifier.height(35.dp))
            // The full-width next-step button. Its 47.dp height matches the height set on the city
            // picker's okView.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(47.dp)
                    .background(
                        Brush.linearGradient(listOf(Color(0xFFE9D5F8), Color(0xFFAEB2F7))),
                        RoundedCornerShape(9.dp)
                    )
                    .debouncedClickable(
                        onClick = {
                            onNextStep()
                        }
                    ),
            ) {
                PlainText(
                    text = "下一步",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(0xFF986DD8),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

            }
            Spacer(modifier = Modifier.height(35.dp))
        }

    }

    /**
     * A rejected avatar (status 2) first shows the stored avatarReason in a confirm dialog, whose
     * confirm button opens the chooser. Any other status opens the chooser directly.
     */
    private fun onAvatarClick(user: UserModel) {
        if (user.avatarStatus == 2) {
            DialogHelper.showConfirm(
                requireActivity(),
                "头像拒绝原因：" + user.avatarReason,
                sureBtn = "去修改",
                callback = { showAvatarChooser() }
            )
        } else {
            showAvatarChooser()
        }
    }

    /**
     * Only the nickname dialog turns off dismiss-on-outside-touch, so a tap outside it does not
     * close the dialog. The callback saves just the nickname key.
     */
    private fun showNicknameDialog(user: UserModel) {
        PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true).dismissOnTouchOutside(false)
            .asCustom(ChangeNameDialog(requireActivity(), user.nickname) { name ->
                updateUserInfo(mapOf("nickname" to name))
            }).Oooo000()
    }

    /**
     * Once isSetSex passes isTrue(), the editor never opens and only a toast appears. Otherwise
     * the chosen Int is sent as a string; for example, 1 becomes "1".
     */
    private fun showSexDialog(user: UserModel) {
        if (user.isSetSex.isTrue()) {
            showToast("性别不可以更改哦~~")
        } else {
            PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true)
                .asCustom(SelectSexDialog(requireActivity(), user.sex) { sex ->
                    updateUserInfo(mapOf("sex" to sex.toString()))
                }).Oooo000()
        }
    }

    /**
     * The picked birthday string is saved as is under the birthday key.
     */
    private fun showBirthdayDialog() {
        PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true)
            .asCustom(SelectBirthdayDialog(requireActivity()) { birthday ->
                updateUserInfo(mapOf("birthday" to birthday))
            }).Oooo000()
    }

    /**
     * EditSignDialog receives the whole UserModel, and the string it returns is saved under
     * personalSignature.
     */
    private fun showSignDialog(user: UserModel) {
        PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true)
            .asCustom(EditSignDialog(requireActivity(), user) { label ->
                updateUserInfo(mapOf("personalSignature" to label))
            }).Oooo000()
    }

    /**
     * The second SelectTagDialog argument selects the tag set: 0 here, 1 for interests and 2 for
     * liked voices. Each mode pairs with its own field key in the callback.
     */
    private fun showPersonalTagDialog(user: UserModel) {
        PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true)
            .asCustom(SelectTagDialog(requireActivity(), 0, user) { label ->
                updateUserInfo(mapOf("personalTagIds" to label))
            }).Oooo000()
    }

    /**
     * Mode 1 results are saved under interestLabelIds, the same field the interest row counts.
     */
    private fun showInterestTagDialog(user: UserModel) {
        PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true)
            .asCustom(SelectTagDialog(requireActivity(), 1, user) { label ->
                updateUserInfo(mapOf("interestLabelIds" to label))
            }).Oooo000()
    }

    /**
     * Mode 2 results are saved under likeVoiceIds, the same field the liked-voice row counts.
     */
    private fun showLikeVoiceDialog(user: UserModel) {
        PopupBuilder.Builder(requireActivity()).destroyOnDismiss(true)
            .asCustom(SelectTagDialog(requireActivity(), 2, user) { label ->
                updateUserInfo(mapOf("likeVoiceIds" to label))
            }).Oooo000()
    }

    /**
     * cancelable = false stops the user from dismissing the dialog, so a back press cannot end the
     * scope that runs submitUserSkills.
     */
    private fun onNextStep() {
        scopeDialog(cancelable = false) {
            submitUserSkills(this@GodEditUserInfoFragment)
        }
    }

    /**
     * Position 0 in the bottom list opens the gallery; every other position opens the camera. Both
     * paths end in uploadAvatar with the first result's path.
     */
    private fun showAvatarChooser() {
        PopupBuilder.Builder(requireContext()).asBottomList(
            "请选择一项", arrayOf(
                "相册", "拍照"
            )
        ) { itemPosition, itemText ->
            if (itemPosition == 0) {
                // In the gallery branch, a null first entry or a null availablePath becomes an
                // empty string, and that string is still passed to uploadAvatar.
                PicturePicker.requestGalleryPermission(
                    requireActivity(),
                    false,
                    1,
                    1,
                    crop = true,
                    circular = true,
                    resultCallback = {
                        val url = it.first()?.availablePath ?: ""
                        uploadAvatar(url)
                    })
            } else {
                PicturePicker.requestCameraPermission(
                    requireActivity()
                ) {
                    // The camera result goes through the same null-to-empty-string conversion
                    // before reaching uploadAvatar.
                    val url = it.first()?.availablePath ?: ""
                    uploadAvatar(url)
                }
            }
        }.Oooo000()
    }

    /**
     * The suppression covers lint's warning about concatenated text set on a TextView, which the
     * linkage listener below does.
     */
    @SuppressLint("SetTextI18n")
    private fun showCityPicker() {
        // The style is set on DialogConfig before the AddressPicker is constructed.
        DialogConfig.setStyle(2)
        val picker = AddressPicker(requireActivity())
        picker.setTitle("所在城市")
        picker.Oooo0oo(1)
        picker.Oooo0o("110000", "110000", "")
        // Wheel text sizes are converted through dp2px: 15 for the selected item and 13 for the
        // others.
        picker.wheelLayout.setSelectedTextSize(dp2px(15f))
        picker.wheelLayout.setTextSize(dp2px(13f))
        picker.wheelLayout.setTextColor(currentColor(R.color.color_999999))
        picker.wheelLayout.setSelectedTextColor(currentColor(R.color.color_333333))
        // The view returned by OooOooo() gets a colour and an 18sp size here, and the linkage
        // listener later rewrites its text.
        picker.OooOooo().setTextColor(currentColor(R.color.color_6662A8))
        picker.OooOooo().setTextSize(Dimension.SP, 18f)
        // okView gets a gradient drawable and a 47dp height, which matches the next-step button in
        // renderContent.
        picker.okView.setBackgroundResource(HelperR.drawable.shape_common_dialg_qd_bg_gradient)
        picker.okView.setTextColor(currentColor(R.color.color_986DD8)) // 设置完成按钮颜色
        picker.okView.setLayoutHeight(dp2px(47f))
        // Only city.name is saved. Province and county are ignored, so the stored city value holds
        // the city's name alone.
        picker.setOnAddressPickedListener { province, city, county ->
            updateUserInfo(mapOf("city" to city.name))
        }
        // On every wheel change, the OooOooo() view shows the three current selections joined with
        // no separator. Each selection is formatted by OooOo0 on the object from Oooo0(),
        // Oooo0O0() or Oooo0OO().
        picker.wheelLayout.setOnLinkageSelectedListener { first, second, third ->
            picker.OooOooo().text =
                "${picker.Oooo0().OooOo0(first)}${picker.Oooo0O0().OooOo0(second)}${
                    picker.Oooo0OO().OooOo0(third)
                }"
        }
        picker.show()
    }

    /**
     * The shared save path for every field editor. Each caller passes a one-entry map, and
     * submitUserInfo receives it along with this fragment. scopeDialog keeps its default
     * cancelable setting here, unlike in onNextStep.
     */
    private fun updateUserInfo(map: Map<String, String>) {
        scopeDialog {
            submitUserInfo(map, this@GodEditUserInfoFragment)
        }
    }

    /**
     * The loading popup is created first. It is passed both to the three-argument uploadImgList,
     * which is a different function from this one-argument method, and to the finally block, which
     * calls OooOOO0 on it when the scope ends.
     */
    private fun uploadImgList(urlList: List<String>) {
        val loadingPopupView = PopupBuilder.Builder(requireContext()).dismissOnTouchOutside(false).asLoading()
        OooOo0 {
            uploadImgList(loadingPopupView, urlList, this@GodEditUserInfoFragment)
        }.finally {
            loadingPopupView.OooOOO0()
        }
    }

    /**
     * Follows the same pattern as uploadImgList, but for the avatar path. An empty url from the
     * chooser reaches the helper unchanged.
     */
    private fun uploadAvatar(url: String) {
        val loadingPopupView = PopupBuilder.Builder(requireContext()).dismissOnTouchOutside(false).asLoading()
        OooOo0 {
            uploadAvatar(loadingPopupView, url, this@GodEditUserInfoFragment)
        }.finally {
            loadingPopupView.OooOOO0()
        }
    }

    /**
     * The profile is fetched again only after the delete request's await returns. It is then
     * assigned to userFlow so the photo wall's update block receives the new imgs list. If await
     * throws, the fetch line never runs.
     */
    private fun delImgList(imageId: String) {
        scopeDialog {
            Post<String>("api/v1/userImg/userImg/delete") {
                OooOoo("id", imageId)
            }.await()
            userFlow.value = GetApi.getUserInfo()
        }
    }

}
