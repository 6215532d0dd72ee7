/*
 * Holds request state as plain Boolean properties, each copied into a data-binding ObservableField
 * on every assignment, so bound views follow changes while callers cannot swap the field objects.
 */
package com.samsung.android.app.find.domain.model.ui

import androidx.databinding.ObservableField as MutableStateValue
import kotlin.properties.Delegates

class ObservableRequest {

    var observableRequesting: MutableStateValue<Boolean> = MutableStateValue(false)
        private set
    /**
     * The callback fires on every assignment, even when the value is unchanged.
     */
    var requesting: Boolean by Delegates.observable(false) { _, _, newValue ->
        observableRequesting.set(newValue)
    }

    var observableRequestSuccess: MutableStateValue<Boolean> = MutableStateValue(true)
        private set
    var requestSuccess: Boolean by Delegates.observable(false) { _, _, newValue ->
        observableRequestSuccess.set(newValue)
    }

    var observableBooleanValue: MutableStateValue<Boolean> = MutableStateValue(false)
        private set
    var booleanValue: Boolean by Delegates.observable(false) { _, _, newValue ->
        observableBooleanValue.set(newValue)
    }
    /**
     * requestSuccess starts false while its mirror starts true; assigning true here brings both
     * into agreement.
     */
    init {
        requesting = false
        requestSuccess = true
    }

}
