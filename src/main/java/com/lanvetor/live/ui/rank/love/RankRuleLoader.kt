/*
 * Fetches the ranking rules over HTTP with query type 0, then shows their title and content in a
 * cancelable popup.
 */
package com.lanvetor.live.ui.rank.love

import com.lanvetor.live.app.widget.dialog.RankRuleDialog
import com.lanvetor.live.models.RankRulerModel
import kotlinx.coroutines.CoroutineScope
import popup.PopupBuilder
import com.drake.net.Get

suspend fun RankLoveListFragment.showRankRule(scope: CoroutineScope) {
    // await suspends until the response is parsed, so the dialog is built only after the request
    // returns a result.
    val rule = scope.Get<RankRulerModel>("api/v1/rules/rankRules") { addQuery("type", 0) }.await()
    // requireContext throws if the fragment is detached by the time the request returns.
    val popup = requireContext()
    PopupBuilder.Builder(popup).setCancelable(true).setCustomPopup(
        RankRuleDialog(
            requireContext(),
            3,
            rule.title,
            rule.content
        )
    ).show()
}
