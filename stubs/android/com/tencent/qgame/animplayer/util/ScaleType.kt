// Stand-in for Tencent VAP (not served on Maven Central): how AnimView scales the video.
package com.tencent.qgame.animplayer.util

enum class ScaleType { FIT_XY, FIT_CENTER, CENTER_CROP }
