// Stand-in for Anko's sdk25-coroutines listeners (org.jetbrains.anko.sdk25.coroutines): View.onClick runs the
// handler on the main thread when the view is clicked (the app's handlers suspend nothing, so no coroutine is
// started).
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

fun View.onClick(handler: (v: View?) -> Unit) {
    setOnClickListener { v -> handler(v) }
}
