/*
 * Returns one of three values from the owner fragment's Y() object on each call, chosen by index.
 * Indexes 0, 3 and 6 call e(), 1, 4 and 7 call c(), and any other index, including negatives and
 * values above 8, calls b(). Nothing is cached.
 */
package app.devices;

public final class LazyDeviceValue extends uc.l_2 implements tc.a {

    public final int index;

    public final DeviceListFragment owner;

    public LazyDeviceValue(DeviceListFragment owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (index) {
            case 0: return owner.Y().e();
            case 1: return owner.Y().c();
            case 2: return owner.Y().b();
            case 3: return owner.Y().e();
            case 4: return owner.Y().c();
            case 5: return owner.Y().b();
            case 6: return owner.Y().e();
            case 7: return owner.Y().c();
            default: return owner.Y().b();
        }
    }
}
