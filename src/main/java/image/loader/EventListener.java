/*
 * Callback interface for image request lifecycle events, with an empty default body for every
 * callback so implementations override only what they need. DEFAULT is a no-op instance, and the
 * nested factory's default hands out that same instance for every request. The start, cancel,
 * error and success callbacks inherited from ImageRequest.Listener are also overridden as no-ops
 * here. The holder classes have no members beyond their INSTANCE field.
 */
package image.loader;

import android.graphics.Bitmap;

import call.PendingCall;

import fetch.FetchResult;
import fetch.Fetcher;

import image.decode.DecodeResult;
import image.decode.SourceDecoder;

import request.AppHolder;
import request.ErrorResult;
import request.ImageRequest;
import request.SuccessResult;

import size.TargetSize;

public interface EventListener extends ImageRequest.Listener {
    /**
     * A single stateless object; every callback on it is an inherited empty default, so sharing it
     * across requests is harmless.
     */
    public final static EventListener DEFAULT = new EventListener() {
    };
    public final static ListenerHolder HOLDER = ListenerHolder.INSTANCE;

    public interface EventListenerFactory {
        /**
         * Ignores the request and always returns DEFAULT, so every listener built this way is the
         * same object.
         */
        public final static EventListenerFactory DEFAULT_FACTORY = request -> createDefault(request);
        public final static FactoryHolder HOLDER = FactoryHolder.INSTANCE;

        /**
         * Static helper behind DEFAULT_FACTORY; implementors of the interface can reuse it.
         */
        static EventListener createDefault(ImageRequest request) {
            return EventListener.DEFAULT;
        }

        EventListener create(ImageRequest request);

        public final static class FactoryHolder {
            public final static FactoryHolder INSTANCE = new FactoryHolder();
        }
    }

    public final static class ListenerHolder {
        public final static ListenerHolder INSTANCE = new ListenerHolder();
    }

    /**
     * Each hook below does nothing by default; the order in which they fire is set by the callers,
     * not here.
     */
    default void onBitmapDecoded(ImageRequest request, Bitmap bitmap) {
    }

    default void onBitmapReady(ImageRequest request, Bitmap bitmap) {
    }

    default void onCacheHit(ImageRequest request, Object value) {
    }

    default void onEnqueue(ImageRequest request) {
    }

    default void onKeyResolved(ImageRequest request, Object value) {
    }

    default void onMapped(ImageRequest request, String value) {
    }

    default void onTransformed(ImageRequest request, Object value) {
    }

    @Override
    default void onCancel(ImageRequest imageRequest) {
    }

    @Override
    default void onStart(ImageRequest imageRequest) {
    }

    @Override
    default void onError(ImageRequest imageRequest, ErrorResult errorResult) {
    }

    @Override
    default void onSuccess(ImageRequest imageRequest, SuccessResult successResult) {
    }

    default void onCompleted(ImageRequest request, PendingCall call) {
    }

    default void onDecodeEnd(ImageRequest request, SourceDecoder decoder, AppHolder holder, DecodeResult result) {
    }

    default void onDecodeStart(ImageRequest request, SourceDecoder decoder, AppHolder holder) {
    }

    default void onSizeResolved(ImageRequest request, TargetSize size) {
    }

    default void onFetchResult(ImageRequest request, PendingCall call) {
    }

    default void onFetchStart(ImageRequest request, Fetcher fetcher, AppHolder holder) {
    }

    default void onFetchEnd(ImageRequest request, Fetcher fetcher, AppHolder holder, FetchResult result) {
    }
}
