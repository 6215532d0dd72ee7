package app.devices.manage;

/**
 * Declares an empty interface with no methods, so it can only mark the types that implement it.
 */
public interface DeviceDetailRepositoryImpl {
}
