package repository;

import app.data.prefs.AppPreferencesDataSource;

/**
 * The onboarding state the SyvoTor view model's handler reads, kept in the app preferences.
 */
public final class OnboardingRepository {
    public final AppPreferencesDataSource appPreferencesDataSource;

    public OnboardingRepository(AppPreferencesDataSource appPreferencesDataSource) {
        this.appPreferencesDataSource = appPreferencesDataSource;
    }
}
