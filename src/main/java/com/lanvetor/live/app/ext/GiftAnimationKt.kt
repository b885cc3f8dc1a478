/*
 * Plays a gift effect in an SVGAImageView from a URL or a local path. Paths ending in .svga are
 * decoded by AnimationParser, optionally given sound and a text overlay, and then started with a
 * SvgaPlayCallback that cleans up and calls onFinished at the end. Any other path is loaded by
 * Coil as a plain image. loadSvga and the effect-named functions are thin entry points onto
 * loadSvgaWithText.
 */
package com.lanvetor.live.app.ext

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import com.opensource.svgaplayer.SVGAImageView
import coil.Coil
import coil.request.ImageRequest
import svga.AnimationDynamicEntity
import svga.AnimationItemDrawable
import svga.AnimationParser
import app.sound.SoundGroup
import app.sound.SoundManager
import app.util2.logMessage
import java.net.MalformedURLException
import java.net.URL

fun SVGAImageView.loadSvgaWithText(url: String?,
                                   withSound: Boolean,
                                   text: String,
                                   onFinished: (() -> Unit)?) {
    // A null or empty url is only logged, and onFinished is not called.
    if (url.isNullOrEmpty()) {
        "loadUrl(${url}) >> url isNullOrEmpty".logMessage("SVGAImageView")
        return
    }
    if (url.endsWith(".svga")) {
        try {
            val parser = AnimationParser.getInstance()
            parser.initialize(context)
            val callback = object : AnimationParser.ParseCompletion {
                override fun onComplete(videoItem: SoundGroup) {
                    if (withSound) {
                        SoundManager.initDefault()
                        // Sound plays, at half volume, only when withSound is set.
                        SoundManager.setVolume(0.5f, videoItem)
                    }
                    if (text.isNotBlank()) {
                        val textMaker = AnimationDynamicEntity()
                        val textPaint = TextPaint()
                        textPaint.color = Color.parseColor("#FFF700")
                        textPaint.textSize = 12f
                        textPaint.textAlign = Paint.Align.CENTER
                        // The text is drawn yellow, centred and at size 12 into the slot keyed
                        // "text_area" of the animation.
                        textMaker.setDynamicText(text, textPaint, "text_area")
                        val drawable = AnimationItemDrawable(videoItem, textMaker)
                        setImageDrawable(drawable)
                    } else {
                        val drawable = AnimationItemDrawable(videoItem)
                        setImageDrawable(drawable)
                    }
                    startAnimation()
                    // The callback is set after startAnimation, so SvgaPlayCallback receives the
                    // end of this run and releases the sound and the drawable.
                    this@loadSvgaWithText.callback =
                        SvgaPlayCallback(videoItem, this@loadSvgaWithText, onFinished)
                }

                // A decode failure clears sound and image but still calls onFinished, so whatever
                // waits on the effect moves on.
                override fun onError() {
                    "loadUrl(${url}) >> onError".logMessage("SVGAImageView")
                    SoundManager.release()
                    setImageDrawable(null)
                    onFinished?.invoke()
                }
            }
            // Only an http prefix selects a network decode (https included); other .svga strings
            // are read as local paths.
            if (url.startsWith("http")) {
                parser.decodeFromUrl(URL(url), callback, null)
            } else {
                parser.decodeFromLocal(url, callback, null)
            }
        } catch (e: MalformedURLException) {
            "loadUrl(${url}) >> MalformedURLException:${e}".logMessage("SVGAImageView")
            // URL() throws for a malformed http string, such as "httpfoo/a.svga" with no scheme,
            // and the same cleanup as in onError applies.
            SoundManager.release()
            setImageDrawable(null)
            onFinished?.invoke()
        }
    } else {
        // Sources that don't end in .svga are loaded by Coil into the view; withSound and text are
        // ignored and onFinished is never invoked.
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context)
                .data(url)
                .target(this)
                .build()
        )
    }
}

fun SVGAImageView.loadSvga(url: String?, withSound: Boolean = false, onFinished: (() -> Unit)? = null) {
    loadSvgaWithText(url, withSound, "", onFinished)
}

/* The names callers use for loadSvga / loadSvgaWithText. */
fun SVGAImageView.playGiftAnimation(url: String?, onFinished: (() -> Unit)? = null) = loadSvga(url, false, onFinished)

fun SVGAImageView.showSvgaEffect(url: String?, withSound: Boolean, onFinished: (() -> Unit)? = null) = loadSvga(url, withSound, onFinished)

fun SVGAImageView.showGiftSizedEffect(url: String?, withSound: Boolean, text: String, onFinished: (() -> Unit)? = null) =
    loadSvgaWithText(url, withSound, text, onFinished)
