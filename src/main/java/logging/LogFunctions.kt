package logging

import app.log.Logger2

/*
 * The Find SDK's log calls (written from their callers, the SDK's command chain): each writes to
 * the app's log (app.log.Logger2) under the SDK class and function named.
 */

fun logDebug(tag: String, function: String, message: String) = Logger2.d(tag, function, message)

fun logWarning(tag: String, function: String, message: String) = Logger2.w(tag, function, message)

fun logFuncEnd(tag: String, function: String, message: String) = Logger2.d(tag, function, "<< $message")

fun logError(tag: String, message: String) = Logger2.e(tag, message)

fun logError(tag: String, function: String, message: String, error: Any?) = Logger2.e(tag, function, "$message: $error")
