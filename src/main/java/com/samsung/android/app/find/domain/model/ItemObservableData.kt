/*
 * Each plain property copies every assigned value into its paired ObservableField through
 * Delegates.observable. Callers write refreshLocation, location or place, while bindings observe
 * the ObservableFields, which cannot be reassigned from outside.
 */
package com.samsung.android.app.find.domain.model

import androidx.databinding.ObservableField
import app.finddevice.model.FindLocation
import kotlin.properties.Delegates

class ItemObservableData(val deviceId: String) {
    var observableRefreshLocation = ObservableField(false)
        private set
    var refreshLocation by Delegates.observable(false) { _, _, newValue ->
        observableRefreshLocation.set(newValue)
    }
    var observableLocation = ObservableField<FindLocation?>()
        private set
    var location by Delegates.observable<FindLocation?>(null) { _, _, newValue ->
        observableLocation.set(newValue)
    }
    var observablePlace = ObservableField(Pair("", ""))
        private set
    var place by Delegates.observable(Pair("", "")) { _, _, newValue ->
        observablePlace.set(newValue)
    }
}
