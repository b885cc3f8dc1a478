/*
 * Renders one settings row with a title and a smaller grey subtitle stacked on the left, and a
 * switch on the right with an on/off label drawn over its track. The composable holds no state of
 * its own. It shows the caller's checked value and passes each toggle back through
 * onCheckedChange, so the switch only moves if the caller updates checked.
 */
package com.lanvetor.live.ui.common.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.PlainText

//region ==================== Composable Functions ====================

/** 设置页通用开关项 UI。 */
@Composable
fun SettingSwitchItem(
    title: String = "",
    subtitle: String = "",
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives the text column all the width the switch leaves, so long text
        // cannot push the switch out of the row.
        Column(modifier = Modifier.weight(1f)) {
            PlainText(
                text = title,
                fontSize = 15.sp,
                color = Color(0xFF333333),
            )
            // The spacer is drawn whether or not a subtitle is given.
            Spacer(modifier = Modifier.height(6.dp))
            PlainText(
                text = subtitle,
                fontSize = 11.sp,
                color = Color(0xFF999999),
            )
        }
        // The Box stacks its children in order, so the label drawn after the Switch sits on top of
        // the track.
        Box(modifier = Modifier) {
            // The switch is set to 64dp wide so the label has room on the track next to the thumb.
            Switch(
                checked = checked,
                onCheckedChange = {
                    onCheckedChange(it)
                },
                modifier = Modifier.width(64.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFF39C95A),
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color(0xFFDEDEDE),
                    uncheckedBorderColor = Color(0xFFDEDEDE),
                )
            )
            // The label goes on the side opposite the thumb. When checked, the Material3 thumb
            // sits at the end, so "开" is placed at the start. When unchecked, "关" is placed at the
            // end.
            if (checked) {
                PlainText(
                    text = "开",
                    fontSize = 15.sp,
                    color = Color.White,
                    modifier = Modifier.padding(start = 12.dp).align(Alignment.CenterStart),
                )
            } else {
                PlainText(
                    text = "关",
                    fontSize = 15.sp,
                    color = Color.White,
                    modifier = Modifier.padding(end = 12.dp).align(Alignment.CenterEnd),
                )
            }
        }
    }
}

//endregion
