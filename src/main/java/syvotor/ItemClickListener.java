/*
 * Kotlin Function1 callback that passes the clicked SyvoTorListItem to its SyvoTorFragment owner's
 * onItemClicked and returns Unit.
 */
package syvotor;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a clicked SyvoTorListItem to the owner; kind 0 and every other kind behave the same.
 */
public final class ItemClickListener implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SyvoTorFragment owner;

    public ItemClickListener(SyvoTorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // The cast runs first, so an argument that is not a SyvoTorListItem throws
                // ClassCastException. A null argument passes the cast, then the check throws
                // before the owner is called.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SyvoTorListItem) obj, "it");
                owner.onItemClicked((SyvoTorListItem) obj);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SyvoTorListItem) obj, "it");
                owner.onItemClicked((SyvoTorListItem) obj);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
