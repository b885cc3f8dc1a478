/*
 * Shows a user's profile page and its actions: follow, private chat, editing one's own profile,
 * skills, the gift wall and medals. The launch extras give the target user id and the discount
 * values, and initData starts the loads through UserInfoVm via refresh. renderContent collects the
 * view model's state flow and rebuilds the page on each emission, or shows a separate page when
 * the account is deleted. The photo banner is a classic Android view built by createBanner around
 * the shared headImageAdapter, and it writes the selected page into a Compose int state that
 * drives the page counter. Clicks lead out to popups, web pages, other activities, the voice room
 * and IM chat.
 */
package com.lanvetor.live.ui.user

import android.content.Context
import androidx.activity.viewModels
import androidx.compose.runtime.MutableIntState
import app.util2.ActivityStack
import arguments.bundle
import com.lxj.xpopup.util.OooO_2
import com.lanvetor.live.app.adapter.UserDetailHeadImageMp4Adapter
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.lanvetor.live.app.widget.NestedBanner
import com.lanvetor.live.models.PersonInfoModel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.app.widget.dialog.UserSkillDialog
import com.lanvetor.live.ui.common.PageRoute
import app.image.AsyncImage
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import app.ui.widget.TopBar
import app.ui.widget.UserNoRow
import kotlin.properties.Delegates
import com.lanvetor.live.app.utils.LoginGuard
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.lanvetor.live.models.PersonInfoModel.GiftWallVo
import com.lanvetor.live.models.PersonInfoModel.UserMedalVo
import popup.Popup
import app.effects.showStateSwitcher
import app.effects.shadow
import app.effects.linearGradient
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.widget.dialog.ShareDialog
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.flow.StateFlow

/**
 * Overrides the base activity's initData hook to start loading and its renderContent hook to draw
 * the Compose tree.
 */
class UserInfoActivity : BaseComposeActivity() {
    /**
     * Created lazily on first access, which normally comes from refresh inside initData.
     * renderContent gets its own reference through viewModel() and passes that one to refresh on
     * retry, so refresh takes the view model as a parameter instead of reading this field.
     */
    private val viewModel: UserInfoVm by viewModels()

    // Values read from the launching intent's extras
    val userId: String by bundle("")

    /**
     * Sent with the load request and passed unchanged to UserSkillDialog and SkillCard. The
     * default of -1 applies when the launcher put no such extra.
     */
    private val discountType: Int by bundle(-1)

    /**
     * Never read here except to hand it to UserSkillDialog and SkillCard next to discountType. The
     * default is 1 when the extra is absent.
     */
    val discountNumber: Int by bundle(1)

    /**
     * One adapter per activity, built with an empty list on first use inside createBanner; the
     * banner receives its items later through setDatas.
     */
    val headImageAdapter by lazy { UserDetailHeadImageMp4Adapter(emptyList()) }

    /**
     * Used only by the deleted-account page's top bar; the normal page's top bar calls finish
     * directly.
     */
    private fun onBackClick() {
        finish()
    }

    /**
     * Opens the popup image viewer on the avatar URL alone, with no source view passed, so no
     * shared-element transition is set up.
     */
    private fun showAvatar(model: PersonInfoModel) {
        // The second argument is the single image URL to show; OooO_2() is passed as the third
        // argument exactly as the other image viewers in this file pass it.
        Popup.PopupBuilder(this).imageViewer(null, model.avatar, OooO_2()).show()
    }

    /**
     * Uses the top activity of ActivityStack rather than this activity; if the stack has no top
     * activity, the safe call skips the room entry silently.
     */
    private fun enterRoom(model: PersonInfoModel) {
        // Passes the room id and the profile's own user id, so the room is entered as the one this
        // user is in.
        ActivityStack.topActivity?.enterVoiceRoom(model.roomId, model.id)
    }

    /**
     * Starts two independent requests for the same user: the profile data that fills state.data,
     * and the gift and medal totals that fill state.mGiftAndMedalNumModel. Either may finish
     * first, so each part of the page must render on its own default values.
     */
    private fun refresh(vm: UserInfoVm) {
        // discountType goes along with the profile request; it stays -1 when the launch intent had
        // no value.
        vm.loadUserInfo(userId, discountType)
        vm.getGiftAndMedalNum(userId)
    }

    // In preview mode the banner is left empty
    private fun createBanner(
        inPreview: Boolean,
        list: List<Pair<String, Int>>,
        onClick: (String, Int, Int) -> Unit,
        curPosition: MutableIntState,
        context: Context
    ): NestedBanner<Pair<String, Int>, UserDetailHeadImageMp4Adapter> {
        // The banner is built even in preview so AndroidView always gets a view back; only the
        // setup below is skipped.
        val banner = NestedBanner<Pair<String, Int>, UserDetailHeadImageMp4Adapter>(context)
        // Everything below needs a live activity and real data: the lifecycle observer, the
        // adapter and the listeners.
        if (!inPreview) {
            // Ties the banner to this activity's lifecycle, so it can react to the activity's
            // lifecycle events without this code doing it by hand.
            banner.addBannerLifecycleObserver(this)
            // The adapter must be attached before setDatas at the end of this block so the data
            // has somewhere to go.
            banner.setAdapter(headImageAdapter)
            // Auto-loop is off, so pages change only when the user swipes and the counter moves
            // only then.
            banner.isAutoLoop(false)
            // The listener hands back the item and its index. Each item is a Pair whose first is
            // the URL or link and whose second is a type code, which the caller in renderContent
            // checks against 3.
            banner.setOnBannerListener { pair, position ->
                if (pair != null) {
                    // A null item is dropped here, so onClick always gets a non-null URL and type.
                    onClick(pair.first, pair.second, position)
                }
            }
            // Only onPageSelected does work; the scroll callbacks are empty because the counter
            // needs only the settled page.
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // Writing the MutableIntState from this view callback makes Compose recompose
                // whatever reads it, which here is the counter text in UserBanner.
                override fun onPageSelected(position: Int) {
                    // For example, swiping from the first to the second page sets 1 here, and the
                    // counter shows "2/n".
                    curPosition.intValue = position
                }
                override fun onPageScrollStateChanged(state: Int) {}
            })
            // Called last, after adapter and listeners are set, so the first page-selected and
            // click events already reach the callbacks.
            banner.setDatas(list)
        }
        // In preview mode this is a bare banner with no adapter and no data.
        return banner
    }

    /**
     * Delegates.notNull throws IllegalStateException if read before it is assigned.
     */
    var userName: String by Delegates.notNull()

    /**
     * Same rule as userName: reading it before any assignment throws IllegalStateException.
     */
    var position: Int by Delegates.notNull()

    // Banner showing the room the user is currently in, with a button to enter it
    @Composable
    fun showRoomInfo(model: PersonInfoModel = PersonInfoModel()) {


        // Layers three children in one 66dp box: the background image, the round room logo at the
        // start, and the text-and-button row on top.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)) {
            // Starts 16dp in, so the 54dp logo drawn next at x = 0 sticks out past the left edge
            // of the background.
            PainterImage(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .matchParentSize(),
                painter = painterResource(id = R.mipmap.img_uset_info_in_room_bg)
            )

            // Drawn after the background, so it sits on top; the border colour is a purple ring
            // around the circle.
            AsyncImage(model = model.roomLogo,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(54.dp)
                    .border(1.dp, Color(0xFF9679EA), shape = CircleShape)
            )


            // The start padding of 76dp clears the 54dp logo with 22dp left over; the 12dp top
            // padding puts the text below the top edge of the 66dp background.
            Row(modifier = Modifier
                .padding(start = 76.dp, top = 12.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                // Weight 1 lets the text column take all width left after the enter button and the
                // trailing 44dp spacer, so a long room name cannot push the button out.
                Column (modifier = Modifier.weight(1f),  verticalArrangement = Arrangement.Top){


                    // Icon and label line up at their vertical centres; the label reads "currently
                    // in:".
                    Row(verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start) {

                        PainterImage(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.mipmap.img_uset_in_room_video)
                        )

                        Spacer(modifier = Modifier.width(5.dp))
                        // A fixed bold white label; the room name follows on its own line below.
                        PlainText(
                            text = "当前正在：",
                            color = Color(0xFFFFFFFF),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )

                    }

                    // An 8dp gap between the label row and the room name.
                    Spacer(modifier = Modifier.height(8.dp))

                    // Shows the room name from the model; no line limit is given here.
                    PlainText(
                        text = model.roomName,
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,

                        )
                }




                // The pill is centred vertically in the row no matter how tall the text column
                // grows. Padding comes after debouncedClickable in the chain, so the padded area
                // is still part of the tap target.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .background(Color(0x787154D2), RoundedCornerShape(11.dp))
                        .debouncedClickable(
                            onClick = {
                                enterRoom(model)
                            }
                        )
                        .padding(horizontal = 7.dp, vertical = 4.dp)
                ) {
                    // The label reads "enter room"; a tap anywhere on the pill calls enterRoom
                    // with this model.
                    PlainText(
                        text = "进入房间",
                        color = Color(0xFFFFFFFF),
                        fontSize = 12.sp,

                        )
                }

                // Keeps the button 44dp from the row's end edge.
                Spacer(modifier = Modifier.width(44.dp))

            }


        }



    }

    /**
     * Read from the intent like userId, with the same empty-string default.
     */
    private val userListId: String by bundle("")

    /**
     * Runs the base setup first, then starts the loads, then branches on the current user's
     * visitor flag.
     */
    override fun initData() {
        // The base class setup runs before any request is started.
        super.initData()
        // The loads start before the visitor check, so they are already in flight when a visitor's
        // page is closed.
        refresh(viewModel)
        // Visitors may not view user info: close the page and leave the session
        if (UserConfig.userModel.isVisitor == 1){
            // finish comes before the logout call; both run while this method is still executing.
            finish()
            // Clears the session via LoginGuard once the page has been asked to finish.
            LoginGuard.logout()
        }else{
            // Only logged-in, non-visitor users reach this call, which takes the viewed user's id.
            viewModel.record(userId)
        }
    }

    // Rounded tag label with a small icon in front of the text
    @Composable
    fun renderTag(text: String) {
        // One pill per personal tag; the FlowRow in renderContent wraps pills onto new lines with
        // 5dp and 8dp gaps.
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
            // The 10dp icon, then a 4dp gap, then the text, all centred vertically by the Row.
            PainterImage(
                modifier = Modifier.size(10.dp), painter = painterResource(R.mipmap.img_uset_info_tag)
            )
            // Fixed 4dp gap between the tag icon and the tag text.
            Spacer(modifier = Modifier.width(4.dp))
            // The tag text is passed straight through; no limit on length or lines is set.
            PlainText(
                text,
                color = Color(0xFFC895FD),
                fontSize = 12.sp
            )
        }
    }

    /**
     * ExperimentalLayoutApi is opted in because FlowRow is used for the personal tags.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun renderContent() {
        // Calls to refresh from this composable, such as retry, use this reference.
        val vm: UserInfoVm = viewModel()
        // The view model's stateFlow is cast without a check to a StateFlow of UserInfoUiState; if
        // the flow ever emitted a different type, the failure would show up at the point where
        // fields are read.
        @Suppress("UNCHECKED_CAST")
        val state by (vm.stateFlow as StateFlow<UserInfoUiState>).collectAsStateWithLifecycle()
        // Which content shows, loading or error or the page, depends on state.layoutState. onRetry
        // repeats both loads, and the trailing block draws the page once state allows it.
        showStateSwitcher(
            Modifier.fillMaxSize(),
            state.layoutState,
            onRetry = {
                //加载数据
                refresh(vm)
            }
        ) {
            // A deleted account gets its own page
            if (state.data.isDel == 1) {
                // The deleted page shows only the name, sex, number and avatar from the same
                // model, plus a fixed message.
                UserInfoContent(state.data)
            } else {
                // The outer Box stacks two layers: the Column holding the scrolling page and the
                // bottom bar, and then the top bar layer, drawn last so it sits above both.
                Box(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.TopStart,
                    content = {
                        Column(Modifier.fillMaxSize()) {
                            // Weight 1 makes this box fill the height the 76dp bottom bar leaves
                            // over, and it scrolls inside that height. Inside it the 428dp banner
                            // sits at the top; the info card starts at 304dp, so it covers the
                            // banner's last 124dp; the 125dp avatar starts at 242dp and ends at
                            // 367dp. The card's 75dp top spacer ends at 379dp, so the name row
                            // begins 12dp under the avatar.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .verticalScroll(rememberScrollState()),
                                contentAlignment = Alignment.TopStart,
                                content = {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(428.dp),
                                        contentAlignment = Alignment.TopStart,
                                        content = {
                                            UserBanner(state.photoWallBanner) { data, type, _ ->
                                                if (type == 3) {
                                                    // Type 3 marks a link item, which is opened as a web
                                                    // page with the item's string.
                                                    this@UserInfoActivity.openWebPage(data)
                                                } else {
                                                    // Any other type code is treated as an image URL and
                                                    // opened in the popup image viewer.
                                                    Popup.Builder(this@UserInfoActivity)
                                                        .imageViewer(null, data, OooO_2())
                                                        .show()
                                                }
                                            }
                                        }
                                    )
                                    Column(
                                        modifier = Modifier
                                            .padding(top = 304.dp)
                                            .fillMaxSize()
                                            .background(
                                                Color.White,
                                                shape = RoundedCornerShape(
                                                    topStart = 24.dp,
                                                    topEnd = 24.dp,
                                                    bottomEnd = 0.dp,
                                                    bottomStart = 0.dp
                                                ),
                                            )
                                            .padding(horizontal = 18.dp),
                                        content = {

                                            Spacer(modifier = Modifier.height(75.dp))

                                            Row(
                                                modifier = Modifier.fillMaxWidth(),
                                                content = {
                                                    PlainText(
                                                        state.data.nickname,
                                                        modifier = Modifier
                                                            .align(Alignment.CenterVertically)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        color = colorResource(id = R.color.color_333333),
                                                        fontSize = 22.sp,
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.width(16.dp))
                                                    PainterImage(
                                                        modifier = Modifier
                                                            .align(Alignment.CenterVertically)
                                                            .size(14.dp)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        painter = painterResource(
                                                            id = if (state.data.sex == 0) R.mipmap.icon_sex_man else R.mipmap.icon_sex_female
                                                        )
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PainterImage(
                                                        modifier = Modifier
                                                            .align(Alignment.Bottom)
                                                            .size(12.dp)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        painter = painterResource(
                                                            id = if (state.data.onlineStatus == 0) R.mipmap.icon_user_not_online else R.mipmap.icon_user_online
                                                        )
                                                    )
                                                    Spacer(modifier = Modifier.width(3.dp))
                                                    PlainText(
                                                        if (state.data.onlineStatus == 0) {
                                                            // Offline users show the server's last-online
                                                            // message; any non-zero status, 2 included, shows
                                                            // "online".
                                                            state.data.lastOnlineMsg
                                                        } else "在线",
                                                        modifier = Modifier
                                                            .align(Alignment.Bottom)
                                                            .shimmerModifier(state.data.id.isBlank()),
                                                        color = colorResource(id = R.color.color_999999),
                                                        fontSize = 12.sp
                                                    )
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(4.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .shimmerModifier(state.data.id.isBlank()),
                                                content = {
                                                    if (state.data.wealthClassInfo.badgeImg.isNotBlank()) {
                                                        // The wealth badge is drawn only when its image URL
                                                        // is not blank.
                                                        AsyncImage(
                                                            Modifier.size(20.dp),
                                                            state.data.wealthClassInfo.badgeImg,
                                                        )
                                                    }
                                                    if (state.data.charmClassInfo.badgeImg.isNotBlank()) {
                                                        // The 6dp spacer comes with the charm badge, so when
                                                        // only the charm badge exists the row starts with a
                                                        // 6dp gap.
                                                        Spacer(modifier = Modifier.width(6.dp))
                                                        // The charm badge is also only drawn when its URL is
                                                        // not blank; the follower count then sits at the
                                                        // row's end because of the weighted spacer.
                                                        AsyncImage(
                                                            Modifier.size(20.dp),
                                                            state.data.charmClassInfo.badgeImg,
                                                        )
                                                    }
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "粉丝数 ${state.data.fansNum}",
                                                        modifier = Modifier.align(Alignment.Bottom),
                                                        color = colorResource(id = R.color.color_999999),
                                                        fontSize = 12.sp
                                                    )
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(8.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .shimmerModifier(state.data.id.isBlank()),
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    UserNoRow(
                                                        userNo = state.data.userNo.toString(),
                                                        avatarUrl = state.data.goodImgUrl
                                                    )
                                                    Spacer(modifier = Modifier.width(24.dp))
                                                    if (state.data.city.isNotBlank()) {
                                                        // The location label is left out when city is blank;
                                                        // its text reads "IP location" followed by the city.
                                                        PlainText(
                                                            "IP属地：${state.data.city}",
                                                            modifier = Modifier.align(Alignment.Bottom),
                                                            color = colorResource(id = R.color.color_6B6B6B),
                                                            fontSize = 12.sp
                                                        )
                                                    }
                                                }
                                            )

                                            if (state.data.personalSignature.isNotBlank()) {
                                                // Both the spacer and the signature text are skipped
                                                // when the signature is blank, so no empty gap is
                                                // left.
                                                Spacer(modifier = Modifier.height(8.dp))

                                                // A grey text with 16sp line height; no maximum line
                                                // count is set here.
                                                PlainText(
                                                    state.data.personalSignature,
                                                    color = Color(0xFFB3B3B3),
                                                    fontSize = 12.sp,
                                                    lineHeight = 16.sp
                                                )
                                            }

                                            if (state.data.onlineStatus == 2 || LocalInspectionMode.current) {
                                                // Status 2 marks a user who is in a room. Preview
                                                // mode also shows the block so the layout can be
                                                // seen with default data.
                                                Spacer(modifier = Modifier.height(12.dp))
                                                // Passes the whole model; the block reads roomLogo
                                                // and roomName, and its button uses roomId and id.
                                                showRoomInfo(state.data)
                                            }

                                            Spacer(modifier = Modifier.height(22.dp))

                                            Row(
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_about)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "关于TA",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                }
                                            )

                                            Spacer(modifier = Modifier.height(8.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .shimmerModifier(state.data.id.isBlank()),
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PlainText(
                                                        "信息:",
                                                        color = colorResource(
                                                            id = R.color.color_666666
                                                        ),
                                                        fontSize = 12.sp
                                                    )

                                                    Spacer(modifier = Modifier.width(8.dp))

                                                    if (state.data.constellation.isNotBlank()) {
                                                        // The star-sign pill and its 5dp spacer appear only
                                                        // when the value is not blank; the gender pill after
                                                        // it is always drawn.
                                                        Box(
                                                            modifier = Modifier
                                                                .background(
                                                                    color = Color(0xFFFBE8DC),
                                                                    shape = RoundedCornerShape(12.dp)
                                                                )
                                                                .padding(
                                                                    horizontal = 14.dp,
                                                                    vertical = 4.dp
                                                                ),
                                                            content = {
                                                                PlainText(
                                                                    state.data.constellation,
                                                                    fontSize = 12.sp,
                                                                    color = Color(0xFFF2B38B)
                                                                )
                                                            }
                                                        )

                                                        // Keeps the gender pill 5dp from the star-sign pill;
                                                        // it is absent together with that pill.
                                                        Spacer(modifier = Modifier.width(5.dp))
                                                    }

                                                    Box(
                                                        modifier = Modifier
                                                            .background(
                                                                color = Color(0xFFFDF0FE),
                                                                shape = RoundedCornerShape(12.dp)
                                                            )
                                                            .padding(
                                                                horizontal = 14.dp,
                                                                vertical = 4.dp
                                                            ),
                                                        content = {
                                                            PlainText(
                                                                if (state.data.sex == 0) "小哥哥" else "小姐姐",
                                                                fontSize = 12.sp,
                                                                color = Color(0xFFE29AE8)
                                                            )
                                                        }
                                                    )
                                                }
                                            )

                                            if (state.data.personalTagNames.isNotEmpty()) {
                                                // The whole tag row, with its leading spacer, exists
                                                // only when there is at least one tag.
                                                Spacer(modifier = Modifier.height(8.dp))

                                                // The "tags:" label sits to the left of a FlowRow,
                                                // so wrapped tag lines stay indented past the label.
                                                Row(
                                                    verticalAlignment = Alignment.CenterVertically,
                                                    content = {
                                                        PlainText(
                                                            "标签:",
                                                            color = colorResource(
                                                                id = R.color.color_666666
                                                            ),
                                                            fontSize = 12.sp
                                                        )

                                                        Spacer(modifier = Modifier.width(8.dp))

                                                        FlowRow(
                                                            horizontalArrangement = Arrangement.spacedBy(
                                                                5.dp
                                                            ),
                                                            verticalArrangement = Arrangement.spacedBy(
                                                                8.dp
                                                            ),
                                                            content = {
                                                                state.data.personalTagNames.forEach { tag ->
                                                                    renderTag(tag.tag)
                                                                }
                                                            }
                                                        )
                                                    }
                                                )
                                            }

                                            Spacer(modifier = Modifier.height(8.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .debouncedClickable(state.data.userSkillVos.isNotEmpty()) {
                                                        // Builds a new skill dialog on each tap with the
                                                        // current skill list, the user id and both discount
                                                        // values. destroyOnDismiss frees the dialog when it
                                                        // closes, and a tap outside dismisses it.
                                                        Popup.Builder(this@UserInfoActivity)
                                                            .destroyOnDismiss(true)
                                                            .dismissOnTouchOutside(true)
                                                            .custom(
                                                                UserSkillDialog(
                                                                    this@UserInfoActivity,
                                                                    state.data.userSkillVos,
                                                                    state.data.id,
                                                                    discountType,
                                                                    discountNumber
                                                                )
                                                            )
                                                            .show()
                                                    },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_skill)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "技能橱窗",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "共${state.data.userSkillVos.size}项",
                                                        fontSize = 12.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B)
                                                    )
                                                    Spacer(modifier = Modifier.width(5.dp))
                                                    PainterImage(
                                                        modifier = Modifier.size(12.dp),
                                                        painter = painterResource(id = R.mipmap.icon_right_back),
                                                        colorFilter = ColorFilter.tint(color = Color(0xFF6B6B6B))
                                                    )
                                                }
                                            )

                                            if (state.data.userSkillVos.isNotEmpty()) {
                                                // Each skill card gets the profile's id from
                                                // state.data and the activity's discount values; the
                                                // item index is not used.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                                    content = {
                                                        itemsIndexed(state.data.userSkillVos) { _, item ->
                                                            SkillCard(item, userId = state.data.id, discountType = discountType, discountNumber = discountNumber)
                                                        }
                                                    },
                                                )
                                            } else {
                                                // An empty list gets a 49dp spacer, the "no skills"
                                                // pill and another 49dp spacer, a fixed block about
                                                // 130dp tall, so the section keeps some height.
                                                Spacer(modifier = Modifier.height(49.dp))
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .border(
                                                            1.dp,
                                                            Color(0xFFF2F0FE),
                                                            RoundedCornerShape(19.dp)
                                                        )
                                                        .padding(
                                                            horizontal = 18.dp,
                                                            vertical = 8.dp
                                                        ),
                                                    contentAlignment = Alignment.TopStart,
                                                    content = {
                                                        PlainText(
                                                            "暂无技能",
                                                            fontSize = 12.sp,
                                                            color = colorResource(id = R.color.color_6B6B6B)
                                                        )
                                                    }
                                                )
                                                Spacer(modifier = Modifier.height(49.dp))
                                            }

                                            Spacer(modifier = Modifier.height(12.dp))

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .debouncedClickable(state.data.giftWallVos.isNotEmpty()) {
                                                        // Opens the shared gift-wall page with page 0; the
                                                        // medal row opens the same route with page 1. Both
                                                        // pass userId from the intent, not state.data.id.
                                                        this@UserInfoActivity.startCommonActivity(
                                                            PageRoute.GiftWallPage,
                                                            bundleOf("userId" to userId, "page" to 0)
                                                        )
                                                    },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_girl)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "礼物墙",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "共${state.mGiftAndMedalNumModel.giftNum}个",
                                                        fontSize = 12.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B)
                                                    )
                                                    Spacer(modifier = Modifier.width(5.dp))
                                                    PainterImage(
                                                        modifier = Modifier.size(12.dp),
                                                        painter = painterResource(id = R.mipmap.icon_right_back),
                                                        colorFilter = ColorFilter.tint(color = Color(0xFF6B6B6B))
                                                    )
                                                }
                                            )

                                            if (state.data.giftWallVos.isNotEmpty()) {
                                                // The gift list comes from state.data, while the
                                                // count in the header comes from
                                                // mGiftAndMedalNumModel, a separate request, so the
                                                // two can differ while loading.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                                                    content = {
                                                        itemsIndexed(state.data.giftWallVos) { _, item ->
                                                            GiftWall(item)
                                                        }
                                                    },
                                                )
                                            } else {
                                                // Same empty placeholder shape as the skills
                                                // section; the pill here reads "no gifts".
                                                Spacer(modifier = Modifier.height(49.dp))
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .border(
                                                            1.dp,
                                                            Color(0xFFF2F0FE),
                                                            RoundedCornerShape(19.dp)
                                                        )
                                                        .padding(
                                                            horizontal = 18.dp,
                                                            vertical = 8.dp
                                                        ),
                                                    contentAlignment = Alignment.TopStart,
                                                    content = {
                                                        PlainText(
                                                            "暂无礼物",
                                                            fontSize = 12.sp,
                                                            color = colorResource(id = R.color.color_6B6B6B)
                                                        )
                                                    }
                                                )
                                                Spacer(modifier = Modifier.height(49.dp))
                                            }

                                            Row(
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .debouncedClickable(state.data.userMedalVos.isNotEmpty()) {
                                                        // Same route as the gift row, with page 1 to open
                                                        // the medal tab of that page.
                                                        this@UserInfoActivity.startCommonActivity(
                                                            PageRoute.GiftWallPage,
                                                            bundleOf("userId" to userId, "page" to 1)
                                                        )
                                                    },
                                                verticalAlignment = Alignment.CenterVertically,
                                                content = {
                                                    PainterImage(
                                                        modifier = Modifier.size(15.dp),
                                                        painter = painterResource(id = R.mipmap.img_uset_info_medal)
                                                    )
                                                    Spacer(modifier = Modifier.width(1.dp))
                                                    PlainText(
                                                        "荣誉勋章",
                                                        fontSize = 15.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B),
                                                        fontWeight = FontWeight.Bold
                                                    )
                                                    Spacer(modifier = Modifier.weight(1f))
                                                    PlainText(
                                                        "共${state.mGiftAndMedalNumModel.medalNum}个",
                                                        fontSize = 12.sp,
                                                        color = colorResource(id = R.color.color_6B6B6B)
                                                    )
                                                    Spacer(modifier = Modifier.width(5.dp))
                                                    PainterImage(
                                                        modifier = Modifier.size(12.dp),
                                                        painter = painterResource(id = R.mipmap.icon_right_back),
                                                        colorFilter = ColorFilter.tint(color = Color(0xFF6B6B6B))
                                                    )
                                                }
                                            )

                                            if (state.data.userMedalVos.isNotEmpty()) {
                                                // Medals are listed from state.data.userMedalVos
                                                // with 8dp gaps; the header count comes from
                                                // medalNum in the separate totals model.
                                                LazyRow(
                                                    modifier = Modifier.fillMaxWidth(),
                                                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                                                    content = {
                                                        itemsIndexed(state.data.userMedalVos) { _, item ->
                                                            Medal(item)
                                                        }
                                                    },
                                                )
                                            } else {
                                                // Same empty placeholder shape again; the pill here
                                                // reads "no medals".
                                                Spacer(modifier = Modifier.height(49.dp))
                                                Box(
                                                    modifier = Modifier
                                                        .align(Alignment.CenterHorizontally)
                                                        .border(
                                                            1.dp,
                                                            Color(0xFFF2F0FE),
                                                            RoundedCornerShape(19.dp)
                                                        )
                                                        .padding(
                                                            horizontal = 18.dp,
                                                            vertical = 8.dp
                                                        ),
                                                    contentAlignment = Alignment.TopStart,
                                                    content = {
                                                        PlainText(
                                                            "暂无勋章",
                                                            fontSize = 12.sp,
                                                            color = colorResource(id = R.color.color_6B6B6B)
                                                        )
                                                    }
                                                )
                                                Spacer(modifier = Modifier.height(49.dp))
                                            }
                                        }
                                    )

                                    AsyncImage(
                                        Modifier
                                            .padding(start = 18.dp, top = 242.dp)
                                            .clip(shape = CircleShape)
                                            .size(125.dp)
                                            .border(3.dp, Color.White, CircleShape)
                                            .debouncedClickable {
                                                // Tapping the avatar opens the same image viewer as
                                                // showAvatar, but through Popup.Builder and with the
                                                // URL read from the current state.
                                                Popup.Builder(this@UserInfoActivity)
                                                    .imageViewer(null, state.data.avatar, OooO_2())
                                                    .show()
                                            },
                                        state.data.avatar,
                                    )
                                }
                            )

                            // The bar stays fixed under the scrolling box because it is the second
                            // child of the Column and has a fixed 76dp height.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(76.dp)
                                    .shadow(Shadow(color = Color(0x29000000), blurRadius = 50f))
                                    .background(color = Color.White),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically,
                                content = {
                                    if (userId == UserConfig.userModel.id) {
                                        // Shown only when the launch userId equals the logged-in
                                        // user's id: a single 201dp edit button in place of follow
                                        // and chat.
                                        Row(
                                            modifier = Modifier
                                                .width(201.dp)
                                                .height(38.dp)
                                                .background(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            Color(0xFFB49FFC),
                                                            Color(0xFFF6DDD9)
                                                        )
                                                    ),
                                                    shape = RoundedCornerShape(25.dp)
                                                )
                                                .debouncedClickable(state.data.id.isNotBlank()) {
                                                    // Starts the edit page from ActivityStack's current
                                                    // activity; if that is null, the safe call does
                                                    // nothing.
                                                    ActivityStack.currentActivity()?.startCommonActivity(PageRoute.EditUserInfoPage)
                                                },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                            content = {
                                                PainterImage(
                                                    modifier = Modifier.size(18.dp),
                                                    painter = painterResource(id = R.mipmap.icon_edit_text),
                                                    colorFilter = ColorFilter.tint(Color(0xFF986DD8))
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                PlainText(
                                                    "编辑资料",
                                                    color = Color(0xFF986DD8),
                                                    fontSize = 16.sp
                                                )
                                            }
                                        )
                                    } else {
                                        // The 18dp spacer here and the one after the branch frame
                                        // the two buttons. The edit branch has only the trailing
                                        // spacer, so its centred button shifts 9dp to the left.
                                        Spacer(modifier = Modifier.width(18.dp))
                                        // Weights 1 and 1.5 split the free width 2:3. On a 360dp
                                        // wide bar, 44dp go to spacers and the remaining 316dp
                                        // split into about 126dp for follow and 190dp for chat.
                                        Row(
                                            modifier = Modifier
                                                .weight(1f)
                                                .height(38.dp)
                                                .border(
                                                    1.dp,
                                                    Color(0xFFBDA7F7),
                                                    RoundedCornerShape(25.dp)
                                                )
                                                .debouncedClickable(state.data.id.isNotBlank()) {
                                                    // Sends the current follow flag with the user id, so
                                                    // the view model can decide whether to follow or
                                                    // unfollow. The label and icon change only when a
                                                    // new state arrives.
                                                    vm.followUser(userId, state.data.isFollow)
                                                },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                            content = {
                                                PainterImage(
                                                    modifier = Modifier.size(18.dp),
                                                    painter = painterResource(
                                                        id = if (state.data.isFollow == 1) R.mipmap.img_uset_info_liked else R.mipmap.img_uset_info_like
                                                    ),
                                                    colorFilter = ColorFilter.tint(Color(0xFFBDA7F7))
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                PlainText(
                                                    if (state.data.isFollow == 1) "已关注" else "关注",
                                                    color = Color(0xFFBDA7F7),
                                                    fontSize = 16.sp
                                                )
                                            }
                                        )
                                        // 8dp gap between the follow and chat buttons.
                                        Spacer(modifier = Modifier.width(8.dp))
                                        // Gets 1.5 of the weight, so it is wider than follow; the
                                        // tap is gated by a non-blank loaded id, like follow.
                                        Row(
                                            modifier = Modifier
                                                .weight(1.5f)
                                                .height(38.dp)
                                                .background(
                                                    brush = Brush.horizontalGradient(
                                                        listOf(
                                                            Color(0xFFB49FFC),
                                                            Color(0xFFF6DDD9)
                                                        )
                                                    ),
                                                    RoundedCornerShape(25.dp)
                                                )
                                                .debouncedClickable(state.data.id.isNotBlank()) {
                                                    // Opens IM private chat with the loaded profile id,
                                                    // not the launch userId.
                                                    IMManager.startPrivateChat(state.data.id)
                                                },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                            content = {
                                                PainterImage(
                                                    modifier = Modifier.size(18.dp),
                                                    painter = painterResource(id = R.mipmap.img_uset_info_chat),
                                                    colorFilter = ColorFilter.tint(Color(0xFF986DD8))
                                                )
                                                Spacer(modifier = Modifier.width(2.dp))
                                                PlainText(
                                                    "私信",
                                                    color = Color(0xFF986DD8),
                                                    fontSize = 16.sp
                                                )
                                            }
                                        )
                                    }
                                    Spacer(modifier = Modifier.width(18.dp))
                                }
                            )

                        }
                        Box(
                            modifier = Modifier
                                .statusBarsPadding()
                                .fillMaxSize(),
                            contentAlignment = Alignment.TopStart,
                            content = {
                                TopBar("", { TopBarActions(state.data) }) {
                                    // Back closes the activity directly here; the deleted page
                                    // goes through onBackClick, which does the same.
                                    finish()
                                }
                            }
                        )
                    }
                )
            }
        }
    }


    /**
     * Drawn instead of the normal page when isDel is 1. It has no scrolling and no bottom bar,
     * only identity fields and a fixed message.
     */
    @Composable
    fun UserInfoContent(
        model: PersonInfoModel = PersonInfoModel(),
    ) {
        // Gradient from lavender at 12% to white at 58% along a 315° angle. Padding is applied
        // after the background, so the gradient also fills behind the navigation bar.
        Box(
            Modifier
                .background(
                    Brush.linearGradient(
                        arrayOf(0.1205f to Color(0xFFCFC6FD), 0.5785f to Color(0xFFFFFFFF)),
                        angle = 315f
                    )
                )
                .fillMaxSize()
                .navigationBarsPadding()
        ) {
            // Status-bar padding applies to everything inside, so the card offsets and the top bar
            // both start below the status bar.
            Box(
                Modifier
                    .statusBarsPadding()
                    .fillMaxSize()
            ) {
                // Holds the card and the avatar in one Box, so the avatar can overlap the card's
                // top edge.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The card starts 129dp down with only a 3dp white outline at the top corners.
                    // The avatar starts at 66dp and ends at 191dp, while the card's 75dp spacer
                    // ends at 204dp, leaving 13dp above the name.
                    Column(
                        modifier = Modifier
                            .padding(top = 129.dp)
                            .fillMaxSize()
                            .border(
                                3.dp,
                                Color.White,
                                RoundedCornerShape(24.dp, 24.dp, 0.dp, 0.dp)
                            )
                            .padding(horizontal = 18.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Space reserved under the overlapping avatar so the name row starts below
                        // it.
                        Spacer(Modifier.height(75.dp))
                        // Name and sex icon only; the deleted page leaves out the online status
                        // shown on the normal page.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Shimmers while model.id is blank, like the normal page.
                            PlainText(
                                text = model.nickname,
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .shimmerModifier(model.id.isBlank()),
                                color = colorResource(R.color.color_333333),
                                fontSize = 22.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // A 16dp gap separates the name from the sex icon.
                            Spacer(Modifier.width(16.dp))
                            // sex 0 picks the male icon; any other value, including an unset one,
                            // picks the female icon.
                            PainterImage(
                                painter = painterResource(
                                    if (model.sex == 0) R.mipmap.icon_sex_man
                                    else R.mipmap.icon_sex_female
                                ),
                                modifier = Modifier
                                    .align(Alignment.CenterVertically)
                                    .size(14.dp)
                                    .shimmerModifier(model.id.isBlank()),
                            )
                        }
                        // An 8dp gap between the name row and the user-number row.
                        Spacer(Modifier.height(8.dp))
                        // The whole row shimmers while the id is blank.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .shimmerModifier(model.id.isBlank()),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Shows the user number as text, next to the image from goodImgUrl.
                            UserNoRow(
                                userNo = model.userNo.toString(),
                                avatarUrl = model.goodImgUrl
                            )
                        }
                        // Weight 1 makes this box take the card's remaining height, and the
                        // message group sits in the centre of it.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            // Both children centre themselves horizontally, so the column's own
                            // Start alignment has no visible effect.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The 171dp picture above the deactivated-account message.
                                PainterImage(
                                    painter = painterResource(R.mipmap.img_uset_info_beat),
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .size(171.dp),
                                )
                                // A 14dp gap between the picture and the text.
                                Spacer(Modifier.height(14.dp))
                                // The fixed text reads "this user has deactivated".
                                PlainText(
                                    text = "该用户已注销",
                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                    color = colorResource(R.color.color_6B6B6B),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                    //头像和背景结合
                    AsyncImage(
                        model = model.avatar,
                        modifier = Modifier
                            .padding(
                                start = 18.dp,
                                top = 66.dp
                            )
                            .clip(CircleShape)
                            .size(125.dp)
                            .border(
                                3.dp,
                                Color.White,
                                CircleShape
                            )
                            .debouncedClickable { showAvatar(model) }
                    )
                }
                // Placed last in its Box, so it draws above the card and the avatar.
                TopBar("") {
                    // Back from the deleted-account page finishes the activity through
                    // onBackClick.
                    onBackClick()
                }
            }
        }
    }

    /**
     * 礼物墙
     */
    @Composable
    fun GiftWall(item: GiftWallVo = GiftWallVo()) {
        // The background image is stretched with FillBounds to exactly 100 by 131dp, whatever its
        // own aspect ratio.
        Box(
            Modifier
                .width(100.dp)
                .height(131.dp)
                .paint(
                    painterResource(R.mipmap.img_uset_info_gift_wall_bg),
                    contentScale = ContentScale.FillBounds,
                )
        ) {
            // The 68dp content column is centred at the top of the 100dp card, leaving 16dp on
            // each side.
            Column(
                Modifier.width(68.dp).align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Offsets the gift image 15dp from the top of the card background.
                Spacer(Modifier.height(15.dp))
                // The 64dp gift logo is loaded from its URL.
                AsyncImage(Modifier.size(64.dp), item.giftLogo)

                // A 4dp gap under the logo before the name.
                Spacer(Modifier.height(4.dp))
                // 名称
                PlainText(
                    text = item.giftName,
                    modifier = Modifier.width(68.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    color = Color.White,
                    maxLines = 1,
                )

                // A 3dp gap between the name and the count.
                Spacer(Modifier.height(3.dp))

                // 数量
                PlainText(
                    "x${item.giftNumber}",
                    fontSize = 12.sp,
                    color = Color.White
                )
            }
        }
    }

    /**
     * 勋章
     */
    @Composable
    fun Medal(item: UserMedalVo = UserMedalVo()) {
        // The fixed 70dp column width keeps every medal the same width in the LazyRow.
        Column(Modifier.width(70.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // 图标
            Box(
                Modifier
                    .size(70.dp)
                    .background(Color(0xFFF4EAFF), shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // A 62dp logo in a 70dp circle leaves a 4dp tinted ring on each side.
                AsyncImage(modifier = Modifier.size(62.dp), model = item.logo)
            }

            // An 8dp gap between the medal circle and its name.
            Spacer(modifier = Modifier.height(8.dp))

            // No maxLines or alignment is set here, so a long medal name may wrap inside the 70dp
            // column.
            PlainText(
                text = item.name,
                color = Color(0xFF464646),
                fontSize = 12.sp,
            )

            // A trailing 8dp spacer adds space under each medal's name.
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    /**
     * 横幅
     */
    @Composable
    fun UserBanner(
        list: List<Pair<String, Int>> = emptyList(),
        onClick: (data: String, type: Int, position: Int) -> Unit
    ) {
        // An empty list, such as before the data arrives, shows only the shimmer placeholder in
        // place of the banner.
        val shimmer = list.isEmpty()
        // The box fills the 428dp header that renderContent gives it.
        Box(
            Modifier
                .fillMaxSize()
                .shimmerModifier(shimmer)
        ) {
            // The banner and counter exist only when the list has items, so the remembered
            // position is created only then.
            if (!list.isEmpty()) {
                // 记录轮播条播放的位置
                val curPosition = remember { mutableIntStateOf(0) }
                // Read during composition and passed into the factory, which has no access to
                // composition locals.
                val inEdit = LocalInspectionMode.current
                // The factory runs once for this AndroidView, so the list and onClick given then
                // stay in the banner. The empty update block means later recompositions do not
                // push new lists into it.
                AndroidView(
                    { createBanner(inEdit, list, onClick, curPosition, it) },
                    Modifier.fillMaxSize(),
                    {},
                )

                // The counter is hidden for a single item, where "1/1" would carry no information.
                if (list.size > 1) {
                    // 计数
                    Row(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 139.dp, end = 34.dp)
                            .background(
                                Color(0x4dffffff),
                                shape = RoundedCornerShape(15.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 3.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Shows a 1-based page number; for example, page index 2 of 5 items reads
                        // "3/5".
                        PlainText(
                            "${curPosition.intValue + 1}/${list.size}",
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
        }
    }

    // Top bar action of another user's profile: the more button opens sharing, reporting and
    // blocking for this user.
    @Composable
    fun TopBarActions(model: PersonInfoModel) {
        // Hidden until the profile has loaded (blank id) and on the user's own profile.
        if (model.id.isNotBlank() && model.id != UserConfig.userModel.id) {
            // The 36 by 18dp more icon sits 16dp in from the end of the top bar.
            PainterImage(
                painter = painterResource(R.mipmap.img_skill_info_more),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .width(36.dp)
                    .height(18.dp)
                    .debouncedClickable {
                        // A new dialog is made on each tap with the profile id and its isBlack
                        // flag, so the dialog starts from the current block state.
                        val dialog = ShareDialog(this@UserInfoActivity, model.id, model.isBlack)
                        // The share title, subtitle and download link are fixed values; the third
                        // argument is an empty string.
                        dialog.setShareData("快来Example找我玩吧", "欢迎你", "", "https://m.app.example/download.html")
                        // destroyOnDismiss releases the dialog when it closes, matching the
                        // one-dialog-per-tap rule above.
                        Popup.Builder(this@UserInfoActivity).destroyOnDismiss(true).custom(dialog).show()
                    },
            )
        }
    }
}
