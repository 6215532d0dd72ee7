package tagdb;

/**
 * DAO of the Find SDK database's TagLostMode table (rows are LostModeEntity: a device id and its data as JSON);
 * the bulk operations are those of DeviceDao. FindRoomDatabase.lostModeDao() returns it.
 */
public interface LostModeDao extends DeviceDao {
}
