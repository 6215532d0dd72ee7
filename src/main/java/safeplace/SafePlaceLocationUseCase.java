package safeplace;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class SafePlaceLocationUseCase {
    public app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository;
    public address.AddressRepository getAddress;

    public SafePlaceLocationUseCase(app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository, address.AddressRepository getAddress) {
        this.leftBehindAlertRepository = leftBehindAlertRepository;
        this.getAddress = getAddress;
    }
}
