/*
 * Renders a guild settlement application form and can prefill it from a JSON string passed in the
 * fragment's arguments. onPreCreateView decodes that JSON into userInfo and marks matching entries
 * of labels as checked. renderContent collects both flows, seeds remembered Compose state for each
 * text field, image and the company choice from the decoded model, and lays the inputs out in a
 * scrolling column above a fixed submit button. The button passes the current local values to
 * btnOk, which checks them in order, joins the checked label ids with commas and starts a
 * dialog-scoped call. The prefill only reaches the fields if userInfo is set before renderContent
 * first composes, because the remembered states read it once.
 */
package com.lanvetor.live.ui.common.page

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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.drake.net.utils.scopeDialog
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.GuildLabelModel
import com.lanvetor.live.models.GuildQueryByUserIdModel

import java.util.StringJoiner

import kotlinx.coroutines.flow.MutableStateFlow

import json.JsonResponseConverter
import delegate.bundle
import app.image.AsyncImage
import app.image.PainterImage
import app.picker.PicturePicker
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.util2.wtf

/**
 * 公会入驻
 */
class GuildSettledFragment : BaseComposeFragment() {

    /**
     * Raw JSON of a GuildQueryByUserIdModel, read from the fragment arguments through the bundle
     * delegate; a blank value skips decoding, so the form starts from a default model.
     */
    private val json: String by bundle("")
    /**
     * Holds the application being edited; it starts as a default model and is replaced only by the
     * decode in onPreCreateView.
     */
    internal val userInfo = MutableStateFlow(GuildQueryByUserIdModel())
    /**
     * Fixed pair of category choices with ids "1" and "2", both unchecked at first. Selection
     * lives in each model's mutable checked field, so it changes by mutating items in place rather
     * than by emitting a new list.
     */
    private val labels = MutableStateFlow(listOf(GuildLabelModel("1", "娱乐", false), GuildLabelModel("2", "派单", false)))

    /**
     * Overridden with an empty body, so nothing happens when the base class calls it.
     */
    override fun onTick2() {
    }

    /**
     * Decodes json with the shared JsonResponseConverter format only when it is not blank, then
     * copies its applyLabelIds selection onto labels. A malformed string makes decodeFromString
     * throw, and nothing here catches it.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        if (json.isNotBlank()) {
            val jsonFormat = JsonResponseConverter.json
            userInfo.value = jsonFormat.decodeFromString(GuildQueryByUserIdModel.serializer(), json)
            // toMutableList copies only the list, not the elements, so setting checked below also
            // changes the objects still held by labels.value.
            val tempLabelList = labels.value.toMutableList()
            // applyLabelIds is split on commas and each token is matched by exact id. For example,
            // "1,2" checks both entries and "2" checks only the second, while " 2" or "3" match
            // nothing because tokens are not trimmed and no such id exists.
            for (label in userInfo.value.applyLabelIds.split(",")) {
                for (i in 0 until tempLabelList.size) {
                    // Every entry is compared against each token, so a repeated id in the string
                    // just sets checked again.
                    if (tempLabelList[i].id == label) {
                        tempLabelList[i].apply {
                            checked = true
                        }
                    }
                }
            }
            // The new list holds the same elements, so it equals the old one and StateFlow treats
            // the assignment as no change. The checked flags still hold because they were set on
            // the shared objects.
            labels.value = tempLabelList
        }
    }

    @Composable
    override fun renderContent() {
        // Local userInfo shadows the field. collectAsStateWithLifecycle only collects while the
        // lifecycle is at least STARTED.
        val userInfo by this.userInfo.collectAsStateWithLifecycle()
        val labelList by labels.collectAsStateWithLifecycle()
        // Each field state is remembered once, seeded from the userInfo value seen at first
        // composition. Later emissions reach only the guild name, through the LaunchedEffect
        // below.
        var etSignGuild by remember { mutableStateOf(userInfo.name) }
        var etSignPhone by remember { mutableStateOf(userInfo.mobile) }
        var etSignWechat by remember { mutableStateOf(userInfo.wxNumber) }
        var etSignPlatformName by remember { mutableStateOf(userInfo.currentPlatformName) }
        var etOtherName by remember { mutableStateOf(userInfo.remark) }
        var imgLicense by remember { mutableStateOf(userInfo.license) }
        // 多张图片以逗号分隔，只取第一张
        var imgStream by remember {
            // Keeps only the first entry of the comma-separated list. For example, "a.jpg,b.jpg"
            // gives "a.jpg"; "a.jpg," gives "a.jpg" after dropLastWhile removes the trailing empty
            // piece; ",b.jpg" gives "" because the first piece is empty; a blank value becomes
            // null and falls back to "".
            mutableStateOf(
                userInfo.streamImg.ifBlank { null }?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.getOrNull(0) ?: ""
            )
        }
        // Same first-entry rule as imgStream, applied to wxGroupImg.
        var imgWxGroup by remember {
            mutableStateOf(
                userInfo.wxGroupImg.ifBlank { null }?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.getOrNull(0) ?: ""
            )
        }
        // Same first-entry rule as imgStream, applied to collectionImg.
        var imgCollection by remember {
            mutableStateOf(
                userInfo.collectionImg.ifBlank { null }?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }
                    ?.toTypedArray()?.getOrNull(0) ?: ""
            )
        }

        // Destructured into a value and a setter. isCompany 0 or 1 picks which option shows
        // checked, and any other value leaves both options unchecked until the user taps one.
        val (selectedCompany, onCompanySelected) = remember { mutableIntStateOf(userInfo.isCompany) }
        // Keyed on userInfo, so this runs on first composition and again whenever a different
        // model is collected. Each run overwrites etSignGuild with the model's name, replacing
        // anything typed, and it resyncs no other field.
        LaunchedEffect(userInfo) {
            etSignGuild = userInfo.name
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
        ) {
            // Drawn first inside the Box so the column below is painted on top of this header
            // image.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )
            // systemBarsPadding keeps the top bar and the submit button clear of the system bars,
            // while the background and header image outside this column still extend under them.
            Column(modifier = Modifier
                .systemBarsPadding()
                .fillMaxSize()) {
                // Back finishes the whole host activity, so all entered values are discarded.
                TopBar(title = "公会入驻", onBack = { requireActivity().finish() })
                Spacer(modifier = Modifier.height(30.dp))
                // weight(1f) gives the form only the height left after the top bar and the button
                // area, which keeps the button visible. verticalScroll comes after weight, so
                // scrolling happens within that bounded height.
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                ) {
                    //公会名称
                    InputField(title = "公会名称",
                        hint = "请输入公会名称",
                        text = etSignGuild,
                        onChange = { etSignGuild = it }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    //手机号
                    InputField(title = "手机号",
                        hint = "请输入手机号",
                        text = etSignPhone,
                        onChange = { etSignPhone = it }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    //微信号
                    InputField(title = "微信号",
                        hint = "请输入微信号",
                        text = etSignWechat,
                        onChange = { etSignWechat = it }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    //目前所在平台名称
                    InputField(title = "目前所在平台名称",
                        hint = "请输入平台名称",
                        text = etSignPlatformName,
                        onChange = { etSignPlatformName = it }
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // 申请入驻的品类
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "申请入驻的品类", color = Color(0xFF333333), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        PlainText(
                            text = "（可多选）",
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        // The click flips checked directly on the shared model object. labels
                        // emits nothing, and btnOk later reads the flag from these same objects
                        // when it builds the id list.
                        itemsIndexed(labelList) { index, item ->
                            Row(
                                modifier = Modifier.debouncedClickable {
                                    //设置入驻标签切换
                                    labelList[index].checked = !labelList[index].checked
                                }, verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is chosen from item.checked as it was read during this
                                // composition.
                                Box(
                                    modifier = Modifier
                                        .size(18.dp)
                                        .paint(
                                            painter = painterResource(
                                                if (item.checked) R.mipmap.icon_login_checked else R.mipmap.icon_login_check
                                            )
                                        )
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                PlainText(
                                    text = item.name,
                                    color = Color(0xff333333),
                                    fontSize = 14.sp,
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "是否具备公司资质", color = Color(0xFF333333), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                        PlainText(
                            text = "（可开信息服务发票？）",
                            color = Color(0xFF999999),
                            fontSize = 12.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both options write a single int through onCompanySelected, so at most
                        // one of them can show as checked.
                        Row(
                            modifier = Modifier.debouncedClickable {
                                //不具备
                                onCompanySelected(0)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(18.dp)
                                    .paint(
                                        painter = painterResource(
                                            if (selectedCompany == 0) R.mipmap.icon_login_checked else R.mipmap.icon_login_check
                                        )
                                    )
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            PlainText(
                                text = "不具备",
                                color = Color(0xff333333),
                                fontSize = 14.sp,
                            )
                        }
                        Spacer(modifier = Modifier.width(23.dp))
                        Row(
                            modifier = Modifier.debouncedClickable {
                                //具备
                                onCompanySelected(1)
                            },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(18.dp)
                                    .paint(
                                        painter = painterResource(
                                            if (selectedCompany == 1) R.mipmap.icon_login_checked else R.mipmap.icon_login_check
                                        )
                                    )
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            PlainText(
                                text = "具备",
                                color = Color(0xff333333),
                                fontSize = 14.sp,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    //其他补充信息
                    InputField(title = "其他补充信息",
                        hint = "请输入其他补充信息",
                        text = etOtherName,
                        onChange = { etOtherName = it }
                    )
                    Spacer(modifier = Modifier.height(23.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "营业执照", color = Color(0xFF333333), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    // ifBlank returns the drawable resource id when no picture is set, so the
                    // model passed to AsyncImage is either a path string or an Int resource for
                    // the placeholder.
                    val paths = imgLicense.ifBlank { R.mipmap.img_upload_phone }
                    // The picker callback receives the picked items and stores the first one's
                    // availablePath. An empty selection stores "", which shows the placeholder
                    // again and fails the license check in btnOk.
                    AsyncImage(
                        modifier = Modifier
                            .size(116.dp)
                            .debouncedClickable {
                                //营业执照
                                PicturePicker.requestGalleryPermission(requireActivity()) { img ->
                                    imgLicense = img.firstOrNull()?.availablePath ?: ""
                                }
                            },
                        model = paths
                    )
                    Spacer(modifier = Modifier.height(23.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "目前所在平台最新三个月后台流水截图", color = Color(0xFF333333), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    // Same path-or-placeholder choice as the license image, here for imgStream.
                    val streamPaths = imgStream.ifBlank { R.mipmap.img_upload_phone }
                    // Picking replaces imgStream with the first chosen path, or "" when nothing is
                    // returned.
                    AsyncImage(
                        modifier = Modifier
                            .size(116.dp)
                            .debouncedClickable {
                                //目前所在平台最新三个月后台流水截图
                                PicturePicker.requestGalleryPermission(requireActivity()) { img ->
                                    imgStream = img.firstOrNull()?.availablePath ?: ""
                                }
                            },
                        model = streamPaths
                    )
                    Spacer(modifier = Modifier.height(23.dp))
                    //公会后台团队人数截图以及团队的微信群截图
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "请提供公会后台团队人数截图以及团队的微信群截图", color = Color(0xFF333333), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold, lineHeight = 20.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    // Same path-or-placeholder choice, here for imgWxGroup.
                    val wxGroupPaths = imgWxGroup.ifBlank { R.mipmap.img_upload_phone }
                    // Picking replaces imgWxGroup with the first chosen path, or "" when nothing
                    // is returned.
                    AsyncImage(
                        modifier = Modifier
                            .size(116.dp)
                            .debouncedClickable {
                                //公会后台团队人数截图以及团队的微信群截图
                                PicturePicker.requestGalleryPermission(requireActivity()) { img ->
                                    imgWxGroup = img.firstOrNull()?.availablePath ?: ""
                                }
                            },
                        model = wxGroupPaths
                    )
                    Spacer(modifier = Modifier.height(23.dp))
                    //请提供上个月平台给您公会打款的收款截图
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "请提供上个月平台给您公会打款的收款截图", color = Color(0xFF333333), fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(23.dp))
                    // Same path-or-placeholder choice, here for imgCollection.
                    val collectPaths = imgCollection.ifBlank { R.mipmap.img_upload_phone }
                    AsyncImage(
                        modifier = Modifier
                            .size(116.dp)
                            .debouncedClickable {
                                // Same picker flow as the other images, writing the first chosen
                                // path into imgCollection.
                                PicturePicker.requestGalleryPermission(requireActivity()) { img ->
                                    imgCollection = img.firstOrNull()?.availablePath ?: ""
                                }
                            },
                        model = collectPaths
                    )
                } //Column
                // This spacer and the button sit outside the scrolling column, so they stay on
                // screen while the form scrolls.
                Spacer(modifier = Modifier.height(23.dp))
                // padding comes before background and the click modifier, so the gradient and the
                // tap area are both inset 18dp from each side.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .height(45.dp)
                        .fillMaxWidth()
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFE9D5F8), Color(0xFFB2B4F7)
                                )
                            ), RoundedCornerShape(9.dp)
                        )
                        .debouncedClickable {
                            // Passes a snapshot of the current local states, plus the collected
                            // label list whose items carry the toggled checked flags.
                            btnOk(
                                etSignGuild, etSignPhone, etSignWechat, etSignPlatformName, etOtherName,
                                imgLicense, imgStream, imgWxGroup, imgCollection, selectedCompany, labelList
                            )
                        },
                    contentAlignment = Alignment.Center
                ) {
                    PlainText(
                        text = "申请入驻",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.height(23.dp))
            }
        }
    }

    /**
     * A stateless row with a title and a borderless text field. The caller owns text, so what the
     * user types appears only if onChange writes it back into the caller's state.
     */
    @Composable
    fun InputField(
        title: String,
        hint: String,
        text: String,
        onChange: (String) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PlainText(
                text = title,
                color = Color(0xff333333),
                fontSize = 14.sp,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .debouncedClickable {
                    }
            )
            // weight(1f) lets the field take the width left after the title. Both the value and
            // the placeholder are right-aligned.
            OutlinedTextField(
                value = text,
                onValueChange = { str -> onChange(str) },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = Color(0xFF2B2B2B),
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                ),
                placeholder = {
                    PlainText(
                        text = hint,
                        style = TextStyle(
                            color = Color(0xFF8d8d99),
                            fontSize = 12.sp,
                            textAlign = TextAlign.End
                        )
                    )
                },
                // 隐藏输入框边框
                colors = OutlinedTextFieldDefaults.colors().copy(
                    focusedIndicatorColor = Color(0x00FFFFFF),
                    unfocusedIndicatorColor = Color(0x00FFFFFF)
                )
            )
        }
    }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a single warning
     * toast. If every check passes, it builds the comma-separated id list of checked categories
     * and starts the request inside scopeDialog.
     */
    fun btnOk(
        etSignGuild: String,
        etSignPhone: String,
        etSignWechat: String,
        etSignPlatformName: String,
        etOtherName: String,
        imgLicense: String,
        imgStream: String,
        imgWxGroup: String,
        imgCollection: String,
        selectedCompany: Int,
        labelList: List<GuildLabelModel>
    ) {
        // Text fields are checked first, then the four images, then the categories. For example,
        // with both the phone and the license empty, only the phone warning appears.
        if (etSignGuild.isBlank()) {
            ToastUtils.showWarning("请输入公会名称")
            return
        }
        if (etSignPhone.isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        }
        if (etSignWechat.isBlank()) {
            ToastUtils.showWarning("请输入微信号")
            return
        }
        if (etSignPlatformName.isBlank()) {
            ToastUtils.showWarning("请输入平台名称")
            return
        }
        // The supplementary info field is required here as well, just like the other text fields.
        if (etOtherName.isBlank()) {
            ToastUtils.showWarning("请输入其他补充信息")
            return
        }
        if (imgLicense.isBlank()) {
            ToastUtils.showWarning("请上传营业执照")
            return
        }
        if (imgStream.isBlank()) {
            ToastUtils.showWarning("请提供目前所在平台最新三个月后台流水截图")
            return
        }
        if (imgWxGroup.isBlank()) {
            ToastUtils.showWarning("请提供公会后台团队人数截图以及团队的微信群截图")
            return
        }
        if (imgCollection.isBlank()) {
            ToastUtils.showWarning("请提供上个月平台给您公会打款的收款截图")
            return
        }
        //入驻品类可以多选
        val joiner = StringJoiner(",")
        for (model in labelList) {
            if (model.checked) {
                joiner.add(model.id)
            }
        }
        "======${labelList}".wtf("aaaaa")
        // A StringJoiner with no added elements returns an empty string, so this check catches the
        // case where no category is selected.
        if (joiner.toString().isBlank()) {
            ToastUtils.showWarning("请选择您的入驻品类")
            return
        }
        // scopeDialog from the Net library runs the block in a coroutine scope that shows a dialog
        // while the block runs.
        scopeDialog(null, false) {
            // Builds a BtnOkLambda from the validated values, this fragment and the joiner itself,
            // not its string, and then invokes it with the dialog coroutine scope as its argument.
            BtnOkLambda(
                imgLicense, imgStream, imgWxGroup, imgCollection, this@GuildSettledFragment,
                etSignGuild, etSignPhone, etSignWechat, etSignPlatformName, etOtherName,
                joiner, selectedCompany
            )(this)
        }
    }
}
