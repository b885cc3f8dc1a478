/*
 * Shows a four-column grid of labels and lets the user pick one for a skill being set up. Labels
 * are requested before the view is created, then collected from the view model's flow while
 * drawing. A tap copies the chosen label's fields into the view model's pending skill model, then
 * sets labelsLiveData to 1. The view model is scoped to the host activity, so other screens of
 * that activity read the same state.
 */
package com.lanvetor.live.ui.user.god

import androidx.compose.foundation.background
import com.lanvetor.live.models.HotLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.image.AsyncImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import com.lanvetor.live.app.base.fragment.BaseComposeFragment

class ChooseGameFragment : BaseComposeFragment() {
    /**
     * activityViewModels ties this instance to the host activity, so a selection written here
     * outlives the fragment and is shared with sibling fragments.
     */
    val viewModel: BecomeGodVm by activityViewModels()

    override fun onPreCreateView() {
        super.onPreCreateView()
        // Runs on each onPreCreateView, so recreating the view requests the label list again.
        viewModel.getLabelList()
    }

    @Composable
    override fun renderContent() {
        // The fragment's activity-scoped view model is passed in, so GameScreen's default
        // viewModel() argument is not used here.
        GameScreen(
            vm = viewModel,
        )
    }

    @Composable
    fun GameScreen(vm: BecomeGodVm = viewModel()) {
        // Recomposes whenever labelsFlow emits, and collects only while the lifecycle is at least
        // STARTED.
        val labelList by vm.labelsFlow.collectAsStateWithLifecycle()
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFE5E5FF),
                            Color(0xC7F9F1FF),
                            Color(0x24F9F2E6),
                            Color(0x00F5EAFE),
                        )
                    ),
                    shape = RoundedCornerShape(11.dp),
                )
                .padding(horizontal = 12.dp, vertical = 15.dp),
        ) {
            // A categoryType of exactly 1 selects the first title; any other value selects the
            // second.
            PlainText(
                text = if (vm.categoryType == 1) "游戏类技能" else "娱乐类技能",
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            // With four fixed columns, ten labels lay out as rows of 4, 4 and 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Elements that are not HotLabel are dropped before display, and the index is
                // ignored.
                itemsIndexed(labelList.filterIsInstance<HotLabel>()) { _, label ->
                    Column(
                        modifier = Modifier.debouncedClickable {
                            // Store the chosen label in the pending skill model and move to the next step
                            val model = vm.skillModel
                            // The same categoryType that picks the title is saved as the skill's
                            // gameType.
                            val category = vm.categoryType
                            // copy keeps every other field of the pending model and replaces only
                            // these three.
                            vm.skillModel = model.copy(
                                labelId = label.id,
                                instanceImg = label.authEgImg,
                                gameType = category,
                            )
                            // skillModel is assigned first, so anything reacting to this value
                            // reads the new selection.
                            vm.labelsLiveData.value = 1
                        },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AsyncImage(Modifier.size(56.dp), label.logo)
                        Spacer(Modifier.height(8.dp))
                        PlainText(
                            text = label.name,
                            color = Color(0xFF9388A3),
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so this callback does nothing in this fragment.
     */
    override fun onTick2() {

    }

}
