/*
 * Mirrors every assignment of a value and two request flags into data-binding observable fields.
 */
package com.samsung.android.app.find.domain.model

import androidx.databinding.ObservableField as MutableStateValue
import kotlin.properties.Delegates

// Each property forwards every new value to its matching observable holder
class ObservableData<T>(initialValue: T) {
    var observableRequesting = MutableStateValue(false)
        private set

    var requesting by Delegates.observable(false) { _, _, value ->
        observableRequesting.set(value)
    }

    var observableRequestSuccess = MutableStateValue(true)
        private set

    var requestSuccess by Delegates.observable(false) { _, _, value ->
        observableRequestSuccess.set(value)
    }

    var observableValue = MutableStateValue<T>()
        private set

    var value by Delegates.observable(initialValue) { _, _, value ->
        observableValue.set(value)
    }

    init {
        // observableValue starts empty, and the delegate's starting value never fires its
        // callback, so this assignment is what copies initialValue into it.
        this.value = initialValue
        requesting = false
        // The delegate starts false, so this call raises the plain flag to true, matching
        // observableRequestSuccess.
        requestSuccess = true
    }
}
