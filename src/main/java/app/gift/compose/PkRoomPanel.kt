/*
 * The gift schedule and room model are read from the view model as Compose state, so the panel
 * recomposes when either LiveData changes. Before the first value arrives, the schedule falls back
 * to a default GiftScheduleModel. The end time keys a LaunchedEffect, which restarts whenever the
 * running PK's end time changes and is cancelled when the panel leaves composition. The bar,
 * totals and sender rows all draw from the same schedule snapshot.
 */
package app.gift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.AsyncImage
import app.ui.text.PlainText
import app.util2.currentTimeMillis
import app.util2.toTimeMillis
import com.lanvetor.live.models.GiftScheduleModel
import com.lanvetor.live.ui.room.VoiceRoomVm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The room PK panel under the seats: the gift-value bar of the two sides (the left share is
 * [GiftScheduleModel.progress]) with both totals, and each side's top three senders with rings.
 * While the PK runs it waits for the PK's end time and then loads the result (VoiceRoomVm.loadPkResult).
 */
@Composable
fun PkRoomPanel(vm: VoiceRoomVm = viewModel()) {
    val schedule = vm.giftSchedule.observeAsState().value ?: GiftScheduleModel()
    // Clamped so both weights stay within 0..1. For example, progress 1.3 fills the bar with the
    // left colour only, and -0.2 fills it with the right colour only.
    val left = schedule.progress.coerceIn(0f, 1f)
    // A running PK (activityStage 2) ends at its activityEndTime: then its result is loaded and shown.
    val endTime = vm.roomModel.observeAsState().value?.roomPk?.takeIf { it.activityStage == 2 }?.activityEndTime.orEmpty()
    LaunchedEffect(endTime) {
        // A blank key means no PK is running, so nothing is waited for and no result is loaded.
        if (endTime.isBlank()) return@LaunchedEffect
        // An end time already past gives a zero or negative delay, which returns at once, so the
        // result loads straight away. An end 10 s from now waits 10000 ms.
        withContext(Dispatchers.Main) { delay(endTime.toTimeMillis() - currentTimeMillis()) }
        vm.loadPkResult()
    }
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Box(Modifier.fillMaxWidth().height(18.dp).clip(RoundedCornerShape(9.dp))) {
            Row(Modifier.fillMaxSize()) {
                // Compose rejects a weight of 0, so a side with no share is left out rather than
                // given weight 0. Left 0.25 gives the left colour a quarter of the bar and the
                // right colour three quarters.
                if (left > 0f) Box(Modifier.weight(left).fillMaxHeight().background(Color(0xFFFF5E9C)))
                if (left < 1f) Box(Modifier.weight(1f - left).fillMaxHeight().background(Color(0xFF4EA6FF)))
            }
            // Each side's total sits over its own end of the bar.
            PlainText("${schedule.totalCostLeft}", Modifier.align(Alignment.CenterStart).padding(start = 8.dp), color = Color.White, fontSize = 11.sp)
            PlainText("${schedule.totalCostRight}", Modifier.align(Alignment.CenterEnd).padding(end = 8.dp), color = Color.White, fontSize = 11.sp)
        }
        Row(Modifier.fillMaxWidth().padding(top = 6.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                TopSender(schedule.top1UserLeft, Gold)
                TopSender(schedule.top2UserLeft, Silver)
                TopSender(schedule.top3UserLeft, Bronze)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The right side is listed in reverse, so each side's first place sits at the
                // outer edge of the panel.
                TopSender(schedule.top3UserRight, Bronze)
                TopSender(schedule.top2UserRight, Silver)
                TopSender(schedule.top1UserRight, Gold)
            }
        }
    }
}

/**
 * Ring colours for ranks one to three.
 */
private val Gold = Color(0xFFFFD75E)
private val Silver = Color(0xFFD8E1EA)
private val Bronze = Color(0xFFE0A06A)

// An empty place keeps its ring so the row keeps its width.
@Composable
private fun TopSender(user: GiftScheduleModel.TopUser, ring: Color) {
    // The 24 dp avatar inside the 28 dp box leaves a 2 dp margin on each side for the 1.5 dp ring.
    Box(Modifier.size(28.dp).border(1.5.dp, ring, CircleShape), contentAlignment = Alignment.Center) {
        if (user.avatar.isNotBlank()) {
            AsyncImage(Modifier.size(24.dp).clip(CircleShape), user.avatar)
        }
    }
}
