/*
 * Resumption state for LmsSender.sendLms: invokeSuspend keeps the resumed value in result, sets
 * the top bit of label, and calls sendLms again with null arguments and itself.
 */
package app.lms;

public final class ResumingContinuation extends lc.c_2 {
    public Object result;
    public int label;
    public final LmsSender owner;

    public ResumingContinuation(LmsSender lmsSender, lc.c_2 continuation) {
        super(continuation);
        this.owner = lmsSender;
    }

    @Override // lc.c_2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendLms(null, null, null, null, this);
    }
}
