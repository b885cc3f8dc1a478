// Stand-in for JPush (vendor repository only, not on Maven Central): no push server here. init registers at once,
// setAlias/deleteAlias keep the alias in memory; each result reaches the app's JPushMessageReceiver as the broadcast
// ACTION_RECEIVER_MESSAGE (to this package), which the receiver's manifest entry must accept.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_RECEIVER_MESSAGE = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_EVENT = "jpush_event";

    private static boolean debugMode;
    private static boolean smartPushEnabled = true;
    private static boolean linkMergeEnabled = true;
    private static String alias;
    private static String registrationId;

    static Intent event(Context context, String event) {
        return new Intent(ACTION_RECEIVER_MESSAGE).setPackage(context.getPackageName()).putExtra(EXTRA_EVENT, event);
    }

    public static void init(Context context) {
        registrationId = "rid-" + Integer.toHexString(context.getPackageName().hashCode());
        context.sendBroadcast(event(context, "register").putExtra("registrationId", registrationId));
        context.sendBroadcast(event(context, "connected").putExtra("connected", true));
    }

    public static String getRegistrationID(Context context) { return registrationId == null ? "" : registrationId; }

    public static void setDebugMode(boolean debug) { debugMode = debug; }

    public static void setSmartPushEnable(Context context, boolean enable) { smartPushEnabled = enable; }

    public static void setLinkMergeEnable(Context context, boolean enable) { linkMergeEnabled = enable; }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        context.sendBroadcast(event(context, "alias").putExtra("alias", newAlias).putExtra("sequence", sequence).putExtra("errorCode", 0));
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        context.sendBroadcast(event(context, "alias").putExtra("sequence", sequence).putExtra("errorCode", 0));
    }

    public static String getAlias() { return alias; }
}
