// Stand-in for RongCloud IMKit (not served on Maven Central): opens the kit's pages, or the app's replacements
// registered for them. The chat page gets the extras "ConversationType" and "targetId".
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    public enum RongActivityType { ConversationActivity, ConversationListActivity, SubConversationListActivity }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) { activities.put(type, activity); }

    public static Class<? extends Activity> getActivity(RongActivityType type) { return activities.get(type); }

    public static void routeToConversationActivity(Context context, Conversation.ConversationType type, String targetId) {
        Class<? extends Activity> activity = activities.get(RongActivityType.ConversationActivity);
        if (activity == null || context == null) return;
        Intent intent = new Intent(context, activity);
        intent.putExtra("ConversationType", type.getName().toLowerCase(Locale.ROOT));
        intent.putExtra("targetId", targetId);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
