/*
 * Writes one value through Logger2 as prefix followed by value. logValue, logFlag and logBoolean
 * log at debug level, log logs at info level, and d passes a finished message on as it is.
 */
package app.find.repository

import app.log.Logger2

/**
 * Logs one labelled value ("prefix value") under a class and function name, through Logger2.
 */
object LocationLogger {
    /**
     * Kotlin string concatenation turns a null value into the text "null", so logging a null value
     * does not throw.
     */
    @JvmStatic
    fun logValue(prefix: String, className: String, functionName: String, value: Any?) {
        Logger2.logDebug(className, functionName, prefix + value)
    }

    @JvmStatic
    fun logFlag(prefix: String, className: String, functionName: String, value: Boolean) {
        Logger2.logDebug(className, functionName, prefix + value)
    }

    @JvmStatic
    fun logBoolean(prefix: String, className: String, functionName: String, value: Boolean) {
        Logger2.logDebug(className, functionName, prefix + value)
    }

    @JvmStatic
    fun log(prefix: String, className: String, functionName: String, value: Any?) {
        Logger2.logInfo(className, functionName, prefix + value)
    }

    @JvmStatic
    fun d(className: String, functionName: String, msg: String) {
        Logger2.logDebug(className, functionName, msg)
    }
}
