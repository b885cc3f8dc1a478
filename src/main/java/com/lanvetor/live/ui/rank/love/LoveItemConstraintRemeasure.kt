/*
 * Forces a new measure: negating the boolean always changes its value, so readers of the state are
 * invalidated, and the constraint set is also flagged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lanvetor.live.ui.rank.love

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class LoveItemConstraintRemeasure(
    private val newState: MutableState<Boolean>,
    private val set: ConstraintSetForInlineDsl
) : () -> Unit {

    override fun invoke() {
        newState.value = !newState.value
        // Mark the constraint set as dirty
        set.knownDirty = true
    }
}
