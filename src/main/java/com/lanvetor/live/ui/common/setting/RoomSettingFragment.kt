/*
 * Shows and edits a user's live-room display preferences as a scrollable Compose screen of
 * switches. The server-backed settings model is held in a state flow. That flow is first filled
 * from the copy cached in UserConfig and then replaced by a fetch from api/v1/room/getRoomUserSet.
 * Each server-backed switch posts only its own field plus the record id to
 * api/v1/room/setRoomUserSet, then fetches the whole model again. The screen therefore redraws
 * from server state, not from the tap itself. One switch is purely local: it is stored in
 * AppConfig and mirrored in a second flow.
 */
package com.lanvetor.live.ui.common.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import app.image.PainterImage
import app.ui.widget.TopBar
import com.lanvetor.live.models.RoomUserSetModel

import kotlinx.coroutines.flow.MutableStateFlow

import me.ktx.helper.utils.config.AppConfig

/**
 * Both flows are fields, so initData, renderContent and setRoomUserSetData all read and write the
 * same state.
 */
class RoomSettingFragment : BaseComposeFragment() {

    /**
     * This is the source of truth for every server-backed switch. It starts as a default model, so
     * the collected state always has a value before the cached or fetched model is assigned.
     */
    private val roomUserSetFlow = MutableStateFlow(RoomUserSetModel())
    /**
     * Local-only state for the room-switch confirmation toggle. It starts from the persisted
     * AppConfig value, and its toggle handler keeps the two in step.
     */
    private val skipSwitchConfirmFlow = MutableStateFlow(AppConfig.showRoomSwitch)

    override fun onTick2() {

    }

    override fun initData() {
        super.initData()

        // The cached settings are assigned first, so the switches show the last known values
        // instead of defaults while the request below is pending.
        roomUserSetFlow.value = UserConfig.userRoomSetting
        // The fetched model replaces both the flow and the UserConfig cache. This keeps the cache
        // current for the id that setRoomUserSetData reads from it.
        OooOo0 {
            Get<RoomUserSetModel>("api/v1/room/getRoomUserSet").await().also {
                roomUserSetFlow.value = it
                UserConfig.userRoomSetting = it
            }
        }
    }

    @Composable
    override fun renderContent() {
        // Collecting with lifecycle awareness means new flow values reach the UI only while the
        // fragment is at least started.
        val roomUserSet by roomUserSetFlow.collectAsStateWithLifecycle()
        val showRoomSwitch by skipSwitchConfirmFlow.collectAsStateWithLifecycle()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.home_bg)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box stacks its children in declaration order. The title image and the beat image are
            // therefore drawn beneath the Column that follows.
            PainterImage(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(id = R.mipmap.img_main_title_bg),
            )

            PainterImage(
                modifier = Modifier
                    .height(239.dp)
                    .align(alignment = Alignment.BottomEnd),
                painter = painterResource(id = me.ktx.helper.R.mipmap.img_msg_bg_beat),
            )

            // systemBarsPadding keeps the top bar and the list clear of the system bars that the
            // background images extend under. The back action finishes the hosting activity rather
            // than popping this fragment.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // 顶部导航栏。
                TopBar(title = "房间设置", onBack = {
                    requireActivity().finish()
                })

                // This gap, like the others, comes before the scrolling area, so it stays fixed
                // with the top bar.
                Spacer(modifier = Modifier.height(12.dp))

                // Only this inner column scrolls, so the top bar stays in place while the switch
                // list moves.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // 屏蔽所有特效。
                    SettingSwitchItem(
                        title = "屏蔽所有特效",
                        subtitle = "开启后将不再播放所有特效",
                        checked = roomUserSet.allSpecialEffects == 1,
                        onCheckedChange = {
                            setRoomUserSetData(
                                param = mutableMapOf(
                                    "allSpecialEffects" to if (it) "1" else "2"
                                ),
                                isCloseAll = true,
                            )
                        },
                    )

                    // The one-dp gaps let the screen background show between the white rows as
                    // divider lines.
                    Spacer(modifier = Modifier.height(1.dp))

                    // 屏蔽上线通知。
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The 30dp indent places the individual block switches visually under the
                        // master effects switch. Toggling that master switch resets them.
                        Spacer(modifier = Modifier.width(30.dp))
                        // Checked is the negation of getIsOnlineNotify. The handler sends "1" when
                        // the switch turns on and "2" when it turns off. onlineNotify is not among
                        // the fields the master switch resets.
                        SettingSwitchItem(
                            title = "屏蔽上线通知",
                            subtitle = "开启后不播放用户上线通知",
                            checked = !roomUserSet.getIsOnlineNotify(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "onlineNotify" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(1.dp))

                    // 屏蔽礼物特效。
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(30.dp))
                        // This follows the same negate-and-send pattern for allGift, one of the
                        // six fields the master switch overwrites with "2".
                        SettingSwitchItem(
                            title = "屏蔽礼物特效",
                            subtitle = "开启后不播放礼物赠送特效",
                            checked = !roomUserSet.getIsAllGift(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "allGift" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(1.dp))

                    // 屏蔽礼物横幅。
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(30.dp))
                        // The request key allGfitBanner is the same string that setRoomUserSetData
                        // writes in its isCloseAll branch, so both paths target one field.
                        SettingSwitchItem(
                            title = "屏蔽礼物横幅",
                            subtitle = "开启后不播放赠送礼物和抽中礼物的横幅",
                            checked = !roomUserSet.getIsGiftBanner(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "allGfitBanner" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(1.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(30.dp))
                        // allIn follows the same pattern. Its checked state is the negation of
                        // getIsAllIn, and "1" or "2" is sent for on or off.
                        SettingSwitchItem(
                            title = "屏蔽入场特效",
                            subtitle = "开启后不播放进场特效",
                            checked = !roomUserSet.getIsAllIn(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "allIn" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(1.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(30.dp))
                        // allRadio is sent the same way, and the master switch also resets it.
                        SettingSwitchItem(
                            title = "屏蔽世界喇叭",
                            subtitle = "开启后不播放世界喇叭横幅",
                            checked = !roomUserSet.getIsAllRadio(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "allRadio" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(1.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(30.dp))
                        // allBulletChat is sent the same way. Its checked state comes from
                        // getIsAllBulletChat.
                        SettingSwitchItem(
                            title = "屏蔽房间弹幕",
                            subtitle = "不播放赠送礼物盒抽中礼物的横幅",
                            checked = !roomUserSet.getIsAllBulletChat(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "allBulletChat" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(1.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = Color.White,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Spacer(modifier = Modifier.width(30.dp))
                        // allRadioUp is the last server-backed field and is sent the same way.
                        SettingSwitchItem(
                            title = "屏蔽升级广播",
                            subtitle = "开启后不播放升级特效",
                            checked = !roomUserSet.getIsAllRadioUp(),
                            onCheckedChange = {
                                setRoomUserSetData(
                                    param = mutableMapOf(
                                        "allRadioUp" to if (it) "1" else "2"
                                    ),
                                )
                            },
                        )
                    }

                    // The larger gap separates the server-backed group from the local toggle
                    // below. That toggle writes AppConfig and its flow in the same handler and
                    // makes no network call.
                    Spacer(modifier = Modifier.height(12.dp))

                    // 切换房间确认弹窗，记录在本地。
                    SettingSwitchItem(
                        title = "切换房间确认弹窗",
                        subtitle = "开启后切换房间无需弹窗确认",
                        checked = showRoomSwitch,
                        onCheckedChange = {
                            AppConfig.showRoomSwitch = it
                            skipSwitchConfirmFlow.value = it
                        },
                    )
                }
            }
        }
    }

    /**
     * Sends a partial settings update and then reloads the full model. For example, turning the
     * master switch on sends id, allSpecialEffects=1, and allGift, allGfitBanner, allIn, allRadio,
     * allBulletChat and allRadioUp all set to "2". Turning it off sends the same set with
     * allSpecialEffects=2. The caller's map is changed in place.
     */
    fun setRoomUserSetData(param: MutableMap<String, String>, isCloseAll: Boolean = false) {
        OooO {
            // The id is read from the UserConfig cache, not the flow. It is the one stored by the
            // last fetch in initData or here, or whatever the cached model held before any fetch.
            param["id"] = UserConfig.userRoomSetting.id

            // The reset runs whether the master switch is going on or off. The only caller that
            // passes true is the master switch, and it passes true in both directions.
            if (isCloseAll) {
                param["allGift"] = "2"
                param["allGfitBanner"] = "2"
                param["allIn"] = "2"
                param["allRadio"] = "2"
                param["allBulletChat"] = "2"
                param["allRadioUp"] = "2"
            }

            // The post is awaited before the get, so the reload reflects the saved change. The
            // returned string is not inspected.
            Post<String>("api/v1/room/setRoomUserSet") {
                addParams(param)
            }.await()

            // 保存成功后重新拉取设置。
            Get<RoomUserSetModel>("api/v1/room/getRoomUserSet").await().also {
                // Updating the flow is what flips the tapped switch, because no switch handler
                // changes roomUserSetFlow directly.
                roomUserSetFlow.value = it
                // Refreshing the cache keeps the id and the initial values used by the next visit
                // and the next update current.
                UserConfig.userRoomSetting = it
            }
        }
    }
}
