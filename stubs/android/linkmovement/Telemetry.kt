// Stand-in: drake Spannable's ClickableMovementMethod under the lost name `linkmovement.Telemetry`.
package linkmovement

typealias Telemetry = com.drake.spannable.movement.ClickableMovementMethod
