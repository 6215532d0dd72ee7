package history;

/**
 * Built by the app's DI graph (SwitchingProvider2.java); holds what the graph gives it.
 */
public final class HistorySettingsUseCase {
    public app.sharing3.HistoryRepository historyRepository;

    public HistorySettingsUseCase(app.sharing3.HistoryRepository historyRepository) {
        this.historyRepository = historyRepository;
    }
}
