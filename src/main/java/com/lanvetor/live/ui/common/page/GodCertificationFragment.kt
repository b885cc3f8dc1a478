/*
 * Shows the status of a user's skill-certification application and lets them leave or re-edit it.
 * The application arrives as a JSON string in the "json" fragment argument. onPreCreateView
 * decodes it into skillModelFlow, and renderContent draws from that flow. A status banner, the
 * user's avatar, the applied skill and the action buttons all depend on the model's applyStatus.
 * The re-edit path forwards the same JSON to BecomeGodActivity and then closes the hosting
 * activity.
 */
package com.lanvetor.live.ui.common.page

import android.content.Intent
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable
import com.drake.serialize.intent.OooO00o_2
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.SelectUserSkillModel
import com.lanvetor.live.ui.user.god.BecomeGodActivity
import json.JsonResponseConverter
import kotlinx.coroutines.flow.MutableStateFlow
import delegate.ArgumentDelegates
import kotlin.reflect.KProperty

class GodCertificationFragment : BaseComposeFragment() {

    // Reads the "json" fragment argument, falling back to an empty string.
    private val json: String by ArgumentDelegates.lazyDelegate(this) { fragment: Fragment?, property: KProperty<*> ->
        val key = property.name
        // String does not implement Parcelable, so this check is false and the value is read
        // through getSerializable; a missing argument or a non-String value ends up as null.
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            fragment?.arguments?.getSerializable(key) as? String
        }
        // The empty-string fallback is what onPreCreateView's isBlank check relies on to skip
        // decoding.
        value ?: ""
    }

    /**
     * Holds a default SelectUserSkillModel until onPreCreateView replaces it, so the UI always has
     * a non-null model to render.
     */
    private val skillModelFlow = MutableStateFlow(SelectUserSkillModel())


    @Composable
    override fun renderContent() {
        // Collecting the flow makes the page recompose when onPreCreateView assigns the decoded
        // model, whether that happens before or after the first composition.
        val skillModel = skillModelFlow.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg)),
            contentAlignment = Alignment.TopStart
        ) {
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg),
            )
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TopBar("大神认证", onBack = { onTitleBackClicked() })
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minWidth = 60.dp)
                        .background(color = Color(if (skillModel.skillFromState().applyStatus == 0) 0xFFD1D1D1 else 0xFFEB4949))
                        .padding(18.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    PlainText(
                        text = if(skillModel.skillFromState().applyStatus == 0) "审核中" else "审核拒绝，拒绝原因：${skillModel.skillFromState().rejectReason}",
                        color = if(skillModel.skillFromState().applyStatus == 0) Color(0xFF999999) else Color.White,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.White)
                        .padding(18.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        PlainText(
                            text = "用户头像：",
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.width(12.dp))
                        AsyncImage(
                            modifier = Modifier
                                .size(50.dp)
                                .clip(CircleShape),
                            model = UserConfig.userModel.avatar
                        )
                    }
                    Spacer(Modifier.height(42.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        PlainText(
                            text = "申请技能：",
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(Modifier.width(12.dp))
                        // The skill is built from three fields, for example labelName "A", price
                        // 50 and unitName "/h" give "A（50/h）"; null fields would be interpolated
                        // as the text "null".
                        val skillText = "${skillModel.skillFromState().labelName}（${skillModel.skillFromState().price}${skillModel.skillFromState().unitName}）"
                        PlainText(
                            text = skillText,
                            color = Color(0xFF333333),
                            fontSize = 16.sp,
                        )
                    }
                    // The weighted spacer takes up the remaining height of the white column, which
                    // pushes the buttons toward the bottom of the screen.
                    Spacer(Modifier.weight(1f))
                    // The re-edit button appears only for non-zero applyStatus, the same condition
                    // that selects the red banner, so an application in the 0 state can only be
                    // left.
                    if (skillModel.skillFromState().applyStatus != 0) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(47.dp)
                                .border(1.dp, Color(0xFF986DD8), RoundedCornerShape(9.dp))
                                .debouncedClickable {
                                    navigateToBecomeGod()
                                },
                            contentAlignment = Alignment.TopStart,
                        ) {
                            PlainText(
                                text = "重新编辑",
                                modifier = Modifier.align(Alignment.Center),
                                color = Color(0xFF986DD8),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // This gap exists only when the re-edit button is shown, so it separates
                        // the two buttons without leaving extra space above the return button.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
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
                                ), shape = RoundedCornerShape(9.dp)
                            )
                            .debouncedClickable {
                                onReturnButtonClicked()
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        PlainText(
                            text = "返回",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color(0xFF986DD8),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(Modifier.height(42.dp))
                }
            }
        }
    }

    /**
     * Reads the State's value during composition, so each call inside renderContent subscribes
     * that spot to changes of skillModelFlow.
     */
    private fun State<SelectUserSkillModel>.skillFromState() = value

    /**
     * The title bar's back arrow and the bottom return button behave the same way: both finish the
     * hosting activity rather than popping a fragment.
     */
    private fun onTitleBackClicked() {
        requireActivity().finish()
    }

    private fun onReturnButtonClicked() {
        requireActivity().finish()
    }

    private fun navigateToBecomeGod() {
        // Passes the original JSON string on unchanged under the same "json" key, so the next
        // screen gets the full application rather than a re-serialized model.
        val params = arrayOf<Pair<String, Any?>>("json" to json)
        val context = context
        val intent = if (context != null) {
            Intent(context, BecomeGodActivity::class.java).apply {
                if (params.isNotEmpty()) {
                    // The pairs are handed to OooO00o_2.OooO0Oo together with the intent; the
                    // isNotEmpty check always passes here because params holds exactly one pair.
                    OooO00o_2.OooO0Oo(this, *params)
                }
            }
        } else {
            // When the fragment is detached and has no context, a bare Intent with no target
            // component is started instead.
            Intent()
        }
        startActivity(intent)
        // Finishing after startActivity takes this status page off the back stack, so leaving
        // BecomeGodActivity does not return to it.
        requireActivity().finish()
    }

    override fun onTick2() {
    }

    override fun onPreCreateView() {
        super.onPreCreateView()
        // A blank argument keeps the default model; a non-blank string that is not valid JSON for
        // SelectUserSkillModel makes decodeFromString throw here.
        if (!json.isBlank()) {
            skillModelFlow.value = JsonResponseConverter.json.decodeFromString(SelectUserSkillModel.serializer(), json)
        }
    }

}
