/*
 * Supplies the app-wide Coil image loader, built once from this Application: one decoder for
 * animated images chosen by platform level, then an SVG decoder, then BitmapSizeGuard, all in a
 * single component registry.
 */
package com.lanvetor.live.app

import android.app.Application
import android.os.Build
import app.image2.BitmapSizeGuard
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder

class App : Application(), ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader {
        val config = ImageLoader.Builder(this)
        val components = ComponentRegistry.Builder().apply {
            // From API 28 the platform ImageDecoder path is used; older devices fall back to
            // Coil's own GIF decoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
            add(SvgDecoder.Factory())
            add(BitmapSizeGuard())
        }.build()
        return config.components(components).build()
    }
}
