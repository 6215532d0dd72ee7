/*
 * Re-enters RepositoryFlowCollector.emit with a null value and this object after saving the
 * resumed result and flagging label; the jc.c_2 completion goes straight to super.
 */
package app.find.repository;

public final class RepositoryFlowEmitContinuation extends lc.c_2 {
    public int label;
    public Object result;
    public final RepositoryFlowCollector this$0;

    public RepositoryFlowEmitContinuation(RepositoryFlowCollector repositoryFlowCollector, jc.c_2 completion) {
        super(completion);
        this.this$0 = repositoryFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
