/*
 * Holds the state of a byte transfer: the start time taken at construction, current and total byte
 * counts, a finished flag and two counters set from outside, with getPercent turning the counts
 * into a whole percentage.
 */
package app.progress;

import android.os.SystemClock;

public final class Progress {
    public Progress() {
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public String toString() {
        return "Progress(currentByteCount=" + currentBytes + ", totalByteCount=" + totalBytes + ", finish=" + finished + ')';
    }

    public final boolean isFinished() {
        return finished;
    }

    // Equal byte counts count as complete.
    public final int getPercent() {
        // Finished or equal counts give 100 (so 0 of 0 is also 100), a non-positive total
        // otherwise gives 0, else integer division truncates, e.g. 50 of 200 gives 5000/200 = 25.
        return finished ? 100 : (currentBytes == totalBytes ? 100 : (totalBytes <= 0L ? 0 : (int) (100L * currentBytes / totalBytes)));
    }

    public final void setCurrentBytes(long value) {
        currentBytes = value;
    }

    public final void setFinished(boolean value) {
        finished = value;
    }

    public final void setSampleCount(long value) {
        sampleCount = value;
    }

    public final void setElapsedMarker(long value) {
        elapsedMarker = value;
    }

    public final void setTotalBytes(long value) {
        totalBytes = value;
    }

    public final long startTime;
    public long sampleCount;
    public long elapsedMarker;
    public long currentBytes;
    public long totalBytes;
    public boolean finished;
}
