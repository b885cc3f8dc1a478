/*
 * Renders the list header by calling the activity's EvaluationItem with no arguments.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.runtime.Composable

class SkillHeader(
    private val activity: SkillInfoActivity
) {
    @Composable
    fun renderHeader() {
        activity.EvaluationItem()
    }

}
