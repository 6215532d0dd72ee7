package sync;

/**
 * The presence lookup RingRepositoryImpl asks (its GetPresenceInteraction): a device's server
 * presence from the presence repository, with the D2D repository for live connections.
 */
public final class PresenceSyncHelper {
    public app.sharing3.PresenceRepository presenceRepository;
    public app.sharing3.D2dRepository d2dRepository;

    public PresenceSyncHelper(app.sharing3.PresenceRepository presenceRepository, app.sharing3.D2dRepository d2dRepository) {
        this.presenceRepository = presenceRepository;
        this.d2dRepository = d2dRepository;
    }

    public final com.samsung.android.app.find.core.model.presence.PresenceModel getPresenceModel(String deviceId) {
        return this.presenceRepository.getPresenceModel(deviceId);
    }
}
