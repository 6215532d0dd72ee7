package syvotor;

import fc.y_2;

import app.reflect2.k_2;

/**
 * Forwards a clicked ItemModel2 to the owner; kind 0 and every other kind behave the same.
 */
public final class ItemClickListener implements tc.b_2 {
    public final int kind;
    public final SyvoTorFragment owner;

    public ItemClickListener(SyvoTorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object f(Object obj) {
        switch (kind) {
            case 0: {
                k_2.f((ItemModel2) obj, "it");
                owner.onItemClicked((ItemModel2) obj);
                return y_2.a;
            }
            default: {
                k_2.f((ItemModel2) obj, "it");
                owner.onItemClicked((ItemModel2) obj);
                return y_2.a;
            }
        }
    }
}
