// Stand-in for the maker's Find SDK geolocation provider factories (not served; two shapes, five and
// six providers). The geolocation objects they build are not present, so get() hands back this
// factory, which keeps the providers it was given.
package geolocation;

import dagger.internal.Factory;

public final class GeolocationProviderFactory implements Factory<Object> {
    public final Object[] providers;

    public GeolocationProviderFactory(Object p0, Object p1, Object p2, Object p3, Object p4) {
        this.providers = new Object[] {p0, p1, p2, p3, p4};
    }

    public GeolocationProviderFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        this.providers = new Object[] {p0, p1, p2, p3, p4, p5};
    }

    @Override
    public Object get() {
        return this;
    }
}
