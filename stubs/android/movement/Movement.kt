// Stand-in: drake Spannable's ClickableMovementMethod under the lost names of package `movement`.
package movement

typealias ClickMovementMethod = com.drake.spannable.movement.ClickableMovementMethod
typealias ClickableMovementMethod = com.drake.spannable.movement.ClickableMovementMethod
typealias LinkTouchMovementMethod = com.drake.spannable.movement.ClickableMovementMethod
typealias Telemetry = com.drake.spannable.movement.ClickableMovementMethod
