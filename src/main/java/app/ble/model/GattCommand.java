/*
 * Wraps a single non-null command string as a value object that is compared and hashed by that
 * string alone.
 */
package app.ble.model;

import app.error.ErrorCodeHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class GattCommand {
    public final String command;

    public GattCommand(String command) {
        Intrinsics.checkNotNullParameter(command, "command");
        this.command = command;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GattCommand)) {
            return false;
        }
        GattCommand gattCommand = (GattCommand) obj;
        return Intrinsics.areEqual(this.command, gattCommand.command);
    }

    @Override
    public final int hashCode() {
        // Example: command "a" (hash 97) gives 3007, so equal commands always hash equally.
        return this.command.hashCode() * 31;
    }

    @Override
    public final String toString() {
        // The ", param=null" suffix is constant text and does not depend on any field.
        return ErrorCodeHelpers.concatThree("GattCommand(command=", this.command, ", param=null)");
    }
}
