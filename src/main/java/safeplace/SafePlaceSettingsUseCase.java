package safeplace;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class SafePlaceSettingsUseCase {
    public app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository;

    public SafePlaceSettingsUseCase(app.sharing3.LeftBehindAlertRepository leftBehindAlertRepository) {
        this.leftBehindAlertRepository = leftBehindAlertRepository;
    }
}
