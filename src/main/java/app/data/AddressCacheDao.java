package app.data;

import kotlinx.coroutines.flow.Flow;
import app.entity.AddressCache;
import java.util.List;

/**
 * The AddressCacheDaoImpl data access calls, as the database hands them out.
 */
public interface AddressCacheDao {
    void deleteList(List<AddressCache> addressList);
    Flow getAll();
    void insert(AddressCache... addresses);
}
