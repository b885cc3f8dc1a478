/*
 * Renders a settings screen where the user edits an auto-greeting text of at most 60 characters
 * and saves it. userFlow starts from UserConfig.userModel and is refreshed by loadUser on every
 * onResume. renderContent collects it and seeds the editable text from the user's greetMsg.
 * Tapping the save text passes the current text under the key "greetMsg" to sendGreetMsg, which
 * runs savePersonalInfo, then getUserInfo, then finishes the activity, all inside the block given
 * to OooO. The back action finishes the activity without sending anything.
 */
package com.lanvetor.live.ui.common.setting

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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.drake.net.utils.OooO
import com.drake.net.utils.OooOOO0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.models.UserModel

import app.ui.widget.TopBar
import app.image.PainterImage
import app.util2.debouncedClickable
import app.ui.text.PlainText

import kotlinx.coroutines.flow.MutableStateFlow

class GreetMsgFragment : BaseComposeFragment() {
    /**
     * Overridden with an empty body, so this screen takes no action on this callback.
     */
    override fun onTick2() {
    }


    /**
     * Seeded from UserConfig.userModel so the first frame already shows a greeting before loadUser
     * returns. loadUser is the only code here that replaces the value.
     */
    private val userFlow = MutableStateFlow(UserConfig.userModel)

    @Composable
    override fun renderContent() {
        // Collecting with lifecycle awareness gathers new values only while the fragment's
        // lifecycle is at least STARTED, so updates made by loadUser in onResume are picked up.
        val user by userFlow.collectAsStateWithLifecycle()
        // remember is keyed on the greeting, so a changed greeting from a later userFlow update
        // (onResume) replaces the text in the field.
        var reportText by remember(user.greetMsg) { mutableStateOf(user.greetMsg) }

        // 整体背景
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            // 顶部背景
            PainterImage(
                painter = painterResource(R.mipmap.img_main_title_bg),
                modifier = Modifier.fillMaxWidth()
            )
            // Decorative image pinned to the bottom end of the outer Box. It is declared before
            // the Column, so the page content draws on top of it.
            PainterImage(
                painter = painterResource(me.ktx.helper.R.mipmap.img_msg_bg_beat),
                modifier = Modifier
                    .height(239.dp)
                    .align(Alignment.BottomEnd)
            )
            // 页面内容
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 顶部标题栏
                TopBar(
                    title = "自动打招呼",
                    leftContent = {
                        // 保存按钮
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The click handler reads reportText when the tap happens, so it sends
                            // whatever the field holds at that moment, not the value loaded from
                            // the user.
                            PlainText(
                                text = "保存",
                                modifier = Modifier
                                    .debouncedClickable(onClick = {
                                        sendGreetMsg(mutableMapOf("greetMsg" to reportText))
                                    }),
                                color = colorResource(R.color.color_333333),
                                fontSize = 14.sp
                            )
                            // Adds 18dp of space after the save text inside the top bar's left
                            // slot.
                            Spacer(modifier = Modifier.width(18.dp))
                        }

                    },
                    onBack = {
                        finishActivity()
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))

                // 输入框（Box 包裹）
                Box(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(16.dp))
                ) {
                    // 输入统计（放在输入框内部右下角）
                    PlainText(
                        text = "${reportText.length}/60",
                        color = Color(0xFF999999),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(5.dp, 5.dp)
                    )

                    // 多行输入框
                    OutlinedTextField(
                        value = reportText,
                        onValueChange = { newText ->
                            if (newText.length <= 60) {
                                // An edit that would push the text past 60 characters is rejected
                                // whole rather than cut short. For example, pasting 10 characters
                                // into a 55-character text gives 65, which is over 60, so the
                                // field stays at 55. Because of this, the counter above never
                                // shows more than 60/60.
                                reportText = newText
                            }
                        },
                        textStyle = TextStyle(
                            color = Color(0xFF2B2B2B),
                            fontSize = 12.sp
                        ),
                        placeholder = { PlainText(text = "请输入自动打招呼内容", color = Color(0xFFDBDBDB), fontSize = 12.sp) },
                        colors = OutlinedTextFieldDefaults.colors().copy(
                            focusedIndicatorColor = Color(0x00FFFFFF),
                            unfocusedIndicatorColor = Color(0x00FFFFFF)
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp)
                    )
                }



            }
        }
    }



    /**
     * The calls run in order inside one block: save, then re-fetch, then finish. If an earlier
     * call throws, the lines after it in the block are not reached, so the screen stays open.
     */
    private fun sendGreetMsg(map: Map<String, String>) {
        OooO {
            GetApi.savePersonalInfo(map)
            GetApi.getUserInfo()
            requireActivity().finish()
        }


    }

    /**
     * Leaves the screen without sending anything, so unsaved edits in the field are lost.
     */
    private fun finishActivity() {
        requireActivity().finish()


    }

    /**
     * Setting userFlow.value recomposes the screen through the collected state. A StateFlow
     * ignores a value equal to its current one, so fetching an identical model causes no update.
     */
    private fun loadUser() {
        OooOOO0 {
            val userModel: UserModel = GetApi.getUserInfo()
            userFlow.value = userModel
        }

    }

    /**
     * Runs on every resume, including a return from the background, so the user is fetched again
     * each time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        loadUser()
    }
}
