/*
 * Measures and places the constraint layout children through the Measurer. The two boolean states
 * are read around measurement so that changing either one makes Compose run this measure pass
 * again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class TabDayTopMeasurePolicy (
    val beforeState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val optimizationLevel: Int,
    val afterState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // This bare read registers beforeState as a dependency of measurement, and flipping it
        // requests a re-measure.
        beforeState.value
        val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                optimizationLevel
            )
        afterState.value
        return layout(layoutSize.width, layoutSize.height) {
            // Placement uses the positions worked out by performMeasure, so it must run after that
            // call within the same pass.
            measurer.performLayout(this, measurables)
        }
    }
}
