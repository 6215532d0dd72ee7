package app.data;

/**
 * DAO for the rep_device table.
 */
public interface RepDeviceDao {
}
