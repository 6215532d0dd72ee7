package com.samsung.android.app.find

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The tests' one wait: idles the main looper until [done] holds, for at most thirty seconds (machines are shared and
 * some are slower); whether it held. Where the code waits on the main looper's clock, [step] moves that clock on by so
 * many milliseconds a round. A check that something does not happen watches for a set time: `settle(millis = ...) { false }`.
 * Where the main thread is to stay held while other threads go on ([idle] false), its looper is not run.
 */
fun settle(step: Long = 0, millis: Long = 30_000, idle: Boolean = true, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (true) {
        if (idle) ShadowLooper.idleMainLooper()
        if (done()) return true
        if (System.currentTimeMillis() >= end) return false
        if (step > 0) ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/** Settles until [done] holds, and fails with [what] if it does not. */
fun waitFor(what: String = "condition not met", step: Long = 0, done: () -> Boolean) = assertTrue(what, settle(step, done = done))
