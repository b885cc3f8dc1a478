package app.rtc

import com.lanvetor.live.models.ListMusicModel

/**
 * Defaults describe an idle player: nothing playing, sequential order, volume 50.
 */
data class MusicPlayState(
    val model: ListMusicModel = ListMusicModel(),
    val playState: Int = 0,       // 0：未播放 1：播放中 2：暂停
    val listState: Int = 0,       // 0: 顺序播放 1: 随机播放 2.单曲循环
    val playVolume: Int = 50,     // 当前播放音量
)
