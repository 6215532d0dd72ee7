package tagdb;

/**
 * DAO of the Find SDK database's TagFeature table (rows are FeatureEntity: a device id and its data as JSON);
 * the bulk operations are those of DeviceDao. FindRoomDatabase.featureDao() returns it.
 */
public interface FeatureDao extends DeviceDao {
}
