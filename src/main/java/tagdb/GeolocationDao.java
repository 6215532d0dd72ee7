package tagdb;

/**
 * DAO of the Find SDK database's TagGeolocation table (rows are GeolocationEntity: a device id and its data as JSON);
 * the bulk operations are those of DeviceDao. FindRoomDatabase.geolocationDao() returns it.
 */
public interface GeolocationDao extends DeviceDao {
}
