// Stand-in for the device's microphone recorder under Robolectric (the host's MediaRecorder records nothing): a
// recording, once released or stopped, leaves its output file, as long as the host's clock ran between start and
// the end, and tells the host's media player that length, as the player would read it from a real recording.
package stubs.host

import android.media.MediaRecorder
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource
import java.io.File

@Implements(MediaRecorder::class)
class RecorderStandIn : ShadowMediaRecorder() {
    private var output: String? = null
    private var startedAt = -1L

    @Implementation
    override fun setOutputFile(path: String) {
        output = path
        super.setOutputFile(path)
    }

    @Implementation
    override fun start() {
        startedAt = SystemClock.uptimeMillis()
        super.start()
    }

    @Implementation
    override fun stop() {
        finish()
        super.stop()
    }

    @Implementation
    override fun release() {
        finish()
        super.release()
    }

    /** Ends a running recording: silence (AAC's 8 kbit/s at the least) for the time recorded. */
    private fun finish() {
        val path = output ?: return
        if (startedAt < 0) return
        val millis = SystemClock.uptimeMillis() - startedAt
        startedAt = -1
        File(path).apply { parentFile?.mkdirs() }.writeBytes(ByteArray((millis / 1000 * 1024).toInt().coerceAtLeast(1)))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(millis.toInt(), 0))
    }
}
