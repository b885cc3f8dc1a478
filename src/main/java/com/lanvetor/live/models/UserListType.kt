/*
 * Gives each kind of user list a fixed integer code, numbered 1 through 7 in declaration order.
 */
package com.lanvetor.live.models

enum class UserListType(val type: Int) {
    ONLINE(1),
    VIP(2),
    LINE_UP(3),
    TEST_VOICE(4),
    RICH_RANK(5),
    CHARM_RANK(6),
    HAND_IN_HAND(7);
}
