/*
 * Turns the state of a RemoteMediaClient into seek-bar numbers and labels for cast media controls.
 * Callers set remoteClient, then read getProgress, getMaxProgress and the live min and max, all
 * millisecond offsets from getStartTime, which is 0 for media that is not live. The Long helpers
 * supply the live anchors (section start and end, seekable bounds) and return null when the
 * session, live state or needed metadata is absent, and the int methods fall back through them in
 * order. formatTime and formatProgressText make labels, and isNearLiveEnd and isAtLiveEnd test the
 * 10-second zone before the live maximum.
 */
package app.cast.controls;

import android.text.format.DateUtils;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;

import app.cast.media.RemoteMediaClient;
import app.gms.client.LogUtils2;

import java.text.DateFormat;
import java.util.Date;

public final class MediaProgressCalculator {

    /**
     * Starts null after newInstance; the instance methods treat a null client exactly like a
     * client without a media session.
     */
    public RemoteMediaClient remoteClient;

    public static MediaProgressCalculator newInstance() {
        return new MediaProgressCalculator();
    }

    /**
     * Integer division drops sub-second milliseconds, so 1999 formats as one second; a negative
     * value is formatted by magnitude with a leading minus.
     */
    public static final String formatTime(long d) {
        if (d >= 0) {
            return DateUtils.formatElapsedTime(d / 1000);
        } else {
            return "-" + DateUtils.formatElapsedTime(-d / 1000);
        }
    }

    /**
     * Section start plus the SECTION_DURATION metadata value, e.g. 60000 + 30000 = 90000; null
     * when not live, when that key is missing or when getSectionStartTime is null.
     */
    public final Long getSectionEndTime() {
        Long sectionStartTime = null;
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream()) {
            return sectionStartTime;
        }
        MediaMetadata mediaMetadata = getMediaMetadata();
        if (mediaMetadata == null || !mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION")) {
            return sectionStartTime;
        }
        sectionStartTime = getSectionStartTime();
        if (sectionStartTime == null) {
            return null;
        }
        return Long.valueOf(sectionStartTime.longValue() + mediaMetadata.getTimeMillis("com.google.android.gms.cast.metadata.SECTION_DURATION"));
    }

    /**
     * Starts from the client's live range end minus getStartTime; non-live queued media reports 0.
     * With seeking it is held between the live min and max, then clamped to 0..getMaxProgress:
     * range end 6000, start 1000 gives 5000, and a live max of 4000 cuts it to 4000.
     */
    public final int getProgress() {
        int progress = 0;
        if (this.remoteClient != null && this.remoteClient.hasMediaSession()) {
            if (!this.remoteClient.isLiveStream() && this.remoteClient.hasQueue()) {
                return 0;
            }
            long liveSeekableRangeEnd = this.remoteClient.getLiveSeekableRangeEnd() - getStartTime();
            if (this.remoteClient.isSeekAvailable()) {
                progress = getLiveMinProgress();
                int max = getLiveMaxProgress();
                liveSeekableRangeEnd = Math.max((int) liveSeekableRangeEnd, progress);
                progress = Math.min((int) liveSeekableRangeEnd, max);
            } else {
                progress = (int) liveSeekableRangeEnd;
            }
            progress = Math.min(Math.max(progress, 0), getMaxProgress());
        }
        return progress;
    }

    /**
     * Never below 1 because of the final Math.max. Live streams try section end, then
     * getSeekableEnd, then the live range end; queued media use the next item's o00000() value;
     * other media use the stream position. Example: section 60000 to 90000 gives 90000 − 60000 =
     * 30000.
     */
    public final int getMaxProgress() {
        long streamPosition;
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession()) {
            streamPosition = 1;
        } else if (this.remoteClient.isLiveStream()) {
            Long sectionEndTime = getSectionEndTime();
            if (sectionEndTime != null) {
                streamPosition = sectionEndTime.longValue();
            } else {
                Long seekableEnd = getSeekableEnd();
                if (seekableEnd != null) {
                    streamPosition = seekableEnd.longValue();
                } else {
                    long liveSeekableRangeEnd = this.remoteClient.getLiveSeekableRangeEnd();
                    streamPosition = Math.max(liveSeekableRangeEnd, 1);
                }
            }
        } else if (this.remoteClient.hasQueue()) {
            streamPosition = 1;
            MediaQueueItem nextItem = this.remoteClient.getNextItem();
            if (nextItem != null) {
                MediaInfo media = nextItem.getMedia();
                if (media != null) {
                    streamPosition = Math.max(media.o00000(), 1);
                }
            }
        } else {
            streamPosition = Math.max(this.remoteClient.getStreamPosition(), 1);
        }
        return Math.max((int) (streamPosition - getStartTime()), 1);
    }

    /**
     * Live and seekable: getSeekableEnd minus the start, clamped into 0..getMaxProgress; live
     * without seeking gives 0, and other media get getMaxProgress.
     */
    public final int getLiveMaxProgress() {
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream()) {
            return getMaxProgress();
        }
        if (!this.remoteClient.isSeekAvailable()) {
            return 0;
        }
        long longValue = ((Long) LogUtils2.checkNotNull(getSeekableEnd())).longValue() - getStartTime();
        int maxProgress = getMaxProgress();
        return Math.min(Math.max((int) longValue, 0), maxProgress);
    }

    /**
     * Same as getLiveMaxProgress but from getSeekableStart, and 0 for anything not live or not
     * seekable.
     */
    public final int getLiveMinProgress() {
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream()) {
            return 0;
        }
        if (!this.remoteClient.isSeekAvailable()) {
            return 0;
        }
        long longValue = ((Long) LogUtils2.checkNotNull(getSeekableStart())).longValue() - getStartTime();
        int maxProgress = getMaxProgress();
        return Math.min(Math.max((int) longValue, 0), maxProgress);
    }

    /** Position that progress values of a live stream are measured from; 0 for other media. */
    public final long getStartTime() {
        long j = 0;
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream()) {
            return 0;
        }
        RemoteMediaClient remoteMediaClient = this.remoteClient;
        // Falls back from section start to getSeekableStart to the live range end, so a live
        // stream with neither anchor is measured from its range end.
        Long sectionStartTime = getSectionStartTime();
        if (sectionStartTime != null) {
            j = sectionStartTime.longValue();
        } else {
            sectionStartTime = getSeekableStart();
            if (sectionStartTime != null) {
                j = sectionStartTime.longValue();
            } else {
                j = remoteMediaClient.getLiveSeekableRangeEnd();
            }
        }
        return j;
    }

    /**
     * Yields the client's getLiveSeekableRangeStart only for a live, seekable session whose media
     * status has a non-null o000OOo(); otherwise null.
     */
    public final Long getSeekableEnd() {
        Long seekableStart = null;
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream() || !this.remoteClient.isSeekAvailable()) {
            return seekableStart;
        }
        MediaStatus mediaStatus = this.remoteClient.getMediaStatus();
        return (mediaStatus == null || mediaStatus.o000OOo() == null) ? null : Long.valueOf(this.remoteClient.getLiveSeekableRangeStart());
    }

    /**
     * Yields the client's getStreamDuration under the same conditions as getSeekableEnd, else
     * null; getStartTime and getLiveMinProgress use it as their lower anchor.
     */
    public final Long getSeekableStart() {
        Long streamDuration = null;
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream() || !this.remoteClient.isSeekAvailable()) {
            return streamDuration;
        }
        MediaStatus mediaStatus = this.remoteClient.getMediaStatus();
        return (mediaStatus == null || mediaStatus.o000OOo() == null) ? null : Long.valueOf(this.remoteClient.getStreamDuration());
    }

    /**
     * Needs a live session, media info and the SECTION_START_TIME_IN_MEDIA key, plus either
     * SECTION_DURATION or available seeking; otherwise null.
     */
    public final Long getSectionStartTime() {
        if (this.remoteClient != null && this.remoteClient.hasMediaSession() && this.remoteClient.isLiveStream()) {
            MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
            MediaMetadata mediaMetadata = getMediaMetadata();
            if (!(mediaInfo == null || mediaMetadata == null || !mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA") || (!mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION") && !this.remoteClient.isSeekAvailable()))) {
                return mediaMetadata.getTimeMillis("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
            }
        }
        return null;
    }

    /**
     * The media info's o000000o() value for a live session, with -1 mapped to null; a non-null
     * result switches formatProgressText to clock time.
     */
    public final Long getStreamDuration() {
        Long l = null;
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream()) {
            return l;
        }
        MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
        if (mediaInfo == null || mediaInfo.o000000o() == -1) {
            return l;
        }
        return Long.valueOf(mediaInfo.o000000o());
    }

    public final String formatProgressText(long j) {
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession()) {
            return null;
        }
        // Elapsed time unless the live stream has a known absolute time, which is shown as a clock time
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession() || !this.remoteClient.isLiveStream() || getStreamDuration() == null) {
            // Offset from getStartTime, e.g. j 75000 with start 60000 formats 15 seconds; a live
            // stream without a section formats j itself.
            if (!this.remoteClient.isLiveStream() || getSectionStartTime() != null) {
                return formatTime(j - getStartTime());
            }
            return formatTime(j);
        }
        return DateFormat.getTimeInstance().format(new Date(((Long) LogUtils2.checkNotNull(getStreamDuration())).longValue() + j));
    }

    /**
     * Absolute maximum is getLiveMaxProgress plus getStartTime; with max 50000, start 1000 and j
     * 45000 the gap is 6000, under 10000, so true. A j past the maximum gives a negative gap and
     * is also true.
     */
    public final boolean isNearLiveEnd(long j) {
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession()) {
            return false;
        }
        if (this.remoteClient.isSeekAvailable() && (((long) getLiveMaxProgress()) + getStartTime()) - j < 10000) {
            return true;
        }
        return false;
    }

    public final boolean isAtLiveEnd() {
        // getProgress is relative, so the start time is added back to give the absolute position
        // isNearLiveEnd compares.
        return isNearLiveEnd(getProgress() + getStartTime());
    }

    /**
     * Null without a session or media info; otherwise whatever getMetadata returns.
     */
    public final MediaMetadata getMediaMetadata() {
        if (this.remoteClient == null || !this.remoteClient.hasMediaSession()) {
            return null;
        }
        MediaInfo mediaInfo = this.remoteClient.getMediaInfo();
        return mediaInfo == null ? null : mediaInfo.getMetadata();
    }
}
