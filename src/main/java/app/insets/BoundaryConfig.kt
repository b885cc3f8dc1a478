/*
 * Holds mutable minimum and maximum width and height bounds; copyFrom overwrites all four in place
 * and returns the receiver so calls can chain.
 */
package app.insets

data class BoundaryConfig(
    var minWidth: Float = 0f,
    var maxWidth: Float = 0f,
    var minHeight: Float = 0f,
    var maxHeight: Float = 0f
) {
    fun copyFrom(other: BoundaryConfig): BoundaryConfig {
        minWidth = other.minWidth
        maxWidth = other.maxWidth
        minHeight = other.minHeight
        maxHeight = other.maxHeight
        return this
    }

    override fun toString(): String =
        "FxBoundaryConfig(minW=$minWidth, maxW=$maxWidth, minH=$minHeight, maxH=$maxHeight)"
}
