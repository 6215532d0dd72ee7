package app.push

class SettingsFetchJob(
    private val messageHandler: SmpMessageHandler
) {
    /**
     * Only reads the current device id; no settings are fetched here.
     */
    suspend operator fun invoke() = messageHandler.getCurrentDeviceIdUseCase.getDeviceId()
}
