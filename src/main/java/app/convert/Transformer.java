/*
 * Contract that turns one resource into another for a connection request.
 */
package app.convert;

import app.request.ConnectionRequest;

import app.resource.DeviceViewModelOwner;

public interface Transformer {
    DeviceViewModelOwner transform(DeviceViewModelOwner resource, ConnectionRequest connection);
}
