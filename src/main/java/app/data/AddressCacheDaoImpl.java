/*
 * Gives data access to the address_cache table: it inserts arrays of AddressCache, deletes lists
 * of them, and exposes every row as a Flow. Public writes wrap the static bridges in lambdas that
 * DBUtil.performBlocking runs on a writable connection inside a transaction. The read is a lambda
 * handed to FlowUtil.createFlow. Each bridge forwards the connection it is given to a private
 * helper. Writes go through adapters built once in the constructor, while the query helper
 * prepares, steps and closes its own statement.
 */
package app.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.entity.AddressCache;
import java.util.ArrayList;
import java.util.List;

public final class AddressCacheDaoImpl implements AddressCacheDao {
    public static final ManageItemConverterProvider Companion = new ManageItemConverterProvider(null);
    private final RoomDatabase database;
    private final EntityInsertAdapter insertAdapter;
    private final EntityDeleteOrUpdateAdapter deleteAdapter;

    /**
     * Both adapters are created once here and reused by every insert and delete. A null database
     * throws at once, before any adapter exists.
     */
    public AddressCacheDaoImpl(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.database = database;
        this.insertAdapter = new AddressCacheInsertAdapter();
        this.deleteAdapter = new AddressCacheDeleteAdapter();
    }

    /**
     * This public static bridge lets the lambda in insert reach the private helper. this_ is
     * passed because the helper is static and still needs this instance's insert adapter.
     */
    public static Unit insertAddresses(AddressCacheDaoImpl this_, AddressCache[] addresses, SQLiteConnection dbConnection) {
        return insertAddressesLambda(this_, addresses, dbConnection);
    }

    /**
     * The SQL text is fixed here and passed down, so the helper holds no query of its own.
     * getAll's flow runs this bridge for each emission.
     */
    public static List queryAllAddresses(SQLiteConnection dbConnection) {
        String sql = "SELECT * FROM address_cache";
        return queryAllAddressesLambda(sql, dbConnection);
    }

    public static Unit deleteAddressList(AddressCacheDaoImpl this_, List addressList, SQLiteConnection dbConnection) {
        return deleteAddressListLambda(this_, addressList, dbConnection);
    }

    private static final Unit deleteAddressListLambda(AddressCacheDaoImpl this_, List<AddressCache> addressList, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // The adapter is read through this_, which is why the static helper needs the DAO
        // instance. handleMultiple gets the whole list in one call on the supplied connection.
        EntityDeleteOrUpdateAdapter deletionAdapter = this_.deleteAdapter;
        deletionAdapter.handleMultiple(_connection, addressList);
        return Unit.INSTANCE;
    }

    private static final List<AddressCache> queryAllAddressesLambda(String sql, SQLiteConnection _connection) {
        try {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            SQLiteStatement statement = _connection.prepare(sql);
            try {
                // Column positions are resolved by name once before stepping. If any of the five
                // columns is missing, this throws before a single row is read.
                int _columnIndexOfLanguage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat");
                int _columnIndexOfLng = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lng");
                int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "address");
                int _columnIndexOfExpire = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "expire");
                List<AddressCache> _result = new ArrayList<>();
                // Each step moves to the next row and returns false after the last one. An empty
                // table therefore returns an empty, non-null list.
                while (statement.step()) {
                    AddressCache _item;
                    String _tmpLanguage = statement.getText(_columnIndexOfLanguage);
                    String _tmpLat = statement.getText(_columnIndexOfLat);
                    String _tmpLng = statement.getText(_columnIndexOfLng);
                    String _tmpAddress = statement.getText(_columnIndexOfAddress);
                    long _tmpExpire = statement.getLong(_columnIndexOfExpire);
                    _item = new AddressCache(_tmpLanguage, _tmpLat, _tmpLng, _tmpAddress, _tmpExpire);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The finally block closes the statement both on the normal return and on any
                // throw from reading or stepping.
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any Throwable is rethrown unchanged through sneakyThrow. The throw keyword only
            // satisfies the compiler, since sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    private static final Unit insertAddressesLambda(AddressCacheDaoImpl this_, AddressCache[] addresses, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        EntityInsertAdapter insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, addresses);
        return Unit.INSTANCE;
    }

    public void deleteList(List<AddressCache> addressList) {
        Intrinsics.checkNotNullParameter(addressList, "addressList");
        // false then true asks for a writable connection inside a transaction. If the adapter
        // throws partway through the list, the transaction does not commit, so no deletion from
        // this call is kept.
        DBUtil.performBlocking(this.database, false, true, _c -> AddressCacheDaoImpl.deleteAddressList(this, (List) (addressList), _c));
    }

    public Flow getAll() {
        String[] strArr = {"address_cache"};
        // The first false means no transaction. The table-name array tells the flow which table's
        // changes make it run this query again and emit a fresh list.
        Function1<SQLiteConnection, Object> switchFunction = _c -> AddressCacheDaoImpl.queryAllAddresses(_c);
        return FlowUtil.createFlow(this.database, false, strArr, switchFunction);
    }

    public void insert(AddressCache... addresses) {
        Intrinsics.checkNotNullParameter(addresses, "addresses");
        DBUtil.performBlocking(this.database, false, true, _c -> AddressCacheDaoImpl.insertAddresses(this, addresses, _c));
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
