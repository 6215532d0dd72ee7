package app.data;

import app.db.converter.AesEcbCipher;
import app.db.converter.PlainText;
import app.entity.UserIdMapEntity;
import app.navigation.NavigationAction;

/**
 * DAO for user_id_map. Both lookup keys are encrypted before binding, so queries match on
 * ciphertext.
 */
@SuppressWarnings({"unchecked", "this-escape"})
public final class UserIdMapDaoImpl implements ShareDataDaoApi {

    public static final UserIdMapConverters Companion = new UserIdMapConverters(null);

    public UserIdMapDaoImpl(W0.H_2 db) {
        super();

        uc.k_2.f(db, "__db");
        // The converter is resolved lazily. Construction does not need the cipher registered yet;
        // the first use does.
        converter = new fc.n_2(new ComponentEntry(db, 4));

        this.db = db;
        this.insertAdapterOfUserIdMapEntity = new UserIdMapInsertAdapter(this);
    }

    // Returns an observable query that re-emits whenever user_id_map changes. The int argument
    // selects the query.
    public Rd.h_2 getUserId(final PlainText socialId) {
        uc.k_2.f(socialId, "socialId");

        return W0.J_2.i(db, new String[]{"user_id_map"}, new ConnectionAction(this, socialId, 2));
    }

    public Rd.h_2 getSocialId(final PlainText guid) {
        uc.k_2.f(guid, "guid");

        return W0.J_2.i(db, new String[]{"user_id_map"}, new ConnectionAction(this, guid, 1));
    }

    // Overwrites an existing row through INSERT OR REPLACE.
    public void insert(final UserIdMapEntity userIdMap) {
        uc.k_2.f(userIdMap, "userIdMap");

        kb.e_2.y(db, false, true, new NavigationAction(25, this, userIdMap));
    }

    public void deleteUserIdMap(final PlainText guid) {
        uc.k_2.f(guid, "guid");

        kb.e_2.y(db, false, true, new ConnectionAction(this, guid, 0));
    }

    public void deleteAllUserIdMap() {
        kb.e_2.y(db, false, true, new ActionFunction(25));
    }

    // Matching works only if encrypt produces the same output each time for the same input,
    // because the lookup compares the stored ciphertext.
    public static PlainText getSocialIdStatement(UserIdMapDaoImpl dao, PlainText guid, d1.a _connection) {
        return executeGetSocialId("SELECT socialId FROM user_id_map WHERE guid = ?", dao, guid, _connection);
    }

    public static PlainText getUserIdStatement(UserIdMapDaoImpl dao, PlainText socialId, d1.a _connection) {
        return executeGetUserId("SELECT guid FROM user_id_map WHERE socialId = ?", dao, socialId, _connection);
    }

    public static fc.y_2 insertStatement(UserIdMapDaoImpl dao, UserIdMapEntity userIdMap, d1.a _connection) {
        return executeInsert(dao, userIdMap, _connection);
    }

    public static fc.y_2 deleteUserIdMapStatement(UserIdMapDaoImpl dao, PlainText guid, d1.a _connection) {
        return executeDeleteUserIdMap("DELETE FROM user_id_map WHERE guid = ?", dao, guid, _connection);
    }

    public static fc.y_2 deleteAllUserIdMapStatement(d1.a _connection) {
        return executeDeleteAllUserIdMap("DELETE FROM user_id_map", _connection);
    }

    private final fc.g_2 converter;

    // Fails with IllegalStateException when no AesEcbCipher was registered on the database.
    private static AesEcbCipher lookupConverter(W0.H_2 db) {
        Object typeConverter = db.getTypeConverter(uc.u_2.a.b(AesEcbCipher.class));
        if (typeConverter == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return (AesEcbCipher) typeConverter;
    }

    public static AesEcbCipher createConverter(W0.H_2 db) {
        return lookupConverter(db);
    }

    final AesEcbCipher converter() {
        return (AesEcbCipher)this.converter.getValue();
    }

    private final W0.H_2 db;

    private final W0.d_2 insertAdapterOfUserIdMapEntity;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final fc.y_2 executeInsert(UserIdMapDaoImpl dao, UserIdMapEntity userIdMap, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        dao.insertAdapterOfUserIdMapEntity.insert(_connection, userIdMap);
        return fc.y_2.a;
    }

    private static final PlainText executeGetUserId(String sql, UserIdMapDaoImpl dao, PlainText socialId, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            PlainText result;
            try {
                // The parameter is encrypted the same way the insert adapter encrypts it, so
                // equality matches.
                _stmt.r(1, dao.converter().encrypt(socialId));
                boolean hasRow = _stmt.Z();
                result = null;
                if (hasRow) {
                    String value;
                    // A NULL column gives a null result instead of a decrypt call.
                    if (_stmt.isNull(0)) {
                        value = null;
                    } else {
                        value = _stmt.J(0);
                    }

                    if (value != null) {
                        result = dao.converter().decrypt(value);
                    }
                }
            } finally {
                _stmt.close();
            }

            // Returns null both when no row exists and when the stored value is NULL.
            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final PlainText executeGetSocialId(String sql, UserIdMapDaoImpl dao, PlainText guid, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            PlainText result;
            try {
                _stmt.r(1, dao.converter().encrypt(guid));
                boolean hasRow = _stmt.Z();
                result = null;
                if (hasRow) {
                    String value;
                    if (_stmt.isNull(0)) {
                        value = null;
                    } else {
                        value = _stmt.J(0);
                    }

                    if (value != null) {
                        result = dao.converter().decrypt(value);
                    }
                }
            } finally {
                _stmt.close();
            }

            return result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final fc.y_2 executeDeleteUserIdMap(String sql, UserIdMapDaoImpl dao, PlainText guid, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                // The guid must be encrypted as well, otherwise no row would match.
                _stmt.r(1, dao.converter().encrypt(guid));
                _stmt.Z();
            } finally {
                _stmt.close();
            }

            return fc.y_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    private static final fc.y_2 executeDeleteAllUserIdMap(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(sql);

            try {
                _stmt.Z();
            } finally {
                _stmt.close();
            }

            return fc.y_2.a;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }
}
