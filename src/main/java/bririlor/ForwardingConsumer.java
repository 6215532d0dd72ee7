/*
 * BiConsumer adapter that hands both arguments to a two-argument function, which lets those
 * functions be passed to Map.forEach.
 */
package bririlor;

import app.find.coroutine.NearbyEventHandler;

import uc.l_2;

import java.util.function.BiConsumer;

public final class ForwardingConsumer implements BiConsumer {
    public final int kind;
    public final l_2 function;

    public ForwardingConsumer(l_2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object first, Object second) {
        switch (this.kind) {
            // Kind must match the function's class: 0 needs a LambdaAction and any other kind a
            // NearbyEventHandler, or the cast throws ClassCastException.
            case 0:
                ((LambdaAction) this.function).invoke(first, second);
                return;
            default:
                ((NearbyEventHandler) this.function).invoke(first, second);
                return;
        }
    }
}
