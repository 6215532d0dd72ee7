package syvotor;

import app.reflect2.l_2;

public final class ComponentProvider extends l_2 implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final SyvoTorFragment owner;

    public ComponentProvider(SyvoTorFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 return e(), c() and b() of owner.Y(); any other kind returns the owner
        // itself.
        switch (kind) {
            case 0: {
                return owner.Y().e();
            }
            case 1: {
                return owner.Y().c();
            }
            case 2: {
                return owner.Y().b();
            }
            default: {
                return owner;
            }
        }
    }
}
