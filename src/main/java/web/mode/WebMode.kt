/*
 * Closed set of web modes with integer values: TitleWeb is 0, FullWeb is 1.
 */
package web.mode

sealed class WebMode(val value: Int) {
    data object TitleWeb :
        WebMode(0)

    data object FullWeb :
        WebMode(1)
}
