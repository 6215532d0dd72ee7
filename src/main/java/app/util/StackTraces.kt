package app.util

/** The throwable's stack trace as text, for log lines. */
fun stackTraceOf(e: Throwable): String = e.stackTraceToString()
