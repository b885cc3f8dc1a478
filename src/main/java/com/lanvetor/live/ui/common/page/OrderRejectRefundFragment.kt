/*
 * Shows a screen for rejecting a refund request. The user's reason and description come in as
 * fragment arguments and are displayed read-only. Before the view is created, a list of rejection
 * reasons is loaded from a config endpoint and published through reasonOptions, which
 * renderContent collects into Compose state. A new list resets the selected reason. The user picks
 * a reason, writes a note of at most 200 characters and submits. submitRefund validates both,
 * posts them with the order id, and only on success finishes the host activity with RESULT_OK.
 */
package com.lanvetor.live.ui.common.page

import android.app.Activity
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
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.utils.OooOo0
import com.drake.net.utils.scopeDialog
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.lazyField
import app.image.PainterImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.ui.widget.TopBar

class OrderRejectRefundFragment : BaseComposeFragment() {

    /**
     * Holds the rejection reasons from the config request. It stays empty until that request
     * succeeds, and while it is empty the reason section is not rendered.
     */
    private val reasonOptions = MutableStateFlow<List<String>>(emptyList())

    // The property names double as the argument keys
    private val orderId: String by lazyField(BundleStringDelegate1(null, ""))
    /**
     * Read from the argument named userApplyReason, or "" when it is absent, and shown after the
     * 退款理由 label.
     */
    val userApplyReason: String by lazyField(BundleStringDelegate2(null, ""))
    /**
     * Read from the argument named userApplyDesc, or "" when it is absent, and shown after the
     * 详细描述 label.
     */
    val userApplyDesc: String by lazyField(BundleStringDelegate3(null, ""))

    override fun initView() {}

    /**
     * Starts loading the reasons here so the request is already in flight when the content is
     * first composed; renderContent copes with the list arriving later.
     */
    override fun onPreCreateView() {
        super.onPreCreateView()
        OooOo0 {
            // The request runs on Dispatchers.IO because getRequest executes the call blocking.
            // Adding a new SupervisorJob means this coroutine's parent is not the enclosing
            // scope's job, but await still rethrows any failure into the block.
            val queryConfig = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                getRequest("api/v1/config/queryConfig") {
                    param("configGroup", "orderRelatedSet")
                    param("configName", "rejectReason")
                }
            }).await()
            // configValue is a comma-separated string; for example, "A,B,C" becomes ["A", "B",
            // "C"]. Entries are not trimmed, so "A, B" yields " B". An empty configValue splits
            // into [""], which is a non-empty list showing one blank option.
            val configValue = queryConfig.configValue
            val splitAsText = configValue.split(",")
            // Setting the StateFlow value makes renderContent recompose with the new list, through
            // collectAsStateWithLifecycle.
            reasonOptions.value = splitAsText
        }
    }

    @Composable
    override fun renderContent() {
        // Collection follows the fragment's view lifecycle, so a list delivered while the screen
        // is stopped is picked up once it is visible again.
        val reasonList by reasonOptions.collectAsStateWithLifecycle()
        // Holds the supplementary description typed into the text field; onValueChange below keeps
        // it at 200 characters or fewer.
        val reportText = remember {
            mutableStateOf("")
        }
        // remember is keyed on reasonList, so when the list arrives the selection resets to its
        // first entry. Otherwise only tapping a row changes it.
        val selectedOption = remember(reasonList) {
            // While reasonList is still empty, getOrElse yields "", and submitRefund rejects that
            // as blank.
            mutableStateOf(reasonList.getOrElse(0, defaultValue = { "" }))
        }
        // Box draws its children in order, so the 97dp gradient strip sits behind the top of the
        // content column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF6F8FE))
        ) {
            // 顶部渐变背景
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(97.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFFECEEFD),
                                Color(0xFFD8D6FB),
                            ),
                        ),
                    ),
            )
            // 内容区（SafeArea）
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
            ) {
                // 顶部栏
                TopBar(title = "拒绝退款", onBack = { requireActivity().finish() })
                Spacer(modifier = Modifier.height(40.dp))
                // 内容滚动区
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // 用户申请标题 + 提示
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PainterImage(
                            painter = painterResource(R.mipmap.icon_order_refund_title),
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The SpanStyle colour applies only to the appended applicant text, so the
                        // label keeps the 0xFF333333 colour and the user's reason shows in light
                        // grey.
                        AnnotatedText(
                            text = buildAnnotatedString {
                                append("退款理由：")
                                withStyle(SpanStyle(color = Color(0xFFC4C4C4))) {
                                    append(userApplyReason)
                                }
                            },
                            color = Color(0xFF333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // 用户申请标题 + 提示
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PainterImage(
                            painter = painterResource(R.mipmap.icon_order_refund_title),
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Same layout as the reason row above, with the description argument as
                        // the grey span; an empty argument leaves only the label.
                        AnnotatedText(
                            text = buildAnnotatedString {
                                append("详细描述：")
                                withStyle(SpanStyle(color = Color(0xFFC4C4C4))) {
                                    append(userApplyDesc)
                                }
                            },
                            color = Color(0xFF333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    PlainText(
                        text = "上述为用户填写的退款信息，确认拒绝退款吗",
                        color = Color(0xFFD13131),
                        fontSize = 15.sp,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // 退款理由选择
                    when {
                        // With no reasons loaded, the heading and card are skipped entirely, so
                        // the page shows the description section directly under the warning.
                        reasonList.isEmpty() -> {}
                        else -> {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PainterImage(
                                    painter = painterResource(R.mipmap.icon_order_refund_title),
                                    modifier = Modifier.size(16.dp),
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                PlainText(
                                    text = "请选择退款理由",
                                    color = Color(0xFF333333),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                            Spacer(modifier = Modifier.height(12.dp))
                            // 退款理由选择卡片
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = Color.White,
                                        shape = RoundedCornerShape(16.dp),
                                    )
                                    .padding(horizontal = 12.dp, vertical = 18.dp),
                                verticalArrangement = Arrangement.Top,
                            ) {
                                // Selection compares strings, not indices, so if the config lists
                                // the same text twice, both rows show as checked when either one
                                // is tapped.
                                reasonList.forEachIndexed { index, option ->
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .selectable(
                                                selected = option == selectedOption.value,
                                                onClick = { selectedOption.value = option },
                                            ),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {

                                        // The icon follows the same string comparison as
                                        // selectable, so the checked image always matches the
                                        // row's selected state.
                                        PainterImage(
                                            painter = painterResource(if (option == selectedOption.value) R.mipmap.icon_single_choice_checked else R.mipmap.icon_single_choice_check),
                                            modifier = Modifier.size(12.dp),
                                        )
                                        Spacer(modifier = Modifier.width(8.dp))
                                        PlainText(
                                            text = option,
                                            color = Color(0xFF999999),
                                            fontSize = 12.sp
                                        )
                                    }
                                    // Gaps go only between rows; three options produce two 22dp
                                    // spacers and none after the last row.
                                    if (index != reasonList.lastIndex) {
                                        Spacer(modifier = Modifier.height(22.dp))
                                    }
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    // 补充描述
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PainterImage(
                            painter = painterResource(R.mipmap.icon_order_refund_title),
                            modifier = Modifier.size(16.dp),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        PlainText(
                            text = "补充描述",
                            color = Color(0xFF333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // 补充描述输入框
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp)
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // 字数统计
                        PlainText(
                            text = "${reportText.value.length}/200",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(horizontal = 2.dp, vertical = 2.dp),
                            color = Color(0xFFB1B1B1),
                            fontSize = 12.sp
                        )
                        // 输入框
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            value = reportText.value,
                            onValueChange = {
                                if (it.length <= 200) {
                                    // An edit that would exceed 200 characters is dropped as a
                                    // whole rather than truncated. For example, pasting 10
                                    // characters into 195 leaves the old text unchanged, and the
                                    // counter stays at 195/200.
                                    reportText.value = it
                                }
                            },
                            placeholder = {
                                PlainText(text = "请输入补充描述")
                            },
                            colors = OutlinedTextFieldDefaults.colors().copy(
                                focusedIndicatorColor = Color(0x00FFFFFF),
                                unfocusedIndicatorColor = Color(0x00FFFFFF),
                            ),
                            textStyle = TextStyle(color = Color(0xFF2B2B2B), fontSize = 12.sp),
                        )
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // 提交按钮
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(47.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        Color(0xFFE9D5F8),
                                        Color(0xFFAEB2F7),
                                    ),
                                ),
                                shape = RoundedCornerShape(9.dp),
                            )
                            .debouncedClickable {
                                // Named arguments send the text field to desc and the selected
                                // option to reason, even though submitRefund declares reason
                                // first.
                                submitRefund(
                                    desc = reportText.value,
                                    reason = selectedOption.value
                                )
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        PlainText(
                            text = "提交",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF986DD8),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }

    /**
     * Reason is checked before description, so when both are blank only the 请选择退款理由 warning
     * appears. Nothing is posted until both pass.
     */
    private fun submitRefund(reason: String, desc: String) {
        when {
            reason.isBlank() -> ToastUtils.showWarning("请选择退款理由")
            desc.isBlank() -> ToastUtils.showWarning("请输入补充描述")
            else -> scopeDialog(cancelable = false) {
                // The String returned by postRequest is not used. The call only has to finish
                // without throwing, and a thrown error skips setResult and finish.
                DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    postRequest("api/v2/order/refund") {
                        addParams(
                            "orderId" to orderId,
                            "reason" to reason,
                            "desc" to desc,
                            "userState" to 3,
                        )
                    }
                }).await()
                // The result is set before finish so that the launching activity receives
                // RESULT_OK; backing out through the top bar finishes without setting one.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }
}
