package app.data;

import app.entity.ManagePeopleEntity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Persistence for managed_people_data, with an observable read and a clear-and-refill save.
 */
public final class ManagePeopleDaoImpl implements ManagedPeopleDaoBase {
    public static final TypeConverterProvider Companion = new TypeConverterProvider(null);
    private final W0.H_2 database;
    private final W0.d_2 insertAdapter;

    public ManagePeopleDaoImpl(W0.H_2 database) {
        uc.k_2.f(database, "__db");
        this.database = database;
        this.insertAdapter = new ManagedPeopleInsertAdapter();
    }

    public static fc.y_2 saveManageData(ManagePeopleDaoImpl this_, ManagePeopleEntity[] managePeopleData, d1.a dbConnection) {
        return saveManageDataLambda(this_, managePeopleData, dbConnection);
    }

    public static fc.y_2 deleteAllManage(d1.a dbConnection) {
        String str = "DELETE FROM managed_people_data";
        return deleteAllManageLambda(str, dbConnection);
    }

    public static fc.y_2 insertManage(ManagePeopleDaoImpl this_, ManagePeopleEntity[] manageData, d1.a dbConnection) {
        return insertManageLambda(this_, manageData, dbConnection);
    }

    public static List queryManagePeople(d1.a dbConnection) {
        String str = "SELECT * FROM managed_people_data";
        return queryManagePeopleLambda(str, dbConnection);
    }

    private static final fc.y_2 deleteAllManageLambda(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                statement.Z();
                return fc.y_2.a;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final List<ManagePeopleEntity> queryManagePeopleLambda(String sql, d1.a _connection) {
        try {
            uc.k_2.f(_connection, "_connection");
            d1.c_2 statement = _connection.e0(sql);
            try {
                int _columnIndexOfUserId = u1.r_2.m(statement, "userId");
                // order is an SQL keyword, used by name only.
                int _columnIndexOfOrder = u1.r_2.m(statement, "order");
                List<ManagePeopleEntity> _result = new ArrayList<>();
                while (statement.Z()) {
                    ManagePeopleEntity _item;
                    String _tmpUserId = statement.J(_columnIndexOfUserId);
                    int _tmpOrder = (int) statement.getLong(_columnIndexOfOrder);
                    _item = new ManagePeopleEntity(_tmpUserId, _tmpOrder);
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

    private static final fc.y_2 insertManageLambda(ManagePeopleDaoImpl this_, ManagePeopleEntity[] manageData, d1.a _connection) {
        uc.k_2.f(_connection, "_connection");
        W0.d_2 insertionAdapter = this_.insertAdapter;
        insertionAdapter.insert(_connection, manageData);
        return fc.y_2.a;
    }

    private static final fc.y_2 saveManageDataLambda(ManagePeopleDaoImpl this_, ManagePeopleEntity[] managePeopleData, d1.a _connection) {
        uc.k_2.f(_connection, "<unused var>");
        // Copies the varargs array before handing it to saveManage, so the caller's array stays
        // separate.
        ManagedPeopleTransactions.saveManage(this_, Arrays.copyOf(managePeopleData, managePeopleData.length));
        return fc.y_2.a;
    }

    public void delete() {
        kb.e_2.y(this.database, false, true, new ActionFunction(14));
    }

    /**
     * Observable read; re-emits whenever managed_people_data changes.
     */
    public Rd.h_2 getManagePeopleData() {
        ActionFunction actionFunction = new ActionFunction(13);
        return W0.J_2.i(this.database, new String[]{"managed_people_data"}, actionFunction);
    }

    public void insert(ManagePeopleEntity... manageData) {
        uc.k_2.f(manageData, "manageData");
        // Mode 1 selects the plain insert; saveManage below uses mode 0 for the clear-and-refill
        // path.
        ManagedPeopleSaveTask managedPeopleSaveTask = new ManagedPeopleSaveTask(this, manageData, 1);
        kb.e_2.y(this.database, false, true, managedPeopleSaveTask);
    }

    public void saveManage(ManagePeopleEntity... managePeopleData) {
        uc.k_2.f(managePeopleData, "managePeopleData");
        ManagedPeopleSaveTask managedPeopleSaveTask = new ManagedPeopleSaveTask(this, managePeopleData, 0);
        kb.e_2.y(this.database, false, true, managedPeopleSaveTask);
    }

    // Rethrows the throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
