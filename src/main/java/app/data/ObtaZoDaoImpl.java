package app.data;

import app.entity.ObtaZo2;
import app.find.search.SwitchFunction;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every write and read here runs through a lambda that takes the connection, so the statement work
 * happens inside the call it is handed to.
 */
public final class ObtaZoDaoImpl implements EmptyMarker {

    private final W0.H_2 __db;
    private final W0.d_2 __insertAdapterOfObtaZoEntity;
    private final W0.b_2 __updateAdapterOfObtaZoEntity;

    public static final ObtaZoCompanion Companion = new ObtaZoCompanion(null);

    public ObtaZoDaoImpl(W0.H_2 db) {
        Intrinsics.f(db, "__db");
        this.__db = db;
        this.__insertAdapterOfObtaZoEntity = new ObtaZoInsertAdapter();
        this.__updateAdapterOfObtaZoEntity = new ObtaZoUpdateAdapter();
    }

    public void insert(ObtaZo2 entity) {
        Intrinsics.f(entity, "entity");
        // Every write passes the same false, true flags to kb.e_2.y, so inserts, updates,
        // replacements and deletes all go through one path.
        kb.e_2.y(__db, false, true,
            new SingleActionFunction(this, entity, 1));
    }

    // Entry point used by the lambda class that runs the insert.
    public static Unit access$insert$lambda$1(ObtaZoDaoImpl _this, ObtaZo2 entity, d1.a _connection) {
        return insert$lambda$1(_this, entity, _connection);
    }

    private static Unit insert$lambda$1(ObtaZoDaoImpl _this, ObtaZo2 entity, d1.a _connection) {
        Intrinsics.f(_connection, "_connection");
        _this.__insertAdapterOfObtaZoEntity.insert(_connection, entity);
        return Unit.a;
    }

    public void insertAll(ObtaZo2... entities) {
        Intrinsics.f(entities, "entities");
        // The selector 1 here chooses insertAll; replaceAll builds the same class with 0.
        kb.e_2.y(__db, false, true,
            new ArrayActionFunction(this, entities, 1));
    }

    // Entry point used by the lambda class that runs the bulk insert.
    public static Unit access$insertAll$lambda$0(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, d1.a _connection) {
        return insertAll$lambda$0(_this, familyShares, _connection);
    }

    private static Unit insertAll$lambda$0(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, d1.a _connection) {
        Intrinsics.f(_connection, "_connection");
        _this.__insertAdapterOfObtaZoEntity.insert(_connection, familyShares);
        return Unit.a;
    }

    public void replaceAll(ObtaZo2... entities) {
        Intrinsics.f(entities, "entities");
        kb.e_2.y(__db, false, true,
            new ArrayActionFunction(this, entities, 0));
    }

    // Entry point used by the lambda class that runs the replacement.
    public static Unit access$replaceAll$lambda$3(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, d1.a _connection) {
        return replaceAll$lambda$3(_this, familyShares, _connection);
    }

    private static Unit replaceAll$lambda$3(ObtaZoDaoImpl _this, ObtaZo2[] familyShares, d1.a _connection) {
        // The connection is only null-checked and never used, because replaceAll goes through
        // ModifySafePlaceContinuation on the DAO instead.
        Intrinsics.f(_connection, "<unused var>");
        // The varargs array is copied before it is handed on, so the callee gets its own array.
        ModifySafePlaceContinuation.replaceAll(_this, Arrays.copyOf(familyShares, familyShares.length));
        return Unit.a;
    }

    public void update(ObtaZo2 entity) {
        Intrinsics.f(entity, "entity");
        kb.e_2.y(__db, false, true,
            new SingleActionFunction(this, entity, 0));
    }

    // Entry point used by the lambda class that runs the update.
    public static Unit access$update$lambda$2(ObtaZoDaoImpl _this, ObtaZo2 entity, d1.a _connection) {
        return update$lambda$2(_this, entity, _connection);
    }

    private static Unit update$lambda$2(ObtaZoDaoImpl _this, ObtaZo2 entity, d1.a _connection) {
        Intrinsics.f(_connection, "_connection");
        _this.__updateAdapterOfObtaZoEntity.handle(_connection, entity);
        return Unit.a;
    }

    public void deleteAll() {
        kb.e_2.y(__db, false, true,
            new SwitchFunction(21));
    }

    // Entry point used by the lambda class that clears the table.
    public static Unit access$deleteAll$lambda$5(d1.a _connection) {
        return deleteAll$lambda$5("DELETE FROM family_share", _connection);
    }

    /**
     * The statement is closed in finally even when stepping it throws, and the throwable is then
     * rethrown unchanged.
     */
    private static Unit deleteAll$lambda$5(String _sql, d1.a _connection) {
        try {
            Intrinsics.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(_sql);
            try {
                _stmt.Z();
                return Unit.a;
            } finally {
                _stmt.close();
            }
        } catch (Throwable $context_receiver_0$) {
            throw rethrow($context_receiver_0$);
        }
    }

    public Rd.h_2 getAll() {
        // The query is tied to the family_share table name so that it can be rerun when that table
        // changes.
        return W0.J_2.i(__db, new String[]{"family_share"},
            new SwitchFunction(20));
    }

    // Entry point used by the lambda class that reads the table.
    public static List access$getAll$lambda$4(d1.a _connection) {
        return getAll$lambda$4("SELECT * FROM family_share", _connection);
    }

    private static List getAll$lambda$4(String _sql, d1.a _connection) {
        try {
            Intrinsics.f(_connection, "_connection");
            d1.c_2 _stmt = _connection.e0(_sql);
            try {
                // Column indexes are looked up by name once, before the loop, so the column order
                // in the table does not matter.
                int _columnIndexOfId = u1.r_2.m(_stmt, "id");
                int _columnIndexOfFamilyGroupId = u1.r_2.m(_stmt, "familyGroupId");
                int _columnIndexOfGuardianId = u1.r_2.m(_stmt, "guardianId");
                int _columnIndexOfGuardianSetting = u1.r_2.m(_stmt, "guardianSetting");
                int _columnIndexOfChildId = u1.r_2.m(_stmt, "childId");
                int _columnIndexOfChildSetting = u1.r_2.m(_stmt, "childSetting");
                int _columnIndexOfRequestTime = u1.r_2.m(_stmt, "requestTime");
                ArrayList _result = new ArrayList();
                // Each step moves to the next row; an empty table gives an empty list, never null.
                while (_stmt.Z()) {
                    ObtaZo2 _item = new ObtaZo2(
                        (int) _stmt.getLong(_columnIndexOfId),
                        _stmt.J(_columnIndexOfFamilyGroupId),
                        _stmt.J(_columnIndexOfGuardianId),
                        (int) _stmt.getLong(_columnIndexOfGuardianSetting) != 0,
                        _stmt.J(_columnIndexOfChildId),
                        (int) _stmt.getLong(_columnIndexOfChildSetting) != 0,
                        _stmt.getLong(_columnIndexOfRequestTime));
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        } catch (Throwable $context_receiver_0$) {
            throw rethrow($context_receiver_0$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
