/*
 * Draws a right-aligned 规则 link above LoveListContent. The list comes from the RankVm that the
 * whole activity shares: onTick2 asks the view model to load it, and renderContent redraws
 * whenever loveListFlow emits.
 */
package com.lanvetor.live.ui.rank.love

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.text.PlainText
import app.util2.debouncedClickable
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.ui.rank.RankVm

/**
 * 真爱榜: the rule link over the list of gift records, from the activity's RankVm. The list loads
 * when the tab is first shown.
 */
class RankLoveListFragment : BaseComposeFragment() {

    /**
     * activityViewModels gives every fragment of the activity the same RankVm instance, so this
     * list lives in that shared model.
     */
    private val viewModel: RankVm by activityViewModels()

    override fun onTick2() {
        viewModel.getLoveList()
    }

    @Composable
    override fun renderContent() {
        // The State object itself is passed to LoveListContent, so the flow's value is read there.
        val loveList = viewModel.loveListFlow.collectAsStateWithLifecycle()
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // The rule popup runs in scopeNetLife, a scope tied to this fragment's lifecycle.
                PlainText(
                    text = "规则",
                    color = Color.White,
                    fontSize = 13.sp,
                    modifier = Modifier.debouncedClickable { scopeNetLife { showRankRule(this) } }
                )
            }
            // LoveListContent returns a composable lambda, and the trailing () calls it right here
            // inside the Column.
            LoveListContent(loveList, this@RankLoveListFragment)()
        }
    }
}
