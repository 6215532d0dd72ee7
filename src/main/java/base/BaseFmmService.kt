package base

import java.io.Closeable

/**
 * Base of the services that talk to the Find My Mobile plugin (FmmCurrentDeviceServiceImpl,
 * DecryptServiceImpl): it holds the connector that binds the plugin; each service casts it to
 * FmmConnectorImpl to reach the bound FME service.
 */
abstract class BaseFmmService(val connector: Closeable)
