/*
 * Two-argument property reference with no bound receiver, whose reflected form comes from
 * Reflection.factory.property2 and whose invoke reads the property through that form's getter.
 */
package app.reflect2;

import reflect.KCallable;
import reflect.KProperty2;
import reflect.KProperty2Accessor;
import reflectimpl.DeferredProvider;

public final class BiPropertyReferenceImpl extends PropertyReferenceBase implements KProperty2 {
    public BiPropertyReferenceImpl(java.lang.Class cls, String str, String str2) {
        super(NoReceiver.INSTANCE, cls, str, str2, 0);
    }

    @Override
    public final KCallable computeReflected() {
        ReflectionFactory factory = Reflection.factory;
        // The base factory returns this object itself, which computeReflectedFunction then
        // rejects.
        return factory.property2(this);
    }

    @Override
    public final KProperty2Accessor getGetter() {
        return ((KProperty2) computeReflectedFunction()).getGetter();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        KProperty2Accessor getter = getGetter();
        Object[] objArr = {obj, obj2};
        // Both arguments are packed in order into one array for the getter call.
        return ((DeferredProvider) getter).call(objArr);
    }
}
