package tagdb;

/**
 * DAO of the Find SDK database's TagLinkShare table (rows are LinkShareEntity: a device id and its data as JSON);
 * the bulk operations are those of DeviceDao. FindRoomDatabase.linkShareDao() returns it.
 */
public interface LinkShareDao extends DeviceDao {
}
