package event

/**
 * The tag events the SmartThings tag service reports on a tag's characteristics (written from its
 * callers: GattCharacteristicChangedStub maps the service's events to them, CommandManagerImpl's
 * listeners wait for one of them).
 */
enum class EventType {
    Undefined,
    Alarm,
    Volume,
    UwbParameter,
    Blink,
    MotionDetection,
}
