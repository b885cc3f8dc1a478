/*
 * Wraps a single RTC engine for a voice room: it creates the engine, joins and leaves channels,
 * switches client roles, and applies volume and audio-scenario settings. Shared state lives in the
 * object: the engine, curRtcRoomInfo (channel, uid, token, role and a retry flag), the stored
 * playback volume and a flag for silent local audio. The engine reports back through eventHandler.
 * The handler keeps curRtcRoomInfo in step with join and leave events, rejoins with a fresh token
 * when a token is requested or joining fails, and renews the token before it expires. It also
 * publishes speaker volumes on two shared flows and keeps MusicPlayer's play state in step with
 * audio mixing. Tokens come from VoiceRoomManager through fetchToken, which keeps one request at a
 * time, and the engine must exist before any method that dereferences it with !! is called.
 */
package app.rtc

import android.content.Context
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.logMessage
import app.util2.logThrowableMessage
import app.util2.reportThrowable
import com.drake.net.NetConfig
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNet
import com.lanvetor.live.app.third.agora.CurRtcRoomInfo
import com.lanvetor.live.app.utils.room.RoomResult
import com.lanvetor.live.app.utils.room.VoiceRoomManager
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.math.abs

object RtcManager {
    /**
     * Null until createEngine succeeds; methods using engine!! throw while it is null, and those
     * using engine?. do nothing.
     */
    private var engine: RtcEngine? = null
    /**
     * Always replaced through copy, never changed in place. joinChannel and onJoinChannelSuccess
     * fill channel and uid, onLeaveChannel clears them, and switchRole sets clientRole, which
     * joinChannel passes to setClientRole.
     */
    var curRtcRoomInfo = CurRtcRoomInfo()

    /**
     * Set by onLocalAudioStats on each stats report; while true, onAudioVolumeIndication reports
     * the local volume as 0.
     */
    private var localAudioSilent = false

    private var roomScope: AndroidScope? = null

    /**
     * Carries remote speakers as (uid string, volume) lists. With no replay and a buffer of 50,
     * tryEmit never suspends, and values sent while nobody subscribes are dropped.
     */
    private val volumeListEvents = MutableSharedFlow<List<Pair<String, Int>>>(extraBufferCapacity = 50)
    val volumeListFlow: Flow<List<Pair<String, Int>>> = volumeListEvents
    /**
     * Carries the local user's (uid, volume) pair, using the uid recorded in curRtcRoomInfo rather
     * than the 0 the report uses.
     */
    private val volumePairEvents = MutableSharedFlow<Pair<String, Int>>(extraBufferCapacity = 50)
    val volumePairFlow: Flow<Pair<String, Int>> = volumePairEvents

    /**
     * 获得RtcEvent实例
     *
     */
    private val eventHandler = object : IRtcEngineEventHandler() {

        // Written by both rejoin paths before leaving and read by the rejoin helpers once the
        // token arrives.
        private var rejoinChannel = ""
        private var rejoinUid = ""

        /**
         * joinChannel 刷新TOKEN
         *
         */
        override fun onRequestToken() {
            // With no recorded channel nothing is rejoined; only the base call and the log run.
            if (curRtcRoomInfo.channel.isNotBlank()) {
                // isRetry makes onLeaveChannel clear only channel, uid and token, so the chosen
                // clientRole survives into the rejoin.
                curRtcRoomInfo = curRtcRoomInfo.copy(isRetry = true)
                rejoinChannel = curRtcRoomInfo.channel
                rejoinUid = curRtcRoomInfo.uid
                leaveChannel()
                // The rejoin uses the channel and uid saved before leaving, since
                // onLeaveChannel clears them from curRtcRoomInfo.
                fetchToken(rejoinChannel, this::rejoinWithRequestedToken)
            }
            super.onRequestToken()
            "onRequestToken->".logMessage("RtcManager")
        }

        /**
         * 加入频道成功会回调
         *
         * @param channel
         * @param uid
         * @param elapsed
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            "onJoinChannelSuccess->, channel->${channel}, uid->${uid}, elapsed->${elapsed}".logMessage("RtcManager")
            // Overwrites what joinChannel stored: a null channel becomes an empty string, and the
            // integer uid is stored as text, so 1024 becomes "1024".
            curRtcRoomInfo = curRtcRoomInfo.copy(channel = channel ?: "", uid = uid.toString())

        }

        /**
         * tokenPrivilegeWillExpire 过期就更新TOKEN
         *
         * @param token
         */
        override fun onTokenPrivilegeWillExpire(token: String?) {
            //当获取不到的建立的roomId时，即当前房间id为空时，不要加入
            if (curRtcRoomInfo.channel.isNotBlank()) {
                // Unlike onRequestToken, this keeps the connection and swaps the token in place
                // through renewToken.
                fetchToken(curRtcRoomInfo.channel) { newToken ->
                    engine?.renewToken(newToken)
                }
            }
            super.onTokenPrivilegeWillExpire(token)
            "onTokenPrivilegeWillExpire->".logMessage("RtcManager")

        }

        /**
         * 与 Agora 的连接状态发生改变时回调
         *
         * @param state 连接状态
         * @param reason 连接状态改变的原因
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            super.onConnectionStateChanged(state, reason)
            "onConnectoionStateChanged->, state->$state, reason->$reason".logMessage("RtcManager")
            // Only the failed state is acted on, and only for the two reasons below; any other
            // reason is just logged.
            if (state == Constants.CONNECTION_STATE_FAILED) {
                when (reason) {
                    Constants.CONNECTION_CHANGED_BANNED_BY_SERVER ->
                        VoiceRoomManager.leaveRoom(1)
                    // Same sequence as onRequestToken: mark the retry, save channel and uid,
                    // leave, then join again with showErrors on, so a second failure leaves the
                    // room.
                    Constants.CONNECTION_CHANGED_JOIN_FAILED -> {
                        // 加入房间失败，重新获取token后重新加入
                        curRtcRoomInfo = curRtcRoomInfo.copy(isRetry = true)
                        rejoinChannel = curRtcRoomInfo.channel
                        rejoinUid = curRtcRoomInfo.uid
                        leaveChannel()
                        fetchToken(rejoinChannel, this::rejoinWithConnectionToken)
                    }
                }
            }
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int) {
            super.onLocalAudioStateChanged(state, error)
            "onLocalAudioStateChanged->, state->${state}, error->${error}".logMessage("RtcManager")
        }

        /**
         * 用户离开频道回调
         *
         * @param uid
         * @param reason
         */
        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            "onUserOffline->, uid->${uid}, reason->${reason}".logMessage("RtcManager")
        }

        /**
         * 用户加入频道回调
         *
         * @param uid
         * @param elapsed
         */
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            "onUserJoined->, uid->${uid}, elapsed->${elapsed}".logMessage("RtcManager")
        }

        /**
         * 用户角色改变回调
         *
         * @param oldRole
         * @param newRole
         * @param newRoleOptions
         */
        override fun onClientRoleChanged(oldRole: Int, newRole: Int, newRoleOptions: ClientRoleOptions?) {
            super.onClientRoleChanged(oldRole, newRole, newRoleOptions)
            "onClientRoleChanged->, oldRole->${oldRole}, newRole->${newRole}, newRoleOptions->${newRoleOptions}".logMessage("RtcManager")
        }


        override fun onClientRoleChangeFailed(reason: Int, currentRole: Int) {
            super.onClientRoleChangeFailed(reason, currentRole)
            "onClientRoleChangeFailed->, reason->${reason}, currentRole->${currentRole}".logMessage("RtcManager")

        }

        /**
         * 用户是否退出频道的回调
         *
         * @param stats
         */
        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            "onLeaveChannel->, curRtcRoomInfo->${curRtcRoomInfo}   ".logMessage("RtcManager")
            // A retry keeps every field except channel, uid and token, and drops the flag; a plain
            // leave resets to a fresh CurRtcRoomInfo, including the default role.
            if(curRtcRoomInfo.isRetry) {
                curRtcRoomInfo = curRtcRoomInfo.copy(channel = "", uid = "", token = "",
                    isRetry = false)
            }else{
                curRtcRoomInfo = CurRtcRoomInfo()
            }
        }

        /**
         * 报告正在说话的用户及音量的回调
         *
         * @param speakers
         * @param totalVolume
         */
        override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
            super.onAudioVolumeIndication(speakers, totalVolume)
            speakers ?: return

            // The entry with uid 0 is treated as the local user. When it is present, only that
            // pair is emitted, and any other entries in the same array are ignored.
            val volumePair = speakers.find { it.uid == 0 }

            if (volumePair != null) { //明确只有本地音频
                val pair = if (!localAudioSilent) {
                    //如果本地音频不是纯静音的
                    curRtcRoomInfo.uid to volumePair.volume
                } else {
                    //如果本地是纯静音的，不需要管本地正在说话的音量，直接置为0就可以了
                    curRtcRoomInfo.uid to 0
                }
                "======$pair".logMessage("onAudioVolumeIndication")
                volumePairEvents.tryEmit(pair)
            } else {
                //说明列表中的都是远端用户的音频
                val remoteList = speakers.map { it.uid.toString() to it.volume }
                "======$remoteList".logMessage("onAudioVolumeIndication")
                volumeListEvents.tryEmit(remoteList)
            }
        }


        override fun onLocalAudioStats(stats: LocalAudioStats?) {
            super.onLocalAudioStats(stats)
            // A null report counts as not silent; a report with zero sent bitrate counts as
            // silent.
            localAudioSilent = stats != null && stats.sentBitrate == 0
        }

        override fun onRemoteAudioStats(stats: RemoteAudioStats?) {
            super.onRemoteAudioStats(stats)
        }

        /**
         * 音频文件播放状态改变回调
         *
         * @param state 混音状态
         * @param reasonCode 错误状态
         */
        override fun onAudioMixingStateChanged(state: Int, reasonCode: Int) {
            super.onAudioMixingStateChanged(state, reasonCode)
            "onAudioMixingStateChanged->, state->$state, reasonCode->${reasonCode}".logMessage(MusicPlayer.TAG)
            // playState becomes 1 for playing, 2 for paused and 0 for every other state; only
            // playing switches the audio scenario to CHATROOM.
            when (state) {
                Constants.AUDIO_MIXING_STATE_PLAYING -> {
                    MusicPlayer.state = MusicPlayer.state.copy(playState = 1)
                    applyAudioScenario(true)
                }
                Constants.AUDIO_MIXING_STATE_PAUSED -> {
                    MusicPlayer.state = MusicPlayer.state.copy(playState = 2)
                    applyAudioScenario(false)
                }
                else -> {
                    MusicPlayer.state = MusicPlayer.state.copy(playState = 0)
                    applyAudioScenario(false)
                }
            }
            // Runs after the state mapping, so when all loops complete, playState ends at 1
            // whatever the state branch set, and then handlePlayClick(1) is called.
            when (reasonCode) {
                Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN -> ToastUtils.showToast("音乐文件打开出错")
                Constants.AUDIO_MIXING_REASON_TOO_FREQUENT_CALL -> ToastUtils.showToast("音乐文件打开太频繁")
                Constants.AUDIO_MIXING_REASON_INTERRUPTED_EOF -> ToastUtils.showToast("音乐文件播放异常中断")
                Constants.AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED -> {
                    //文件播放结束后的回调
                    MusicPlayer.state = MusicPlayer.state.copy(playState = 1)
                    MusicPlayer.handlePlayClick(1)
                }
            }
        }

        /**
         * Agora的SDK回调
         *
         * @param position
         */
        override fun onAudioMixingPositionChanged(position: Long) {
            super.onAudioMixingPositionChanged(position)
            "onAudioMixingPositionChanged->, position->$position".logMessage(MusicPlayer.TAG)
        }

        // Both rejoin helpers read rejoinChannel and rejoinUid when the token arrives, not when
        // the request started.
        private fun rejoinWithRequestedToken(token: String) {
            joinChannel(rejoinChannel, rejoinUid, token, true)
        }

        private fun rejoinWithConnectionToken(token: String) {
            joinChannel(rejoinChannel, rejoinUid, token, true)
        }
    }

    /**
     * Leaves the room first, then hands the error to the network library's global error handler.
     */
    private fun onRoomScopeError(scope: AndroidScope, throwable: Throwable) {
        VoiceRoomManager.leaveRoom()
        NetConfig.errorHandler.onError(throwable)
    }

    /**
     * Only one token request is held in roomScope; each call cancels the previous scope
     * before replacing it. A failed request leaves the room through onRoomScopeError.
     */
    private fun fetchToken(channelId: String, callback: (String) -> Unit) {
        roomScope?.cancel()
        roomScope = scopeNet {
            // The callback runs inside the scope, so an exception thrown by the callback, not only
            // by the token request, also reaches onRoomScopeError.
            callback(VoiceRoomManager.getRoomToken(channelId).token)
        }.catch(this@RtcManager::onRoomScopeError)
    }

    /** Called once at SDK set-up: creates the engine (joinChannel creates it later if this failed). */
    fun init(context: Context) {
        createEngine(context)
    }

    /** Playback volume (0..100) last chosen on the room's volume slider. */
    var playbackVolume = 100
        private set

    /**
     * The value is stored even when no engine exists, and joinChannel reapplies it after every
     * successful join.
     */
    fun setVolume(volume: Int) {
        playbackVolume = volume
        adjustPlaybackVolume(volume)
    }

    val isEngineCreated: Boolean
        get() = engine != null

    /**
     * 创建引擎
     *
     * @param context
     * @return false=引擎创建失败, true=引擎创建成功
     */
    fun createEngine(context: Context? = null): Boolean {
        // Any exception is reported and yields false; if RtcEngine.create itself throws, engine
        // keeps its previous value.
        try {
            val mRtcEngineConfig = RtcEngineConfig()
            // With no context, the application context is used, which is what joinChannel relies
            // on when it calls createEngine with no argument.
            mRtcEngineConfig.mContext = context ?: AppGlobals.appContext
            mRtcEngineConfig.mAppId = "YOUR_AGORA_APP_ID"
            mRtcEngineConfig.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            mRtcEngineConfig.mEventHandler = eventHandler
            engine = RtcEngine.create(mRtcEngineConfig)
            engine!!.setDefaultAudioRoutetoSpeakerphone(true)
            engine!!.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO))
            engine!!.setAudioScenario(Constants.AudioScenario.getValue(Constants.AudioScenario.GAME_STREAMING))
            // MusicPlayer is given the same engine instance each time creation succeeds.
            MusicPlayer.engine = engine
            return true
        } catch (e: Exception) {
            e.reportThrowable()
        }
        return false
    }

    /**
     * Returns RtcSuccess or an Error. With showErrors true, a failure also shows a toast and
     * leaves the room, which both rejoin paths rely on; with false, the caller handles the
     * returned error.
     */
    fun joinChannel(channelId: String, userNo: String, token: String, showErrors: Boolean = false): RoomResult {

        if (!isEngineCreated && !createEngine()) {
            if (showErrors) {
                ToastUtils.showError("创建RtcEngine失败，请重新启动应用")
                VoiceRoomManager.leaveRoom()
            }
            return RoomResult.Error("创建RtcEngine失败", 80001)
        }

        // userNo must parse as an Int: "1024" passes, while "" or "u1024" is rejected before the
        // engine is touched.
        if (channelId.isBlank() || userNo.toIntOrNull() == null) {
            if (showErrors) {
                ToastUtils.showToast("加入房间失败，请重新进入房间")
                VoiceRoomManager.leaveRoom()
            }
            return RoomResult.Error("房间id为空", 80001)
        }

        "joinChannel >> channelId =  $channelId  userNo = $userNo".logMessage("RtcManager")

        // Configured before joining: volume reports every 2000 ms feed onAudioVolumeIndication,
        // all remote audio starts muted, and the role comes from curRtcRoomInfo, so a rejoin keeps
        // the role chosen earlier.
        engine?.enableAudioVolumeIndication(2000, 3, false)
        engine?.muteAllRemoteAudioStreams(true)
        engine?.setClientRole(curRtcRoomInfo.clientRole)

        val options = ChannelMediaOptions()
        options.autoSubscribeAudio = true

        val code = engine!!.joinChannel(token, channelId, userNo.toIntOrNull() ?: 0, options)

        //注意：Rtc接口规定：==0表示成功;!=0表示失败
        if (code != 0) {
            //返回失败但已处于连接状态时，仍视为加入成功
            if (engine?.connectionState ?: Constants.CONNECTION_STATE_FAILED == Constants.CONNECTION_STATE_CONNECTED) {
                // A null engine counts as failed, because the elvis operator binds tighter than
                // ==. When the engine is already connected, the same success steps as a zero
                // return run.
                adjustPlaybackVolume(playbackVolume)
                curRtcRoomInfo = curRtcRoomInfo.copy(channel = channelId, uid = userNo, token = token)
                return RoomResult.RtcSuccess
            }
            //已连接之外的失败,leave
            engine!!.leaveChannel()
            // The description is looked up by the absolute code, so a return of -17 looks up 17.
            val err = RtcEngine.getErrorDescription(abs(code))
            "$err==code$code".logThrowableMessage(null, "RtcManager")
            if (showErrors) {
                ToastUtils.showToast("加入房间失败,$err")
                VoiceRoomManager.leaveRoom()
            }
            return RoomResult.Error("加入房间失败，$err", code)
        }

        adjustPlaybackVolume(playbackVolume)
        curRtcRoomInfo = curRtcRoomInfo.copy(channel = channelId, uid = userNo, token = token)
        return RoomResult.RtcSuccess
    }

    /**
     * Only starts the leave; curRtcRoomInfo is reset later in onLeaveChannel, not here.
     */
    fun leaveChannel() {
        if (engine == null) {
            return
        }
        "leaveChannel >> ".logMessage("RtcManager")
        engine?.leaveChannel()
    }

    /**
     * 设置是否禁音
     *
     * @param isChecked
     */
    fun muteLocalAudioStream(isChecked: Boolean) {
        "muteLocalAudioStream >> $isChecked".logMessage("RtcManager")

        // Throws if no engine has been created.
        engine!!.muteLocalAudioStream(isChecked)
    }

    /**
     * 切换角色
     *
     * @param role=Constants.CLIENT_ROLE_BROADCASTER(1)是发布者
     */
    fun switchRole(role: Int) {
        "switchRole >> $role".logMessage("RtcManager")

        // The local stream is muted before the role changes and stays muted until
        // muteLocalAudioStream(false) is called.
        engine!!.muteLocalAudioStream(true)
        curRtcRoomInfo = curRtcRoomInfo.copy(clientRole = role)
        engine!!.setClientRole(curRtcRoomInfo.clientRole)
        // Any role other than broadcaster stops the music, but only when a music file is set.
        if (role != Constants.CLIENT_ROLE_BROADCASTER) {
            if (MusicPlayer.state.model.musicFile.isNotBlank()) {
                MusicPlayer.stopMusic()
            }
        }
    }

    /**
     * Does nothing without an engine and does not update playbackVolume; setVolume is the path
     * that remembers the value.
     */
    fun adjustPlaybackVolume(volume: Int = 100) {
        engine?.adjustPlaybackSignalVolume(volume)
    }

    /**
     * Throws if no engine exists. The non-playing branch restores GAME_STREAMING, the scenario
     * createEngine starts with.
     */
    fun applyAudioScenario(isPlayingMusic: Boolean) {
        if (isPlayingMusic)
            engine!!.setAudioScenario(Constants.AudioScenario.getValue(Constants.AudioScenario.CHATROOM))
        else
            engine!!.setAudioScenario(Constants.AudioScenario.getValue(Constants.AudioScenario.GAME_STREAMING))
    }
}
