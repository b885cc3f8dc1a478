package app.gift.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.text.PlainText
import com.lanvetor.live.models.GiftScheduleModel
import com.lanvetor.live.ui.room.VoiceRoomVm

/**
 * Room PK panel under the seats: the two rooms' names, the gift bar split at the left room's share
 * ([GiftScheduleModel.progress], 0.5 until the first schedule arrives) with the thumb on the split,
 * and each side's gift total.
 */
@Composable
fun PkRoomPanel(vm: VoiceRoomVm = viewModel()) {
    val schedule by vm.giftSchedule.observeAsState(GiftScheduleModel())
    val source = remember { MutableInteractionSource() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            PlainText(text = schedule.roomLeft.name, color = Color.White, fontSize = 12.sp, maxLines = 1)
            PlainText(text = schedule.roomRight.name, color = Color.White, fontSize = 12.sp, maxLines = 1)
        }
        BoxWithConstraints(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
            ComposableSingletons.gradientBarLambda(
                Modifier.fillMaxWidth(), schedule.progress, source, emptyList<Any>(), true
            )
            // The 53dp thumb is centred on the split point.
            ComposableSingletons.progressThumbLambda(
                Modifier.offset(x = maxWidth * schedule.progress - 26.5.dp), 53.dp, source, true, DpSize(53.dp, 53.dp)
            )
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            PlainText(text = schedule.totalCostLeft.toString(), color = Color.White, fontSize = 12.sp)
            PlainText(text = schedule.totalCostRight.toString(), color = Color.White, fontSize = 12.sp)
        }
    }
}
