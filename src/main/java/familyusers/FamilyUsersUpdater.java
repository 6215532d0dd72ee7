/*
 * Holds the eight collaborators that the dependency graph injects, each in a public mutable field.
 * It defines no methods, so any work with these collaborators happens in code that reads the
 * fields.
 */
package familyusers;

/**
 * Built by the app's DI graph (AppComponent.java); holds what the graph gives it.
 */
public final class FamilyUsersUpdater {
    public android.content.Context context;
    public app.find.network.NetworkDataSource remote;
    public app.data.prefs.AppPreferencesDataSource preferences;
    public bindings.TaggedBinding serviceBinding;
    public app.sync.BuddyManager buddies;
    public app.find.people.RoleSyncRepository familyUsers;
    public accountstatus.AccountStatusProvider accountStatus;
    public account.AccountManager2 manager;

    /**
     * Each argument is stored as given, in the same order as the fields. Nothing is checked for
     * null, so a missing dependency shows up only when its field is used.
     */
    public FamilyUsersUpdater(android.content.Context context, app.find.network.NetworkDataSource remote, app.data.prefs.AppPreferencesDataSource preferences, bindings.TaggedBinding serviceBinding, app.sync.BuddyManager buddies, app.find.people.RoleSyncRepository familyUsers, accountstatus.AccountStatusProvider accountStatus, account.AccountManager2 manager) {
        this.context = context;
        this.remote = remote;
        this.preferences = preferences;
        this.serviceBinding = serviceBinding;
        this.buddies = buddies;
        this.familyUsers = familyUsers;
        this.accountStatus = accountStatus;
        this.manager = manager;
    }
}
