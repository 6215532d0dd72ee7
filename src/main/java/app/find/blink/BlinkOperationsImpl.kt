package app.find.blink

import app.command.CharacteristicSwitch
import app.command.CommandManagerImpl

/**
 * The Find SDK's LED operations on a tag (written from its callers, ItemRingDialogViewModel and the decompiled
 * RingItemInfoUpdate): the tag blinks while its LED characteristic holds 01 and stops at 00.
 */
class BlinkOperationsImpl(commandManager: CommandManagerImpl) :
    CharacteristicSwitch(commandManager, "BlinkOperationsImpl", LED_CHARACTERISTIC) {

    private companion object {
        /** The tag's LED characteristic (as the SDK's nearby device writes it, app/find/pathfinder/NearbyDeviceImpl). */
        const val LED_CHARACTERISTIC = "DEE3001E-182D-5496-B1AD-14F216324184"
    }
}
