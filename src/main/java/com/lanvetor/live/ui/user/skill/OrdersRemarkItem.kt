/*
 * Renders a label/value row in a lazy list: the ordersRemark text from dataSkill in the shared
 * SkillInfoUiState follows a fixed label, and a 12 dp Spacer separates it from the next row.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.AnnotatedText

class OrdersRemarkItem(val state: State<SkillInfoUiState>) {

    /**
     * Reading state.value here means the row recomposes when a new SkillInfoUiState is set.
     */
    @Composable
    fun LazyItemScope.renderItem() {
        AnnotatedText(
            buildAnnotatedString {
                append("接单说明    ")
                withStyle(style = SpanStyle(color = Color(0xFF666666))) {
                    append(state.value.dataSkill.ordersRemark)
                }
            },
            fontSize = 13.sp,
            color = Color(0xFF000000),
        )
        Spacer(Modifier.height(12.dp))
    }
}
