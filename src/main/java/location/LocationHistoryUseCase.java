/*
 * Bundles the location repository, decryption helper, address repository and a coroutine
 * dispatcher; it has no methods, so it only keeps these four references, all public and
 * reassignable.
 */
package location;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class LocationHistoryUseCase {
    public app.find.repository.LocationRepository locationRepository;
    public address.LocationDecryptHelper locationDecryptHelper;
    public address.AddressRepository getAddress;
    public kotlinx.coroutines.CoroutineDispatcher dispatcher;

    /**
     * Arguments are stored unchecked in declaration order, and a null is kept as given.
     */
    public LocationHistoryUseCase(app.find.repository.LocationRepository locationRepository, address.LocationDecryptHelper locationDecryptHelper, address.AddressRepository getAddress, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        this.locationRepository = locationRepository;
        this.locationDecryptHelper = locationDecryptHelper;
        this.getAddress = getAddress;
        this.dispatcher = dispatcher;
    }
}
