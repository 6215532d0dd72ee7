/*
 * Looks up the connection state of one device by id. It checks the id is not null, writes a fixed
 * debug line, then asks the Marker provider and returns that ConnectionState unchanged. No caching
 * or mapping happens here.
 */
package app.tagsettings;

import app.finddevice.model.ConnectionState;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger2;
import app.sharing3.Marker;

public final class GetItemConnectionStateUseCase {
    public final Marker provider;

    public GetItemConnectionStateUseCase(Marker marker) {
        this.provider = marker;
    }

    public final ConnectionState getConnectionState(String device) {
        Intrinsics.checkNotNullParameter(device, "device");
        Logger2 logger = Logger2.INSTANCE;
        Logger2.logDebug("GetItemConnectionStateUseCase", "invoke", ">> HIT <<");
        // Marker (the item repository type ItemRepositoryImpl implements) declares the call.
        return this.provider.getConnectionState(device);
    }
}
