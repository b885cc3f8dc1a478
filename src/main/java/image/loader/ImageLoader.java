/*
 * Defines the image loader contract (enqueue, a suspending execute, and access to components,
 * memory cache and defaults) and a builder that assembles one. The builder starts from the
 * application context and default request options. build() fills each unset dependency with a
 * default, wrapping the memory cache, disk cache and HTTP client in lazies so they are created on
 * first access, and then constructs a Telemetry instance.
 */
package image.loader;

import android.content.Context;

import coil.memory.MemoryCache;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;

import request.Disposable;
import request.ImageRequest;
import request.PopupBuilder;

import util.CoroutineExt;
import util.DiskCacheFactory;
import util.LoaderOptions;

import disk.DiskCache;

public interface ImageLoader {
    Disposable enqueue(ImageRequest imageRequest);

    Object execute(ImageRequest imageRequest, Continuation continuation);

    ComponentRegistry getComponents();

    MemoryCache getMemoryCache();

    PopupBuilder getDefaults();

    public final static class ImageLoaderBuilder {
        public final Context appContext;
        public PopupBuilder defaults;
        public Lazy diskCacheLazy;
        public ComponentRegistry components;
        public EventListener.EventListenerFactory eventListenerFactory;
        public Lazy okHttpClientLazy;
        public LoaderOptions loaderOptions;
        public Lazy memoryCacheLazy;

        public ImageLoaderBuilder(Context context) {
            // Keeps the application context instead of the passed one, so the loader and its
            // caches do not hold a shorter-lived context such as an Activity.
            this.appContext = context.getApplicationContext();
            this.defaults = CoroutineExt.defaults();
            this.memoryCacheLazy = null;
            this.diskCacheLazy = null;
            this.okHttpClientLazy = null;
            this.eventListenerFactory = null;
            this.components = null;
            this.loaderOptions = new LoaderOptions(false, false, false, 0, null, 31, null);
        }

        /**
         * Creates a new disk cache on each call; build() wraps it in a Kotlin lazy, so it runs at
         * most once per built loader.
         */
        public static final DiskCache buildDiskCache(ImageLoaderBuilder imageLoaderBuilder) {
            return DiskCacheFactory.INSTANCE.create(imageLoaderBuilder.appContext);
        }

        public static final MemoryCache buildMemoryCache(ImageLoaderBuilder imageLoaderBuilder) {
            return new MemoryCache.Builder(imageLoaderBuilder.appContext).build();
        }

        public static final OkHttpClient buildOkHttpClient() {
            return new OkHttpClient();
        }

        public final ImageLoader build() {
            final Context context = this.appContext;
            final PopupBuilder popupBuilder = this.defaults;
            Lazy lazy = this.memoryCacheLazy;
            if (lazy == null) {
                // Nothing is built here; the memory cache is created the first time the Lazy's
                // value is read.
                lazy = LazyKt.lazy(() -> buildMemoryCache(ImageLoaderBuilder.this));
            }
            final Lazy memoryCache = lazy;
            Lazy lazy2 = this.diskCacheLazy;
            if (lazy2 == null) {
                lazy2 = LazyKt.lazy(() -> buildDiskCache(ImageLoaderBuilder.this));
            }
            final Lazy diskCache = lazy2;
            Lazy lazy3 = this.okHttpClientLazy;
            if (lazy3 == null) {
                lazy3 = LazyKt.lazy(() -> buildOkHttpClient());
            }
            final Lazy okHttpClient = lazy3;
            EventListener.EventListenerFactory eventListenerFactory = this.eventListenerFactory;
            if (eventListenerFactory == null) {
                // Without a factory, every request gets the shared no-op EventListener.
                eventListenerFactory = EventListener.EventListenerFactory.DEFAULT_FACTORY;
            }
            ComponentRegistry components = this.components;
            if (components == null) {
                // A fresh empty registry is made on each build when none was set.
                components = new ComponentRegistry();
            }
            // Building the same builder twice shares any Lazy values and registry that were set on
            // it between both loaders, while the defaults created above are new for each build.
            return new Telemetry(context, popupBuilder, memoryCache, diskCache, okHttpClient, eventListenerFactory, components, this.loaderOptions, null);
        }

        public final ImageLoaderBuilder setComponents(ComponentRegistry components) {
            // Returns the builder for chaining; passing null brings back the empty default
            // registry at build time.
            this.components = components;
            return this;
        }
    }
}
