package sync;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class PresenceSyncHelper {
    public app.sharing3.PresenceRepository presenceRepository;
    public app.sharing3.D2dRepository d2dRepository;

    public PresenceSyncHelper(app.sharing3.PresenceRepository presenceRepository, app.sharing3.D2dRepository d2dRepository) {
        this.presenceRepository = presenceRepository;
        this.d2dRepository = d2dRepository;
    }
}
