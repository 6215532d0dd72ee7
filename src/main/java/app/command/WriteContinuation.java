/*
 * Resume state for CommandManager.write. invokeSuspend stores the resumed result, sets the sign
 * bit of label and calls write again with nulls and itself as the continuation.
 */
package app.command;

import suspend.Continuation;

public final class WriteContinuation extends Continuation {

    public Object result;
    public int label;
    public final CommandManager manager;

    public WriteContinuation(CommandManager commandManager, Continuation completion) {
        super(completion);
        this.manager = commandManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.write(null, null, this);
    }
}
