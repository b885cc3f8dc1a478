/*
 * Three seat states: no seat, applying with an index, or occupying a seat index with a mic-mute
 * flag.
 */
package seat

/**麦序管理*/
sealed class SeatState {
    data object NoSeat : SeatState()
    data class SeatApplying(val applyIndex: Int) : SeatState()
    data class SeatOccupied(val seatIndex: Int, val seatMicMute:Boolean) : SeatState()
}
