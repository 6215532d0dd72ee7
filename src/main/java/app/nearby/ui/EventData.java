/*
 * Holds the event type chosen by TagEvent.fromJson and the serviceData string read from that
 * event.
 */
package app.nearby.ui;

public final class EventData {
    public final GattCallbackStub type;
    public final String serviceData;

    public EventData(GattCallbackStub gattCallbackStub, String str) {
        this.type = gattCallbackStub;
        this.serviceData = str;
    }
}
