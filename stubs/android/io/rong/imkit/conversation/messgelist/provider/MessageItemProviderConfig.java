// Stand-in for RongCloud IMKit (not served on Maven Central): how a message row is framed.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showReadState = false;
    public boolean showPortrait = true;
    public boolean showContentBubble = true;
    public boolean showWarning = true;
    public boolean centerInHorizontal = false;
    public boolean showSummaryContent = true;
}
