package app.data;

/**
 * Marker type with no members. LbaDeviceReplacer casts it to LbaDeviceDaoImpl.
 */
public interface LbaDeviceDao {
}
