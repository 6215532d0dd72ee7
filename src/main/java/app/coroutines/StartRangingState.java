package app.coroutines;

/**
 * How far UwbFunction got in starting UWB ranging with the device: nothing asked yet, a start
 * triggered, or the connection made and ranging started.
 */
public enum StartRangingState {
    NONE,
    START_RANGING_TRIGGERED,
    START_RANGING_COMPLETED
}
