// Stand-in for GSYVideoPlayer (not served on Maven Central): the player engine type.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
