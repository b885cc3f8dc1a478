/*
 * Draws one skill as a tag: its name in small text inside a rounded outline of the same colour.
 * Because invoke is an extension on LazyItemScope, it is called inside a lazy list item with that
 * item's index.
 */
package com.lanvetor.live.ui.msg.chat

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.PlainText
import com.lanvetor.live.R
import com.lanvetor.live.models.PersonInfoModel

class ItemsIndexedItemContent(
    private val items:List<PersonInfoModel.UserSkillVo>
) {
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int
    ) {
        // Nothing checks the index here, so one outside items throws before anything is drawn.
        val item = items[index]
        // Skill tag: rounded outline with the skill name inside
        Box(
            modifier = Modifier
                .border(1.dp, colorResource(R.color.color_CA59B3), RoundedCornerShape(6.dp))
                .padding(horizontal = 10.dp, vertical = 3.dp)
        ) {
            // Text and border use the same colour resource, so changing one without the other
            // splits the tag's colour.
            PlainText(item.skillName, color = colorResource(R.color.color_CA59B3), fontSize = 10.sp)
        }
    }
}
