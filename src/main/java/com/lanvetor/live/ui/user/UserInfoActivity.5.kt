package com.lanvetor.live.ui.user

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util2.debouncedClickable
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.UserDetailHeadImageMp4Adapter
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.models.PersonInfoModel
import app.image.AsyncImage
import image.PainterImage
import kotlin.properties.Delegates
import app.ui.text.PlainText

class UserInfoActivity : BaseComposeActivity() {

    /**
     * Obtained through viewModels(), so the instance is scoped to this activity and is kept across
     * configuration changes.
     */
    val viewModel: UserInfoVm by viewModels()

    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned, so it
     * must be set before first use.
     */
    var userId: String by Delegates.notNull()

    var userName: String by Delegates.notNull()

    var position: Int by Delegates.notNull()

    /**
     * Created on first access only.
     */
    val headImageAdapter: UserDetailHeadImageMp4Adapter by lazy { UserDetailHeadImageMp4Adapter() }

    // Banner showing the room the user is currently in, with a button to enter it
    @Composable
    fun showRoomInfo(model: PersonInfoModel = PersonInfoModel()) {


        Box(modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)) {
            PainterImage(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .matchParentSize(),
                painter = painterResource(id = R.mipmap.img_uset_info_in_room_bg)
            )

            // Drawn at the Box's start edge, while the background starts 16dp in, so the 54dp logo
            // overlaps the background's left end.
            AsyncImage(model = model.roomLogo,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(54.dp)
                    .border(1.dp, Color(0xFF9679EA), shape = CircleShape)
            )


            // The 76dp start inset clears the 54dp logo and leaves a 22dp gap before the text.
            Row(modifier = Modifier
                .padding(start = 76.dp, top = 12.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                // Weight 1f gives the text column all width left over, which pushes the enter
                // button to the right.
                Column (modifier = Modifier.weight(1f),  verticalArrangement = Arrangement.Top){


                    Row(verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start) {

                        PainterImage(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.mipmap.img_uset_in_room_video)
                        )

                        Spacer(modifier = Modifier.width(5.dp))
                        PlainText(
                            text = "当前正在：",
                            color = Color(0xFFFFFFFF),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )

                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    PlainText(
                        text = model.roomName,
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,

                        )
                }




                // background and the click handler come before padding, so both the tint and the
                // tap area include the 7dp by 4dp padding.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .background(Color(0x787154D2), RoundedCornerShape(11.dp))
                        .debouncedClickable(
                            onClick = {
                                jumpToRoom(model)
                            }
                        )
                        .padding(horizontal = 7.dp, vertical = 4.dp)
                ) {
                    PlainText(
                        text = "进入房间",
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,

                        )
                }

                // Keeps the button 44dp in from the right edge of the banner.
                Spacer(modifier = Modifier.width(44.dp))

            }


        }



    }
}
