/*
 * Implements Downloader by holding an OkHttp client whose disk cache lives in the given directory.
 * When no size is passed, ContextUtils.calculateDiskCacheSize picks the size, and each constructor
 * chains to the one that stores the client.
 */
package app.cache2;

import lib.image.core.ContextUtils;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

/** A {@link Downloader} backed by an OkHttp client. */
public final class OkHttpDownloader implements Downloader {
  public final Call.Factory client;

  public OkHttpDownloader(final File cacheDir) {
    this(cacheDir, ContextUtils.calculateDiskCacheSize(cacheDir));
  }

  public OkHttpDownloader(final File cacheDir, final long maxSize) {
    this(new OkHttpClient.Builder().cache(new Cache(cacheDir, maxSize)).build());
  }

  public OkHttpDownloader(final OkHttpClient client) {
    this.client = client;
    client.cache();
  }

}
