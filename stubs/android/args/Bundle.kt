// Stand-in: drake Serialize's bundle() delegate under the lost package `args`.
package args

import android.app.Activity
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import com.drake.serialize.intent.bundle as serializeBundle

fun <T> Activity.bundle(defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(defValue)

fun <T> Activity.bundle(name: String?, defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(name, defValue)

fun <T> Fragment.bundle(defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(defValue)

fun <T> Fragment.bundle(name: String?, defValue: T): ReadWriteProperty<Any?, T> = serializeBundle(name, defValue)
