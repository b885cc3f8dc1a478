/*
 * Draws a fixed-height card for one user skill, showing its logo, name, price with unit and level,
 * plus an order button when the card belongs to another user. Tapping the row calls openSkillInfo
 * and tapping the button calls openUserOrder. Each helper builds an Intent from the ActivityStack
 * top activity with string-keyed extras and starts it. Each does nothing when userId equals
 * UserConfig.userModel.id or when there is no top activity. Both click modifiers get
 * vo.skillId.isNotBlank() as their first argument, and the discount values pass unchanged into the
 * extras.
 */
package com.lanvetor.live.ui.user

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drake.serialize.intent.putExtras
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.ui.user.order.UserOrderActivity
import com.lanvetor.live.ui.user.skill.SkillInfoActivity

import app.image.AsyncImage
import app.util2.debouncedClickable
import app.util2.ActivityStack.topActivity
import app.ui.text.AnnotatedText
import app.ui.text.PlainText

/**
 * Every parameter has a default, so the card can be called with no arguments; the defaults are an
 * empty UserSkillVo, an empty userId, discountType -1 and discountNumber 1, and they go into the
 * extras unchanged.
 */
@Composable
fun SkillCard(vo: PersonInfoModel.UserSkillVo = PersonInfoModel.UserSkillVo(),
              fullWidth: Boolean = false,
              userId: String = "",
              discountType: Int = -1,
              discountNumber: Int = 1) {
    // This local helper is redefined on each composition and reads nothing from the composable's
    // scope beyond its own parameters. The target screen receives userId, skillId, discountType
    // and discountNumber.
    fun openSkillInfo(userId: String, vo: PersonInfoModel.UserSkillVo, discountType: Int, discountNumber: Int) {
        // A card for the signed-in user's own skill launches nothing, because this compares
        // against the id in UserConfig.userModel.
        if (userId != UserConfig.userModel.id) {
            // The context comes from the activity stack, not from the composition, so
            // startActivity runs on whatever activity is currently on top.
            val context: Context? = topActivity
            if (context != null) {
                val params = arrayOf<Pair<String, Any?>>(
                    "userId" to userId,
                    "skillId" to vo.skillId,
                    "discountType" to discountType,
                    "discountNumber" to discountNumber
                )
                val intent = Intent(context, SkillInfoActivity::class.java)
                if (params.isNotEmpty()) {
                    intent.putExtras(*params)
                }
                context.startActivity(intent)
            }
        }
    }

    // At the call site, number receives discountNumber. Both skillInfoId and skillId carry
    // vo.skillId.
    fun openUserOrder(userId: String, number: Int, vo: PersonInfoModel.UserSkillVo, discountType: Int) {
        if (userId != UserConfig.userModel.id) {
            val context: Context? = topActivity
            if (context != null) {
                val params = arrayOf<Pair<String, Any?>>(
                    "number" to number,
                    "userId" to userId,
                    "skillId" to vo.skillId,
                    "discountType" to discountType,
                    "skillInfoId" to vo.skillId
                )
                val intent = Intent(context, UserOrderActivity::class.java)
                if (params.isNotEmpty()) {
                    intent.putExtras(*params)
                }
                context.startActivity(intent)
            }
        }
    }

    // With fullWidth the card stretches to its parent; otherwise it is 386dp wide. The height
    // stays 90dp in both cases, so the content must fit inside it.
    val widthModifier = if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(386.dp)
    Card(modifier = Modifier
        .padding(3.dp)
        .then(widthModifier)
        .height(90.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = Color.White,
            contentColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(3.dp, 3.dp)) {


        // The click modifier comes before padding, so the padded edge of the row also responds to
        // taps that open the skill info screen.
        Row(modifier =
        Modifier
            .fillMaxSize()
            .debouncedClickable(vo.skillId.isNotBlank()) {
                openSkillInfo(userId, vo, discountType, discountNumber)
            }
            .padding(start = 10.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            AsyncImage(
                Modifier.size(62.dp),
                vo.skillLogo)
            Spacer(modifier = Modifier.width(6.dp))
            // Weight 1f gives this column all the width left after the 62dp logo and the 6dp
            // spacer.
            Column(modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    // The name takes the spare width, which keeps the price pushed to the row's
                    // end.
                    PlainText(
                        vo.skillName,
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                    // Only the number is bold purple, and the unit follows in the grey base
                    // colour. For example, a price of 30 with unit "/h" reads "30/h" with just
                    // "30" highlighted.
                    AnnotatedText(
                        buildAnnotatedString {
                            withStyle(SpanStyle(color = Color(0xFF6355E0), fontWeight = FontWeight.Bold)) {
                                append(vo.price.toString())
                            }
                            append(vo.unit)
                        },
                        color = Color(0xFFA19CC6),
                        fontSize = 13.sp
                    )
                }
                Spacer(modifier = Modifier.height(7.dp))
                Row(modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {
                    PlainText(
                        vo.skillLevel,
                        color = Color(0xFF484848),
                        fontSize = 12.sp,
                        modifier = Modifier.weight(1f)
                    )
                    // This spacer and the level text each have weight 1f, so they split the
                    // leftover width equally and the button sits at the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // This repeats the helpers' own-user check, so the order button is not drawn
                    // on one's own skill.
                    if (userId != UserConfig.userModel.id) {
                        Box(
                            modifier = Modifier
                                .background(Color(0x80E0A455), RoundedCornerShape(15.dp))
                                .debouncedClickable(vo.skillId.isNotBlank()) {
                                    // discountNumber is passed as the order count, which arrives
                                    // in the "number" extra.
                                    openUserOrder(userId, discountNumber, vo, discountType)
                                }
                                .padding(horizontal = 12.dp, vertical = 3.dp)
                        ) {
                            PlainText(
                                "立即下单",
                                color = Color.White,
                                fontSize = 13.sp
                            )
                        }
                    }
                }

            }
        }

    }
}
