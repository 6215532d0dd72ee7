package app.devicedetail

/**
 * Where the lost-mode screens (LostModeBaseFragment) stand with the device's lost-mode model:
 * still loading, the model of the device is known (DEVICE_AND_DEFINITION: the screen can be laid
 * out from it), or the read failed.
 */
enum class LostModeModelState {
    LOADING,
    DEVICE_AND_DEFINITION,
    ERROR
}
