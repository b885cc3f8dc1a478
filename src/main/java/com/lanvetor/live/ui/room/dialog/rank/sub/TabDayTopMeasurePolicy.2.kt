@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvetor.live.ui.room.dialog.rank.sub

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measures and places the children through the measurer. Two state reads tie measurement to
 * external toggles.
 */
class TabDayTopMeasurePolicy(
    val beforeMeasureState: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val measureFlags: Int,
    val afterMeasureState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read before measuring so that any write to this state forces a remeasure.
        beforeMeasureState.value
        val size = measurer.performMeasure(
            constraints,
            this.layoutDirection,
            constraintSet,
            measurables,
            measureFlags
        )
        // read so that measurement observes this state
        afterMeasureState.value
        // The size comes from the measurer. Children are placed later, in the placement pass.
        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables)
            }
        }
    }
}
