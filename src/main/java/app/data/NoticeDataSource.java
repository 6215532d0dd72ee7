package app.data;

import app.entity.ProductInfoEntity;
import kotlinx.coroutines.flow.Flow;

/**
 * The ProductInfoDao data access calls, as the database hands them out.
 */
public interface NoticeDataSource {
    void deleteAll(ProductInfoEntity... products);
    void deleteAllProductInfo();
    ProductInfoEntity get(String modelCode);
    Flow getAll();
    void insertAll(ProductInfoEntity... products);
}
