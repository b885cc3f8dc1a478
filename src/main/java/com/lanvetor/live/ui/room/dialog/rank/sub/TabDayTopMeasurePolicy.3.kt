package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import androidx.compose.ui.unit.Constraints

class TabDayTopMeasurePolicy(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val constraintSetId: Int,
    val postMeasureState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states makes this measurement observe them
        remeasureRequesterState.value
        val measureResult =
            measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, constraintSetId)
        // Read after measuring, so a write to postMeasureState also triggers a new measure pass.
        postMeasureState.value
        return layout(measureResult.width, measureResult.height) {
            // Placement uses the positions computed by performMeasure, so measure must run first.
            measurer.performLayout(this, measurables)
        }
    }
}
