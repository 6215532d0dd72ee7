/*
 * Enumerates ring request states and sorts them into two groups: four states that allow a new
 * request, and error states.
 */
package com.samsung.android.app.find.core.model.device

enum class RingState {
    READY,
    RINGING,
    PROGRESSING,
    MUTE,
    MUTE_PROGRESSING,
    UNKNOWN,
    UNKNOWN_PROGRESSING,
    NOT_CONNECTED,
    /**
     * Any constant inserted at or after this position becomes an error state too.
     */
    CONNECT_ERROR,
    FINDING_OPTION_OFF_ERROR,
    NETWORK_ERROR,
    DURING_CALL_ERROR,
    DEVICE_OFFLINE_ERROR;

    /**
     * Both PROGRESSING variants, PROGRESSING itself, NOT_CONNECTED and every error state return
     * false.
     */
    fun isAvailableStateToRequest(): Boolean = this == UNKNOWN || this == READY || this == RINGING || this == MUTE

    // Every state declared from CONNECT_ERROR on is an error state
    fun isErrorState(): Boolean = this >= CONNECT_ERROR
}
