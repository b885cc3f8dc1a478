/*
 * Renders only the fragment's date section with no arguments and no history data.
 */
package com.lanvetor.live.ui.common.foot

import androidx.compose.runtime.Composable

class HistoryVmEmptyContent(
    private val fragment: FootListSubFragment,
) {
    @Composable
    fun renderContent() {
        fragment.renderUserDateSectionAgain()
    }
}
