/*
 * Returns one of three values from the fragment's Y() result, picked by $r8$classId. Ids 0, 3 and
 * 6 return e(), ids 1, 4 and 7 return c(), and ids 2, 5 and any other id return b(). Y() is called
 * on every invoke and nothing is cached.
 */
package app.find.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentDialogSupplier extends Lambda implements Function0 {
    public final int $r8$classId;
    public final ItemsFragment fragment;

    public FragmentDialogSupplier(ItemsFragment fragment, int id) {
        super(0);
        this.$r8$classId = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return switch ($r8$classId) {
            case 0 -> fragment.Y().e();
            case 1 -> fragment.Y().c();
            case 2 -> fragment.Y().b();
            case 3 -> fragment.Y().e();
            case 4 -> fragment.Y().c();
            case 5 -> fragment.Y().b();
            case 6 -> fragment.Y().e();
            case 7 -> fragment.Y().c();
            default -> fragment.Y().b();
        };
    }
}
