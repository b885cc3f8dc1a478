/*
 * Holds the shared set of collaborators that loading relies on: network registry, request tracker,
 * task store, transformer factory, bitmap factory, request factory and logger. Builder fills any
 * of these left null with defaults before constructing a Loader. getInstance lazily builds one
 * process-wide instance from ContextProvider.context. The constructor hooks the registry to the
 * task store, so every Loader, whether built directly or through Builder, has that link set.
 */
package app.core2;

import android.content.Context;
import android.util.SparseArray;

import lib.download.core.ContextProvider;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import color.ColorResolver;

import bitmap.BitmapSource;
import bitmap.BitmapSourceImpl;
import bitmap.RequestFactory;

import fetch.FetchWrapper;

import session.SessionEventHandler;
import session.ToastUtils;

import download.store.MemoryTaskStore;
import download.store.TaskStore;
import download.store.ViewClickExt;

import network.NetConfig;
import network.PlaceholderSeats;

public class Loader {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed Loader
     * to other threads.
     */
    public static volatile Loader instance = null;

    public final Context context;
    public final NetConfig registry;
    public final PlaceholderSeats requestTracker;
    public final TaskStore fetchCoordinator;
    public final ToastUtils.TransformerFactory transformerFactory;
    public final BitmapSource.Factory bitmapFactory;
    public final RequestFactory requestFactory;
    public final ColorResolver logger;

    public Loader(Context context, NetConfig registry, PlaceholderSeats requestTracker,
           TaskStore fetchCoordinator, ToastUtils.TransformerFactory transformerFactory,
           BitmapSource.Factory bitmapFactory, RequestFactory requestFactory, ColorResolver logger) {
        this.context = context;
        this.registry = registry;
        this.requestTracker = requestTracker;
        this.fetchCoordinator = fetchCoordinator;
        this.transformerFactory = transformerFactory;
        this.bitmapFactory = bitmapFactory;
        this.requestFactory = requestFactory;
        this.logger = logger;

        // The registry's fetch handler wraps the same task store that getFetchCoordinator returns.
        registry.setFetchHandler(FetchWrapper.wrap(fetchCoordinator));
    }

    public static Loader getInstance() {
        // The unsynchronized check avoids locking once an instance exists, and the second check
        // inside the lock stops two racing threads from both building one.
        if (instance == null) {
            synchronized (Loader.class) {
                if (instance == null) {
                    Context context = ContextProvider.context;
                    // getInstance throws until ContextProvider.context has been set.
                    if (context == null) {
                        throw new IllegalStateException("context == null");
                    }
                    instance = new Builder(context).build();
                }
            }
        }
        return instance;
    }

    public TaskStore getFetchCoordinator() {
        return fetchCoordinator;
    }

    public BitmapSource.Factory getBitmapFactory() {
        return bitmapFactory;
    }

    public PlaceholderSeats getRequestTracker() {
        return requestTracker;
    }


    public RequestFactory getRequestFactory() {
        return requestFactory;
    }

    /**
     * Fields are public and are set directly before build; build writes its defaults back into
     * them, so a second build on the same Builder reuses the instances made the first time.
     */
    public static class Builder {
        public final Context context;
        public NetConfig registry;
        public PlaceholderSeats requestTracker;
        public TaskStore fetchCoordinator;
        public ToastUtils.TransformerFactory transformerFactory;
        public BitmapSource.Factory bitmapFactory;
        public RequestFactory requestFactory;
        public ColorResolver logger;

        public Builder(Context context) {
            // Keeps the application context rather than the one passed in, so an Activity passed
            // here is not held.
            this.context = context.getApplicationContext();
        }

        /**
         * 生成加载器
         */
        public Loader build() {

            if (registry == null) {
                registry = new NetConfig(
                        new ArrayList<>(), new ArrayList<>(),
                        new ArrayList<>(), new ArrayList<>()
                );
            }

            if (requestTracker == null) {
                requestTracker = new PlaceholderSeats();
            }

            // 设置下载器(有使用自定义的，失败后使用默认的)
            if (fetchCoordinator == null) {
                // The task store is created reflectively from ViewClickExt's Context constructor,
                // passing the application context.
                Object[] constructorArgs = new Object[]{context};
                TaskStore tmp;
                try {
                    Constructor<?> fileCache = ViewClickExt.class.getDeclaredConstructor(Context.class);
                    tmp = (TaskStore) fileCache.newInstance(constructorArgs);
                } catch (InstantiationException | IllegalAccessException
                         | NoSuchMethodException | InvocationTargetException ignored) {
                    // Only the four listed reflection exceptions switch to an empty in-memory
                    // store.
                    tmp = new MemoryTaskStore(new SparseArray<>(), new ArrayList<>(), new HashMap<>());
                }
                fetchCoordinator = tmp;
            }

            if (transformerFactory == null) {
                transformerFactory = new SessionEventHandler.Default();
            }

            if (bitmapFactory == null) {
                bitmapFactory = new BitmapSourceImpl.Factory();
            }

            if (requestFactory == null) {
                requestFactory = new RequestFactory();
            }

            if (logger == null) {
                logger = new ColorResolver();
            }

            Loader loader = new Loader(context, registry, requestTracker, fetchCoordinator,
                    transformerFactory, bitmapFactory, requestFactory, logger);

            // The string forms are computed but not used.
            Objects.toString(fetchCoordinator);
            Objects.toString(transformerFactory);

            return loader;
        }
    }
}
