/*
 * Issues a GET for a path and parses the reply into RankRulerModel.
 */
package com.lanvetor.live.ui.rank.love

import com.drake.net.Get
import com.lanvetor.live.models.RankRulerModel

import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.getRankRuler(
    path: String,
    tag: Any? = null,
) = Get<RankRulerModel>(path, tag)
