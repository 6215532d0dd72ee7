package safeplace;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class SafePlaceListUseCase {
    public app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository;

    public SafePlaceListUseCase(app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository) {
        this.leftBehindAlertRepository = leftBehindAlertRepository;
    }
}
