/*
 * Connects Android views to the remote media client of the current cast session, so the views show
 * playback state and can control it. Each bind method pairs a view with a UiSessionBinding stored
 * in viewBindings. When a CastSession connects, either at construction or through the session
 * callbacks, its media channel is stored, every binding is attached and all are refreshed. Ending
 * or failing sessions detach them all. Remote status callbacks fan out to every binding and then
 * to the optional remoteListener. Click and seek-bar handlers call the seek, queue, mute and
 * dialog helpers, most of which act only while a media session exists. The mediaState calculator
 * is shared with the seek and skip bindings to offset and clamp positions.
 */
package app.cast.controls;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import app.cast.CustomDataMessage;
import app.cast.media.RemoteMediaClient;
import app.cast.session.BaseSession;
import app.cast.session.CastSession;
import app.cast.session.SessionHolder;
import app.cast.session.SessionListener;
import app.cast.session.SessionManager;
import app.gms.client.LogUtils2;
import cast.client.Logger2;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.internal.cast.i5;
import com.google.android.gms.internal.cast.o00000OO_2;
import com.google.android.gms.internal.cast.o00000O_2;
import com.google.android.gms.internal.cast.o0000O00_2;
import com.google.android.gms.internal.cast.o0000O0O_2;
import com.google.android.gms.internal.cast.o0000O_2;
import com.google.android.gms.internal.cast.o0000Ooo_2;
import com.google.android.gms.internal.cast.o0000oo_2;
import com.google.android.gms.internal.cast.o000O000_2;
import com.google.android.gms.internal.cast.o000O00O_2;
import com.google.android.gms.internal.cast.o000O00_2;
import com.google.android.gms.internal.cast.o000O0Oo_2;
import com.google.android.gms.internal.cast.o000O0_2;
import com.google.android.gms.internal.cast.o000O0o;
import com.google.android.gms.internal.cast.o000OO0O_2;
import com.google.android.gms.internal.cast.o000OO_2;
import com.google.android.gms.internal.cast.o000Oo0_2;
import com.google.android.gms.internal.cast.o000_2;
import com.google.android.gms.internal.cast.zzln;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves both as the status listener on the attached remote client and as a CastSession listener
 * on the session manager; unbindAndReset undoes both registrations.
 */
public class UIMediaController implements RemoteMediaClient.StatusListener, SessionListener {
    public static final Logger2 LOG = new Logger2("UIMediaController");
    public RemoteMediaClient remoteMediaClient;
    public final SessionManager sessionManager;
    /**
     * Maps each view to every binding registered for it, in registration order; binding the same
     * view twice adds a second binding rather than replacing the first.
     */
    public final Map<View, List<UiSessionBinding>> viewBindings = new HashMap<>();
    public final Activity activity;
    /**
     * Receives seek-bar drag events; being a set, a listener added twice is stored and notified
     * once.
     */
    public final Set<o000O0Oo_2> sliderListeners = new HashSet<>();
    /**
     * Optional single extra listener that gets every remote status callback after the bindings
     * have been updated.
     */
    public RemoteMediaClient.StatusListener remoteListener;
    /**
     * Its remoteClient follows the attached session and is set to null on detach, so position math
     * uses the same client as the controller.
     */
    public final MediaProgressCalculator mediaState = MediaProgressCalculator.newInstance();

    /**
     * If no SessionHolder is available, sessionManager stays null and bindViewListener then drops
     * every binding. Otherwise the controller registers for CastSession events and immediately
     * tries the already current session, so it attaches without waiting for a start callback.
     */
    public UIMediaController(Activity activity) {
        this.activity = activity;
        SessionManager manager = null;
        SessionHolder sessionHolder = SessionHolder.getInstanceOrNull(activity);
        i5.OooO0Oo(zzln.UI_MEDIA_CONTROLLER);
        if (sessionHolder != null) {
            manager = sessionHolder.getSessionManager();
        }
        sessionManager = manager;
        if (manager != null) {
            manager.addSessionListener(this, CastSession.class);
            onSessionConnected(manager.getCurrentSession());
        }
    }

    /**
     * Returns without change if a client is already held, if the session is null or not connected,
     * or if it has no media channel. Otherwise it casts the session to CastSession, registers for
     * status, points mediaState at the client and attaches every binding before refreshing.
     * Attaching first means onMediaStatusChanged already sees the client.
     */
    public final void onSessionConnected(BaseSession baseSession) {
        if (!hasRemoteMediaClient() && baseSession != null) {
            CastSession castSession = (CastSession) baseSession;
            if (castSession.isConnected()) {
                RemoteMediaClient mediaChannel = castSession.getMediaChannel();
                remoteMediaClient = mediaChannel;
                if (mediaChannel != null) {
                    mediaChannel.addStatusListener(this);
                    LogUtils2.checkNotNull(mediaState);
                    mediaState.remoteClient = castSession.getMediaChannel();
                    for (List<UiSessionBinding> list : viewBindings.values()) {
                        for (UiSessionBinding uiSessionBinding : list) {
                            uiSessionBinding.attachSession(castSession);
                        }
                    }
                    notifyViewBindings();
                }
            }
        }
    }

    /**
     * Does nothing when no client is held, so repeated end or failure callbacks are harmless.
     * Bindings are detached before the status listener is removed, and the client is cleared last.
     */
    private final void detachFromSession() {
        if (!hasRemoteMediaClient()) {
            return;
        }
        mediaState.remoteClient = null;
        for (List<UiSessionBinding> list : viewBindings.values()) {
            for (UiSessionBinding uiSessionBinding : list) {
                uiSessionBinding.detachSession();
            }
        }
        ((RemoteMediaClient) LogUtils2.checkNotNull(remoteMediaClient)).removeStatusListener(this);
        // Clearing the field is what allows a later onSessionConnected to attach again, because
        // that method returns early while a client is held.
        remoteMediaClient = null;
    }

    /**
     * The click listener is installed even when sessionManager is null, though bindViewListener
     * then drops the state binding.
     */
    public void bindStatefulImage(ImageView imageView, Drawable drawable, Drawable drawable2, Drawable drawable3,
                                  View view, boolean z) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        i5.OooO0Oo(zzln.PAUSE_CONTROLLER);
        imageView.setOnClickListener(new ImageViewClickListener(this));
        bindViewListener(imageView, new o000O000_2(imageView, activity, drawable, drawable2, drawable3, view, z));
    }

    /**
     * Each remote status callback except progress refreshes all bindings first and then forwards
     * to remoteListener if one is set.
     */
    @Override
    public void onQueueUpdated() {
        notifyViewBindings();
        RemoteMediaClient.StatusListener statusListener = remoteListener;
        if (statusListener != null) {
            statusListener.onQueueUpdated();
        }
    }

    @Override
    public void onPreloadUpdated() {
        notifyViewBindings();
        RemoteMediaClient.StatusListener statusListener = remoteListener;
        if (statusListener != null) {
            statusListener.onPreloadUpdated();
        }
    }

    @Override
    public void onStatusUpdated() {
        notifyViewBindings();
        RemoteMediaClient.StatusListener statusListener = remoteListener;
        if (statusListener != null) {
            statusListener.onStatusUpdated();
        }
    }

    /**
     * Progress ticks call onRemoteProgressChanged instead of onMediaStatusChanged, so bindings can
     * handle position updates apart from full status changes.
     */
    @Override
    public void onProgressUpdated() {
        for (List<UiSessionBinding> list : viewBindings.values()) {
            for (UiSessionBinding uiSessionBinding : list) {
                uiSessionBinding.onRemoteProgressChanged();
            }
        }
        RemoteMediaClient.StatusListener statusListener = remoteListener;
        if (statusListener != null) {
            statusListener.onProgressUpdated();
        }
    }

    @Override
    public void onMetadataUpdated() {
        notifyViewBindings();
        RemoteMediaClient.StatusListener statusListener = remoteListener;
        if (statusListener != null) {
            statusListener.onMetadataUpdated();
        }
    }

    @Override
    public void onSendingRequest() {
        notifyViewBindings();
        RemoteMediaClient.StatusListener statusListener = remoteListener;
        if (statusListener != null) {
            statusListener.onSendingRequest();
        }
    }

    /**
     * The int is passed straight to the binding, with no placeholder view or image listener;
     * compare bindViewToImage, which fixes it at 0 and supplies both.
     */
    public void bindImageViewToImage(ImageView imageView, ImageHints imageHints, int i) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        bindViewListener(imageView, new o0000oo_2(imageView, activity, imageHints, i, null, null));
    }

    public void bindViewToImageButton(ImageView imageView) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        imageView.setOnClickListener(new ImageButtonClickListener(this));
        bindViewListener(imageView, new o000_2(imageView, activity));
    }

    public void bindViewToProgressBar(ProgressBar progressBar) {
        // Uses a default progress interval of 1000 ms.
        bindViewToProgressBar(progressBar, 1000L);
    }

    public void bindViewToProgressBar(ProgressBar progressBar, long progressIntervalMs) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        bindViewListener(progressBar, new o000O0o(progressBar, progressIntervalMs));
    }

    public void bindViewToSeekBar(CastSeekBar castSeekBar, long j) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        i5.OooO0Oo(zzln.SEEK_CONTROLLER);
        // The seek bar's listener field is assigned directly, so any listener it held before is
        // replaced.
        castSeekBar.OooO0oo = new SeekBarListener(this);
        // The shared calculator is handed to the binding; updateSeekProgress and onSliderSeek
        // offset positions with the same calculator.
        o00000O_2 mediaState = new o00000O_2(castSeekBar, j, this.mediaState);
        bindViewListener(castSeekBar, mediaState);
    }

    public void bindViewToText(TextView textView, List<String> list) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        o0000O_2 textViewState = new o0000O_2(textView, list);
        bindViewListener(textView, textViewState);
    }

    public void bindViewToText(TextView textView, String str) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        // Wraps the single string in a one-element list and reuses the list overload.
        bindViewToText(textView, Collections.singletonList(str));
    }

    public void bindViewToUploadState(TextView textView) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        o000O0_2 uploadEventListenerState = new o000O0_2(textView);
        bindViewListener(textView, uploadEventListenerState);
    }

    public void bindViewToLaunchExpandedController(View view) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        view.setOnClickListener(new ControlClickListenerC(this));
        o00000OO_2 launchExpandedControllerState = new o00000OO_2(view, activity);
        bindViewListener(view, launchExpandedControllerState);
    }

    public void bindViewToMakeMediaCall(View view) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        view.setOnClickListener(new ControlClickListenerB(this));
        o0000O0O_2 mediaCallerState = new o0000O0O_2(view);
        bindViewListener(view, mediaCallerState);
    }

    public void bindViewToForward(View view, long j) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        // The skip amount j goes to the click listener, while the state binding gets the shared
        // mediaState; bindViewToRewind follows the same pattern.
        view.setOnClickListener(new PositionClickListener(this, j));
        o0000Ooo_2 skipForwardState = new o0000Ooo_2(view, mediaState);
        bindViewListener(view, skipForwardState);
    }

    public void bindViewToVisibilityController(View view) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        o000OO_2 registration = new o000OO_2(view);
        bindViewListener(view, registration);
    }

    public void bindViewToRemoteMediaClient(View view, int i) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        o000OO0O_2 castVisibilityListenerState = new o000OO0O_2(view, i);
        bindViewListener(view, castVisibilityListenerState);
    }

    public void bindViewToPlayPauseToggle(View view, int i) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        view.setOnClickListener(new ControlClickListener(this));
        o000O00_2 playPauseState = new o000O00_2(view, i);
        bindViewListener(view, playPauseState);
    }

    public void bindViewToRewind(View view, long j) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        view.setOnClickListener(new PositionClickListenerB(this, j));
        o000Oo0_2 skipBackwardState = new o000Oo0_2(view, mediaState);
        bindViewListener(view, skipBackwardState);
    }

    public void bindViewToSkipNext(View view, int i) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        view.setOnClickListener(new ViewClickListener(this));
        o000O00O_2 skipNextState = new o000O00O_2(view, i);
        bindViewListener(view, skipNextState);
    }

    /**
     * Custom bindings go through the same path as built-in ones: dropped without a session
     * manager, attached at once if a client is already held.
     */
    public void bindViewToUIController(View view, UiSessionBinding uIController) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        bindViewListener(view, uIController);
    }

    /**
     * Returns null until a connected session with a media channel has been attached, and again
     * after detach.
     */
    public RemoteMediaClient getRemoteMediaClientOrNull() {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        return remoteMediaClient;
    }

    /**
     * Detaching first makes every binding get detachSession before the map is cleared. Removing
     * the session listener then stops further attach and detach callbacks.
     */
    public void unbindAndReset() {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        detachFromSession();
        viewBindings.clear();
        SessionManager manager = sessionManager;
        if (manager != null) {
            manager.removeSessionListener(this, CastSession.class);
        }
        remoteListener = null;
    }

    /**
     * The action helpers reach this through getRemoteMediaClientOrNull, so they must also run on
     * the main thread.
     */
    public boolean hasRemoteMediaClient() {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        return remoteMediaClient != null;
    }

    /**
     * When seeking is available, the target is the seekable range end plus j, capped at
     * liveMaxProgress plus streamStart. Example: range end 60000, j 10000, max 65000, start 0
     * gives min(70000, 65000) = 65000. Otherwise the uncapped sum, 70000, is sent.
     */
    public void fastForwardBy(View view, long j) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            if (remoteMediaClient.isSeekAvailable()) {
                long liveMaxProgress = remoteMediaClient.getLiveSeekableRangeEnd() + j;
                MediaProgressCalculator mediaState = this.mediaState;
                remoteMediaClient.seekTo(Math.min(liveMaxProgress, mediaState.getLiveMaxProgress() + mediaState.getStreamStart()));
                return;
            }
            remoteMediaClient.seekTo(remoteMediaClient.getLiveSeekableRangeEnd() + j);
        }
    }

    public void showTracksChooser(View view) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            // The dialog needs the support fragment manager, so a plain Activity does nothing.
            if (!(activity instanceof FragmentActivity)) {
                return;
            }
            DialogFragment dialogFragment = TracksChooserDialogFragment.OooOOO();
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager()
                    .findFragmentByTag("TRACKS_CHOOSER_DIALOG_TAG");
            // Removing any dialog with the same tag in the same transaction keeps a single tracks
            // chooser on screen.
            if (findFragmentByTag != null) {
                beginTransaction.remove(findFragmentByTag);
            }
            dialogFragment.show(beginTransaction, "TRACKS_CHOOSER_DIALOG_TAG");
        }
    }

    public void openExpandedController(View view) {
        // Reads the target activity class name from the cast media options. There is no session
        // check here: the activity starts whenever a non-empty class name is configured.
        CastMediaOptions mediaOptions = SessionHolder.getInstance(activity).getCastContext().o0ooOO0();
        if (mediaOptions != null && !TextUtils.isEmpty(mediaOptions.o0ooOO0())) {
            ComponentName componentName =
                    new ComponentName(activity.getApplicationContext(), mediaOptions.o0ooOO0());
            Intent intent = new Intent();
            intent.setComponent(componentName);
            activity.startActivity(intent);
        }
    }

    /**
     * Uses the application context's current session rather than the attached client, and acts
     * only on a connected session. An IOException or IllegalArgumentException from setMute is
     * logged, not rethrown.
     */
    public void toggleMute(ImageView imageView) {
        Activity activity = this.activity;
        CastSession currentSession = SessionHolder.getInstance(activity.getApplicationContext())
                .getSessionManager().getCurrentSession();
        if (currentSession != null && currentSession.isConnected()) {
            try {
                // keeps the IOException catch below valid for the compiler
                if (false) {
                    throw (IOException) null;
                }
                currentSession.setMute(!currentSession.isSessionReady());
            } catch (IOException | IllegalArgumentException e) {
                LOG.error("Unable to call CastSession.setMute(boolean).", e);
            }
        }
    }

    /**
     * Suspension and ending leave the client and bindings attached; detaching happens only on
     * ended, resume-failed and start-failed.
     */
    public void handleSuspended(CastSession castSession, int error) {
    }

    public void handleEnding(CastSession castSession) {
    }

    /**
     * Delegates to togglePlayback, and only when a media session exists.
     */
    public void stopPlayback(ImageView view) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            remoteMediaClient.togglePlayback();
        }
    }

    /**
     * Mirror of fastForwardBy: when seeking is available, the target is the range end minus j,
     * floored at liveMinProgress plus streamStart. Example: range end 60000, j 10000, min 55000,
     * start 0 gives max(50000, 55000) = 55000.
     */
    public void rewindBy(View view, long j) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            if (remoteMediaClient.isSeekAvailable()) {
                long liveMinProgress = remoteMediaClient.getLiveSeekableRangeEnd() - j;
                MediaProgressCalculator mediaState = this.mediaState;
                remoteMediaClient.seekTo(Math.max(liveMinProgress, mediaState.getLiveMinProgress() + mediaState.getStreamStart()));
                return;
            }
            remoteMediaClient.seekTo(remoteMediaClient.getLiveSeekableRangeEnd() - j);
        }
    }

    /**
     * Ended, resume-failed and start-failed all detach; resumed and started both try to attach
     * through onSessionConnected.
     */
    public void handleEnded(CastSession castSession, int error) {
        detachFromSession();
    }

    public void handleResumeFailed(CastSession castSession, int error) {
        detachFromSession();
    }

    public void handleResumed(CastSession castSession, boolean created) {
        onSessionConnected(castSession);
    }

    public void handleStartFailed(CastSession castSession, int error) {
        detachFromSession();
    }

    public void handleResuming(CastSession castSession, String sessionId) {
    }

    public void handleStarted(CastSession castSession, String sessionId) {
        onSessionConnected(castSession);
    }

    public void handleStarting(CastSession castSession) {
    }

    /**
     * Sends queueInsert with a null argument, only when a media session exists; updateQueueItem
     * does the same with queueUpdate.
     */
    public void insertQueueItem(View view) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            remoteMediaClient.queueInsert(null);
        }
    }

    public void updateQueueItem(View view) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            remoteMediaClient.queueUpdate(null);
        }
    }

    public final MediaProgressCalculator getMediaState() {
        return mediaState;
    }

    /**
     * Replaces any previous listener; only one extra listener is kept.
     */
    public void setRemoteListener(RemoteMediaClient.StatusListener statusListener) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        remoteListener = statusListener;
    }

    public final void bindViewToImage(ImageView imageView, ImageHints imageHints, View view, o0000O00_2 imageListener) {
        LogUtils2.ensureMainThread("Must be called from the main thread.");
        o0000oo_2 viewImageState = new o0000oo_2(imageView, activity, imageHints, 0, view, imageListener);
        bindViewListener(imageView, viewImageState);
    }

    /**
     * The boolean is passed through; onSliderSeek ignores changes when it is false.
     */
    public final void onSeekBarProgressChanged(CastSeekBar castSeekBar, int i, boolean z) {
        onSliderSeek(i, z);
    }

    /**
     * Drag start tells every slider listener false; drag stop tells them true before the seek
     * request is sent.
     */
    public final void onSeekStarted(CastSeekBar castSeekBar) {
        notifySliderListeners();
    }

    public final void onSeekStopped(CastSeekBar castSeekBar) {
        updateSeekProgress(castSeekBar.getProgress());
    }

    public final void addSliderListener(o000O0Oo_2 castScreenViewListener) {
        sliderListeners.add(castScreenViewListener);
    }

    /**
     * Converts bar-relative progress to a stream position by adding streamStart. Example: progress
     * 30000 with streamStart 5000 notifies 35000. Changes with z false are ignored.
     */
    public final void onSliderSeek(int i, boolean z) {
        if (z) {
            for (o000O0Oo_2 castScreenViewListener : sliderListeners) {
                castScreenViewListener.OooO0oO((i + mediaState.getStreamStart()));
            }
        }
    }

    public final void notifySliderListeners() {
        for (o000O0Oo_2 castScreenViewListener : sliderListeners) {
            castScreenViewListener.OooO0o(false);
        }
    }

    /**
     * Slider listeners are told true even when no media session exists; only the seek request is
     * skipped in that case.
     */
    public final void updateSeekProgress(int i) {
        for (o000O0Oo_2 castScreenViewListener : sliderListeners) {
            castScreenViewListener.OooO0o(true);
        }
        RemoteMediaClient remoteMediaClient = getRemoteMediaClientOrNull();
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            // Adds streamStart to the bar-relative progress. Example: progress 20000 with
            // streamStart 1000 requests position 21000.
            long streamStart = (i + mediaState.getStreamStart());
            CustomDataMessage.CustomDataMessageBuilder customDataMessageBuilder =
                    new CustomDataMessage.CustomDataMessageBuilder();
            customDataMessageBuilder.setPosition(streamStart);
            boolean nearLiveEnd = true;
            // Near-live-end is flagged only for a live stream whose target position mediaState
            // reports as near the live end; every other case clears it.
            if (!remoteMediaClient.isLiveStream() || !mediaState.isNearLiveEnd(streamStart)) {
                nearLiveEnd = false;
            }
            customDataMessageBuilder.setNearLiveEnd(nearLiveEnd);
            remoteMediaClient.execute(customDataMessageBuilder.build());
        }
    }

    /**
     * Silently drops the binding when there is no session manager. Bindings registered before a
     * session exists are attached later by onSessionConnected. When a client is already held, the
     * new binding is attached to the current session and all bindings are refreshed, not just the
     * new one.
     */
    public final void bindViewListener(View view, UiSessionBinding uIController) {
        if (sessionManager == null) {
            return;
        }
        List<UiSessionBinding> list = viewBindings.get(view);
        if (list == null) {
            ArrayList arrayList = new ArrayList();
            viewBindings.put(view, arrayList);
            list = arrayList;
        }
        list.add(uIController);
        if (hasRemoteMediaClient()) {
            CastSession castSession =
                    (CastSession) LogUtils2.checkNotNull(sessionManager.getCurrentSession());
            uIController.attachSession(castSession);
            notifyViewBindings();
        }
    }

    /**
     * Bindings of one view run in registration order; the order across views follows the HashMap
     * and is unspecified.
     */
    public final void notifyViewBindings() {
        for (List<UiSessionBinding> list : viewBindings.values()) {
            for (UiSessionBinding uiSessionBinding : list) {
                uiSessionBinding.onMediaStatusChanged();
            }
        }
    }

    /**
     * The constructor registers for CastSession.class; each of these callbacks casts the session
     * and forwards it to the matching handle method.
     */
    @Override
    public final void onSessionEnded(BaseSession baseSession, int error) {
        handleEnded((CastSession) baseSession, error);
    }

    @Override
    public final void onSessionEnding(BaseSession baseSession) {
        handleEnding((CastSession) baseSession);
    }

    @Override
    public final void onSessionResumeFailed(BaseSession baseSession, int error) {
        handleResumeFailed((CastSession) baseSession, error);
    }

    @Override
    public final void onSessionResumed(BaseSession baseSession, boolean created) {
        handleResumed((CastSession) baseSession, created);
    }

    @Override
    public final void onSessionResuming(BaseSession baseSession, String sessionId) {
        handleResuming((CastSession) baseSession, sessionId);
    }

    @Override
    public final void onSessionStartFailed(BaseSession baseSession, int error) {
        handleStartFailed((CastSession) baseSession, error);
    }

    @Override
    public final void onSessionStarted(BaseSession baseSession, String sessionId) {
        handleStarted((CastSession) baseSession, sessionId);
    }

    @Override
    public final void onSessionStarting(BaseSession baseSession) {
        handleStarting((CastSession) baseSession);
    }

    @Override
    public final void onSessionSuspended(BaseSession baseSession, int error) {
        handleSuspended((CastSession) baseSession, error);
    }
}
