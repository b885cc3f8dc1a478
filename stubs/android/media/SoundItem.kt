// Stand-in for the SVGA player's SVGAAudioEntity (not served on Maven Central) under the name the
// app imports: one sound of a clip and its SoundPool id once loaded.
package media

class SoundItem(
    val audioKey: String? = null,
    var soundId: Int? = null,
    var playId: Int? = null,
)
