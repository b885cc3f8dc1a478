// Stand-in for Agora RTC (its native engine cannot load here): options for joining a channel.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Boolean autoSubscribeAudio;
    public Boolean publishMicrophoneTrack;
    public Integer clientRoleType;
    public Integer channelProfile;
}
