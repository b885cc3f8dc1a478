package app.insets

/**
 * data class for a border config
 * */
data class BorderMargin(
    var top: Float = 0f,
    var left: Float = 0f,
    var bottom: Float = 0f,
    var right: Float = 0f
) {
    /**
     * For example, BorderMargin(1f, 2f, 3f, 4f) prints FxBorderMargin(t=1.0, l=2.0, b=3.0, r=4.0).
     */
    override fun toString(): String = "FxBorderMargin(t=$top, l=$left, b=$bottom, r=$right)"
}
