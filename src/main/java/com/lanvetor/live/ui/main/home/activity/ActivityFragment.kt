/*
 * Shows a pull-to-refresh list of activity banners, and tapping a banner opens its H5 page in a
 * full web view. The periodic onTick2 hook, the pull gesture and the retry action all call
 * getActivityList on ActivityVm. The screen collects the view model's stateFlow with lifecycle
 * awareness. It sends layoutState to the refresh layout and data to the list.
 */
package com.lanvetor.live.ui.main.home.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.normalizeUrl
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.models.ActivityListModel.AllActivityInfo
import me.ktx.helper.components.pullrefresh.PullRefreshStateLayout
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.State
import app.util2.debouncedClickable
import app.image.AsyncImage
import app.image.PainterImage
import app.effects.isRefreshingState
import app.ui.text.PlainText
import web.mode.WebMode

class ActivityFragment : BaseComposeFragment() {

    private val viewModel by viewModels<ActivityVm>()

    /**
     * Reloads the activity list through the fragment-scoped view model each time this hook runs.
     */
    override fun onTick2() {
        viewModel.getActivityList()
    }

    @Composable
    override fun renderContent() {
        ActivityScreen()
    }

    @Composable
    private fun activityItem(info: AllActivityInfo = AllActivityInfo()) {
        // The 195:63 ratio fixes height from width: a 324dp-wide card is about 104.7dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(195f / 63f)
                .debouncedClickable {
                    // The URL is normalized before it is opened, and WebMode.FullWeb selects the
                    // full web view.
                    requireActivity().openWebPage(
                        info.h5Url.normalizeUrl(), type = WebMode.FullWeb
                    )
                },
            contentAlignment = Alignment.TopStart
        ) {
            Spacer(modifier = Modifier.width(5.dp))
            // matchParentSize sizes the image to the box without taking part in measuring it, so
            // the aspect ratio alone sets the card size. FillBounds stretches images whose shape
            // differs from 195:63.
            AsyncImage(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .matchParentSize(),
                model = info.longIcon,
                contentScale = ContentScale.FillBounds
            )
            // If either time is blank, no strip is drawn, which avoids showing a half-empty range.
            if (info.startTime.isNotBlank() && info.endTime.isNotBlank()) {
                // The strip is pinned to the bottom-left, at a fixed 220x20dp, over a stretched
                // background image.
                Row(
                    modifier = Modifier
                        .width(220.dp)
                        .height(20.dp)
                        .align(Alignment.BottomStart)
                        .paint(
                            painterResource(R.mipmap.img_home_time_bg),
                            contentScale = ContentScale.FillBounds
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Spacer(modifier = Modifier.width(3.dp))
                    PainterImage(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(R.mipmap.icon_home_time)
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    // Keep only the part before the first space (the date)
                    val startTime = info.startTime.replace(" .*".toRegex(), "")
                    val endTime = info.endTime.replace(" .*".toRegex(), "")
                    // The regex removes everything from the first space onward. A value "x y z"
                    // becomes "x", and a value with no space is kept whole; the two parts are
                    // joined by the 至 character.
                    PlainText(text = "${startTime}至${endTime}", fontSize = 12.sp, color = Color.White)
                }
            }
        }
    }

    @Composable
    private fun ActivityScreen(vm: ActivityVm = viewModel()) {
        @Suppress("UNCHECKED_CAST")
        val uiState = vm.stateFlow.collectAsStateWithLifecycle() as State<ActivityUiState>

        // The spinner state follows layoutState. The refresh lambda is remembered per vm, so
        // recomposition keeps the same instance.
        val stateTracker =
            rememberPullRefreshState(uiState.value.layoutState.isRefreshingState,
                onRefresh = remember(vm) { { vm.getActivityList() } }
            )

        // The retry action reloads in the same way as a pull, so both paths go through
        // getActivityList.
        PullRefreshStateLayout(
            modifier = Modifier.fillMaxSize(),
            state = stateTracker,
            layoutState = uiState.value.layoutState,
            onRetryRefresh = remember(vm) { { vm.getActivityList() } }) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                val data = uiState.value.data
                // Items have no key, so they are tracked by position. The shared contentType lets
                // any banner's composition be reused for another.
                itemsIndexed(data, contentType = { _, _ -> "activityId" }) { _, info ->
                    activityItem(info)
                }
                // The fixed key keeps this trailing 16dp gap as a stable last item after all the
                // banners.
                item(key = "bottom_spacer", contentType = "bottom_spacer") {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
