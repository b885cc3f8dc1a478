/*
 * Renders one string as light gray 16sp text aligned to the end of a full-width row.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import app.ui.text.PlainText

private class EndAlignedText(
    private val result: String
) {

    @Composable
    fun Content() {
        // Filling the width gives TextAlign.End room to push the text to the end edge.
        PlainText(
            result,
            modifier = Modifier.fillMaxWidth(),
            color = Color(0xFFDBDBDB),
            fontSize = 16.sp,
            textAlign = TextAlign.End
        )
    }
}
