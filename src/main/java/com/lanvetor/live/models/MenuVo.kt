package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * One entry of the login response's menuVoList. Nothing in the app reads its fields, so it keeps
 * none; unknown keys are ignored when decoding.
 */
@Serializable
class MenuVo
