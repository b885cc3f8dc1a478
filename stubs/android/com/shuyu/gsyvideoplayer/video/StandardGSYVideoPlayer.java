// Stand-in for GSYVideoPlayer (not served on Maven Central): a plain view with the player's
// controls (title, back, full screen) over a frame (the thumbnail, else black). No video is
// decoded: startPlayLogic moves to "playing", and the clip counts as played through at once
// unless it loops.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;

    protected String mUrl;
    protected String mTitle;
    protected boolean mLooping;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    private boolean touchWidget = true;
    private boolean needOrientationUtils = true;
    private boolean showFullAnimation;

    private final FrameLayout thumbContainer;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * fullFlag is ignored here; in the library it marks the new instance as the full-screen
     * player.
     */
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        this(context, (AttributeSet) null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            try {
                LayoutInflater.from(context).inflate(layoutId, this, true);
            } catch (Resources.NotFoundException ignored) {
                // controls layout not packaged: the plain controls below stand in
            }
        }
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setVisibility(GONE);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setVisibility(GONE);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        synchronized (PLAYERS) {
            PLAYERS.add(new WeakReference<>(this));
        }
    }

    /** The controls layout; 0 uses the plain controls. */
    public int getLayoutId() {
        // The library's standard player returns its packaged controls layout here instead of 0.
        return 0;
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause(); else onVideoResume();
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        mChangePosition = absDeltaX > absDeltaY;
        mChangeVolume = !mChangePosition;
        mBrightness = false;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        titleTextView.setText(title);
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        mCurrentState = CURRENT_STATE_PLAYING;
        if (!mLooping) post(() -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        });
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) mCurrentState = CURRENT_STATE_PAUSE;
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) mCurrentState = CURRENT_STATE_PLAYING;
    }

    public void release() {
        // Only resets the state here; the library's release also stops playback and frees the
        // player engine.
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /** Stops every player (GSYVideoManager.releaseAllVideos). */
    public static void releaseAll() {
        synchronized (PLAYERS) {
            for (WeakReference<StandardGSYVideoPlayer> ref : PLAYERS) {
                StandardGSYVideoPlayer player = ref.get();
                if (player != null) player.release();
            }
            PLAYERS.clear();
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // Only stored here, and nothing reads it; in the library this turns the drag gestures of
        // the player that is not full screen on or off.
        touchWidget = isTouchWiget;
    }

    public boolean isNeedOrientationUtils() {
        return needOrientationUtils;
    }

    public void setNeedOrientationUtils(boolean need) {
        needOrientationUtils = need;
    }

    public void setShowFullAnimation(boolean show) {
        // Only stored here; in the library this turns on an animation when the player enters full
        // screen.
        showFullAnimation = show;
    }

    /** Plays the same clip in a player over the whole window. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here; the library hides the action bar and the
        // status bar when they are true.
        View root = getRootView();
        if (!(root instanceof ViewGroup)) return null;
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(context, true);
        full.setUp(mUrl, true, mTitle);
        full.setLooping(mLooping);
        full.getBackButton().setVisibility(VISIBLE);
        full.getBackButton().setOnClickListener(v -> ((ViewGroup) root).removeView(full));
        ((ViewGroup) root).addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.startPlayLogic();
        return full;
    }
}
