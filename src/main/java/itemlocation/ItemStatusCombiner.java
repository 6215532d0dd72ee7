package itemlocation;

/**
 * Built by the app's DI graph (SwitchingProvider.java); holds what the graph gives it.
 */
public final class ItemStatusCombiner {
    public item.ItemLocationSource itemLocationSource;
    public app.account.AccountStatus accountStatus;

    public ItemStatusCombiner(item.ItemLocationSource itemLocationSource, app.account.AccountStatus accountStatus) {
        this.itemLocationSource = itemLocationSource;
        this.accountStatus = accountStatus;
    }
}
