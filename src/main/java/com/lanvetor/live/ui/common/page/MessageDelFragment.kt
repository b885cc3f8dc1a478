/*
 * Shows the detail screen for one message, built from a JSON string passed as a fragment argument.
 * The json delegate reads the argument, and renderContent decodes it into
 * MessageQueryAllListModel. The screen then lays out the title, the creation time, an optional
 * picture and an HTML body. Two decorative images sit behind a white scrolling card, and a classic
 * TextView hosted in Compose draws the HTML body.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import android.util.TypedValue
import android.widget.TextView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.models.MessageQueryAllListModel

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

import delegate.ArgumentDelegates

import json.JsonResponseConverter

import app.ui.widget.TopBar

import app.image.AsyncImage
import app.image.PainterImage

import app.util2.shimmerModifier

import app.html.HtmlRenderer

import app.ui.text.PlainText

class MessageDelFragment : BaseComposeFragment() {
    // Reads the "json" fragment argument, falling back to an empty string.
    private val json: String by ArgumentDelegates.bundleProperty(this) { fragment: Fragment?, property: KProperty<*> ->
        val key = property.name
        // String does not implement Parcelable, so this check is false and the value is read with
        // getSerializable. A missing key or a non-String value gives null, which becomes the empty
        // string.
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            fragment?.arguments?.getSerializable(key) as? String
        }
        value ?: ""
    }

    override fun onTick2() = Unit

    @Composable
    override fun renderContent() {
        // The decoded item is not remembered, so the argument string is parsed again on each
        // recomposition of renderContent.
        val item = JsonResponseConverter.json.decodeFromString(
            MessageQueryAllListModel.serializer(),
            json
        )
        // Box draws its children in order, so both background images end up beneath the content
        // column declared after them.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
        ) {
            // The header image fills the width at the top of the Box. The second image is pinned
            // to the bottom-end corner at a fixed 247 by 239 dp.
            PainterImage(
                Modifier.fillMaxWidth(),
                painterResource(id = R.mipmap.img_main_title_bg),
            )
            PainterImage(
                Modifier
                    .width(247.dp)
                    .height(239.dp)
                    .align(Alignment.BottomEnd),
                painterResource(id = me.ktx.helper.R.mipmap.img_msg_bg_beat),
            )
            // systemBarsPadding keeps the top bar and card clear of the system bars, while the
            // images behind them still reach the screen edges.
            Column(modifier = Modifier.systemBarsPadding().fillMaxSize()) {
                // Pressing back finishes the hosting activity rather than popping this fragment.
                TopBar("详情", onBack = { requireActivity().finish() })
                // The background comes before the padding in the modifier chain, so the 18dp inset
                // is painted white too.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .background(Color.White)
                        .padding(18.dp)
                ) {
                    PlainText(
                        text = item.title,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF666666),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(8.dp))
                    PlainText(
                        text = item.createTime,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF999999),
                        fontSize = 14.sp,
                    )
                    Spacer(Modifier.height(20.dp))
                    // The trailing spacer sits inside this check, so a blank picture leaves no
                    // extra 10dp gap.
                    if (item.picture.isNotBlank()) {
                        AsyncImage(
                            Modifier.fillMaxWidth(),
                            item.picture,
                        )
                        Spacer(Modifier.height(10.dp))
                    }
                    // In inspection mode, such as previews, the HTML body is left out and only the
                    // Compose parts show. Outside that mode, shimmerModifier gets true only when
                    // the decoded id is blank.
                    if (!LocalInspectionMode.current) AndroidView(
                        factory = { context ->
                            TextView(context).apply {
                                // The text size and color are set once in factory. update only
                                // renders the HTML again, so these settings persist.
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                setTextColor(android.graphics.Color.parseColor("#999999"))
                                // The content is rendered here when the view is created. Later
                                // passes reuse this TextView, and update renders the content into
                                // it again.
                                HtmlRenderer.create(requireContext(), item.content).renderInto(this)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .shimmerModifier(item.id.isBlank()),
                        update = { view ->
                            HtmlRenderer.create(requireContext(), item.content).renderInto(view)
                        },
                    )
                }
            }
        }
    }
}
