// Stand-in for JPush (vendor repository only, not on Maven Central): the app's push callbacks. onReceive turns a
// JPushInterface.ACTION_RECEIVER_MESSAGE broadcast (extra "jpush_event" and the event's fields) into the callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(JPushInterface.EXTRA_EVENT);
        if (event == null) return;
        // Only alias, sequence and error code come from the broadcast (missing numbers give 0), so
        // tag, check-tag and mobile-number callbacks get no tags or number here, unlike JPush,
        // which fills them for those operations.
        JPushMessage result = new JPushMessage(intent.getStringExtra("alias"), intent.getIntExtra("sequence", 0),
                intent.getIntExtra("errorCode", 0));
        switch (event) {
            case "register": onRegister(context, intent.getStringExtra("registrationId")); break;
            case "connected": onConnected(context, intent.getBooleanExtra("connected", false)); break;
            case "alias": onAliasOperatorResult(context, result); break;
            case "tag": onTagOperatorResult(context, result); break;
            case "check_tag": onCheckTagOperatorResult(context, result); break;
            case "mobile": onMobileNumberOperatorResult(context, result); break;
            case "settings": onNotificationSettingsCheck(context, intent.getBooleanExtra("enabled", true), intent.getIntExtra("source", 0)); break;
            case "multi_action": onMultiActionClicked(context, intent); break;
            case "cmd": {
                CmdMessage cmd = new CmdMessage();
                cmd.cmd = intent.getIntExtra("cmd", 0);
                cmd.errorCode = intent.getIntExtra("errorCode", 0);
                cmd.msg = intent.getStringExtra("msg");
                cmd.extra = intent.getBundleExtra("extra");
                onCommandResult(context, cmd);
                break;
            }
            case "message": {
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra("messageId");
                message.title = intent.getStringExtra("title");
                message.message = intent.getStringExtra("message");
                message.extra = intent.getStringExtra("extra");
                onMessage(context, message);
                break;
            }
            case "notification_arrived":
            case "notification_opened":
            case "notification_dismiss": {
                // notificationId is never set in this stub, so it stays 0, unlike JPush, which
                // gives the id of the posted notification.
                NotificationMessage message = new NotificationMessage();
                message.msgId = intent.getStringExtra("msgId");
                message.notificationTitle = intent.getStringExtra("title");
                message.notificationContent = intent.getStringExtra("content");
                message.notificationExtras = intent.getStringExtra("extras");
                if (event.equals("notification_arrived")) onNotifyMessageArrived(context, message);
                else if (event.equals("notification_opened")) onNotifyMessageOpened(context, message);
                else onNotifyMessageDismiss(context, message);
                break;
            }
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }
}
