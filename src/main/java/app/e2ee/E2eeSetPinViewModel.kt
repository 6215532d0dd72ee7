/*
 * Holds the two PIN entries of a set-PIN flow and, once a PIN is chosen, creates and stores a key
 * pair for it. checkKeyComplete reports the flow's current step from firstPin and secondPin.
 * setPin fetches a key pair for the PIN, saves it with a timestamp and under the account id, saves
 * the PIN itself and then deletes encrypted locations. loading starts as true and is exposed
 * read-only.
 */
package app.e2ee

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.device.plugin.DecryptServiceImpl
import app.find.repository.SettingsRepository
import app.location2.SessionConfigPair
import app.location2.invoke
import app.sharing3.SessionToken
import account2.GetAccountId
import app.devices2.DeviceSyncFlow
import app.log.Logger2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class E2eeSetPinViewModel(
    private val fmmDecryptService: DecryptServiceImpl,
    private val getSpecificDeviceUseCase: DeviceSyncFlow,
    private val settingsRepository: SessionToken,
    private val getAccountIdUseCase: GetAccountId,
    private val deleteEncryptedLocationsUseCase: SessionConfigPair,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _loading = MutableStateFlow(true)
    val loading = _loading.asStateFlow()
    var firstPin = ""
    var secondPin = ""
    /**
     * True only until the first checkKeyComplete call, which then answers NOTHING.
     */
    private var keyCheckPending = true


    init {
        viewModelScope.launch {
        }
    }

    /**
     * The first matching case wins. For example, firstPin "123456" with secondPin "123450" gives
     * MISMATCH, equal values give CONFIRM, and an empty secondPin gives SECOND whatever firstPin
     * holds.
     */
    fun checkKeyComplete(): KeyCheckState {
        val kcs = if (keyCheckPending) {
            keyCheckPending = false
            KeyCheckState.NOTHING
        } else if (firstPin.isEmpty()) {
            KeyCheckState.FIRST
        } else if (secondPin.isEmpty()) {
            KeyCheckState.SECOND
        } else if (firstPin != secondPin) {
            KeyCheckState.MISMATCH
        } else {
            KeyCheckState.CONFIRM
        }
        Logger2.logInfo("E2eeSetPinViewModel", "checkKeyComplete", "${kcs}")
        return kcs
    }

    /**
     * settingsRepository must actually be a SettingsRepository, or the cast throws. A null key
     * pair ends the call before anything is stored.
     */
    suspend fun setPin(pinCode: String) {
        (settingsRepository as SettingsRepository).let { repository ->
            fmmDecryptService.fetchKeyPair(pinCode).let { keyPairVo ->
                if (keyPairVo == null) {
                    Logger2.logInfo(
                        "E2eeSetPinViewModel",
                        "updateKeyPair",
                        "keyPairVo is null"
                    )
                    return
                } else {
                    // The private key is left out of the log.
                    Logger2.logDebug(
                        "E2eeSetPinViewModel",
                        "updateKeyPair", "keyPairVo : " + keyPairVo.publicKey + " \n " +
                                keyPairVo.iv
                    )
                    val curTime = System.currentTimeMillis()
                    repository.updateKeyPair(keyPairVo, curTime)
                    val id = getAccountIdUseCase.getAccountId()
                    repository.putKeyPair(id, keyPairVo)
                    repository.setPinCode(pinCode)

                    // Runs only after the new key pair and the PIN have been saved.
                    deleteEncryptedLocationsUseCase()
                }
            }
        }


    }
}
