/*
 * Saves a String and an Iterator across a suspension of FamilyMemberChecker.isFamilyMember.
 * invokeSuspend stores the resumed value, sets label's sign bit and re-enters that method with a
 * null argument and this frame.
 */
package app.family;

import continuation.ContinuationImpl;

import java.util.Iterator;

public final class StringIteratorContinuation extends ContinuationImpl {
    public String L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final FamilyMemberChecker this$0;

    public StringIteratorContinuation(FamilyMemberChecker familyMemberChecker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = familyMemberChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isFamilyMember(null, this);
    }
}
