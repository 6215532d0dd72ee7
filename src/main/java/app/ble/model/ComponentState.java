/*
 * Describes the state of one device component: a connection flag and status, battery level,
 * finding type, connection type and an in-cradle value. The constructor also derives
 * isScsConnected, which is true only when the component is connected over ConnectionType.SCS.
 * equals, hashCode and toString are built from the six constructor arguments only.
 */
package app.ble.model;

import app.pool.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentState {
    public final boolean connected;
    public final ConnectionStatus status;
    public final int battery;
    public final String findingType;
    public final ConnectionType connType;
    public final String inCradlePart;
    /**
     * This field is derived rather than taken from input, and it is left out of equals, hashCode
     * and toString; because it depends only on connected and connType, equal objects always agree
     * on it.
     */
    public final boolean isScsConnected;

    public ComponentState(boolean connected, ConnectionStatus status, int battery, String findingType, ConnectionType connType, String inCradlePart) {
        this.connected = connected;
        this.status = status;
        this.battery = battery;
        this.findingType = findingType;
        this.connType = connType;
        this.inCradlePart = inCradlePart;
        // Example: connected=true with connType SCS gives true, while connected=false gives false
        // whatever connType is.
        this.isScsConnected = connected && connType == ConnectionType.SCS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComponentState)) {
            return false;
        }
        ComponentState componentState = (ComponentState) obj;
        // status and connType are compared by identity, and findingType and inCradlePart with
        // null-safe equality.
        return this.connected == componentState.connected && this.status == componentState.status && this.battery == componentState.battery && Intrinsics.areEqual(this.findingType, componentState.findingType) && this.connType == componentState.connType && Intrinsics.areEqual(this.inCradlePart, componentState.inCradlePart);
    }

    @Override
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.connected) * 31;
        String inCradlePart = this.inCradlePart;
        // status and connType are dereferenced here, so they must be non-null; a null inCradlePart
        // contributes 0.
        return ((this.connType.hashCode() + StringUtil.hashWithString(StringUtil.hashWithInt(this.battery, (iHashCode + this.status.hashCode()) * 31, 31), 31, this.findingType)) * 31) + (inCradlePart == null ? 0 : inCradlePart.hashCode());
    }

    @Override
    public final String toString() {
        boolean connected = this.connected;
        ConnectionStatus status = this.status;
        int battery = this.battery;
        String findingType = this.findingType;
        ConnectionType connType = this.connType;
        String inCradlePart = this.inCradlePart;
        StringBuilder sb = new StringBuilder("Component(connected=");
        sb.append(connected);
        sb.append(", status=");
        sb.append(status);
        sb.append(", battery=");
        sb.append(battery);
        sb.append(", findingType=");
        sb.append(findingType);
        sb.append(", connType=");
        sb.append(connType);
        sb.append(", inCradlePart=");
        sb.append(inCradlePart);
        sb.append(")");
        return sb.toString();
    }
}
