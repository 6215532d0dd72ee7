package safeplace;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class SafePlaceAddressUseCase {
    public app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository;
    public address.AddressRepository getAddress;

    public SafePlaceAddressUseCase(app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository, address.AddressRepository getAddress) {
        this.leftBehindAlertRepository = leftBehindAlertRepository;
        this.getAddress = getAddress;
    }
}
