package scsp;

/**
 * Stand-in for the maker's SCSP SDK client supplier (not served): the account the SDK signs its product calls with
 * ({@link #cache}), a flag that an update of the client is due, and the client that takes the cached account on
 * {@link Client#update()}. FindApplication creates it and hands it to the PKI manager; the SCSP SDK reads the account
 * through {@link #accountSupplier}.
 */
public final class ScspSupplier {
    public final Cache cache = new Cache();
    public final Client client = new Client(cache);
    public final AccountSupplier accountSupplier = new AccountSupplier(this);
    public boolean updatePending;

    /**
     * The SDK's account source. With no account cached yet it marks an update as due and tells its listener, which has
     * the app fetch the account; the update then runs when the account arrives.
     */
    public static final class AccountSupplier {
        private final ScspSupplier owner;
        public ScspAccountListener listener;

        AccountSupplier(ScspSupplier owner) {
            this.owner = owner;
        }

        public String getAccountId() {
            String id = owner.cache.accountId;
            if (id == null || id.isEmpty()) {
                owner.updatePending = true;
                if (listener != null) {
                    listener.onAccountRequired();
                }
            }
            return id;
        }

        public String getAccessToken() {
            return owner.cache.accountToken;
        }
    }

    /** The account id and token set for the SDK. */
    public static final class Cache {
        public String accountId;
        public String accountToken;
    }

    /** The SDK client; it signs with the account it last took from the cache. */
    public static final class Client {
        private final Cache cache;
        public String accountId;
        public String accountToken;

        Client(Cache cache) {
            this.cache = cache;
        }

        public void update() {
            accountId = cache.accountId;
            accountToken = cache.accountToken;
        }
    }
}
