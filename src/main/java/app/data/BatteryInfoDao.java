package app.data;

/**
 * Marker interface with no members; UserOrderUpdater casts a value of this type to
 * ItemUserOrderDao_Impl.
 */
public interface BatteryInfoDao {
}
