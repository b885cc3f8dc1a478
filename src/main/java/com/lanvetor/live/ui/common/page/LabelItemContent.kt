/*
 * Renders one lazy-list row as a check icon and a label name, flipping the check on each debounced
 * click. Local isChecked state redraws the icon, while the click also writes the new value into
 * the model held by labelList, so whoever reads that list later sees the choice.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.text.PlainText
import app.util2.debouncedClickable

import com.lanvetor.live.R
import com.lanvetor.live.models.GuildLabelModel

internal class LabelItemContent(
    private val items: List<Any?>,
    private val labelList: State<List<GuildLabelModel>>
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a GuildLabelModel.
        val model = items[index] as GuildLabelModel
        // Starts from the model's stored flag on first composition.
        var isChecked by remember { mutableStateOf(model.checked) }

        Row(
            modifier = Modifier.debouncedClickable {
                // Indexes labelList with the items index, so both lists must hold the same labels
                // in the same order; it runs before isChecked flips, so it stores the negated old
                // value.
                labelList.value[index].checked = !isChecked
                isChecked = !isChecked
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Box(
                Modifier
                    .size(18.dp)
                    .paint(painterResource(if (isChecked) R.mipmap.icon_login_checked else R.mipmap.icon_login_check))
            )
            Spacer(modifier = Modifier.width(6.dp))
            PlainText(
                model.name,
                color = Color(0xFF333333),
                fontSize = 14.sp
            )
        }
    }
}
