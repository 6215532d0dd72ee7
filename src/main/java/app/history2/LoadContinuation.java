/*
 * Resumption frame for ItemLocationDecryptor.getKeyPair: invokeSuspend saves the resumed value,
 * sets the top bit of state and calls getKeyPair again with this frame.
 */
package app.history2;

public final class LoadContinuation extends lc.c_2 {
    public Object result;
    public int state;
    public final ItemLocationDecryptor owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.getKeyPair(this);
    }

    public LoadContinuation(ItemLocationDecryptor itemLocationDecryptor, lc.c_2 continuation) {
        super(continuation);
        this.owner = itemLocationDecryptor;
    }
}
