/*
 * Shows a refund request form for one order and submits it. initData fetches a comma-separated
 * list of refund reasons into refundReasonsFlow, and renderContent collects that flow to draw a
 * single-choice list, a description box capped at 200 characters, and a media picker. The chosen
 * reason and the text live in remembered Compose state, while the picked files reach the fragment
 * through the picker's callback into certificates. Submitting checks all three inputs, passes each
 * file to UploadApi.uploadFile in order, posts the refund, and then closes the activity with
 * RESULT_OK.
 */
package com.lanvetor.live.ui.common.page

import android.app.Activity
import android.content.Context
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.models.QueryConfigModel
import app.util2.appClickable
import app.util2.toast
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.widget.TopBar

/**
 * [OrderRefundUploadFragment] 申请退款
 */
class OrderRefundUploadFragment : BaseComposeFragment() {

    /**
     * Starts empty, so the reason section stays hidden until the config request has finished.
     */
    private val refundReasonsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    /**
     * Written only by the SelectImageView callback and read in okNet. It stays null until the
     * picker reports a result, and okNet treats null the same as an empty list.
     */
    var certificates: List<String>? = null
    /**
     * Read from the fragment arguments and sent as the orderId of the refund request.
     */
    private val orderId: String by bundle(defValue = "")

    override fun initData() {
        super.initData()

        // Runs the config request in a network scope tied to the fragment's lifecycle, so the
        // reasons are loaded once, when initData runs.
        scopeNetLife {
            val result = Get<QueryConfigModel>("api/v1/config/queryConfig") {
                param("configGroup", "orderRelatedSet")
                param("configName", "refundReason")
            }.await()
            // The server value is one comma-separated string, for example "A,B,C", which becomes
            // ["A", "B", "C"].
            val list = result.configValue.split(",")
            // Emitting the new list recomposes renderContent through collectAsStateWithLifecycle.
            refundReasonsFlow.value = list
        }
    }

    override fun onTick2() {
    }

    @Composable
    override fun renderContent() {
        // Holds an empty list until the request emits, which keeps the reason section hidden.
        val refundReasons by refundReasonsFlow.collectAsStateWithLifecycle()
        // Uses remember without keys, so the text survives recomposition but not recreation of the
        // fragment's view.
        val reportText = remember { mutableStateOf("") }
        // Initial selection is the first reason, taken again when the reasons arrive
        val selectedOption = remember(refundReasons) { mutableStateOf(refundReasons.firstOrNull() ?: "") }

        // Box stacks its children in order, so the 97dp gradient strip is painted behind the
        // column that follows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF6F8FE))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(97.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(Color(0xFFECEEFD), Color(0xFFD8D6FB))
                        )
                    )
            )
            // Only this column gets system bar padding. The gradient strip above is unpadded, so
            // it also runs under the status bar.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {

                TopBar(title = "申请退款", onBack = {
                    closeActivity()
                })

                Spacer(modifier = Modifier.height(40.dp))

                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The whole reason block, title included, is left out while no reasons are
                    // loaded.
                    if (refundReasons.isNotEmpty()) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            PainterImage(
                                modifier = Modifier.size(16.dp),
                                painter = painterResource(id = R.mipmap.icon_order_refund_title)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text("请选择退款理由", fontSize = 15.sp, color = Color(0xFF333333), fontWeight = FontWeight.Bold)
                        }
                        Spacer(modifier = Modifier.height(12.dp))

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White, shape = RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 18.dp)
                        ) {
                            // Each row's selected state compares its text with selectedOption. Two
                            // identical reasons would therefore both show as checked.
                            refundReasons.forEachIndexed { index, option ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .selectable(
                                            selected = option == selectedOption.value,
                                            onClick = {
                                                onOptionClick(onOptionSelected = {
                                                    selectedOption.value = it
                                                }, option)

                                            }),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {

                                    PainterImage(
                                        modifier = Modifier.size(12.dp),
                                        painter = painterResource(
                                            id = if (option == selectedOption.value) R.mipmap.icon_single_choice_checked else R.mipmap.icon_single_choice_check
                                        )
                                    )
                                    Spacer(modifier = Modifier.width(8.dp))
                                    Text(option, fontSize = 12.sp, color = Color(0xFF999999))
                                }
                                // Puts spacers only between rows, so three reasons get two 22dp
                                // gaps.
                                if (index != refundReasons.lastIndex) Spacer(modifier = Modifier.height(22.dp))
                            }
                        }
                    }


                    Spacer(modifier = Modifier.height(20.dp))

                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        PainterImage(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(id = R.mipmap.icon_order_refund_title)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("补充描述", fontSize = 15.sp, color = Color(0xFF333333), fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, shape = RoundedCornerShape(16.dp))
                    ) {
                        // Drawn before the text field in the same Box, so the field is painted on
                        // top of it. It shows the current length, such as "37/200".
                        Text(
                            "${readReportText(reportText).length}/200", modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(2.dp, 2.dp), color = Color(0xFFB1B1B1), fontSize = 12.sp
                        )
                        // The transparent indicator colours hide the outline, leaving the white
                        // rounded Box as the visible frame. onValueChange drops any edit that
                        // would go over 200 characters and keeps the previous text, so a
                        // 250-character paste is rejected as a whole.
                        OutlinedTextField(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            textStyle = TextStyle(
                                color = Color(0xFF2B2B2B),
                                fontSize = 12.sp
                            ),
                            placeholder = {
                                Text("请输入补充描述", fontSize = 12.sp)
                            },
                            value = readReportText(reportText), onValueChange = {
                                onReportTextChanged(reportText, it)
                            }, colors = OutlinedTextFieldDefaults.colors().copy(
                                focusedIndicatorColor = Color(0x00FFFFFF),
                                unfocusedIndicatorColor = Color(0x00FFFFFF),
                            )
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        PainterImage(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(id = R.mipmap.img_titile_tag)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("上传凭证", fontSize = 15.sp, color = Color(0xFF333333), fontWeight = FontWeight.Bold)
                        Text("（最多4张）", fontSize = 11.sp, color = Color(0xFF999999))
                    }
                    Spacer(modifier = Modifier.height(12.dp))

                    // The picker lives outside Compose state, so picking files does not recompose
                    // this screen.
                    renderVoucherPicker()
                    Spacer(modifier = Modifier.height(30.dp))

                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(47.dp)
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(Color(0xFFE9D5F8), Color(0xFFAEB2F7))
                            ),
                            shape = RoundedCornerShape(9.dp)
                        )
                        .appClickable {
                            // Passes the reason and text held at the moment of the click.
                            onSubmitClick(selectedOption.value, reportText)
                        }
                    ) {
                        Text("提交", modifier = Modifier.align(Alignment.Center), fontSize = 20.sp, color = Color(0xFF986DD8), fontWeight = FontWeight.Bold)
                    }

                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }

    @Composable
    private fun renderVoucherPicker() {
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White, shape = RoundedCornerShape(16.dp))
                .padding(12.dp)
        ) {
            // The factory runs once for this AndroidView, so the picker and its callback are
            // created a single time.
            AndroidView(
                factory = { createImageView(it) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    private fun createImageView(context: Context): SelectImageView {
        val view = SelectImageView(context)
        // The limit of 4 matches the "最多4张" label, and videos may be chosen along with photos.
        view.setMaxPhoto(4)
        view.setChooseVideo(true)
        // Replaces the whole list with each result rather than adding to it.
        view.onSelectResult = {
            this.certificates = it
        }
        return view
    }

    /**
     * Reads the current description and hands it to okNet together with the reason.
     */
    private fun onSubmitClick(selectedOption: String, reportText: MutableState<String>) {
        val desc = readReportText(reportText)
        okNet(desc, selectedOption)
    }

    /**
     * Only forwards the clicked reason to the given lambda, which stores it in selectedOption.
     */
    private fun onOptionClick(onOptionSelected: (String) -> Unit, data: String) {
        onOptionSelected(data)
    }

    private fun readReportText(reportText: MutableState<String>) = reportText.value

    /**
     * The limit counts String.length, which is UTF-16 code units, and 200 itself is still
     * accepted.
     */
    private fun onReportTextChanged(reportText: MutableState<String>, text: String) {
        if (text.length <= 200) writeReportText(reportText, text)
    }

    private fun writeReportText(
        reportText: MutableState<String>,
        value: String
    ) {
        reportText.value = value
    }


    /**
     * Checks run in order (reason, then description, then files). The first one that fails shows a
     * toast and stops the submit, and isBlank treats text made only of whitespace as missing.
     */
    private fun okNet(desc: String, selectedOption: String) {
        if (selectedOption.isBlank()) {
            "请选择退款理由".toast()
            return
        }
        if (desc.isBlank()) {
            "请输入补充描述".toast()
            return
        }
        if (certificates.isNullOrEmpty()) {
            "请选择相关凭证".toast()
            return
        }
        // Shows a loading dialog that the user cannot dismiss. The files are uploaded one at a
        // time inside map, and the refund post starts only after every upload has returned.
        scopeDialog(cancelable = false) {
            // Upload the selected files one after another and join the returned addresses
            val mediaAddress = certificates.orEmpty().map {
                UploadApi.uploadFile(it)
            }.joinToString(",")

            // The uploaded addresses go joined by commas in userPlatformVoucher, and userState is
            // always sent as 4.
            Post<String>("api/v2/order/refund") {
                json(
                    "orderId" to orderId,
                    "reason" to selectedOption,
                    "desc" to desc,
                    "userPlatformVoucher" to mediaAddress,
                    "userState" to 4
                )
            }.await()

            // Runs only after the post's await has returned, so the caller sees RESULT_OK only
            // after the request completes.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives the default RESULT_CANCELED.
     */
    private fun closeActivity() {
        requireActivity().finish()
    }

}
