/*
 * Gathers image-loading statistics on a background HandlerThread. Callers send StatsHandler
 * messages whose what code selects a counter: hits, misses, durations, sizes or download
 * latencies. The handler updates the totals and running averages one message at a time on that
 * thread. createSnapshot copies the current counters, together with the cache's size and maxSize,
 * into a StatsSnapshot stamped with the wall-clock time.
 */
package app.cache2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import lib.image.core.ContextUtils;
import lib.image.core.ImageLoader;

public class StatsCollector {
  public final BitmapCache cache;
  public final HandlerThread statsThread;
  public final Handler statsHandler;

  public long missCount;
  public long hitCount;
  public long totalDuration;
  public long averageDuration;
  public long totalSize;
  public long averageSize;
  public long totalLatency;
  public long averageLatency;
  public int downloadCount;
  public int durationCount;
  public int sizeCount;

  public StatsCollector(final BitmapCache cache) {

    this.cache = cache;
    statsThread = new HandlerThread("NovaPicasso-Stats", Process.THREAD_PRIORITY_BACKGROUND);
    statsThread.start();
    ContextUtils.prepareLooper(statsThread.getLooper());
    // The handler is bound to the stats thread's looper, so every counter update runs there rather
    // than on the sender's thread.
    statsHandler = new StatsHandler(statsThread.getLooper(), this);
  }

  public StatsSnapshot createSnapshot() {
    return new StatsSnapshot(cache.maxSize(), cache.size(), hitCount, missCount, totalLatency,
        totalDuration, totalSize, averageLatency, averageDuration, averageSize, downloadCount,
        durationCount, sizeCount, System.currentTimeMillis());
  }

  public static class StatsHandler extends Handler {
    public final StatsCollector collector;

    public StatsHandler(final Looper looper, final StatsCollector collector) {
      super(looper);
      this.collector = collector;
    }

    @Override
    public void handleMessage(final Message message) {

      // Codes: 0 counts a hit, 1 a miss, 2 adds arg1 as a duration, 3 adds arg1 as a size, and 4
      // adds the Long in obj as a latency.
      switch (message.what) {
        case 0:
          ++collector.hitCount;
          break;
        case 1:
          ++collector.missCount;
          break;
        case 2:
          ++collector.durationCount;
          collector.totalDuration += (long) message.arg1;
          // Averages use integer division; for example, durations 10 and 15 give a total of 25, a
          // count of 2 and an average of 12.
          collector.averageDuration = collector.totalDuration / (long) collector.durationCount;
          break;
        case 3:
          ++collector.sizeCount;
          collector.totalSize += (long) message.arg1;
          collector.averageSize = collector.totalSize / (long) collector.sizeCount;
          break;
        case 4:
          ++collector.downloadCount;
          collector.totalLatency += ((Long) message.obj).longValue();
          collector.averageLatency = collector.totalLatency / (long) collector.downloadCount;
          break;
        default:
          // Unknown codes raise an AssertionError from a Runnable posted to ImageLoader.HANDLER,
          // not on the stats thread.
          ImageLoader.HANDLER.post(new Runnable() {
            public void run() {
              throw new AssertionError("Unhandled stats message." + message.what);
            }
          });
      }
    }
  }
}
