// Stand-in for GSYVideoPlayer's ExoPlayer engine (not served on Maven Central): a marker that the
// app selects; no video is decoded here.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
