/*
 * Shows a form screen that runs in one of two modes, picked by whether the orderId argument is
 * blank: a report of a user or room against a chosen reason, or a complaint about an order.
 * initData loads the reason list into reasonsFlow only in report mode, and renderContent collects
 * it to draw the choices. The text input and chosen reason live in Compose state, while the picked
 * images arrive through a SelectImageView callback into a plain field. Tapping submit passes the
 * current input and reason to okNet, which validates, uploads the images one by one, posts to the
 * endpoint for the mode, then finishes the activity.
 */
package com.lanvetor.live.ui.common.page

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import app.image.PainterImage
import com.lanvetor.live.app.net.constants.UploadApi
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.models.ReportReasonModel
import java.util.StringJoiner
import kotlinx.coroutines.flow.MutableStateFlow

class UserAndRoomReportFragment : BaseComposeFragment() {

    /**
     * Read from the fragment arguments with a blank default; blank versus non-blank decides every
     * mode switch in this class, from title and labels to validation and the endpoint used.
     */
    private var orderId by bundle("")
    /**
     * Readable from outside but only set through the arguments; okNet sends it as targetId in
     * report mode and as userId in complaint mode.
     */
    var targetId by bundle("")
        private set
    /**
     * Defaults to 1 when the argument is absent and is sent only with a report, never with a
     * complaint.
     */
    private var type by bundle(1)

    /**
     * Starts as a default-constructed ReportReasonModel and is replaced once the list request
     * returns; in complaint mode it is never replaced.
     */
    private val reasonsFlow = MutableStateFlow(ReportReasonModel())

    /**
     * Written only by the image selector callback and read only by okNet; it is not Compose state,
     * so a change does not cause recomposition.
     */
    var selectedImages: List<String>? = null
        private set

    override fun initData() {
        super.initData()
        if (orderId.isBlank()) {
            scopeNetLife {
                // The await suspends inside the lifecycle scope, and the flow is assigned only
                // when the response has been parsed.
                reasonsFlow.value = Post<ReportReasonModel>("api/v2/report/listReason").await()
            }
        }
    }

    override fun onTick2() {
    }

    @Composable
    override fun renderContent() {
        val reasons = reasonsFlow.collectAsStateWithLifecycle()
        var input by remember {
            mutableStateOf("")
        }
        // Drives both whether the reason section is drawn at all and the initial selection just
        // below.
        val reasonsArray = reasons.value.reasonList
        // remember has no key, so this start value is computed once, on first composition. If the
        // list arrives after that, the selection stays a default-constructed Reason until the user
        // taps a row.
        var selector by remember {
            mutableStateOf(if (reasonsArray.size>0)reasonsArray[0] else ReportReasonModel.Reason())
        }

        Box(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)), contentAlignment = Alignment.TopStart) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(), painter = painterResource(id = R.mipmap.img_main_title_bg)
            )
            Column(Modifier.systemBarsPadding().fillMaxSize()) {
                // The title follows the same blank-orderId rule that okNet uses to choose the
                // endpoint.
                TopBar(if (orderId.isBlank()) "举报" else "投诉") {
                    requireActivity().finish()
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Scrolls vertically so the whole form, including the 80dp bottom spacer, stays
                // reachable on short screens.
                Column(
                    Modifier.padding(horizontal = 18.dp).fillMaxSize().verticalScroll(
                        rememberScrollState()
                    )
                ) {
                    // The heading and the reason card are left out entirely when the list is
                    // empty, so in complaint mode neither appears.
                    if (reasonsArray.isNotEmpty()) {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            PainterImage(modifier = Modifier.size(16.dp), painter = painterResource(id = R.mipmap.img_titile_tag))
                            Spacer(modifier = Modifier.width(8.dp))
                            PlainText(text = "请选择举报类型", color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(Color.White, RoundedCornerShape(16.dp))
                                .padding(horizontal = 12.dp, vertical = 18.dp)) {
                            // Rows count as the same choice when their value fields match, so if
                            // two reasons share a value, both show as checked together.
                            reasonsArray.forEachIndexed { index, reason ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .selectable(selected = reason.value == selector.value, onClick = {
                                            selector = reason
                                        }),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    PainterImage(
                                        modifier = Modifier.size(12.dp),
                                        painter = painterResource(id =
                                            if (reason.value == selector.value)R.mipmap.icon_single_choice_checked
                                            else R.mipmap.icon_single_choice_check
                                    ))
                                    Spacer(modifier = Modifier.width(8.dp))
                                    PlainText(text = reason.reason, color = Color(0xFF999999), fontSize = 12.sp)

                                }
                                // The spacer goes only between rows, so the card's own padding is
                                // the only gap after the last one.
                                if (index != reasonsArray.lastIndex) {
                                    Spacer(modifier = Modifier.height(22.dp))
                                }

                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(20.dp))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        PainterImage(modifier = Modifier.size(16.dp), painter = painterResource(id = R.mipmap.img_titile_tag))
                        Spacer(modifier = Modifier.width(8.dp))
                        PlainText(text = if (orderId.isBlank())"举报理由" else "投诉", color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White, RoundedCornerShape(16.dp)), contentAlignment = Alignment.TopStart) {
                        // Remaining characters out of the 200 allowed
                        PlainText(modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(2.dp, 2.dp),
                            text = "${200-input.length}",
                            color = Color(0xFF999999),
                            fontSize = 40.sp,
                            fontWeight = FontWeight.Bold)
                        // This field is declared after the counter in the same Box, so it is drawn
                        // over it.
                        OutlinedTextField(
                            value = input,
                            onValueChange = {
                                if (it.length <= 200) {
                                    // A change that would pass 200 characters is dropped whole,
                                    // not cut down. For example, with 195 characters typed,
                                    // pasting 10 would make 205, so the input stays at 195 and the
                                    // counter keeps showing 5.
                                    input = it
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(160.dp),
                            colors = OutlinedTextFieldDefaults.colors().copy(
                                focusedIndicatorColor = Color(0x00FFFFFF),
                                unfocusedIndicatorColor = Color(0x00FFFFFF),
                            ),
                            textStyle = TextStyle(
                                fontSize = 12.sp,
                                color = Color(0xFF2B2B2B)
                            ),
                            placeholder = {
                                PlainText(text = if (orderId.isBlank()) "请详细描述您要举报的问题，感谢您的反馈" else "请详细描述您要投诉的问题，感谢您的反馈",
                                    color = Color(0xFFDBDBDB), fontSize = 12.sp)
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        PainterImage(modifier = Modifier.size(16.dp), painter = painterResource(id = R.mipmap.img_titile_tag))
                        Spacer(modifier = Modifier.width(8.dp))
                        PlainText(text = "上传相关截图", color = Color(0xFF333333), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        PlainText(text = "（最多4张）",
                            color = Color(0xFF999999),
                            fontSize = 11.sp,)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // Hosts the classic-view image picker; its result reaches okNet through
                    // selectedImages, not through Compose state.
                    ImageSelectorCard()
                    Spacer(modifier = Modifier.height(30.dp))
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .height(47.dp)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFAEB2F7),
                                )
                            ),
                            RoundedCornerShape(24.dp)
                        )
                        .debouncedClickable {
                            // Uses the input and selector values captured at the last
                            // recomposition, which are the current state at the time of the tap.
                            okNet(input, selector)
                        },contentAlignment = Alignment.TopStart) {
                        PlainText(text = "提交",modifier = Modifier.align(Alignment.Center) , color = Color(0xFF986DD8), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    }
                    Spacer(modifier = Modifier.height(80.dp))

                }
            }
        }
    }

    @Composable
    private fun ImageSelectorCard() {
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(12.dp), contentAlignment = Alignment.TopStart) {
            // The factory runs once, when the view is first attached, and the update block is
            // empty, so recomposition never reconfigures the picker.
            AndroidView(
                factory = {
                    createImageSelector(it)
                },
                modifier = Modifier.fillMaxWidth()) {

            }
        }
    }

    /**
     * Sets the limit of 4 that matches the "最多4张" label, enables the video option, and connects
     * the result callback to the fragment's field.
     */
    private fun createImageSelector(context: Context): SelectImageView {
        return SelectImageView(context).also {
            it.setMaxPhoto(4)
            it.setChooseVideo(true)
            // Each callback replaces the whole list rather than adding to it.
            it.onSelectResult = { result ->
                selectedImages = result
            }
        }
    }

    /**
     * Checks run in this order: the reason (report mode only), then the text, then the images. The
     * first one that fails shows a warning toast and returns before any network call is made.
     */
    fun okNet(content: String,reason: ReportReasonModel.Reason) {
        // In complaint mode no reason is ever offered, so this check is skipped there.
        if (orderId.isBlank() && reason.value.isBlank()) {
            ToastUtils.showWarning("请选择举报原因")
            return
        }

        if (content.isBlank()) {
            ToastUtils.showWarning("请输入举报理由")
            return
        }
        // Screenshots are required in both modes, so an empty or never-set selection stops
        // submission here.
        if (selectedImages.isNullOrEmpty()) {
            ToastUtils.showWarning("请选择相关截图")
            return
        }
        // The dialog cannot be dismissed while it is open, which keeps the user on the form until
        // the uploads and the post have finished.
        scopeDialog(cancelable = false) {
            // Upload each selected image and join the returned URLs
            val stringJoiner = StringJoiner(",")
            // Uploads run one after another in selection order. With two files that return urlA
            // and urlB, the joined value is "urlA,urlB".
            selectedImages?.forEach {
                val imgUrl = UploadApi.uploadFile(it)
                stringJoiner.add(imgUrl)
            }
            // No order id: user/room report; otherwise an order complaint
            if (orderId.isBlank()) {
                // Sends the text of the reason (reason.reason), not its value, along with targetId
                // and type.
                Post<String>("api/v2/report/report"){
                    json(
                        "reason" to reason.reason,
                        "content" to content,
                        "image" to stringJoiner.toString(),
                        "targetId" to targetId,
                        "type" to type
                    )
                }.await()
            } else {
                // The same joined URLs go under imgUrl here instead of image, and targetId is sent
                // as userId.
                Post<String>("api/v2/order/complaintSave"){
                    json(
                        "orderId" to orderId,
                        "content" to content,
                        "imgUrl" to stringJoiner.toString(),
                        "userId" to targetId
                    )
                }.await()
            }

            // Reached only after every awaited upload and post call has returned.
            ToastUtils.showSuccess("提交成功")

            // Closes the host activity rather than just this fragment.
            requireActivity().finish()
        }
    }

}
