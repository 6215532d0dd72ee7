package com.samsung.android.app.find

import org.robolectric.shadows.ShadowLooper

/** Idles the main looper until [done] holds, for at most ten seconds; whether it held. */
fun settle(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}
