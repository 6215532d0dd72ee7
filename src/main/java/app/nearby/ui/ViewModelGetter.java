/*
 * Supplier that calls owner.Y() on every invocation and returns its e() for kind 0, c() for kind
 * 1, or b() for any other kind.
 */
package app.nearby.ui;

public final class ViewModelGetter extends uc.l_2 implements tc.a {
    public final int kind;
    public final SearchNearbyFragment owner;

    public ViewModelGetter(SearchNearbyFragment searchNearbyFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = searchNearbyFragment;
    }

    @Override // tc.a
    public final Object a() {
        switch (kind) {
            case 0:
                return owner.Y().e();
            case 1:
                return owner.Y().c();
            default:
                return owner.Y().b();
        }
    }
}
