/*
 * Supplies the LocationHistoryFragment given at construction each time a() is called; kind is
 * stored, but both switch branches return the same fragment.
 */
package app.locationhistory;

public final class FragmentProvider extends uc.l_2 implements tc.a {
    public final int kind;
    public final LocationHistoryFragment fragment;

    public FragmentProvider(LocationHistoryFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                return this.fragment;
            }
            default: {
                return this.fragment;
            }
        }
    }
}
