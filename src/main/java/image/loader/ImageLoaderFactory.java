/*
 * Supplies a new ImageLoader on demand; ImageLoaderSingleton consults it when creating its loader.
 */
package image.loader;

public interface ImageLoaderFactory {
    ImageLoader newImageLoader();
}
