/*
 * Groups two device repositories, the toggle use case and a coroutine dispatcher into one object;
 * the constructor sets each field once, and the class has no other behavior.
 */
package dependency;

import kotlinx.coroutines.CoroutineDispatcher;

import app.safeplace.ToggleLbaUseCase;

import app.sharing3.DeviceDetailRepository;
import app.sharing3.DeviceRepository;

public final class ConsentDependencies {
    public final DeviceDetailRepository deviceDetailRepository;
    public final DeviceRepository deviceRepository;
    public final ToggleLbaUseCase toggleLbaUseCase;
    /**
     * Only stored here; nothing in this class launches work on this dispatcher.
     */
    public final CoroutineDispatcher dispatcher;

    public ConsentDependencies(DeviceDetailRepository deviceDetailRepository, DeviceRepository deviceRepository, ToggleLbaUseCase toggleLbaUseCase, CoroutineDispatcher dispatcher) {
        this.deviceDetailRepository = deviceDetailRepository;
        this.deviceRepository = deviceRepository;
        this.toggleLbaUseCase = toggleLbaUseCase;
        this.dispatcher = dispatcher;
    }
}
