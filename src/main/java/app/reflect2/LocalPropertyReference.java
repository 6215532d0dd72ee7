/*
 * Mutable one-argument property reference without a bound receiver, where reads go through the
 * getter of the form that Reflection.factory.mutableProperty1 produces, and invoke does the same
 * as get.
 */
package app.reflect2;

import java.util.Objects;

import reflect.KCallable;
import reflect.KClassRef;
import reflect.KMutableProperty;
import reflect.KMutableProperty1;
import reflect.KPropertyAccessor;
import reflect.KPropertySetter;
import reflectimpl.DeferredProvider;

public final class LocalPropertyReference extends PropertyReferenceBase implements KMutableProperty1, KMutableProperty {
    public LocalPropertyReference(Class cls, String str, String str2) {
        super(NoReceiver.INSTANCE, cls, str, str2, 0);
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.mutableProperty1(this);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final Object get(Object obj) {
        KPropertyAccessor getter = getGetter();
        Object[] objArr = {obj};
        // Wraps the single argument in an array for the getter call.
        return ((DeferredProvider) getter).call(objArr);
    }

    @Override
    public final KPropertyAccessor getGetter() {
        return ((KMutableProperty1) computeReflectedFunction()).getGetter();
    }

    @Override
    public final KPropertySetter getSetter() {
        // Like the getter, this needs computeReflectedFunction to yield a KMutableProperty1, or
        // the cast fails.
        return ((KMutableProperty1) computeReflectedFunction()).getSetter();
    }

    public LocalPropertyReference(KClassRef kClassRef, String str, String str2) {
        // The container must implement ClassContainer, because its Java class is read through that
        // cast.
        super(NoReceiver.INSTANCE, ((ClassContainer) kClassRef).getJClass(), str, str2, Objects.nonNull(kClassRef) ^ true ? 1 : 0);
    }
}
