package app.device2;

public final class OptionsPair {
    public final GattCallbackStub first;
    public final GattCallbackStub second;

    public OptionsPair(GattCallbackStub first, GattCallbackStub second) {
        this.first = first;
        this.second = second;
    }

    public final String toString() {
        // Throws if either half is null.
        return this.first.toString() + "-" + this.second.toString();
    }
}
