/*
 * Holds values only: the constructor copies each argument into the public final field of the same
 * name, and nothing is computed here, so the totals, averages and counts arrive already derived by
 * the caller.
 */
package app.cache2;

/**
 * The cache and download counters of a StatsCollector at one moment (timeStamp, in ms).
 */
public final class StatsSnapshot {
  public final int maxSize;
  public final int size;
  public final long hitCount;
  public final long missCount;
  public final long totalLatency;
  public final long totalDuration;
  public final long totalSize;
  /**
   * The averages are stored as passed and are not checked against the totals or counts, so they
   * may not match a division of those fields.
   */
  public final long averageLatency;
  public final long averageDuration;
  public final long averageSize;
  public final int downloadCount;
  public final int durationCount;
  public final int sizeCount;
  public final long timeStamp;

  public StatsSnapshot(int maxSize, int size, long hitCount, long missCount, long totalLatency,
      long totalDuration, long totalSize, long averageLatency, long averageDuration,
      long averageSize, int downloadCount, int durationCount, int sizeCount, long timeStamp) {
    this.maxSize = maxSize;
    this.size = size;
    this.hitCount = hitCount;
    this.missCount = missCount;
    this.totalLatency = totalLatency;
    this.totalDuration = totalDuration;
    this.totalSize = totalSize;
    this.averageLatency = averageLatency;
    this.averageDuration = averageDuration;
    this.averageSize = averageSize;
    this.downloadCount = downloadCount;
    this.durationCount = durationCount;
    this.sizeCount = sizeCount;
    this.timeStamp = timeStamp;
  }
}
