// Stand-in for Agora RTC (its native engine cannot load here): an engine without audio. Joining and leaving a
// channel, roles, mutes, volumes and audio mixing keep their state and answer through the IRtcEngineEventHandler
// callbacks on the main thread; engines of this process that join the same channel see each other
// (onUserJoined/onUserOffline).
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, List<RtcEngine>> channels = new HashMap<>();

    private final IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int connectionState = Constants.CONNECTION_STATE_DISCONNECTED;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private int playbackVolume = 100;
    private int recordingVolume = 100;
    private int audioProfile;
    private int audioScenario;
    private boolean speakerphone;
    private String token;
    private String mixingFile;
    private int mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
    private int mixingVolume = 100;

    protected RtcEngine(RtcEngineConfig config) { this.handler = config.mEventHandler; }

    public static synchronized RtcEngine create(RtcEngineConfig config) throws Exception {
        if (config == null || config.mContext == null || config.mAppId == null || config.mAppId.isEmpty()) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an app id");
        }
        return new RtcEngine(config);
    }

    public static String getErrorDescription(int error) {
        switch (error) {
            case Constants.ERR_OK: return "no error";
            case Constants.ERR_INVALID_ARGUMENT: return "invalid argument";
            case Constants.ERR_NOT_READY: return "not ready";
            case Constants.ERR_REFUSED: return "refused";
            case Constants.ERR_JOIN_CHANNEL_REJECTED: return "join channel rejected";
            case Constants.ERR_LEAVE_CHANNEL_REJECTED: return "leave channel rejected";
            default: return "general error";
        }
    }

    private void post(Runnable runnable) {
        if (handler != null) MAIN.post(runnable);
    }

    /**
     * The token is stored but never checked, and a uid of 0 is reported back as 0; Agora
     * authenticates the token and, for uid 0, assigns a uid and reports it in
     * onJoinChannelSuccess.
     */
    public int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (channelId == null || channelId.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        if (channel != null) return -Constants.ERR_JOIN_CHANNEL_REJECTED;
        if (options != null && options.clientRoleType != null) clientRole = options.clientRoleType;
        this.token = token;
        this.channel = channelId;
        this.uid = uid;
        this.joinedAt = System.currentTimeMillis();
        List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.computeIfAbsent(channelId, k -> new ArrayList<>());
            others = new ArrayList<>(members);
            members.add(this);
        }
        connectionState = Constants.CONNECTION_STATE_CONNECTED;
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, Constants.CONNECTION_CHANGED_CONNECTING));
        post(() -> handler.onJoinChannelSuccess(channelId, uid, 0));
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, Constants.CONNECTION_CHANGED_JOIN_SUCCESS));
        for (RtcEngine other : others) {
            post(() -> handler.onUserJoined(other.uid, 0));
            other.post(() -> other.handler.onUserJoined(uid, 0));
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        String left = channel;
        List<RtcEngine> others;
        synchronized (channels) {
            List<RtcEngine> members = channels.get(left);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) channels.remove(left);
            }
            others = members == null ? new ArrayList<>() : new ArrayList<>(members);
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        stats.users = others.size() + 1;
        if (mixingState != Constants.AUDIO_MIXING_STATE_STOPPED) stopAudioMixing();
        channel = null;
        connectionState = Constants.CONNECTION_STATE_DISCONNECTED;
        post(() -> handler.onLeaveChannel(stats));
        post(() -> handler.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, Constants.CONNECTION_CHANGED_LEAVE_CHANNEL));
        int leaving = uid;
        for (RtcEngine other : others) other.post(() -> other.handler.onUserOffline(leaving, 0));
        return 0;
    }

    public int getConnectionState() { return connectionState; }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        this.token = token;
        return 0;
    }

    public int setClientRole(int role) { return setClientRole(role, new ClientRoleOptions()); }

    public int setClientRole(int role, ClientRoleOptions options) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return -Constants.ERR_INVALID_ARGUMENT;
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role) post(() -> handler.onClientRoleChanged(old, role, options));
        return 0;
    }

    /**
     * Only the flag changes and no callback reaches other engines in the channel, whereas Agora
     * tells remote users through onRemoteAudioStateChanged.
     */
    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /**
     * The arguments are ignored and onAudioVolumeIndication is never called, whereas Agora calls
     * it at each interval once indication is enabled.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) { return 0; }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return -Constants.ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean speakerphone) {
        this.speakerphone = speakerphone;
        return 0;
    }

    public int setAudioProfile(int profile) {
        audioProfile = profile;
        return 0;
    }

    public int setAudioScenario(int scenario) {
        audioScenario = scenario;
        return 0;
    }

    /** Starts "playing" a local file or an http(s) url; a missing local file fails with CAN_NOT_OPEN. */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        // loopback, cycle and startPos are ignored, and a started file never ends by itself, so no
        // completion callback follows; Agora plays the file, honours those arguments and reports
        // when all loops are done.
        if (filePath == null || filePath.isEmpty()) return -Constants.ERR_INVALID_ARGUMENT;
        boolean remote = filePath.startsWith("http://") || filePath.startsWith("https://");
        if (!remote && !new File(filePath).isFile()) {
            mixingState = Constants.AUDIO_MIXING_STATE_FAILED;
            post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_FAILED, Constants.AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        mixingFile = filePath;
        mixingState = Constants.AUDIO_MIXING_STATE_PLAYING;
        post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_OK));
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingState != Constants.AUDIO_MIXING_STATE_PLAYING) return -Constants.ERR_NOT_READY;
        mixingState = Constants.AUDIO_MIXING_STATE_PAUSED;
        post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PAUSED, Constants.AUDIO_MIXING_REASON_PAUSED_BY_USER));
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingState != Constants.AUDIO_MIXING_STATE_PAUSED) return -Constants.ERR_NOT_READY;
        mixingState = Constants.AUDIO_MIXING_STATE_PLAYING;
        post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_PLAYING, Constants.AUDIO_MIXING_REASON_RESUMED_BY_USER));
        return 0;
    }

    public int stopAudioMixing() {
        if (mixingState == Constants.AUDIO_MIXING_STATE_STOPPED) return 0;
        mixingState = Constants.AUDIO_MIXING_STATE_STOPPED;
        mixingFile = null;
        post(() -> handler.onAudioMixingStateChanged(Constants.AUDIO_MIXING_STATE_STOPPED, Constants.AUDIO_MIXING_REASON_STOPPED_BY_USER));
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return -Constants.ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        return 0;
    }

    /**
     * This does nothing here; Agora's destroy releases the engine and its resources, and the
     * instance must not be used afterwards.
     */
    public static synchronized void destroy() {
    }
}
