/*
 * Block handed to a blocking database call. It carries a ProductInfoDao and an array of entities
 * and sends them to that DAO's static delete-all or insert-all bridge, chosen by kind.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import app.entity.ProductInfoEntity;
import kotlin.jvm.functions.Function1;

public final class ProductInfoWriter implements Function1 {
    /**
     * 0 calls ProductInfoDao.runDeleteAll. Any other value calls ProductInfoDao.runInsertAll.
     */
    public final int kind;

    public final ProductInfoDao productInfoDao;
    /**
     * The array is stored and passed on as given, not copied.
     */
    public final ProductInfoEntity[] vararg$productInfos;

    public ProductInfoWriter(ProductInfoDao productInfoDao, ProductInfoEntity[] productInfoEntityArr, int i) {
        this.kind = i;
        this.productInfoDao = productInfoDao;
        this.vararg$productInfos = productInfoEntityArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        // The connection comes in as Object from Function1 and is cast to SQLiteConnection before
        // dispatch.
        switch (this.kind) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) _connection;
                ProductInfoDao productInfoDao = this.productInfoDao;
                return ProductInfoDao.runDeleteAll(productInfoDao, this.vararg$productInfos, connection);
            default:
                SQLiteConnection connection2 = (SQLiteConnection) _connection;
                ProductInfoDao productInfoDao2 = this.productInfoDao;
                return ProductInfoDao.runInsertAll(productInfoDao2, this.vararg$productInfos, connection2);
        }
    }
}
