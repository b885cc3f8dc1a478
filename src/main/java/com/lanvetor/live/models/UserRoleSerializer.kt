/*
 * Encodes UserRole as its integer value and decodes by matching that integer back.
 */
package com.lanvetor.live.models

import com.lanvetor.live.models.event.EnumAsIntSerializer

/**
 * A number with no matching role makes first throw while decoding.
 */
internal class UserRoleSerializer : EnumAsIntSerializer<UserRole>("userRole", { it.value },
    { i -> UserRole.values().first { it.value == i.toInt() } })
