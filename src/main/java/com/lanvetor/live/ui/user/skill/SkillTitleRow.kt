/*
 * Lays out the skill name followed by a small gradient badge, then a 6dp gap below the row. The
 * badge depends on discountType: 1 shows the text from getBuyXyListText, 0 shows the price with a
 * 钻 suffix, and any other value shows no badge. Both badges share the same gradient, corner shape
 * and padding. The name shimmers while skillLabel is blank, matching PriceTag's loading test.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.live.R

import app.util2.shimmerModifier
import app.ui.text.PlainText

class SkillTitleRow(
    private val uiState: State<SkillInfoUiState>
) {
    @Composable
    fun renderTitleRow(item: LazyItemScope) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1f with fill false lets a long name shrink to leave room for the badge. A
            // short name keeps its natural width, so the badge sits right after it instead of at
            // the row's end.
            val modifier = Modifier.weight(
                weight = 1f,
                fill = false,
            ).run {
                shimmerModifier(
                    uiState.value.dataSkill.skillLabel.isBlank()
                )
            }
            PlainText(
                text = uiState.value.dataSkill.skillName,
                modifier = modifier,
                color = Color(0xff000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Only the values 1 and 0 are handled here, so any other discountType leaves the name
            // without a badge.
            if (uiState.value.dataSkill.discountType == 1) {
                val brush = androidx.compose.ui.graphics.Brush.run {
                    val colors = listOf(
                        Color(0xFF8C94FA),
                        Color(0xFFE3A8E5),
                    )
                    linearGradient(
                        colors = colors,
                    )
                }
                val shape = RoundedCornerShape(
                    topStart = 13.dp,
                    topEnd = 13.dp,
                    bottomEnd = 13.dp,
                    bottomStart = 0.dp
                )
                val modifier = Modifier.background(
                    brush = brush,
                    shape = shape,
                ).padding(
                    horizontal = 4.dp,
                    vertical = 1.dp,
                )
                val text = uiState.value.dataSkill.getBuyXyListText()
                PlainText(
                    text = text,
                    modifier = modifier,
                    color = colorResource(R.color.white),
                    fontSize = 10.sp,
                )

            } else if (uiState.value.dataSkill.discountType == 0) {
                val brush = androidx.compose.ui.graphics.Brush.run {
                    val colors = listOf(
                        Color(0xFF8C94FA),
                        Color(0xFFE3A8E5),
                    )
                    linearGradient(
                        colors = colors,
                    )
                }
                val shape = RoundedCornerShape(
                    topStart = 13.dp,
                    topEnd = 13.dp,
                    bottomEnd = 13.dp,
                    bottomStart = 0.dp
                )
                val modifier = Modifier.background(
                    brush = brush,
                    shape = shape,
                ).padding(
                    horizontal = 4.dp,
                    vertical = 1.dp,
                )
                // For a price of 30 the badge reads "30钻", using the price's own toString.
                val text = "${uiState.value.dataSkill.price}钻"
                PlainText(
                    text = text,
                    modifier = modifier,
                    color = colorResource(R.color.white),
                    fontSize = 10.sp,
                )
            }
        }

        // This spacer is outside the Row, so it adds vertical space below the whole title row
        // rather than between the name and the badge.
        Spacer(modifier = Modifier.height(6.dp))
    }

}
