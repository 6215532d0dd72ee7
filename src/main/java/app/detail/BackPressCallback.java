/*
 * Holds a guard and a DeviceNavFragment. Its b() override calls U() on the fragment's q() only
 * while guard.e() returns false.
 */
package app.detail;

public final class BackPressCallback extends c.r_2 {

    public final D0.A_2 guard;
    public final DeviceNavFragment owner;

    public BackPressCallback(D0.A_2 guard, DeviceNavFragment owner) {
        super(true);
        this.guard = guard;
        this.owner = owner;
    }

    @Override
    public final void b() {
        if (!guard.e()) {
            owner.q().U();
        }
    }
}
