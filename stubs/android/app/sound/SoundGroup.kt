// Stand-in for the SVGA player's SVGAVideoEntity (not served on Maven Central) under the name the
// app imports: a decoded clip, here only its sounds.
package app.sound

import media.SoundItem

class SoundGroup {
    val items: MutableList<SoundItem> = mutableListOf()

    fun clear() {
        items.clear()
    }
}
