/*
 * Renders a lazy-list row with a rounded, tinted card showing the rating score and positive-review
 * percentage from the shared SkillInfoUiState, then a 12 dp gap; reading state.value makes it
 * recompose when the state changes.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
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

class EvaluationScoreItem(val state: State<SkillInfoUiState>) {

    @Composable
    fun LazyItemScope.renderItem() {
        // Alpha 0x52 (82 of 255) makes the card fill partly transparent; padding comes after
        // background, so the 16 dp inset lies inside the rounded fill.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color(0x528557FF), RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            // The shimmer flag here is keyed on evaluationNum being blank, the same test the
            // header row uses, rather than on the score or percent values shown.
            AnnotatedText(
                buildAnnotatedString {
                    append("评分 ")
                    withStyle(style = SpanStyle(color = Color(0xFF5426CE), fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                        append(state.value.dataList.evaluationScore)
                    }
                    append("    好评率 ")
                    withStyle(style = SpanStyle(color = Color(0xFF5426CE), fontSize = 16.sp, fontWeight = FontWeight.Bold)) {
                        // A percent sign is appended to the raw value, so a goodEvaluationPercent
                        // of "98" shows as 98%.
                        append(state.value.dataList.goodEvaluationPercent + "%")
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .shimmerModifier(state.value.dataList.evaluationNum.isBlank()),
                fontSize = 13.sp,
                color = Color(0xFF333333),
            )
        }
        Spacer(Modifier.height(12.dp))
    }
}
