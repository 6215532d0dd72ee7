/*
 * Each call to a returns a value taken fresh from owner.Y(): e() for classId 0, c() for 1, and b()
 * for any other id.
 */
package app.obtazo.ui;

public final class StateValueProvider extends uc.l_2 implements tc.a {
    public final int classId;
    public final OwnerHost owner;

    public StateValueProvider(OwnerHost ownerHost, int i) {
        super(0);
        this.classId = i;
        this.owner = ownerHost;
    }

    @Override
    public final Object a() {
        // Nothing is cached, so every call reads owner.Y() again.
        switch (this.classId) {
            case 0:
                return this.owner.Y().e();
            case 1:
                return this.owner.Y().c();
            default:
                return this.owner.Y().b();
        }
    }
}
