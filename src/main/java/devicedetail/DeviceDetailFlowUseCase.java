package devicedetail;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class DeviceDetailFlowUseCase {
    public app.sharing3.DeviceDetailRepository detailRepository;
    public app.sharing3.D2dRepository d2dRepository;
    public app.device3.DevicePresenceResolver presenceUseCase;
    public android.content.Context context;

    public DeviceDetailFlowUseCase(app.sharing3.DeviceDetailRepository detailRepository, app.sharing3.D2dRepository d2dRepository, app.device3.DevicePresenceResolver presenceUseCase, android.content.Context context) {
        this.detailRepository = detailRepository;
        this.d2dRepository = d2dRepository;
        this.presenceUseCase = presenceUseCase;
        this.context = context;
    }
}
