// Stand-in for RongCloud IMKit (not served on Maven Central): how a message is signalled while another page is open.
package io.rong.imkit.notification;

public class NotificationConfig {
    public enum ForegroundOtherPageAction { Silent, Sound, Notification }

    private ForegroundOtherPageAction foregroundOtherPageAction = ForegroundOtherPageAction.Sound;

    public void setForegroundOtherPageAction(ForegroundOtherPageAction action) { foregroundOtherPageAction = action; }
    public ForegroundOtherPageAction getForegroundOtherPageAction() { return foregroundOtherPageAction; }
}
