/*
 * Renders the skill's price in bold purple, followed by its unit in smaller grey text, then a 6dp
 * gap. The text shimmers while skillLabel is blank, which is the same loading test SkillTitleRow
 * uses.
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

import app.util2.shimmerModifier
import app.ui.text.AnnotatedText

class PriceTag(
    private val uiState: State<SkillInfoUiState>,
) {
    @Composable
    fun renderPrice(item: LazyItemScope) {
        val modifier = Modifier.fillMaxWidth().run {
            shimmerModifier(
                uiState.value.dataSkill.skillLabel.isBlank()
            )
        }
        AnnotatedText(
            text = buildAnnotatedString {
                // For price 50 and unit "/hr" the text reads "50/hr". Only "/hr" is drawn at 11sp
                // in #666666, while the price takes the 15sp purple set on the whole text.
                append(uiState.value.dataSkill.price.toString())
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF666666),
                        fontSize = 11.sp,
                    )
                ) {
                    append(uiState.value.dataSkill.unit)
                }
            },
            modifier = modifier,
            color = Color(0xFF8557FF),
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )

        Spacer(modifier = Modifier.height(6.dp))
    }
}
