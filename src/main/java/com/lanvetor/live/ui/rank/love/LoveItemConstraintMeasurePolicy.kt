/*
 * Measures the row by delegating to the ConstraintLayout measurer and hands placement to a
 * separate object that uses the same measurer. Two states are read around the measure call so that
 * this pass depends on them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvetor.live.ui.rank.love

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

internal class LoveItemConstraintMeasurePolicy(
    private val start: MutableState<Any?>,
    private val measurer: Measurer,
    private val dsl: ConstraintSetForInlineDsl,
    private val end: Int,
    private val end1: MutableState<Any?>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Read only to subscribe this measure pass to the state, so that a write to it triggers
        // remeasurement.
        @Suppress("UNUSED_VARIABLE") val start1 = start.value
        val size =
            measurer.performMeasure(constraints, layoutDirection, dsl, measurables, end)
        // Serves the same purpose for the second state, read after measuring; its value is
        // discarded.
        @Suppress("UNUSED_VARIABLE") val end1 = end1.value
        // Size comes from performMeasure, and placement reuses this measurer so that it lays out
        // the results just computed.
        return layout(size.width, size.height, placementBlock = LoveItemConstraintPlacement(measurer, measurables))
    }
}
