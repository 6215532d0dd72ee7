package scsp;

/**
 * Stand-in for the maker's SCSP SDK client supplier (not served): the account the SDK signs its product calls with
 * ({@link #cache}), a flag that an update of the client is due, and the client that takes the cached account on
 * {@link Client#update()}.
 */
public final class ScspSupplier {
    public final Cache cache = new Cache();
    public final Client client = new Client(cache);
    public boolean updatePending;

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
