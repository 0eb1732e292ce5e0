// Stand-in for Anko (org.jetbrains.anko): startActivity<T>(vararg extras) opens activity T, the pairs put
// into its Intent as extras.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        when (value) {
            is String -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Extra $key is not supported: $value")
        }
    }
    startActivity(intent)
}
