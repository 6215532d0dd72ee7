/*
 * Fifteen connection states with NONE first; reordering them changes each constant's ordinal().
 */
package smarttag.data;

public enum ConnectionState {
    NONE,
    ALARM,
    TAG_BUTTON,
    TAG_RINGTONE,
    AUDIO_VOLUME,
    BATTERY,
    FACTORY_RESET,
    E2EENCRYPTION,
    UWB_ACTIVATION,
    UWB_PARAMETER,
    DEBUG,
    BLINKING,
    BLINKING_FOR_NON_OWNER,
    MOTION_DETECTION,
    MOTION_DETECTION_FOR_NON_OWNER
}
