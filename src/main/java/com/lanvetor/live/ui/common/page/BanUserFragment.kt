/*
 * Shows a form for muting one room user: a required mute length chosen from a list the server
 * provides, and a required reason of at most 30 characters. The fragment requests the length
 * options before its view is built and keeps them in muteDays. The wheel picker reads that list
 * and sets both the visible label and selectedMuteDays from the picked index. On confirm,
 * submitMute checks both inputs, posts the mute, sends a room message describing it, then finishes
 * the activity. The private Post helper runs each POST on the IO dispatcher and converts the
 * response to the requested type.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.github.gzuliyujiang.dialog.DialogColor
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import com.lanvetor.live.app.utils.room.event.HandleMuteEventMsg
import com.lanvetor.live.app.utils.room.event.HandleMuteModel
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.models.BlackMuteDaysModel
import com.lanvetor.live.models.OperateStatus
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.ArgumentDelegates
import app.image.PainterImage
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import com.github.gzuliyujiang.dialog.DialogConfig
import app.ui.text.PlainText
import app.util2.AppGlobals
import app.util2.debouncedClickable
import app.util2.dp2px
import app.util2.showWarning
import app.ui.widget.TopBar
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

class BanUserFragment : BaseComposeFragment() {
    /**
     * 被禁言用户id
     */
    private var userId: String by ArgumentDelegates.delegateOf(this, UserIdBundleLambda(null, ""))

    /**
     * Options returned by loadMuteDays. It stays null until that request finishes, and
     * showMuteDaysPicker requests the list again instead of opening while it is null or empty.
     */
    private var muteDays:List<BlackMuteDaysModel>? = null

    /**
     * Model at the picked wheel index. submitMute refuses to send while this is null, and its
     * configValue becomes the mute length.
     */
    private var selectedMuteDays: BlackMuteDaysModel? = null
    override fun onTick2() {
    }

    override fun onPreCreateView() {
        super.onPreCreateView()

        // Starting the request before the view exists gives it time to finish before the first tap
        // on the length row.
        loadMuteDays()
    }

    @Composable
    override fun renderContent() {
        RenderContent2()
    }

    @Composable
    fun RenderContent2() {
        // Label text for the length row. The picker listeners overwrite it with the wheel's text
        // at the chosen index.
        val muteDaysState = remember {
            mutableStateOf("请选择")
        }

        val reasonState = remember {
            mutableStateOf("")
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_title_bg)
            )
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopBar(title = "禁言", onBack = { requireActivity().finish() })

                //上方距离52dp
                Spacer(modifier = Modifier.height(52.dp))

                //设置禁言时间区块
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .debouncedClickable { showMuteDaysPicker(muteDaysState) }
                        .padding(vertical = 18.dp)
                        .padding(start = 7.dp, end = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The debounced click sits on the whole row's modifier, so the asterisk,
                    // label, value and arrow all share one tap target that opens the picker.
                    PainterImage(
                        modifier = Modifier.size(10.dp),
                        painter = painterResource(id = R.mipmap.icon_asterisk)
                    )

                    PlainText(
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        text = "设置禁言时间",
                        color = Color(0xFF2B2B2B),
                        fontSize = 18.sp
                    )
                    // The weighted spacer takes the leftover width, which pushes the chosen value
                    // and the arrow to the row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    PlainText(
                        modifier = Modifier.align(alignment = Alignment.CenterVertically),
                        text = muteDaysState.value,
                        color = Color(0xFF2B2B2B),
                        fontSize = 18.sp
                    )

                    Spacer(modifier = Modifier.width(15.dp))

                    PainterImage(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterVertically)
                            .height(20.dp),
                        painter = painterResource(id = R.mipmap.icon_right_back),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }

                Spacer(modifier = Modifier.height(1.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(vertical = 18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 7.dp, end = 18.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        PainterImage(
                            modifier = Modifier.size(10.dp),
                            painter = painterResource(id = R.mipmap.icon_asterisk)
                        )
                        PlainText(
                            text = "禁言原因",
                            modifier = Modifier.align(alignment = Alignment.CenterVertically),
                            color = Color(0xFF2B2B2B),
                            fontSize = 18.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(18.dp))

                    OutlinedTextField(
                        value = reasonState.value,
                        onValueChange = {
                            if (it.length <= 30) {
                                // An edit that would make the reason longer than 30 characters is
                                // dropped whole. For example, pasting 31 characters into an empty
                                // field leaves it empty rather than cutting the text to 30.
                                reasonState.value = it
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 18.dp)
                            .fillMaxWidth()
                            .height(125.dp),
                        textStyle = TextStyle(
                            color = Color(0xFF2B2B2B),
                            fontSize = 18.sp
                        ),
                        placeholder = { PlainText(text = "请输入禁言原因，最多30字", color = Color(0xFFDBDBDB), fontSize = 18.sp) },
                        colors = OutlinedTextFieldDefaults
                            .colors()
                            .copy(
                                focusedIndicatorColor = Color(0xFFD1D1D1),
                                unfocusedIndicatorColor = Color(0xFFD1D1D1)
                            )
                    )

                }

                Spacer(modifier = Modifier.height(30.dp))

                // Confirm button. Its click reads reasonState at that moment and passes the text
                // to submitMute.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .height(47.dp)
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFAEB2F7)
                                )
                            ),
                            shape = RoundedCornerShape(9.dp)
                        )
                        .debouncedClickable { onConfirmMuteClick(reasonState) },
                    contentAlignment = Alignment.TopStart
                ) {
                    PlainText(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        text = "确定",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * 加载禁言时间
     */
    private fun loadMuteDays() {
        // Post is an extension on CoroutineScope, so this block's receiver supplies the scope.
        // muteDays is written only after await returns a converted list.
        OooOo0 {
            // The response is converted to List<BlackMuteDaysModel> because Post passes its type
            // argument on to the converter as the target type.
            muteDays = Post<List<BlackMuteDaysModel>>("api/v1/roomOpenBlack/muteDays") {
                addParams("configGroup" to "mute_time")
            }.await()
        }
    }


    private fun onConfirmMuteClick(
        reasonState: MutableState<String>
    ) {
        submitMute(reason = reasonState.value)
    }

    private fun showMuteDaysPicker(muteDaysState: MutableState<String>) {
        // Copied to a local so the null-or-empty check smart-casts, which the mutable property
        // itself could not.
        val muteDays = this.muteDays
        if (!muteDays.isNullOrEmpty()){
            // DialogConfig is set through static calls before show(), so every opening applies
            // this style and the colors set below.
            DialogConfig.setStyle(0)
            val picker = OptionPicker(requireActivity())
            // The wheel lists configName in muteDays order, so a wheel index is also an index into
            // muteDays. For example, index 2 selects the third model.
            val data = muteDays.map {
                it.configName
            }
            picker.setData(data)
            picker.wheelView.setTextSize(dp2px(18f))
            picker.wheelView.setTextColor(AppGlobals.getCurrentColor(R.color.color_999999))
            picker.wheelView.setSelectedTextColor(AppGlobals.getCurrentColor(R.color.color_333333))
            picker.wheelView.setSelectedTextBold(true)
            picker.wheelView.setSelectedTextSize(dp2px(18f))
            picker.wheelView.setIndicatorSize(dp2px(1f))
            picker.wheelView.setIndicatorColor(AppGlobals.getCurrentColor(R.color.color_CCCCCC))
            val dialogColor = DialogColor()
            dialogColor.okEllipseColor(AppGlobals.getCurrentColor(R.color.color_333333))
            dialogColor.cancelEllipseColor(AppGlobals.getCurrentColor(R.color.color_6D6D6D))
            DialogConfig.setDialogColor(dialogColor)
            picker.wheelLayout.setOnOptionSelectedListener { index, item ->
                muteDaysState.value = picker.wheelView.OooOo00(index)
                // Reads this.muteDays again by index. getOrNull gives null instead of throwing for
                // an index outside the list, which leaves submitMute to ask for a length.
                selectedMuteDays = this.muteDays?.getOrNull(index)
            }
            // Repeats the selection listener's update for the picked callback, so the label and
            // selectedMuteDays come from the same index whichever listener fires last.
            picker.setOnOptionPickedListener { index, item ->
                muteDaysState.value = picker.wheelView.OooOo00(index)
                selectedMuteDays = this.muteDays?.getOrNull(index)
            }
            picker.show()
        }else{
            // With no options loaded, no dialog opens. The list is requested again, and the user
            // must tap the row once it has arrived.
            loadMuteDays()
        }
    }



    /**
     * 提交禁言
     */
    fun submitMute(reason: String) {
        //验证参数
        if (selectedMuteDays == null) {
            "请设置禁言时间".showWarning()
            // Length is checked before reason, so when both are missing only the length warning
            // shows.
            return
        }

        // isBlank also rejects a reason made only of spaces, even though the text field accepted
        // it.
        if (reason.isBlank()) {
            "请输入禁言原因".showWarning()
            return
        }

        // Steps run in order: the mute request, then the room message, then finishing. If await
        // throws, the message is not sent and the page stays open.
        OooO {
            // muteLength is configValue parsed as an Int, with 0 for a missing or non-numeric
            // value: "7" sends 7 and "abc" sends 0. The message below reuses the same number as
            // text.
            Post<String?>("api/v2/room/mute") {
                addParams(
                    "roomId" to VoiceViewManager.roomId,
                    "operateType" to OperateStatus.PositiveOperate.type,
                    "targetUserId" to userId,
                    "muteLength" to (selectedMuteDays?.configValue?.toIntOrNull()?:0),
                    "muteReason" to reason
                )
            }.await()

            //禁言
            val sender = VoiceViewManager.getCurrentUserInfo()
            // The target's room info is looked up by the same userId that was posted as
            // targetUserId.
            val receiver = VoiceViewManager.getRoomUserInfo(userId)
            // Sent only after await returned without throwing. The sender is the current user and
            // the receiver is the muted one.
            VoiceRoomManager.sendRoomMessage(
                HandleMuteEventMsg.createFromModel(
                    handleMuteModel = HandleMuteModel(
                        userInfo = sender,
                        targetUserInfo = receiver,
                        muteStatus = 1,
                        length = (selectedMuteDays?.configValue?.toIntOrNull()?:0).toString()
                    )
                )
            )
            requireActivity().finish()
        }

    }
}

/**
 * 在 IO 线程发起 POST 请求，并把响应转换为 [T]
 */
@OptIn(ExperimentalStdlibApi::class)
private inline fun <reified T> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (RequestBuilder2.() -> Unit)? = null
): Deferred<T> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
    // Stops early if the coroutine was cancelled before the IO dispatcher ran it, before any
    // request is built.
    coroutineContext.ensureActive()
    val netRequest = RequestBuilder2()
    netRequest.setPath(path)
    netRequest.setMethod(Method.POST)
    // The caller scope's CoroutineExceptionHandler, or null if it has none, is handed to the
    // request builder.
    netRequest.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
    netRequest.setTag(tag)
    // The caller's block runs after path, method and tag are set, and before the global
    // interceptor, which therefore sees the caller's params.
    block?.invoke(netRequest)
    NetConfig.requestInterceptor?.accept(netRequest)
    // T's full type, generics included, is recorded against the request before it is built. typeOf
    // keeps List<BlackMuteDaysModel> rather than a bare List.
    RequestTypeBinder.bindType(netRequest.okHttpRequest, typeOf<T>())
    val request = netRequest.buildRequest()
    // execute() blocks the thread, which is why the work runs on Dispatchers.IO. The fresh
    // SupervisorJob replaces the scope's job as the parent of this async.
    val response = netRequest.okHttpClient.newCall(request).execute()
    // The converter is picked from the response's request and asked for T's Java type.
    try {
        ConverterProvider.converterOf(response.request).convert(typeOf<T>().javaType, response) as T
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
})
