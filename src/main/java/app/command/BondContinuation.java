/*
 * Resume state for CommandManager.bond. invokeSuspend stores the resumed result, sets the sign bit
 * of label and calls bond again with null arguments and itself as the continuation.
 */
package app.command;

import suspend.Continuation;

public final class BondContinuation extends Continuation {

    public Object result;
    public int label;
    public final CommandManager manager;

    public BondContinuation(CommandManager commandManager, Continuation completion) {
        super(completion);
        this.manager = commandManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.bond(null, null, null, this);
    }
}
