/*
 * Wraps one shared SoundPool in a singleton. init2 or initDefault must run first: until then load
 * and play return -1, and stop, unload and setVolume return early, each after a warning. load can
 * register a callback for the returned sound ID, and the load-complete listener calls onComplete
 * for that ID when loading succeeds. Without a group, setVolume sets the level used by later play
 * calls and reports it to every callback. release clears the callbacks but keeps the pool.
 */
package app.sound

import android.media.AudioAttributes
import android.media.SoundPool
import java.io.FileDescriptor
import media.SoundItem
import logging.Logger2

object SoundManager {
    private val tag = SoundManager::class.java.simpleName
    private var soundPool: SoundPool? = null
    private var volume = 1.0f
    /**
     * Keyed by the sound ID from load. Entries leave only through unload or release.
     */
    private val callbacks: MutableMap<Int, SoundCallback> = mutableMapOf()

    private object LoadCompleteListener : SoundPool.OnLoadCompleteListener {
        override fun onLoadComplete(soundPool: SoundPool?, sampleId: Int, status: Int) {
            Logger2.log(tag, "SoundPool onLoadComplete soundId=$sampleId status=$status")
            // Status 0 means the sample loaded successfully. Failed loads never reach the
            // callback.
            if (status == 0 && callbacks.containsKey(sampleId)) {
                val callback = callbacks[sampleId]
                callback?.onComplete()
            }
        }
    }

    interface SoundCallback {
        fun onVolumeChanged(volume: Float)
        fun onComplete()
    }

    fun initDefault() {
        init2(20)
    }

    fun init2(maxStreams: Int) {
        Logger2.log(tag, "**************** init **************** $maxStreams")
        // Any call after the first is a no-op, so its maxStreams is ignored.
        if (isInitialized()) {
            return
        }
        soundPool = buildSoundPool(maxStreams)
        soundPool?.setOnLoadCompleteListener(LoadCompleteListener)
    }

    fun checkReady(): Boolean {
        val ready = isInitialized()
        if (!ready) {
            Logger2.warn(tag, "soundPool is null, you need call init() !!!")
        }
        return ready
    }

    fun release() {
        Logger2.log(tag, "**************** release ****************")
        if (callbacks.isNotEmpty()) {
            callbacks.clear()
        }
    }

    fun buildSoundPool(maxStreams: Int): SoundPool {
        val audioAttributes: AudioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()

        return SoundPool.Builder()
            .setAudioAttributes(audioAttributes)
            .setMaxStreams(maxStreams)
            .build()
    }

    fun isInitialized(): Boolean {
        return soundPool != null
    }

    fun load(
        callback: SoundCallback?,
        fileDescriptor: FileDescriptor?,
        offset: Long,
        length: Long,
        priority: Int
    ): Int {
        if (!checkReady()) {
            return -1
        }

        val soundId = soundPool!!.load(fileDescriptor, offset, length, priority)
        Logger2.log(tag, "load soundId=$soundId callBack=$callback")
        if (callback != null) {
            // If the ID already has a callback, the first one is kept and the new one is dropped.
            if (!callbacks.containsKey(soundId)) {
                callbacks[soundId] = callback
            }
        }
        return soundId
    }

    fun play(soundId: Int): Int {
        if (!checkReady()) {
            return -1
        }
        Logger2.log(tag, "play soundId=$soundId")
        // Both channels use the stored volume, with priority 1, no loop (0) and normal rate (1f).
        // The returned stream ID is what stop expects.
        return soundPool!!.play(soundId, volume, volume, 1, 0, 1f)
    }

    fun stop(streamId: Int) {
        if (!checkReady()) {
            return
        }
        Logger2.log(tag, "stop soundId=$streamId")
        soundPool!!.stop(streamId)
    }

    /**
     * Unload a sound from a sound ID.
     * Unloads the sound specified by the soundID. This is the value returned by the load() function.
     */
    fun unload(streamId: Int) {
        if (!checkReady()) {
            return
        }
        Logger2.log(tag, "unload soundId=$streamId")
        soundPool!!.unload(streamId)
        // Removing the entry lets a later load that returns this ID register a fresh callback.
        callbacks.remove(streamId)
    }

    /**
     * Sets the volume
     *
     * @param volume 0.0 to 1.0
     */
    fun setVolume(volume: Float, group: SoundGroup?) {
        if (!checkReady()) {
            return
        }

        // The bounds are inclusive: 1.0 passes, while 1.01 or -0.1 is rejected.
        if (volume < 0 || volume > 1) {
            Logger2.warn(tag, "The volume level is in the range of 0 to 1 ")
            return
        }

        if (group == null) {
            this.volume = volume
            for (callback in callbacks) {
                callback.value.onVolumeChanged(this.volume)
            }
            return
        }

        soundPool?.let {
            for (item: SoundItem in group.items) {
                // A null soundId ends the loop, so the items after it keep their old volume.
                val id = item.soundId ?: return
                it.setVolume(id, volume, volume)
            }
        }
    }
}
