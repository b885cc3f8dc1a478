/*
 * Stateless callback that shows one fixed warning toast each call.
 */
package com.lanvetor.live.ui.room.dialog.rank.sub

import app.util2.ToastUtils

object RiskUserWarningAction : () -> Unit {
    override fun invoke() {
        ToastUtils.showWarning("该用户为风险用户，已被平台风控")
    }
}
