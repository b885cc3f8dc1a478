package com.lanvetor.live.app

import android.app.Application
import android.os.Build
import app.image2.BitmapSizeGuard
import image.decode.GifDecoder
import image.decode.PlatformDecoder
import image.decode.SvgDecoder
import image.loader.ImageLoader
import image.loader.ImageLoaderFactory
import image.loader.NetConfig

class App : Application(), ImageLoaderFactory {

    override fun newImageLoader(): ImageLoader {
        val config = ImageLoader.ImageLoaderBuilder(this)
        val netConfig = NetConfig.Builder().apply {
            // Exactly one of these two decoders is registered: API 28 and up gets the platform
            // decoder, older devices get GifDecoder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(PlatformDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
            add(SvgDecoder.Factory())
            // Every request this loader runs passes through BitmapSizeGuard.
            addInterceptor(BitmapSizeGuard())
        }.build()
        return config.setEventListener(netConfig).build()
    }
}
