/*
 * Resume state for CommandManager.executeUwb, with fields for the callback, a manager, the ids,
 * the command and the attempt and retry counters. invokeSuspend stores the result, sets the sign
 * bit of label and calls executeUwb with nulls and itself.
 */
package app.command;

import runtime.ContinuousHolder;

import suspend.Continuation;

public final class ExecuteUwbContinuation extends Continuation {
    public Object result;
    public int label;

    public ContinuousHolder callback;
    public CommandManager savedManager;
    public String deviceId;
    public String characteristicId;
    public String command;
    public int attempt;
    public int retries;
    public final CommandManager manager;

    public ExecuteUwbContinuation(CommandManager commandManager, coroutine.Continuation completion) {
        super(completion);
        this.manager = commandManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.executeUwb(null, null, null, this);
    }
}
