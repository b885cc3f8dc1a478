/*
 * Connects app code to a remote media player over a cast channel. The control methods each check
 * that they run on the main thread and that a session is attached. They then hand the command to a
 * request object through runRequest, or return a result that has already failed with status 17.
 * State queries read cached values from castChannel while holding lock. Progress listeners are
 * grouped by interval into DelayedCallbackTimer objects, which updateAllProgressTrackers starts or
 * stops depending on hasMediaSession. Session changes go through setSessionListener, and incoming
 * messages reach castChannel through onSessionChanged.
 */
package app.cast.media;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.OooOO0O_2;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.o00O0OO0_2;
import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.cast.CastApi;
import app.cast.CastClient2;
import app.cast.CustomDataMessage;
import app.gms.client.LogUtils2;
import cast.client.CastChannel;
import cast.client.Logger2;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.core.Tasks;

import org.json.JSONObject;

public class RemoteMediaClient implements CastApi.DeviceSessionCallback {

    public static final Logger2 logger = new Logger2("RemoteMediaClient");
    public static final String namespace = CastChannel.NAMESPACE;
    /**
     * Receives the session through setSessionListener and is installed as the channel's message
     * sender in the constructor.
     */
    public final SessionEventHandler sessionEventHandler;
    /**
     * Registered RemoteMediaCallback objects. It is a copy-on-write list, so it can be iterated
     * while callbacks are added or removed.
     */
    public final List listeners;
    /**
     * Registered StatusListener objects. It is copy-on-write like listeners, and duplicates are
     * allowed because add does not check for them.
     */
    public final List stateListeners;
    /**
     * Maps each ProgressListener to the one timer that holds it, so a listener can be registered
     * only once and can be found again on removal.
     */
    public final Map listenerToTimer;
    /**
     * Timers keyed by their boxed interval, so all listeners that ask for the same interval share
     * one timer.
     */
    public final Map timers;
    /**
     * Monitor held by the state getters. Java monitors are reentrant, so a getter that calls
     * another getter, such as getPlayerStateCode calling getMediaStatus, does not block itself.
     */
    public final Object lock;
    public final CastChannel castChannel;
    public final Handler mainHandler;
    public final MediaQueue mediaQueue;
    public CastClient2 session;
    /**
     * Replaced by each createSessionState call, so only the most recent task is reachable from
     * here.
     */
    public TaskCompletionSource sessionStateBuilder;

    public static Handler getMainHandler(RemoteMediaClient mediaClient) {
        return mediaClient.mainHandler;
    }

    public static ResultMarker getCallbackStub(RemoteMediaClient mediaClient) {
        return null;
    }

    public static Logger2 getLogger() {
        return logger;
    }

    public static CastChannel getCastChannel(RemoteMediaClient mediaClient) {
        return mediaClient.castChannel;
    }

    /**
     * Returns a result that is already complete when returned, carrying the given code and
     * message. The control methods use it with code 17 and a null message when no session is
     * attached.
     */
    public static PendingResult createFailedResult(int n, String errorMessage) {
        PendingStatusResult pendingResult = new PendingStatusResult();
        Status status = new Status(n, errorMessage);
        pendingResult.setResult(new StatusResult(pendingResult, status));
        return pendingResult;
    }

    public static Object getLock(RemoteMediaClient mediaClient) {
        return mediaClient.lock;
    }

    public static List getStatusListeners(RemoteMediaClient mediaClient) {
        return mediaClient.stateListeners;
    }

    /**
     * Keeps every timer's running state in line with hasMediaSession: it starts stopped timers
     * while there is a media session and stops running ones when there is none.
     */
    public static void updateAllProgressTrackers(RemoteMediaClient mediaClient) {
        Iterator iterator = mediaClient.timers.values().iterator();
        while (iterator.hasNext()) {
            DelayedCallbackTimer timer = (DelayedCallbackTimer) iterator.next();
            if (mediaClient.hasMediaSession() && !timer.isRunning()) {
                timer.start();
            } else if (!mediaClient.hasMediaSession() && timer.isRunning()) {
                timer.stop();
            }
            // Pushes an immediate update to a running timer's callbacks only when playing,
            // loading, loading media or queued. Paused is not in this list, so a paused session
            // keeps its timers running but gets no push here.
            if (timer.isRunning() && (mediaClient.isPlaying() || mediaClient.isLoading() || mediaClient.isLoadingMedia()
                    || mediaClient.hasQueue())) {
                mediaClient.dispatchProgress(DelayedCallbackTimer.getCallbacks(timer));
            }
        }
    }

    public static void notifyProgressListeners(RemoteMediaClient mediaClient, Set set) {
        mediaClient.dispatchProgress(set);
    }

    /**
     * Wires the client into the channel. The channel is null-checked first, then this client's
     * dispatcher becomes its media listener and the session handler its message sender. The media
     * queue is created last, once those links exist.
     */
    public RemoteMediaClient(CastChannel channel) {
        this.stateListeners = new CopyOnWriteArrayList();
        this.listeners = new CopyOnWriteArrayList();
        this.listenerToTimer = new ConcurrentHashMap();
        this.timers = new ConcurrentHashMap();
        this.lock = new Object();
        this.mainHandler = new o00O0OO0_2(Looper.getMainLooper());
        this.sessionEventHandler = new SessionEventHandler(this);
        this.castChannel = (CastChannel) LogUtils2.checkNotNull(channel);
        this.castChannel.setMediaListener(new MediaEventDispatcher(this, null));
        this.castChannel.setMessageSender(this.sessionEventHandler);
        this.mediaQueue = new MediaQueue(this, 20, 20);
    }

    /**
     * Callback base class whose hooks are all empty except onStatusUpdated. Subclasses override
     * only the events they need.
     */
    public static abstract class RemoteMediaCallback {
        public void onAdBreakStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onMediaError(@NonNull MediaError mediaError) {
        }

        public void onPreloadStatusUpdated() {
        }

        public void onQueueStatusUpdated() {
        }

        public void onSendingRemoteMediaRequest() {
        }

        public void onQueueItemsInserted(@NonNull int[] iArr) {
        }

        public void onItemsUpdated(@NonNull int[] iArr, int n) {
        }

        public void onQueueItemsReceived(@NonNull MediaQueueItem[] mediaQueueItemArr) {
        }

        public void onItemsReordered(@NonNull int[] iArr) {
        }

        public void onItemsDeleted(@NonNull List list, @NonNull List list2, int n) {
        }

        public void onItemsRemoved(@NonNull int[] iArr) {
        }

        public void onQueueRefreshed() {
        }

        public abstract void onStatusUpdated();
    }

    public interface StatusListener {
        void onAdBreakStatusUpdated();

        void onMetadataUpdated();

        void onPreloadStatusUpdated();

        void onQueueStatusUpdated();

        void onStatusUpdated();

        void onSendingRemoteMediaRequest();
    }

    /**
     * Receives two long values per update. dispatchProgress decides what they hold in each player
     * state.
     */
    public static interface ProgressListener {
        void onProgressUpdated(long n, long n2);
    }

    public interface RemoteResultCallbacks extends OooOO0O_2 {
    }

    public interface ResultMarker {
    }



    /**
     * Runs a SetVolumeRequest with the given int and custom data. Like every control method here,
     * it returns the failed result with code 17 when no session is attached.
     */
    public PendingResult setStreamMuted(final int n, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new SetVolumeRequest(this, n, jsonObject)) : createFailedResult(17, null);
    }

    /**
     * Swaps the attached session. Passing the same object again is a no-op, which avoids resetting
     * the channel and queue for nothing.
     */
    public final void setSessionListener(final CastClient2 session) {
        final CastClient2 session2 = this.session;
        if (session2 == session) {
            return;
        }
        if (session2 != null) {
            // Tears down the old session's state before detaching. It resets channel and queue,
            // tells the old session to joinApplication with the current session id, and clears the
            // handler's session.
            this.castChannel.reset();
            this.mediaQueue.reset();
            session2.joinApplication(this.getSessionId());
            this.sessionEventHandler.setSession(null);
            // Drops every callback and message still posted to the main handler, so work queued
            // for the old session does not run afterwards.
            this.mainHandler.removeCallbacksAndMessages(null);
        }
        // Assigns the new session even when it is null. A null session detaches the client, and
        // every later hasSession check then fails with code 17.
        if ((this.session = session) != null) {
            this.sessionEventHandler.setSession(session);
        }
    }

    public PendingResult queueUpdate(final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new UpdateQueueRequest(this, jsonObject)) : createFailedResult(17, null);
    }

    public PendingResult queueRemoveByIds(final long[] array) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new SetTracksRequest(this, array)) : createFailedResult(17, null);
    }

    /**
     * Packs position, seek mode and custom data into one message and delegates to seekWithOptions.
     * The main-thread and session checks happen there.
     */
    public PendingResult seekRequest(final long n, final int n2, final JSONObject jsonObject) {
        final CustomDataMessage.CustomDataMessageBuilder actionBuilder = new CustomDataMessage.CustomDataMessageBuilder();
        actionBuilder.setPosition(n);
        actionBuilder.setSeekMode(n2);
        actionBuilder.setCustomData(jsonObject);
        return this.seekWithOptions(actionBuilder.build());
    }

    public PendingResult seekWithOptions(final CustomDataMessage message) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new SeekOptionsRequest(this, message)) : createFailedResult(17, null);
    }

    // Runs the request; any failure other than a bad argument completes it with status 2100.
    public static final RemoteMediaRequest runRequest(final RemoteMediaRequest request) {
        // Executes the request synchronously on the calling thread.
        try {
            request.execute();
        }
        catch (final IllegalArgumentException ex) {
            // A bad argument is rethrown, so it reaches the caller of the public method as an
            // exception instead of being folded into a result.
            throw ex;
        }
        catch (final Throwable t) {
            // The same request object is still returned, so callers read the failure from its
            // result rather than by catching.
            request.setResult(new StatusOnlyResult(request, new Status(2100)));
        }
        return request;
    }

    public PendingResult setPlaybackRate(final double n, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new SetPlaybackRateRequest(this, n, jsonObject)) : createFailedResult(17, null);
    }

    /**
     * Builds a snapshot from the cached media info and status rather than asking the receiver. The
     * task is completed before it is returned, so it never waits.
     */
    public final Task createSessionState(final JSONObject customData) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            // Without a session, the returned task has already failed with zzao, and
            // sessionStateBuilder is left as it was.
            return Tasks.forException(new zzao());
        }
        this.sessionStateBuilder = new TaskCompletionSource();
        logger.debug("create SessionState with cached mediaInfo and mediaStatus");
        final MediaInfo mediaInfo = this.getMediaInfo();
        final MediaStatus mediaStatus = this.getMediaStatus();
        SessionState extraInfo;
        // Both the cached media info and the cached status must be present. If either is missing,
        // the task fails with zzao instead of carrying a partial state.
        if (mediaInfo != null && mediaStatus != null) {
            final MediaLoadRequestData.Builder requestBuilder = new MediaLoadRequestData.Builder();
            requestBuilder.OooO0o0(mediaInfo);
            // The load data takes the live seekable range end from the channel, and other values
            // are copied from the cached status.
            requestBuilder.OooO0OO(this.getLiveSeekableRangeEnd());
            requestBuilder.OooO0oO(mediaStatus.o00000O());
            requestBuilder.OooO0o(mediaStatus.o000000o());
            requestBuilder.OooO0O0(mediaStatus.o0ooOO0());
            requestBuilder.OooO0Oo(mediaStatus.o0Oo0oo());
            final MediaLoadRequestData loadRequestData = requestBuilder.OooO00o();
            final SessionState.Builder stateBuilder = new SessionState.Builder();
            stateBuilder.OooO0O0(loadRequestData);
            extraInfo = stateBuilder.OooO00o();
        }
        else {
            extraInfo = null;
        }
        if (extraInfo != null) {
            this.sessionStateBuilder.setResult(extraInfo);
        }
        else {
            this.sessionStateBuilder.setException(new zzao());
        }
        return this.sessionStateBuilder.getTask();
    }

    public PendingResult requestQueueRefresh() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new FetchItemsRequest(this)) : createFailedResult(17, null);
    }
    public PendingResult queueInsert(final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new QueueInsertItemsRequest(this, jsonObject)) : createFailedResult(17, null);
    }

    public PendingResult queueReorder(final int[] array, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new QueueReorderItemsRequest(this, array, jsonObject)) : createFailedResult(17, null);
    }

    public final PendingResult queueNext() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new QueueNextRequest(this, true)) : createFailedResult(17, null);
    }

    public PendingResult queueRemove(final int[] array, final int n, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new QueueRemoveItemsRequest(this, array, n, jsonObject)) : createFailedResult(17, null);
    }

    public PendingResult queueLoad(final MediaQueueItem[] array, final int n, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new LoadItemsRequest(this, array, n, jsonObject)) : createFailedResult(17, null);
    }

    /**
     * Returns 0 when there is no cached status.
     */
    public int getPlayerStateCode() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            final MediaStatus mediaStatus = this.getMediaStatus();
            int stateCode = 0;
            if (mediaStatus != null) {
                stateCode = mediaStatus.o0OO00O();
            }
            return stateCode;
        }
    }

    public final PendingResult queueMoveItems(final int[] array) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new QueueMoveItemsRequest(this, true, array)) : createFailedResult(17, null);
    }

    /**
     * Pauses when getIdleReason returns 4 or 2, the same values that isPlaying and isPaused test.
     * For any other value, including 1 when there is no status, it plays.
     */
    public void togglePlayback() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final int idleReason = this.getIdleReason();
        if (idleReason != 4 && idleReason != 2) {
            this.play();
        }
        else {
            this.pause();
        }
    }

    /**
     * Only the message string is used. The device and the second string are ignored, and the
     * message is handed to the channel to parse.
     */
    @Override
    public void onSessionChanged(final CastDevice castDevice, final String s, final String message) {
        this.castChannel.handleMessage(message);
    }

    public void addStatusListener(final StatusListener statusListener) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (statusListener != null) {
            this.stateListeners.add(statusListener);
        }
    }

    /**
     * Returns false for null or for a listener that is already registered. Otherwise it joins the
     * timer for that interval, creating one if needed. For example, two listeners added with 1000
     * share one timer, and a third added with 500 gets a new one.
     */
    public boolean addProgressListener(final ProgressListener progressListener, final long n) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (progressListener == null || this.listenerToTimer.containsKey(progressListener)) {
            return false;
        }
        final Object value = this.timers.get(n);
        DelayedCallbackTimer timer;
        if ((timer = (DelayedCallbackTimer)value) == null) {
            timer = new DelayedCallbackTimer(this, n);
            this.timers.put(n, timer);
        }
        timer.addCallback(progressListener);
        this.listenerToTimer.put(progressListener, timer);
        // The timer starts at once only if a media session exists. Otherwise
        // updateAllProgressTrackers starts it later.
        if (this.hasMediaSession()) {
            timer.start();
        }
        return true;
    }

    public long getApproximateStreamPosition() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getApproximateStreamPosition();
        }
    }

    /**
     * Returns true if status flag 64 is set, or if o0000Ooo() is non-zero. Otherwise the current
     * item's index must be below the count minus one. For example, with a count of 5, index 3
     * gives true (3 < 4) and index 4 gives false. A null index gives false.
     */
    public final boolean hasNext() {
        if (!this.hasMediaSession()) {
            return false;
        }
        // The null check cannot fail here: hasMediaSession is true only if one of its checks found
        // a non-null status.
        final MediaStatus mediaStatus = (MediaStatus)LogUtils2.checkNotNull(this.getMediaStatus());
        if (!mediaStatus.o0000O00(64L)) {
            if (mediaStatus.o0000Ooo() == 0) {
                final Integer index = mediaStatus.oo0o0Oo(mediaStatus.o0OOO0o());
                if (index == null || index >= mediaStatus.o00000Oo() - 1) {
                    return false;
                }
                return true;
            }
            return true;
        }
        else {
            return true;
        }
    }

    /**
     * Iterates over a copy of the set, so callbacks that add or remove listeners do not disturb
     * this loop.
     */
    public final void dispatchProgress(final Set set) {
        final HashSet listenersCopy = new HashSet(set);
        // While paused, loading or playing, listeners get the live seekable range end as the first
        // value and the stream position as the second.
        if (this.isPaused() || this.isLoadingMedia() || this.isPlaying() || this.isLoading()) {
            final Iterator iterator = listenersCopy.iterator();
            while (iterator.hasNext()) {
                ((ProgressListener)iterator.next()).onProgressUpdated(this.getLiveSeekableRangeEnd(), this.getStreamPosition());
            }
            return;
        }
        // With only a queue, listeners get 0 and the next item's o00000() value. If the next item
        // or its media info is null, no listener is called.
        if (this.hasQueue()) {
            final MediaQueueItem currentItem = this.getNextItem();
            if (currentItem != null) {
                final MediaInfo mediaInfo = currentItem.o0Oo0oo();
                if (mediaInfo != null) {
                    final Iterator iterator2 = listenersCopy.iterator();
                    while (iterator2.hasNext()) {
                        ((ProgressListener)iterator2.next()).onProgressUpdated(0L, mediaInfo.o00000());
                    }
                    return;
                }
            }
            return;
        }
        // With no media state and no queue, every listener gets 0 and 0.
        final Iterator iterator3 = listenersCopy.iterator();
        while (iterator3.hasNext()) {
            ((ProgressListener)iterator3.next()).onProgressUpdated(0L, 0L);
        }
    }

    public final boolean hasPrevious() {
        if (!this.hasMediaSession()) {
            return false;
        }
        final MediaStatus mediaStatus = (MediaStatus)LogUtils2.checkNotNull(this.getMediaStatus());
        // Mirrors hasNext with flag 128. A null index counts as 0, so the result is true only for
        // an index of at least 1.
        if (!mediaStatus.o0000O00(128L)) {
            if (mediaStatus.o0000Ooo() == 0) {
                int n = 0;
                final Integer index = mediaStatus.oo0o0Oo(mediaStatus.o0OOO0o());
                if (index != null) {
                    n = index;
                }
                if (n <= 0) {
                    return false;
                }
                return true;
            }
            return true;
        }
        else {
            return true;
        }
    }

    public final boolean hasSession() {
        return this.session != null;
    }

    public long getLiveSeekableRangeStart() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getLiveSeekableRangeStart();
        }
    }

    public long getLiveSeekableRangeEnd() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getLiveSeekableRangeEnd();
        }
    }

    /**
     * Looks up the item whose id is o0OOO0o(). getNextItem does the same with o000000(), the value
     * hasQueue tests.
     */
    public MediaQueueItem getCurrentItem() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        if (mediaStatus == null) {
            return null;
        }
        return mediaStatus.o00000OO(mediaStatus.o0OOO0o());
    }

    public MediaQueueItem getNextItem() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        if (mediaStatus == null) {
            return null;
        }
        return mediaStatus.o00000OO(mediaStatus.o000000());
    }

    /**
     * Checks in a fixed order: playing gives 6, paused 3, loading media 2, and a queue whose next
     * item has media info also gives 6. Everything else gives 0, including the isLoading case when
     * there is no queue, and any case without media info.
     */
    public final int getPlaybackState() {
        if (this.getMediaInfo() != null && this.hasMediaSession()) {
            if (this.isPlaying()) {
                return 6;
            }
            if (this.isPaused()) {
                return 3;
            }
            if (this.isLoadingMedia()) {
                return 2;
            }
            if (this.hasQueue()) {
                final MediaQueueItem nextItem = this.getNextItem();
                if (nextItem != null && nextItem.o0Oo0oo() != null) {
                    return 6;
                }
            }
        }
        return 0;
    }

    /**
     * Returns 1 when there is no cached status. Otherwise it returns the same o00000() value that
     * isPlaying, isPaused, isLoading and isLoadingMedia compare against.
     */
    public int getIdleReason() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            final MediaStatus mediaStatus = this.getMediaStatus();
            int idleReason;
            if (mediaStatus != null) {
                idleReason = mediaStatus.o00000();
            }
            else {
                idleReason = 1;
            }
            return idleReason;
        }
    }

    public MediaInfo getMediaInfo() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getMediaInfo();
        }
    }

    public MediaQueue getMediaQueue() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.mediaQueue;
        }
    }

    public String getSessionId() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.castChannel.getSessionId();
    }

    public MediaStatus getMediaStatus() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getMediaStatus();
        }
    }

    public long getStreamDuration() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getStreamDuration();
        }
    }

    public long getStreamPosition() {
        synchronized (this.lock) {
            LogUtils2.checkMainThread("Must be called from the main thread.");
            return this.castChannel.getStreamPosition();
        }
    }

    /**
     * True only when a status is cached and at least one state check holds. The progress timers
     * and hasNext and hasPrevious rely on this.
     */
    public boolean hasMediaSession() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.isPlaying() || this.isLoading() || this.isPaused() || this.isLoadingMedia() || this.hasQueue();
    }

    public boolean hasQueue() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        // A queue counts as present when the status's o000000() value is non-zero. That same value
        // is the id getNextItem looks up.
        return mediaStatus != null && mediaStatus.o000000() != 0;
    }

    public boolean isLiveStream() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaInfo mediaInfo = this.getMediaInfo();
        return mediaInfo != null && mediaInfo.o00000O0() == 2;
    }

    public final boolean isLoading() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.o00000() == 5;
    }

    /**
     * True for value 3, or for a live stream whose getPlayerStateCode is 2. The second call takes
     * lock again, which the reentrant monitor allows.
     */
    public boolean isLoadingMedia() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && ((mediaStatus.o00000() == 3 || (this.isLiveStream() && this.getPlayerStateCode() == 2)));
    }

    public boolean isPaused() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.o00000() == 2;
    }

    public boolean isPlaying() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.o00000() == 4;
    }

    public boolean isPlayingAd() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.o0000oO();
    }

    /**
     * Non-live media is always seekable. A live stream needs status flag 2 and a non-null
     * o000OOo().
     */
    public final boolean isSeekAvailable() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (!this.isLiveStream()) {
            return true;
        }
        final MediaStatus mediaStatus = this.getMediaStatus();
        return mediaStatus != null && mediaStatus.o0000O00(2L) && mediaStatus.o000OOo() != null;
    }

    public PendingResult load(final MediaLoadRequestData loadRequestData) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return createFailedResult(17, null);
        }
        // Loading goes through ClientStateTracker with the given load data. It is checked and
        // reported like the other control methods.
        return runRequest(new ClientStateTracker(this, loadRequestData));
    }

    public PendingResult pause(JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return createFailedResult(17, null);
        }
        return runRequest(new PauseRequest(this, jsonObject));
    }

    public PendingResult pause() {
        return this.pause(null);
    }

    public PendingResult play() {
        return this.play(null);
    }

    /**
     * Does nothing without a session. Otherwise it launches on the session with the current id,
     * passing this client as the callback, and then asks for fresh status.
     */
    public final void refreshSessionState() {
        final CastClient2 session = this.session;
        if (session == null) {
            return;
        }
        session.launchApplication(this.getSessionId(), this);
        this.requestStatus();
    }

    /**
     * Ignores null state and state without load data. The PendingResult from load is discarded, so
     * a failed resume is not reported here.
     */
    public final void resumeSessionState(final SessionState sessionState) {
        if (sessionState == null) {
            return;
        }
        final MediaLoadRequestData loadRequestData = sessionState.o0ooOO0();
        if (loadRequestData != null) {
            RemoteMediaClient.logger.debug("resume SessionState");
            this.load(loadRequestData);
        }
    }

    /**
     * A listener that was never added is ignored. When a timer loses its last callback, it is
     * removed from timers under its delay and stopped, so a later add with that interval creates a
     * fresh timer.
     */
    public void removeProgressListener(final ProgressListener progressListener) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        final DelayedCallbackTimer timer = (DelayedCallbackTimer) this.listenerToTimer.remove(progressListener);
        if (timer != null) {
            timer.removeCallback(progressListener);
            if (!timer.hasCallbacks()) {
                this.timers.remove(timer.getDelayMillis());
                timer.stop();
            }
        }
    }

    /**
     * Removes one occurrence. A listener added twice stays registered once.
     */
    public void removeStatusListener(final StatusListener statusListener) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (statusListener != null) {
            this.stateListeners.remove(statusListener);
        }
    }

    public PendingResult requestStatus() {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return createFailedResult(17, null);
        }
        return runRequest(new MediaStatusRequest(this));
    }

    /**
     * Passes the items, both ints, the long and the custom data unchanged to QueueLoadFromRequest.
     */
    public PendingResult queueLoadFrom(final MediaQueueItem[] array, final int n, final int n2, final long n3, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new QueueLoadFromRequest(this, array, n, n2, n3, jsonObject)) : createFailedResult(17, null);
    }

    /**
     * Uses seek mode 0 and no custom data.
     */
    public PendingResult seekTo(final long n) {
        return this.seekRequest(n, 0, null);
    }

    public PendingResult seek(final int n, final long n2, final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new SeekRequest(this, n, n2, jsonObject)) : createFailedResult(17, null);
    }

    public PendingResult play(final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        return this.hasSession() ? runRequest(new PlayRequest(this, jsonObject)) : createFailedResult(17, null);
    }

    public PendingResult stop() {
        return this.stop(null);
    }

    public PendingResult stop(final JSONObject jsonObject) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (!this.hasSession()) {
            return createFailedResult(17, null);
        }
        return runRequest(new StopRequest(this, jsonObject));
    }

    /**
     * Null is ignored. Only one occurrence is removed, because addCallback allows duplicates.
     */
    public void removeCallback(final RemoteMediaCallback remoteMediaCallback) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (remoteMediaCallback != null) {
            this.listeners.remove(remoteMediaCallback);
        }
    }

    public void addCallback(final RemoteMediaCallback remoteMediaCallback) {
        LogUtils2.checkMainThread("Must be called from the main thread.");
        if (remoteMediaCallback != null) {
            this.listeners.add(remoteMediaCallback);
        }
    }

}
