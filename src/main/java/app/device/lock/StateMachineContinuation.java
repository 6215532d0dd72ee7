/*
 * Continuation for CheckPassPayLockUseCase.resolveFeatureFlags, with fields for the resume result,
 * the step label and the entries, key and value it carries. invokeSuspend stores the result, flags
 * the label and calls resolveFeatureFlags again with null arguments and itself.
 */
package app.device.lock;

import java.util.Set;

import lc.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    
    public Object result;
    
    public int label;
    
    public Set entries;
    
    public String key;
    
    public String value;
    
    public final CheckPassPayLockUseCase owner;
    
    public StateMachineContinuation(CheckPassPayLockUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner's state machine that it is being resumed.
        this.label |= 0x80000000;
        return this.owner.resolveFeatureFlags(null, null, this);
    }
}
