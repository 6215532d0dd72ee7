package app.state;

import scsp.ScspAccountListener;

/**
 * The app's account bridge to the SCSP SDK: FindApplication builds it, hands it to PkiScspManager
 * (its scspSupplier) and gives the SDK its accountSupplier. The first commit names it PlaceStore
 * here, scsp.ScspSupplier in the start-up account collector and pkibridge.ScspBridge in
 * FindApplication. ready: an SCSP client update waits for the account; it runs when the account
 * arrives.
 */
public final class PlaceStore {
   public final Cache cache = new Cache();
   public boolean ready;
   public final Client client = new Client(cache);
   public final AccountSupplier accountSupplier = new AccountSupplier(this);

   /** The account id and token set for the SDK. */
   public static final class Cache {
      public String accountId;
      public String accountToken;
   }

   /**
    * The SDK's account source. With no account cached yet it marks an update as due and tells its
    * listener, which has the app fetch the account.
    */
   public static final class AccountSupplier {
      private final PlaceStore owner;
      public ScspAccountListener listener;

      AccountSupplier(PlaceStore owner) {
         this.owner = owner;
      }

      public String getAccountId() {
         String id = owner.cache.accountId;
         if (id == null || id.isEmpty()) {
            owner.ready = true;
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
