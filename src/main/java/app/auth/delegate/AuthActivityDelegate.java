/*
 * Handles lifecycle events of the authorization login screen that the OxAuthLoginActivityCallbacks
 * base class reports. On creation it locks the screen to portrait and closes an earlier app
 * screen. Once layout completes it wires the alternate-login button and starts a looping
 * background video. Pause, resume and destroy are forwarded to that video player. The player field
 * is the shared state: it is set only in onLayoutCompleted, so lifecycle events that arrive before
 * it do nothing.
 */
package app.auth.delegate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.drake.serialize.intent.OooO00o_2;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.LoginVideoPlay;
import com.lanvetor.live.ui.login.LoginActivity;
import com.lanvetor.live.ui.splash.SplashAppActivity;

import java.util.Arrays;

import kotlin.Pair;

import app.util2.ActivityStack;
import app.util2.LogKtKt;

import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.face.OxClientEntry;

/**
 * 回调
 *
 */
public final class AuthActivityDelegate extends OxAuthLoginActivityCallbacks {

    public LoginVideoPlay videoPlayer;

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Exactly one earlier screen is closed: the splash screen when no LoginActivity is on the
        // stack, otherwise the existing LoginActivity.
        if (!ActivityStack.hasActivity(LoginActivity.class)) {
            ActivityStack.finishActivity(SplashAppActivity.class);
        } else {
            ActivityStack.finishActivity(LoginActivity.class);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        // Frees the player's resources. If the screen is destroyed before layout completes, the
        // field is still null and this step is skipped.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    public void onLayoutCompleted(Activity activity, View contentView) {
        View other_login_btn;
        if (contentView != null) {
            other_login_btn = contentView.findViewById(R.id.other_login_btn);
        } else {
            other_login_btn = null;
        }
        if (other_login_btn != null) {
            other_login_btn.setOnClickListener((View __) -> startLoginAndFinish(activity, __));
        }
        // Reassigned on every layout completion. A null content view clears it, which also turns
        // the pause, resume and destroy forwarding into no-ops.
        videoPlayer = contentView != null ? (LoginVideoPlay) contentView.findViewById(R.id.standardGSYVideoPlayer) : null;
        GSYVideoType.setShowType(4);
        if (videoPlayer != null) {
            // Loads a video bundled in the app's assets. It is then set to loop and started at
            // once. Each step checks for null separately.
            videoPlayer.setUp("assets:///mp4/test_mp4.mp4", true, "");
        }
        if (videoPlayer != null) {
            videoPlayer.setLooping(true);
        }
        if (videoPlayer != null) {
            videoPlayer.startPlayLogic();
        }
    }


    /**
     * Static, so the click listener can call it with only the activity it captured.
     */
    public static final void startLoginAndFinish(Activity activity, View __) {
        if (activity != null) {
            // no extras are passed to the login screen
            Pair[] pairs = Arrays.copyOf(new Pair[0], 0);
            Intent intent = new Intent(activity, LoginActivity.class);
            if (pairs.length != 0) {
                OooO00o_2.OooO0Oo(intent, Arrays.copyOf(pairs, pairs.length));
            }
            activity.startActivity(intent);
        }
        // Runs even when activity is null, so the authorization screen always closes, whether or
        // not the login screen was launched.
        OxClientEntry.finishAuthActivity();
    }

    @Override
    public void onLayoutError(String msg, Exception exception) {
        // A null exception is ignored. The msg text is never logged.
        if (exception != null) {
            LogKtKt.logError(exception, exception, "AuthActivityDelegate");
        }
    }
}
