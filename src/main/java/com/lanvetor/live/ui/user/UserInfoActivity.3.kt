package com.lanvetor.live.ui.user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import image.PainterImage
import app.ui.text.PlainText
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.utils.LoginGuard

class UserInfoActivity: BaseComposeActivity() {
    /**
     * Defaults to an empty string when no value is supplied.
     */
    private val userListId by intent(defValue = "")

    override fun initData() {
        super.initData()
        // These loads run before the visitor check below, so they are issued even when the page
        // then closes.
        viewModel.loadUserData(userId6, discountType)
        viewModel.loadUserProfile(userId6)
        // Visitors may not view user info: close the page and leave the session
        if (UserConfig.userModel.isVisitor == 1){
            // finish() only schedules the close, so the logout call below still runs in this same
            // pass.
            finish()
            LoginGuard.instance.logout()
        }else{
            // Only non-visitors reach this call, so a visitor never requests the detail.
            viewModel.loadUserDetail(userId6)
        }
    }

    // Rounded tag label with a small icon in front of the text
    @Composable
    fun renderTag(text: String) {
        Row(
            modifier = Modifier
                .background(
                    Color(0xFFF2F0FE),
                    RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 14.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            PainterImage(
                modifier = Modifier.size(10.dp), painterResource(R.mipmap.img_uset_info_tag)
            )
            // Fixed 4dp gap between the 10dp icon and the label.
            Spacer(modifier = Modifier.width(4.dp))
            PlainText(
                text,
                color = Color(0xFFC895FD),
                fontSize = 12.sp
            )
        }
    }

}
