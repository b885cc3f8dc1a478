// Stand-in for Tencent VAP (io.github.tencent:vap is not served on Maven Central): the config of
// the frame being rendered, handed to IAnimListener.onVideoRender.
package com.tencent.qgame.animplayer

class AnimConfig {
    var totalFrames = 0
    var width = 0
    var height = 0
    var fps = 0
}
