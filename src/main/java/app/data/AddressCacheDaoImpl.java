package app.data;

import app.entity.AddressCache;
import app.find.search.SwitchFunction;
import app.navigation.NavigationAction;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistence for address_cache; deletes go through an adapter that matches rows by the entity's
 * key rather than by SQL written here.
 */
public final class AddressCacheDaoImpl implements DaoMarker2 {
    public static final ManageItemConverterProvider Companion = new ManageItemConverterProvider(null);
    private final W0.H_2 database;
    private final W0.d_2 insertAdapter;
    private final W0.b_2 deleteAdapter;

    public AddressCacheDaoImpl(W0.H_2 database) {
        uc.k_2.f(database, "__db");
        this.database = database;
        this.insertAdapter = new AddressCacheInsertAdapter();
        this.deleteAdapter = new AddressCacheDeleteAdapter();
    }

    public static fc.y_2 insertAddresses(AddressCacheDaoImpl this_, AddressCache[] addresses, d1.a dbConnection) {
        return insertAddressesLambda(this_, addresses, dbConnection);
    }

    public static List queryAllAddresses(d1.a dbConnection) {
        String sql = "SELECT * FROM address_cache";
        return queryAllAddressesLambda(sql, dbConnection);
    }

    public static fc.y_2 deleteAddressList(AddressCacheDaoImpl this_, List addressList, d1.a dbConnection) {
        return deleteAddressListLambda(this_, addressList, dbConnection);
    }

    private static final fc.y_2 deleteAddressListLambda(AddressCacheDaoImpl this_, List<AddressCache> addressList, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        W0.b_2 deletionAdapter = this_.deleteAdapter;
        // Handles the whole list in one call; an empty list changes nothing.
        deletionAdapter.handleMultiple(_connection, addressList);
        return fc.y_2.a;
    }

    private static final List<AddressCache> queryAllAddressesLambda(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                // Lat and lng are read as text, so cached lookups match on the exact stored
                // string, not on numeric nearness.
                int _columnIndexOfLanguage = u1.r_2.m(statement, "language");
                int _columnIndexOfLat = u1.r_2.m(statement, "lat");
                int _columnIndexOfLng = u1.r_2.m(statement, "lng");
                int _columnIndexOfAddress = u1.r_2.m(statement, "address");
                int _columnIndexOfExpire = u1.r_2.m(statement, "expire");
                List<AddressCache> _result = new ArrayList<>();
                while (statement.Z()) {
                    AddressCache _item;
                    String _tmpLanguage = statement.J(_columnIndexOfLanguage);
                    String _tmpLat = statement.J(_columnIndexOfLat);
                    String _tmpLng = statement.J(_columnIndexOfLng);
                    String _tmpAddress = statement.J(_columnIndexOfAddress);
                    // expire is only read here; nothing in this class filters out rows past it.
                    long _tmpExpire = statement.getLong(_columnIndexOfExpire);
                    _item = new AddressCache(_tmpLanguage, _tmpLat, _tmpLng, _tmpAddress, _tmpExpire);
                    _result.add(_item);
                }
                return _result;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final fc.y_2 insertAddressesLambda(AddressCacheDaoImpl this_, AddressCache[] addresses, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        W0.d_2 insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, addresses);
        return fc.y_2.a;
    }

    public void deleteList(List<AddressCache> addressList) {
        uc.k_2.f(addressList, "addressList");
        kb.e_2.y(this.database, false, true, new NavigationAction(2, this, addressList));
    }

    /**
     * Observable read; re-emits whenever address_cache changes.
     */
    public Rd.h_2 getAll() {
        String[] strArr = {"address_cache"};
        SwitchFunction switchFunction = new SwitchFunction(17);
        return W0.J_2.i(this.database, strArr, switchFunction);
    }

    public void insert(AddressCache... addresses) {
        uc.k_2.f(addresses, "addresses");
        kb.e_2.y(this.database, false, true, new NavigationAction(3, this, addresses));
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
