/*
 * Resumption frame for ItemLocationDecryptor.getKeyRegisteredTime: invokeSuspend saves the resumed
 * value, sets the top bit of state and calls that method again with this frame.
 */
package app.history2;

public final class CountContinuation extends lc.c_2 {
    public Object result;
    public int state;
    public final ItemLocationDecryptor owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getKeyRegisteredTime(this);
    }

    public CountContinuation(ItemLocationDecryptor itemLocationDecryptor, lc.c_2 continuation) {
        super(continuation);
        this.owner = itemLocationDecryptor;
    }
}
