/*
 * Shows a confirmation screen after a withdrawal request is submitted, drawn with Compose inside a
 * fragment. A top bar sits above a weighted column that centers an illustration and two status
 * messages, with two full-width buttons below. The top bar's back action and the first button only
 * finish the host activity. The second button first asks ActivityStack to finish WalletActivity
 * and then finishes the host. The fragment keeps no state.
 */
package com.lanvetor.live.ui.common.bank

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.ui.wallet.WalletActivity

import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ActivityStack
import app.util2.debouncedClickable

/**
 * Holds no fields, so the screen depends only on resources and fixed strings.
 */
class WithdrawSuccessFragment : BaseComposeFragment() {
    /**
     * The base-class hook onTick2 returns Unit, so this screen does nothing when it is called.
     */
    override fun onTick2() = Unit

    @Composable
    override fun renderContent() {
        // systemBarsPadding keeps the content clear of the status and navigation bars on a white
        // background that fills the screen.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .systemBarsPadding()
        ) {
            // Back finishes the host activity, the same as the first button below.
            TopBar(
                title = "提现", onBack = { requireActivity().finish() }
            )
            // weight(1F) gives this column all the height left over by the top bar, buttons and
            // spacers, and Arrangement.Center centers the image and text inside it, which pushes
            // the buttons toward the bottom.
            Column(
                Modifier
                    .fillMaxWidth()
                    .weight(1F),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                PainterImage(
                    modifier = Modifier
                        .width(128.dp)
                        .height(152.dp),
                    painter = painterResource(R.mipmap.img_companion_bear_3d)
                )
                Spacer(modifier = Modifier.size(26.dp))
                PlainText(text = "申请已提交", fontSize = 18.sp, color = colorResource(id = R.color.color_333333))
                Spacer(modifier = Modifier.size(23.dp))
                PlainText(text = "提现申请已提交，等待平台审核通过打款", fontSize = 18.sp, color = colorResource(id = R.color.color_333333))
            }
            // The filled button is 47dp tall with an 18dp side inset, and its gradient is clipped
            // by the 9dp rounded shape. Its click finishes only the host activity, so
            // WalletActivity is not touched here.
            Box(
                Modifier
                    .padding(horizontal = 18.dp)
                    .fillMaxWidth()
                    .height(47.dp)
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0xFFE9D5F8),
                                Color(0xFFAEB2F7)
                            )
                        ),
                        shape = RoundedCornerShape(9.dp)
                    )
                    .debouncedClickable { requireActivity().finish() }) {
                PlainText(
                    text = "返回钱包",
                    fontSize = 20.sp,
                    color = Color(0xFF986DD8),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.align(
                        Alignment.Center
                    )
                )
            }
            // Leaves a 9dp gap between the two buttons.
            Spacer(modifier = Modifier.size(9.dp))
            // The outlined button has the same size and corners as the filled one, but uses a 1dp
            // border instead of a gradient fill.
            Box(
                Modifier
                    .padding(horizontal = 18.dp)
                    .fillMaxWidth()
                    .height(47.dp)
                    .border(1.dp, colorResource(id = R.color.color_986DD8), RoundedCornerShape(9.dp))
                    .debouncedClickable {
                        // Close the wallet screen as well before leaving this one
                        ActivityStack.finishActivity(WalletActivity::class.java)
                        // The host is finished after the ActivityStack call, so one tap closes
                        // both screens.
                        requireActivity().finish()
                    }
            ) {
                PlainText(
                    text = "返回我的",
                    fontSize = 20.sp,
                    color = Color(0xFF986DD8),
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.align(
                        Alignment.Center
                    )
                )
            }
            // A 40dp bottom margin lifts the second button above the bottom edge, on top of the
            // system bar padding.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
