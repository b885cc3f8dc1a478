/*
 * Copies the resultStatus, result and memo entries of a raw payment result map into nullable
 * fields. A field stays null when the map or its key is missing, and toString renders all three.
 */
package com.lanvetor.live.app.third.ali

import android.text.TextUtils
import androidx.annotation.Keep

@Keep
class AliPayResult(rawResult: Map<String, String>?) {

    var resultStatus: String? = null

    var result: String? = null

    var memo: String? = null

    init {
        if (rawResult != null) {
            // Keys other than these three are ignored.
            for (key in rawResult.keys) {
                when {
                    TextUtils.equals(key, "resultStatus") -> resultStatus = rawResult[key]
                    TextUtils.equals(key, "result") -> result = rawResult[key]
                    TextUtils.equals(key, "memo") -> memo = rawResult[key]
                }
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
