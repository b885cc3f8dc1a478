/*
 * Empty interface with no methods; OkHttpDownloader implements it.
 */
package app.cache2;

public interface Downloader {

}
