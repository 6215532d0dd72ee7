/*
 * Resume state for CommandManager.scan. invokeSuspend stores the resumed result, sets the sign bit
 * of label and calls scan again with null arguments and itself as the continuation.
 */
package app.command;

import suspend.Continuation;

public final class ScanContinuation extends Continuation {

    public Object result;
    public int label;
    public final CommandManager manager;

    public ScanContinuation(CommandManager commandManager, Continuation completion) {
        super(completion);
        this.manager = commandManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.scan(null, null, null, this);
    }
}
