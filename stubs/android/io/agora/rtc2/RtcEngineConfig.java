// Stand-in for Agora RTC (its native engine cannot load here): what RtcEngine.create needs.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public int mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
    public IRtcEngineEventHandler mEventHandler;
}
