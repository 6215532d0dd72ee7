/*
 * A Function0 lambda that builds a new ExecuteData from the three captured strings on each call,
 * and also joins them into a colon-separated id. Both kind branches return the same result.
 */
package app.command;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExecuteDataFactory extends Lambda implements Function0 {
    public final int kind;
    public final String deviceId, characteristicId;
    public final String command;

    public ExecuteDataFactory(String deviceId, String characteristicId, String command, int execute) {
        super(0);
        this.kind = execute;
        this.deviceId = deviceId;
        this.characteristicId = characteristicId;
        this.command = command;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ExecuteData(this.deviceId, this.characteristicId, this.command);
            default:
                return new ExecuteData(this.deviceId, this.characteristicId, this.command);
        }
    }

    /** The command's id, by which its answer is matched (CommandManagerImpl, GattConnectionManager). */
    public final String id() {
        // For example, device "d1", characteristic "c2" and a null command give "d1:c2:null",
        // because string concatenation prints null.
        return this.deviceId + ":" + this.characteristicId + ":" + this.command;
    }
}
