/*
 * Open base class carrying one Long time that subclasses can extend.
 */
package com.samsung.android.app.find.core.model.items

open class ItemHistoryEvent (val time: Long)
