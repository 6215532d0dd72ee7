/*
 * Reads and writes rows of the product_info table through Room's SQLite connection API. Writes run
 * through DBUtil.performBlocking as writable transactions, while the single lookup runs read-only
 * outside a transaction. getAll instead wraps the full-table query in a Flow tied to product_info.
 * Each unit of work is a public static run* method that takes the connection Room supplies and
 * forwards to a private helper. The raw-SQL helpers prepare a statement, step it and close it in
 * finally, while array inserts and deletes go through adapters built once in the constructor.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import app.entity.ProductInfoEntity;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers reach the instance methods through NoticeDataSource. The public static run* methods
 * serve callbacks that already hold a connection.
 */
public final class ProductInfoDao implements NoticeDataSource {
    public static final DefaultConverterProvider Companion = new DefaultConverterProvider(null);

    /**
     * Every instance method opens its blocking work or flow on this database. The static helpers
     * never see it, only the connection it hands them.
     */
    private final RoomDatabase __db;

    private final EntityInsertAdapter __insertAdapterOfProductInfoEntity;

    private final EntityDeleteOrUpdateAdapter __deleteAdapterOfProductInfoEntity;

    private final EntityDeleteOrUpdateAdapter __updateAdapterOfProductInfoEntity;

    /**
     * Each DAO builds its own insert, delete and update adapters once and keeps them for its
     * lifetime, and the database argument must be non-null.
     */
    public ProductInfoDao(RoomDatabase __db) {
        Intrinsics.checkNotNullParameter(__db, "__db");
        this.__db = __db;
        this.__insertAdapterOfProductInfoEntity = new ProductInfoInsertAdapter();
        this.__deleteAdapterOfProductInfoEntity = new ProductInfoDeleteAdapter();
        this.__updateAdapterOfProductInfoEntity = new ProductInfoUpdateAdapter();
    }

    /**
     * Public so that code outside this class, such as kind 17 in ActionFunction, can clear the
     * table with a connection it already holds.
     */
    public static Unit runDeleteAllProductInfo(SQLiteConnection __connection) {
        final String _sql = "DELETE FROM product_info";
        return deleteAllProductInfoLambda(_sql, __connection);
    }

    /**
     * Looks up one product by model code; getLambda decides what happens on a missing or repeated
     * code.
     */
    public static ProductInfoEntity runGetByModelCode(String modelCode, SQLiteConnection __connection) {
        final String _sql = "SELECT * FROM product_info WHERE model_code = ?";
        return getLambda(_sql, modelCode, __connection);
    }

    /**
     * Static wrappers like this take the DAO explicitly because the static helpers they call need
     * its adapters.
     */
    public static Unit runInsertAll(ProductInfoDao productInfoDao, ProductInfoEntity[] products, SQLiteConnection SQLiteConnection) {
        return insertAllLambda(productInfoDao, products, SQLiteConnection);
    }

    /**
     * Used by getAll's Flow and by kind 16 in ActionFunction. The SQL is fixed, so every call
     * returns the whole table.
     */
    public static List runGetAll(SQLiteConnection __connection) {
        final String _sql = "SELECT * FROM product_info";
        return getAllLambda(_sql, __connection);
    }

    /**
     * Removes exactly the given entities with one handleMultiple call on the delete adapter,
     * unlike the table-wide DELETE below.
     */
    private static final Unit deleteAllLambda(ProductInfoDao dao, ProductInfoEntity[] products, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.__deleteAdapterOfProductInfoEntity.handleMultiple(_connection, products);
        return Unit.INSTANCE;
    }

    /**
     * Executes whatever SQL string it is given, with no bindings; runDeleteAllProductInfo passes
     * the fixed DELETE.
     */
    private static final Unit deleteAllProductInfoLambda(String string, SQLiteConnection _connection) {
        {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            // The finally block closes the statement whether step succeeds or throws, so no
            // prepared statement outlives the call.
            final SQLiteStatement _stmt = _connection.prepare(string);
            try {
                // A DELETE yields no rows, so one step runs it to completion and its return value
                // is not needed.
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }
    }

    /**
     * Counterpart of runInsertAll, removing specific entities rather than clearing the whole
     * table.
     */
    public static Unit runDeleteAll(ProductInfoDao productInfoDao, ProductInfoEntity[] products, SQLiteConnection SQLiteConnection) {
        return deleteAllLambda(productInfoDao, products, SQLiteConnection);
    }

    /**
     * Runs the given SELECT with modelCode bound and maps at most one row to a ProductInfoEntity.
     */
    private static final ProductInfoEntity getLambda(String string, String modelCode, SQLiteConnection _connection) {
        {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            final SQLiteStatement _stmt = _connection.prepare(string);
            try {
                // The model code is the only parameter, bound at index 1 to the single ? in the
                // SQL.
                int _argIndex = 1;
                _stmt.bindText(_argIndex, modelCode);
                // Column positions are looked up by name once, before stepping, so the order in
                // which SELECT * returns columns does not matter.
                final int _cursorIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "model_code");
                final int _cursorIndexOfPkiModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "pki_model_code");
                final int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "model_name");
                final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndex(_stmt, "color");
                final int _cursorIndexOfModifiedDate = SQLiteStatementUtil.getColumnIndex(_stmt, "modified_date");
                final int _cursorIndexOfDivision = SQLiteStatementUtil.getColumnIndex(_stmt, "division");
                final int _cursorIndexOfKeySpec = SQLiteStatementUtil.getColumnIndex(_stmt, "key_spec");
                final int _cursorIndexOfMarketingName = SQLiteStatementUtil.getColumnIndex(_stmt, "marketing_name");
                final int _cursorIndexOfImageType = SQLiteStatementUtil.getColumnIndex(_stmt, "image_type");
                final int _cursorIndexOfImageName = SQLiteStatementUtil.getColumnIndex(_stmt, "image_name");
                final int _cursorIndexOfDownloadApi = SQLiteStatementUtil.getColumnIndex(_stmt, "download_api");
                final int _cursorIndexOfExtension = SQLiteStatementUtil.getColumnIndex(_stmt, "extension");
                final int _cursorIndexOfMime = SQLiteStatementUtil.getColumnIndex(_stmt, "mime");
                final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndex(_stmt, "size");
                final int _cursorIndexOfRevision = SQLiteStatementUtil.getColumnIndex(_stmt, "revision");
                final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
                final ProductInfoEntity _result;
                // Only the first matching row is read. No match yields null, and if several rows
                // share the code, the rest are ignored.
                if (_stmt.step()) {
                    final String _tmpModelCode;
                    // model_code is read without a null check, unlike every other column.
                    _tmpModelCode = _stmt.getText(_cursorIndexOfModelCode);
                    final String _tmpPkiModelCode;
                    // Every remaining column follows this pattern: isNull is checked first, and a
                    // SQL NULL becomes a Java null.
                    if (_stmt.isNull(_cursorIndexOfPkiModelCode)) {
                        _tmpPkiModelCode = null;
                    } else {
                        _tmpPkiModelCode = _stmt.getText(_cursorIndexOfPkiModelCode);
                    }
                    final String _tmpModelName;
                    if (_stmt.isNull(_cursorIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = _stmt.getText(_cursorIndexOfModelName);
                    }
                    final String _tmpColor;
                    if (_stmt.isNull(_cursorIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_cursorIndexOfColor);
                    }
                    final String _tmpModifiedDate;
                    if (_stmt.isNull(_cursorIndexOfModifiedDate)) {
                        _tmpModifiedDate = null;
                    } else {
                        _tmpModifiedDate = _stmt.getText(_cursorIndexOfModifiedDate);
                    }
                    final String _tmpDivision;
                    if (_stmt.isNull(_cursorIndexOfDivision)) {
                        _tmpDivision = null;
                    } else {
                        _tmpDivision = _stmt.getText(_cursorIndexOfDivision);
                    }
                    final String _tmpKeySpec;
                    if (_stmt.isNull(_cursorIndexOfKeySpec)) {
                        _tmpKeySpec = null;
                    } else {
                        _tmpKeySpec = _stmt.getText(_cursorIndexOfKeySpec);
                    }
                    final String _tmpMarketingName;
                    if (_stmt.isNull(_cursorIndexOfMarketingName)) {
                        _tmpMarketingName = null;
                    } else {
                        _tmpMarketingName = _stmt.getText(_cursorIndexOfMarketingName);
                    }
                    final String _tmpImageType;
                    if (_stmt.isNull(_cursorIndexOfImageType)) {
                        _tmpImageType = null;
                    } else {
                        _tmpImageType = _stmt.getText(_cursorIndexOfImageType);
                    }
                    final String _tmpImageName;
                    if (_stmt.isNull(_cursorIndexOfImageName)) {
                        _tmpImageName = null;
                    } else {
                        _tmpImageName = _stmt.getText(_cursorIndexOfImageName);
                    }
                    final String _tmpDownloadApi;
                    if (_stmt.isNull(_cursorIndexOfDownloadApi)) {
                        _tmpDownloadApi = null;
                    } else {
                        _tmpDownloadApi = _stmt.getText(_cursorIndexOfDownloadApi);
                    }
                    final String _tmpExtension;
                    if (_stmt.isNull(_cursorIndexOfExtension)) {
                        _tmpExtension = null;
                    } else {
                        _tmpExtension = _stmt.getText(_cursorIndexOfExtension);
                    }
                    final String _tmpMime;
                    if (_stmt.isNull(_cursorIndexOfMime)) {
                        _tmpMime = null;
                    } else {
                        _tmpMime = _stmt.getText(_cursorIndexOfMime);
                    }
                    // size and revision use boxed types, so a NULL column stays null instead of
                    // becoming 0.
                    final Long _tmpSize;
                    if (_stmt.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                    }
                    final Integer _tmpRevision;
                    if (_stmt.isNull(_cursorIndexOfRevision)) {
                        _tmpRevision = null;
                    } else {
                        // The stored 64-bit value is narrowed to int. A stored 7 stays 7, while
                        // 4294967297 keeps only its low 32 bits and becomes 1.
                        _tmpRevision = (int) (_stmt.getLong(_cursorIndexOfRevision));
                    }
                    final String _tmpPath;
                    if (_stmt.isNull(_cursorIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_cursorIndexOfPath);
                    }
                    // Constructor arguments follow the column order fetched above, and reordering
                    // them would swap fields of the same type without any error.
                    _result = new ProductInfoEntity(_tmpModelCode,_tmpPkiModelCode,_tmpModelName,_tmpColor,_tmpModifiedDate,_tmpDivision,_tmpKeySpec,_tmpMarketingName,_tmpImageType,_tmpImageName,_tmpDownloadApi,_tmpExtension,_tmpMime,_tmpSize,_tmpRevision,_tmpPath);
                } else {
                    _result = null;
                }
                // The entity already holds the values read out, so closing the statement in
                // finally does not affect what is returned.
                return _result;
            } finally {
                _stmt.close();
            }
        }
    }

    /**
     * Uses the same column mapping as getLambda, repeated for every row. An empty table gives an
     * empty list, never null.
     */
    private static final List getAllLambda(String string, SQLiteConnection _connection) {
        {
            Intrinsics.checkNotNullParameter(_connection, "_connection");
            final SQLiteStatement _stmt = _connection.prepare(string);
            try {
                final int _cursorIndexOfModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "model_code");
                final int _cursorIndexOfPkiModelCode = SQLiteStatementUtil.getColumnIndex(_stmt, "pki_model_code");
                final int _cursorIndexOfModelName = SQLiteStatementUtil.getColumnIndex(_stmt, "model_name");
                final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndex(_stmt, "color");
                final int _cursorIndexOfModifiedDate = SQLiteStatementUtil.getColumnIndex(_stmt, "modified_date");
                final int _cursorIndexOfDivision = SQLiteStatementUtil.getColumnIndex(_stmt, "division");
                final int _cursorIndexOfKeySpec = SQLiteStatementUtil.getColumnIndex(_stmt, "key_spec");
                final int _cursorIndexOfMarketingName = SQLiteStatementUtil.getColumnIndex(_stmt, "marketing_name");
                final int _cursorIndexOfImageType = SQLiteStatementUtil.getColumnIndex(_stmt, "image_type");
                final int _cursorIndexOfImageName = SQLiteStatementUtil.getColumnIndex(_stmt, "image_name");
                final int _cursorIndexOfDownloadApi = SQLiteStatementUtil.getColumnIndex(_stmt, "download_api");
                final int _cursorIndexOfExtension = SQLiteStatementUtil.getColumnIndex(_stmt, "extension");
                final int _cursorIndexOfMime = SQLiteStatementUtil.getColumnIndex(_stmt, "mime");
                final int _cursorIndexOfSize = SQLiteStatementUtil.getColumnIndex(_stmt, "size");
                final int _cursorIndexOfRevision = SQLiteStatementUtil.getColumnIndex(_stmt, "revision");
                final int _cursorIndexOfPath = SQLiteStatementUtil.getColumnIndex(_stmt, "path");
                final List _result = new ArrayList<ProductInfoEntity>();
                // Rows are added in the order the statement returns them, and SELECT * without
                // ORDER BY leaves that order to SQLite.
                while (_stmt.step()) {
                    final String _tmpModelCode;
                    _tmpModelCode = _stmt.getText(_cursorIndexOfModelCode);
                    final String _tmpPkiModelCode;
                    if (_stmt.isNull(_cursorIndexOfPkiModelCode)) {
                        _tmpPkiModelCode = null;
                    } else {
                        _tmpPkiModelCode = _stmt.getText(_cursorIndexOfPkiModelCode);
                    }
                    final String _tmpModelName;
                    if (_stmt.isNull(_cursorIndexOfModelName)) {
                        _tmpModelName = null;
                    } else {
                        _tmpModelName = _stmt.getText(_cursorIndexOfModelName);
                    }
                    final String _tmpColor;
                    if (_stmt.isNull(_cursorIndexOfColor)) {
                        _tmpColor = null;
                    } else {
                        _tmpColor = _stmt.getText(_cursorIndexOfColor);
                    }
                    final String _tmpModifiedDate;
                    if (_stmt.isNull(_cursorIndexOfModifiedDate)) {
                        _tmpModifiedDate = null;
                    } else {
                        _tmpModifiedDate = _stmt.getText(_cursorIndexOfModifiedDate);
                    }
                    final String _tmpDivision;
                    if (_stmt.isNull(_cursorIndexOfDivision)) {
                        _tmpDivision = null;
                    } else {
                        _tmpDivision = _stmt.getText(_cursorIndexOfDivision);
                    }
                    final String _tmpKeySpec;
                    if (_stmt.isNull(_cursorIndexOfKeySpec)) {
                        _tmpKeySpec = null;
                    } else {
                        _tmpKeySpec = _stmt.getText(_cursorIndexOfKeySpec);
                    }
                    final String _tmpMarketingName;
                    if (_stmt.isNull(_cursorIndexOfMarketingName)) {
                        _tmpMarketingName = null;
                    } else {
                        _tmpMarketingName = _stmt.getText(_cursorIndexOfMarketingName);
                    }
                    final String _tmpImageType;
                    if (_stmt.isNull(_cursorIndexOfImageType)) {
                        _tmpImageType = null;
                    } else {
                        _tmpImageType = _stmt.getText(_cursorIndexOfImageType);
                    }
                    final String _tmpImageName;
                    if (_stmt.isNull(_cursorIndexOfImageName)) {
                        _tmpImageName = null;
                    } else {
                        _tmpImageName = _stmt.getText(_cursorIndexOfImageName);
                    }
                    final String _tmpDownloadApi;
                    if (_stmt.isNull(_cursorIndexOfDownloadApi)) {
                        _tmpDownloadApi = null;
                    } else {
                        _tmpDownloadApi = _stmt.getText(_cursorIndexOfDownloadApi);
                    }
                    final String _tmpExtension;
                    if (_stmt.isNull(_cursorIndexOfExtension)) {
                        _tmpExtension = null;
                    } else {
                        _tmpExtension = _stmt.getText(_cursorIndexOfExtension);
                    }
                    final String _tmpMime;
                    if (_stmt.isNull(_cursorIndexOfMime)) {
                        _tmpMime = null;
                    } else {
                        _tmpMime = _stmt.getText(_cursorIndexOfMime);
                    }
                    final Long _tmpSize;
                    if (_stmt.isNull(_cursorIndexOfSize)) {
                        _tmpSize = null;
                    } else {
                        _tmpSize = _stmt.getLong(_cursorIndexOfSize);
                    }
                    final Integer _tmpRevision;
                    if (_stmt.isNull(_cursorIndexOfRevision)) {
                        _tmpRevision = null;
                    } else {
                        _tmpRevision = (int) (_stmt.getLong(_cursorIndexOfRevision));
                    }
                    final String _tmpPath;
                    if (_stmt.isNull(_cursorIndexOfPath)) {
                        _tmpPath = null;
                    } else {
                        _tmpPath = _stmt.getText(_cursorIndexOfPath);
                    }
                    // Each row becomes a new entity appended to the list, so any change to the
                    // column mapping must be made here and in getLambda alike.
                    _result.add(new ProductInfoEntity(_tmpModelCode,_tmpPkiModelCode,_tmpModelName,_tmpColor,_tmpModifiedDate,_tmpDivision,_tmpKeySpec,_tmpMarketingName,_tmpImageType,_tmpImageName,_tmpDownloadApi,_tmpExtension,_tmpMime,_tmpSize,_tmpRevision,_tmpPath));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }
    }

    /**
     * Writes the whole array through the insert adapter in one call on the supplied connection.
     */
    private static final Unit insertAllLambda(ProductInfoDao dao, ProductInfoEntity[] products, SQLiteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        dao.__insertAdapterOfProductInfoEntity.insert(_connection, products);
        return Unit.INSTANCE;
    }

    @Override
    public void deleteAll(ProductInfoEntity... products) {
        // The varargs array itself must be non-null, while an empty array is accepted and passed
        // on.
        Intrinsics.checkNotNullParameter(products, "products");
        // Runs as a writable transaction (readOnly false, inTransaction true). Selector 0 on
        // ProductInfoWriter is what sets this apart from insertAll, which passes 1.
        DBUtil.performBlocking(this.__db, false, true, new ProductInfoWriter(this, products, 0));
    }

    @Override
    public void deleteAllProductInfo() {
        // Clears the table inside a writable transaction through the same static entry point that
        // ActionFunction uses.
        DBUtil.performBlocking(this.__db, false, true, _c -> ProductInfoDao.runDeleteAllProductInfo(_c));
    }

    @Override
    public ProductInfoEntity get(String modelCode) {
        Intrinsics.checkNotNullParameter(modelCode, "modelCode");
        // Runs read-only and outside a transaction. The lookup is handed to
        // SingleArgQueryDispatcher with selector 21, and its result is cast to the entity type.
        return (ProductInfoEntity) DBUtil.performBlocking(this.__db, true, false, new SingleArgQueryDispatcher(modelCode, 21));
    }

    @Override
    public Flow getAll() {
        // The Flow observes the product_info table and re-runs the full-table query whenever Room
        // reports a change, emitting a fresh list each time.
        return FlowUtil.createFlow(this.__db, false, new String[]{"product_info"}, _c -> ProductInfoDao.runGetAll(_c));
    }

    @Override
    public void insertAll(ProductInfoEntity... products) {
        Intrinsics.checkNotNullParameter(products, "products");
        // Blocks the caller until the transaction ends. Selector 1 is what sets this apart from
        // deleteAll on the same writer class.
        DBUtil.performBlocking(this.__db, false, true, new ProductInfoWriter(this, products, 1));
    }
}
