package app.command;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * ContinuationImpl state for CommandManager.write between suspension points.
 */
public final class WriteContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final CommandManager manager;

    public WriteContinuation(CommandManager commandManager, ContinuationImpl completion) {
        super(completion);
        this.manager = commandManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption so write reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.manager.write(null, null, this);
    }
}
