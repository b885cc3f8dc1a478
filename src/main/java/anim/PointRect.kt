package anim

/** A frame area of a VAP video (from the "aFrame"/"rgbFrame" arrays of its config): x, y, width, height in pixels. */
data class PointRect(val x: Int, val y: Int, val width: Int, val height: Int)
