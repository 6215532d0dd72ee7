/*
 * States of a ring request, split into normal and error states by declaration order.
 */
package com.samsung.android.app.find.domain.model

enum class RingState {
    READY,
    RINGING,
    PROGRESSING,
    MUTE,
    MUTE_PROGRESSING,

    UNKNOWN,
    UNKNOWN_PROGRESSING,
    NOT_CONNECTED,
    CONNECT_ERROR,
    FINDING_OPTION_OFF_ERROR,
    NETWORK_ERROR,
    DURING_CALL_ERROR,
    DEVICE_OFFLINE_ERROR,

    ;

    /**
     * Only these four states accept a new request; progressing states, NOT_CONNECTED and error
     * states do not.
     */
    fun isAvailableStateToRequest(): Boolean {
        return this == UNKNOWN || this == READY || this == RINGING || this == MUTE
    }

    // Every state declared from CONNECT_ERROR on is an error state
    fun isErrorState(): Boolean {
        // Compares ordinals, so NETWORK_ERROR passes and UNKNOWN_PROGRESSING fails; new states
        // must keep this ordering.
        return this >= CONNECT_ERROR
    }
}
