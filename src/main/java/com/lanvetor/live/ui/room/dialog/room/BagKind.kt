/*
 * Defines seven singleton kinds, each fixed with a weight and a tier; Fun, Box and Bag share tier
 * 0.
 */
package com.lanvetor.live.ui.room.dialog.room

sealed class BagKind(val weight: Int, val tier: Int) {

    data object Lover : BagKind(1, 2)
    data object Privilege : BagKind(1, 3)
    data object Fun : BagKind(8, 0)
    data object Rich : BagKind(1, 4)
    data object Hot : BagKind(1, 1)
    data object Box : BagKind(2, 0)
    data object Bag : BagKind(5, 0)
}
