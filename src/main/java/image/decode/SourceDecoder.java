/*
 * Contract for a decoder whose decode takes a Kotlin Continuation, making it a suspend call, plus
 * a factory that builds one per fetched source.
 */
package image.decode;

import fetch.SourceResult;

import image.loader.ImageLoader;

import kotlin.coroutines.Continuation;

import request.AppHolder;

public interface SourceDecoder {
    Object decode(Continuation continuation);

    public interface DecoderFactory {
        SourceDecoder create(SourceResult sourceResult, AppHolder appHolder, ImageLoader imageLoader);
    }
}
