package app.find.ring

import app.command.CharacteristicSwitch
import app.command.CommandManagerImpl

/**
 * The Find SDK's ring operations on a tag (written from its callers, ItemRingDialogViewModel and the decompiled
 * RingItemInfoUpdate): the tag rings while its ring characteristic holds 01 and stops at 00.
 */
class RingOperationsImpl(commandManager: CommandManagerImpl) :
    CharacteristicSwitch(commandManager, "RingOperationsImpl", RING_CHARACTERISTIC) {

    private companion object {
        /** The tag's ring characteristic (as the SDK's nearby device writes it, app/find/pathfinder/NearbyDeviceImpl). */
        const val RING_CHARACTERISTIC = "DEE30001-182D-5496-B1AD-14F216324184"
    }
}
