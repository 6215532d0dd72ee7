/*
 * Zero-argument provider bound to a PeopleFragment that returns one of three values from
 * owner.Y(), chosen by kind.
 */
package app.find.coroutine3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarProvider extends Lambda implements Function0 {
    public final int kind;
    public final PeopleFragment owner;

    public ToolbarProvider(PeopleFragment peopleFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = peopleFragment;
    }

    @Override
    public final Object invoke() {
        // Kinds cycle in threes: 0, 3 and 6 call e(), 1, 4 and 7 call c(), and 2, 5, 8 or any
        // other value call b(). Y() is called afresh on each invoke.
        switch (kind) {
            case 0:
                return owner.Y().e();
            case 1:
                return owner.Y().c();
            case 2:
                return owner.Y().b();
            case 3:
                return owner.Y().e();
            case 4:
                return owner.Y().c();
            case 5:
                return owner.Y().b();
            case 6:
                return owner.Y().e();
            case 7:
                return owner.Y().c();
            default:
                return owner.Y().b();
        }
    }
}
