/*
 * Renders the heading row of the review section in a lazy list: a bold label, then the total
 * review count from the shared SkillInfoUiState, followed by a 12 dp gap.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.AnnotatedText
import app.util2.shimmerModifier

class EvaluationHeaderItem(val state: State<SkillInfoUiState>) {

    /**
     * Reading state.value during composition makes this row recompose whenever a new
     * SkillInfoUiState is set.
     */
    @Composable
    fun LazyItemScope.renderItem() {
        AnnotatedText(
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = Color(0xFF000000), fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                    append("用户评价  ")
                }
                // The count is inserted as is, so while evaluationNum is blank the text has no
                // number and the shimmer flag below is true.
                append("共${state.value.dataList.evaluationNum}条评论")
            },
            modifier = Modifier
                .fillMaxWidth()
                .shimmerModifier(state.value.dataList.evaluationNum.isBlank()),
            fontSize = 13.sp,
            color = Color(0xFF666666),
        )
        Spacer(Modifier.height(12.dp))
    }
}
