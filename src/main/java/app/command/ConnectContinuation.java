/*
 * Resume state for CommandManager.connect. invokeSuspend stores the resumed result, sets the sign
 * bit of label and calls connect again with null and itself as the continuation.
 */
package app.command;

import suspend.Continuation;

public final class ConnectContinuation extends Continuation {

    public Object result;
    public int label;
    public final CommandManager manager;

    public ConnectContinuation(CommandManager commandManager, Continuation completion) {
        super(completion);
        this.manager = commandManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.connect(null, this);
    }
}
