// Stand-in for GSYVideoPlayer's video manager (the app imports it as player.PlayerManager; not
// served on Maven Central): stops every player that is set up.
package player;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class PlayerManager {
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer.releaseAll();
    }
}
