/*
 * Builds a feedback form screen in Compose and sends it to the server. initData loads the list of
 * feedback types into a state flow. renderContent collects that flow and draws selectable type
 * chips, a content field capped at 200 characters, an image picker and a contact field, keeping
 * the typed text and chosen type in remembered Compose state. The image picker is a classic view
 * whose result callback writes into the fragment's feedbackTypes field, not into Compose state.
 * Tapping submit calls okNet with the current values; it validates them, uploads each picked file
 * in turn, posts the form and closes the activity on success.
 */
package com.lanvetor.live.ui.common.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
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
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.models.ReportReasonModel
import com.lanvetor.live.ui.common.PageRoute
import app.image.PainterImage
import java.util.StringJoiner
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable

/**
 * initView is left empty, so the whole screen is built in renderContent, and the shared state
 * lives in the two fields below.
 */
class FeedbackFragment : BaseComposeFragment() {
    /**
     * Starts as an empty list, so the type card stays hidden until the request in initData
     * replaces the value; renderContent observes it through collectAsStateWithLifecycle.
     */
    private val feedbackTypesFlow: MutableStateFlow<List<ReportReasonModel.Reason>> =
        MutableStateFlow(listOf())
    /**
     * Set by the image picker's onSelectResult callback and read by okNet, which uploads each
     * entry. It stays null until the picker reports a result, and as a plain var it never triggers
     * a recomposition.
     */
    var feedbackTypes: List<String>? = null

    override fun initView() {}

    /**
     * Starts the type request during data initialisation; the result lands in feedbackTypesFlow,
     * so renderContent can draw the rest of the form before it finishes.
     */
    override fun initData() {
        super.initData()

        // The request runs in a lifecycle-bound network scope; if await throws, the assignment is
        // skipped and the flow keeps its empty list.
        scopeNetLife {
            feedbackTypesFlow.value =
                Get<List<ReportReasonModel.Reason>>("api/v1/feedback/queryFeedbackType").await()
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun renderContent() {
        // Each new list pushed into the flow becomes a new state value and recomposes the screen,
        // which also resets the keyed selection below.
        val feedbackTypesState = feedbackTypesFlow.collectAsStateWithLifecycle()
        // Holds the feedback body; remembered so it survives recomposition, and limited to 200
        // characters by its field's onValueChange.
        var reportText by remember { mutableStateOf("") }
        var phoneText by remember { mutableStateOf("") }
        // remember is keyed on the types, so when they arrive the option resets to the first
        // one. Otherwise only a tap changes it.
        val (selectedOption, onOptionSelected) = remember(feedbackTypesState.value) {
            // With an empty list this falls back to a default-constructed Reason; okNet rejects
            // the submit only if that default's value is blank.
            mutableStateOf(feedbackTypesState.value.firstOrNull() ?: ReportReasonModel.Reason())
        }

        // The header image and the Column are siblings in this Box, so the image is drawn first
        // and the form is laid over it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
        ) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
            ) {
                // The left slot holds a link to the feedback records page; going back is handled
                // by onBack, which finishes the hosting activity.
                TopBar(title = "意见反馈", leftContent = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        PlainText(
                            text = "反馈记录",
                            modifier = Modifier.debouncedClickable {
                                requireActivity().startCommonActivity(PageRoute.FeedbackRecordsPage)
                            },
                            color = Color(0xFF333333),
                            fontSize = 13.sp,
                        )
                        // Adds 18dp of end padding as a gap after the link text.
                        Spacer(modifier = Modifier.padding(end = 18.dp))
                    }
                }, onBack = {
                    requireActivity().finish()
                })
                Spacer(modifier = Modifier.height(10.dp))
                // Everything below the top bar scrolls as one column, so the top bar stays fixed
                // while the cards and the submit button move.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // The type card appears only after a non-empty list arrives; with an empty
                    // list the user has no chip to pick.
                    if (feedbackTypesState.value.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(16.dp),
                                )
                                .padding(horizontal = 12.dp, vertical = 18.dp)
                        ) {
                            PlainText(
                                text = "反馈类型",
                                color = Color(0xFF333333),
                                fontWeight = FontWeight.Bold,
                                fontSize = 15.sp,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            // FlowRow wraps chips onto new lines when they no longer fit the card
                            // width, keeping 12dp between chips in both directions.
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // A chip counts as selected when its value equals the chosen
                                // reason's value, so matching is by value, not by object identity.
                                feedbackTypesState.value.forEachIndexed { _, data ->
                                    val isSelected = data.value == selectedOption.value
                                    // On tap, selectable stores the tapped reason through the
                                    // setter destructured from the remembered state, which
                                    // recomposes the row with the new highlight.
                                    Box(
                                        modifier = Modifier
                                            .background(
                                                Brush.linearGradient(
                                                    colors =
                                                        if (isSelected) {
                                                            // Selected chips get a two-colour gradient;
                                                            // unselected ones pass the same colour twice, which
                                                            // gives a flat fill through the same Brush call.
                                                            listOf(Color(0xFFE9D5F8), Color(0xFFB2B4F7))
                                                        } else {
                                                            listOf(Color(0xFFF6F6F6), Color(0xFFF6F6F6))
                                                        },
                                                )
                                            )
                                            .selectable(
                                                selected = isSelected,
                                                onClick = {
                                                    onOptionSelected.invoke(data)
                                                },
                                            )
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Text colour follows the same isSelected flag as the
                                        // background, so a chip's label and fill switch together.
                                        PlainText(
                                            text = data.text,
                                            fontSize = 12.sp,
                                            color = if (isSelected) Color(0xFF986DD8) else Color(0xFF999999),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp),
                            )
                            .padding(horizontal = 12.dp, vertical = 18.dp)
                    ) {
                        PlainText(
                            text = "反馈内容",
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // Grey rounded box behind the content field; the field draws no outline,
                        // so this background gives the visible shape.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = Color(0xFFF6F6F6),
                                    shape = RoundedCornerShape(16.dp)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The counter is composed before the text field, so it is drawn
                            // underneath it at the bottom-right corner; with 37 characters typed
                            // it shows "37/200".
                            PlainText(
                                text = "${reportText.length}/200",
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(horizontal = 8.dp, vertical = 8.dp),
                                fontSize = 12.sp,
                                color = Color(0xFF999999),
                            )
                            // An edit that would exceed 200 characters is dropped whole rather
                            // than cut: pasting 30 characters into 180 already typed leaves the
                            // text at 180. The transparent indicator colours hide the outline.
                            OutlinedTextField(
                                value = reportText,
                                onValueChange = {
                                    if (it.length > 200) return@OutlinedTextField
                                    reportText = it
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(160.dp),
                                textStyle = TextStyle(
                                    color = Color(0xFF2B2B2B),
                                    fontSize = 12.sp
                                ),
                                placeholder = { PlainText(text = "请输入反馈内容") },
                                colors = OutlinedTextFieldDefaults.colors().copy(
                                    focusedIndicatorColor = Color(0x00FFFFFF),
                                    unfocusedIndicatorColor = Color(0x00FFFFFF),
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp),
                            )
                            .padding(horizontal = 12.dp, vertical = 18.dp)
                    ) {
                        PlainText(
                            text = "截图",
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // Renders the picker card; its selections go to feedbackTypes, not to any
                        // Compose state in this function.
                        SelectImageBox()
                        Spacer(modifier = Modifier.height(12.dp))
                        PlainText(
                            text = "（请上传应用截图，最多上传6张）",
                            fontSize = 11.sp,
                            color = Color(0xFF999999),
                        )
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(16.dp),
                            )
                            .padding(horizontal = 12.dp, vertical = 18.dp)
                    ) {
                        PlainText(
                            text = "请留下您的联系方式",
                            color = Color(0xFF333333),
                            fontWeight = FontWeight.Bold,
                            fontSize = 15.sp,
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // The divider Box is composed after the text field, so it is drawn on top
                        // of it at the bottom with 8dp padding, standing in for the hidden
                        // outline.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(16.dp)
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Uses the same 200-character guard as the content field; okNet never
                            // checks the contact, so it may be sent blank.
                            OutlinedTextField(
                                modifier = Modifier.fillMaxWidth(),
                                value = phoneText,
                                onValueChange = {
                                    if (it.length > 200) return@OutlinedTextField
                                    phoneText = it
                                },
                                textStyle = TextStyle(color = Color(0xFF333333), fontSize = 12.sp),
                                placeholder = { PlainText(text = "请输入联系方式") },
                                colors = OutlinedTextFieldDefaults.colors().copy(
                                    focusedIndicatorColor = Color(0x00FFFFFF),
                                    unfocusedIndicatorColor = Color(0x00FFFFFF),
                                )
                            )
                            // 底部分割线
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 8.dp)
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(Color(0xFF999999))
                                    .align(Alignment.BottomEnd)
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                    // The whole pill-shaped box acts as the submit button; with a 47dp height,
                    // 24dp corners round its ends fully.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(47.dp)
                            .background(
                                brush = Brush.linearGradient(
                                    listOf(
                                        Color(0xFFE9D5F8),
                                        Color(0xFFAEB2F7)
                                    )
                                ),
                                shape = RoundedCornerShape(24.dp),
                            )
                            .debouncedClickable {
                                // Passes the values current at tap time; the lambda is rebuilt on
                                // each recomposition, so it sees the latest text and the selected
                                // reason.
                                okNet(
                                    content = reportText,
                                    contact = phoneText,
                                    reason = selectedOption
                                )
                            },
                    ) {
                        PlainText(
                            text = "提交",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF986DD8),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // Extra space at the end lets the submit button scroll clear of the bottom
                    // edge.
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }

    /**
     * 截图选择
     */
    @Composable
    private fun SelectImageBox() {
        Box(
            Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // factory runs once when the view is first added, creating the picker with a limit of
            // 6 and video allowed; the empty update block means later recompositions never
            // reconfigure it.
            AndroidView(modifier = Modifier.fillMaxWidth(), factory = { context: Context ->
                val selectImageView = SelectImageView(context)
                selectImageView.setMaxPhoto(6)
                selectImageView.setChooseVideo(true)
                selectImageView.onSelectResult = {
                    feedbackTypes = it
                }
                selectImageView
            }, update = {
            })
        }
    }

    /**
     * 提交反馈
     */
    fun okNet(
        content: String,
        contact: String,
        reason: ReportReasonModel.Reason
    ) {

        // Checks run in order, so with neither a type nor content the user sees only the type
        // warning; each failed check returns before any upload starts.
        if (reason.value.isBlank()) {
            ToastUtils.showWarning("请选择反馈类型")
            return
        }

        if (content.isBlank()) {
            ToastUtils.showWarning("请输入反馈内容")
            return
        }

        // The dialog scope shows a loading dialog that cannot be dismissed while the uploads and
        // the post run, so the submit is not interrupted halfway.
        scopeDialog(cancelable = false) {
            // Upload results are joined with commas: with two picks the image parameter is the
            // first result, a comma, then the second. With no pick the joiner stays empty.
            val stringJoiner = StringJoiner(",")
            // Files upload one after another in the order the picker gave, all before the form is
            // posted; if any upload throws, the block stops and the post never runs.
            feedbackTypes?.forEach { path ->
                stringJoiner.add(UploadApi.uploadFile(path))
            }

            // The form goes out as four parameters; type carries the reason's value, not its
            // display text.
            Post<String>("api/v1/feedback/addFeedback") {
                param("type", reason.value)
                param("content", content)
                param("contactWay", contact)
                param("image", stringJoiner.toString())
            }.await()

            // Reached only after the post's await returns without throwing; the activity is then
            // finished, closing this screen.
            ToastUtils.showSuccess("提交成功")
            requireActivity().finish()
        }
    }
}
