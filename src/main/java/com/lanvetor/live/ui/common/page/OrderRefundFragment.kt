/*
 * Shows a refund form for one order: it fetches the refund reasons from a config endpoint, lets
 * the user pick one and type a description of at most 200 characters, then posts both. The fetch
 * in onPreCreateView fills reasonsFlow, which renderContent collects, so the reason list appears
 * only once the response arrives. Submitting validates both inputs, posts through postForString
 * behind a non-cancelable dialog and, on success, finishes the host activity with RESULT_OK.
 */
package com.lanvetor.live.ui.common.page

import android.app.Activity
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
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.utils.OooOo0
import com.drake.net.utils.scopeDialog
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.drake.serialize.intent.bundle
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty

class OrderRefundFragment : BaseComposeFragment() {

    /**
     * Read from the fragment arguments through the bundle delegate; when absent it is the empty
     * string, which is then sent unchanged as orderId in the refund body.
     */
    private val orderId: String by bundle("")

    /**
     * Starts empty, so the reason section stays hidden and selectedOption is "" until the config
     * response is split into it.
     */
    private val reasonsFlow = MutableStateFlow(emptyList<String>())

    override fun onPreCreateView() {
        super.onPreCreateView()

        // The await makes this block wait for the config request; if that request throws,
        // reasonsFlow is never assigned and stays empty.
        OooOo0 {
            val result = getQueryConfig("api/v1/config/queryConfig") {
                param("configGroup", "orderRelatedSet")
                param("configName", "refundReason")
            }.await()

            // configValue is comma-separated: "A,B,C" becomes ["A", "B", "C"]. Parts are not
            // trimmed, so "A, B" yields "A" and " B", and an empty configValue yields [""], one
            // blank reason that shows the section but fails the blank check on submit.
            reasonsFlow.value = result.configValue.split(",")
        }
    }

    @Composable
    override fun renderContent() {
        // Collection pauses while the lifecycle is below STARTED; each new list recomposes the
        // screen and resets the selection keyed on it.
        val reasons by reasonsFlow.collectAsStateWithLifecycle()

        // remember is keyed on reasons, so when the list arrives the selection resets to its
        // first entry. Otherwise only tapping a reason changes it.
        val (selectedOption, onOptionSelected) = remember(reasons) { mutableStateOf(reasons.firstOrNull() ?: "") }
        // Not keyed on reasons, so a description typed before the list arrives survives the
        // selection reset.
        var reportText by remember { mutableStateOf("") }

        Box(
            modifier = Modifier.fillMaxSize().background(Color(0xFFF6F8FE)),
        ) {
            // Drawn before the Column in the same Box, so this 97dp gradient band sits behind the
            // top bar and the top of the content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(97.dp)
                    .background(
                        brush = Brush.linearGradient(listOf(
                            Color(0xFFECEEFD),
                            Color(0xFFD8D6FB),
                        )),
                    ),
            )

            // Only the content gets systemBarsPadding; the background and gradient above still
            // extend under the system bars.
            Column(
                modifier = Modifier.systemBarsPadding().fillMaxSize(),
            ) {

                // Back finishes the activity without setting a result, so the caller gets the
                // default RESULT_CANCELED rather than RESULT_OK.
                TopBar(title = "申请退款") { requireActivity().finish() }

                Spacer(Modifier.height(40.dp))

                Column(
                    Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    // With no reasons the whole reason block is skipped, and submitting then shows
                    // the reason toast because selectedOption is "".
                    if (reasons.isNotEmpty()) {

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {

                            PainterImage(
                                modifier = Modifier.size(16.dp),
                                painter = painterResource(R.mipmap.icon_order_refund_title),
                            )

                            Spacer(Modifier.width(8.dp))

                            PlainText(
                                text = "请选择退款理由",
                                color = Color(0xFF333333),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }

                        Spacer(Modifier.height(12.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White, RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 18.dp),
                        ) {
                            // Selection is by string equality, not by index, so two identical
                            // reason strings would both show as checked and act as one choice;
                            // index only controls spacing.
                            reasons.forEachIndexed { index, item ->

                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .selectable(
                                            selected = item == selectedOption,
                                            onClick = { onOptionSelected(item) },
                                        ),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    PainterImage(
                                        modifier = Modifier.size(12.dp),
                                        painter = painterResource(when (item) {
                                            // The same equality test picks the checked icon for
                                            // the selected row and the unchecked icon for every
                                            // other row.
                                            selectedOption -> R.mipmap.icon_single_choice_checked
                                            else -> R.mipmap.icon_single_choice_check
                                        }),
                                    )

                                    Spacer(Modifier.width(8.dp))

                                    PlainText(
                                        text = item,
                                        color = Color(0xFF999999),
                                        fontSize = 12.sp,
                                    )
                                }

                                // Gaps go only between rows: three reasons get two 22dp spacers
                                // and none after the last.
                                if (index != reasons.lastIndex) {
                                    Spacer(Modifier.height(22.dp))
                                }
                            }
                        }
                    }

                    Spacer(Modifier.height(20.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        PainterImage(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.mipmap.icon_order_refund_title),
                        )

                        Spacer(Modifier.width(8.dp))

                        PlainText(
                            text = "补充描述",
                            color = Color(0xFF333333),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    Spacer(Modifier.height(12.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(16.dp)),
                    ) {
                        // Drawn before the text field in the same Box, so the field is layered
                        // above this bottom-end counter; length counts UTF-16 chars, so some emoji
                        // count as 2.
                        PlainText(
                            text = "${reportText.length}/200",
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(2.dp),
                            color = Color(0xFFB1B1B1),
                            fontSize = 12.sp,
                        )

                        // The fully transparent indicator colors hide the outline, leaving only
                        // the white rounded background of the enclosing Box visible.
                        OutlinedTextField(
                            value = reportText,
                            onValueChange = {
                                // 描述最多 200 字
                                if (it.length <= 200) {
                                    // A change that would exceed 200 is dropped whole rather than
                                    // cut: pasting 50 characters into 180 leaves the text at 180.
                                    reportText = it
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            textStyle = TextStyle(color = Color(0xFF2B2B2B), fontSize = 12.sp),
                            placeholder = { PlainText(text = "请详细描述您的问题，感谢您的反馈", color = Color(0xFFDBDBDB), fontSize = 12.sp) },
                            colors = OutlinedTextFieldDefaults.colors().copy(
                                focusedIndicatorColor = Color(0x00FFFFFF),
                                unfocusedIndicatorColor = Color(0x00FFFFFF),
                            ),
                        )
                    }

                    Spacer(Modifier.height(30.dp))

                    // Both values read here are state, so a change recomposes and rebuilds this
                    // click lambda with the current description and reason.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(47.dp)
                            .background(
                                brush = Brush.linearGradient(listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFAEB2F7),
                                )),
                                shape = RoundedCornerShape(9.dp),
                            )
                            .debouncedClickable { onSubmitClick(reportText, selectedOption) },
                    ) {
                        PlainText(
                            text = "提交",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF986DD8),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }

                    Spacer(Modifier.height(80.dp))
                }
            }
        }
    }

    /**
     * The reason is checked before the description, so with both empty only the reason toast
     * appears; isBlank also rejects whitespace-only input such as "   ".
     */
    private fun onSubmitClick(description: String, option: String) {
        if (option.isBlank()) {
            ToastUtils.showToast("请选择退款理由")
            return
        }
        if (description.isBlank()) {
            ToastUtils.showToast("请输入补充描述")
            return
        }

        // cancelable = false keeps the dialog from being dismissed by the user while the refund
        // request runs.
        scopeDialog(cancelable = false) {
            // The returned string only signals success and is otherwise unused; if the request or
            // conversion throws, the lines below are skipped and the form stays open.
            postForString("api/v2/order/refund") {
                json(
                    "orderId" to orderId,
                    "reason" to option,
                    "desc" to description,
                    "userState" to 0,
                )
            }.await()

            // The result is set before finish so the launching activity receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    override fun onTick2() {}
}
