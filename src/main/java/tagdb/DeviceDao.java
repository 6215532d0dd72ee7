/*
 * Declares bulk delete, read, insert and update operations on untyped lists.
 */
package tagdb;

import java.util.ArrayList;
import java.util.List;

public interface DeviceDao {

    void deleteAll(List list);

    ArrayList getAll();

    void insertAll(ArrayList arrayList);

    void updateAll(ArrayList arrayList);
}
