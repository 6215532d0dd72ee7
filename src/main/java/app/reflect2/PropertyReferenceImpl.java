/*
 * One-argument read-only property reference without a bound receiver, where get and invoke both
 * call the getter of the form that Reflection.factory.property1 produces.
 */
package app.reflect2;

import reflect.KClassRef;
import reflect.KDeclarationContainer;
import reflect.KProperty1;
import reflect.KPropertyAccessor;
import reflect.KCallable;
import reflectimpl.DeferredProvider;

public class PropertyReferenceImpl extends PropertyReferenceBase implements KProperty1 {
    public PropertyReferenceImpl(java.lang.Class cls, String str, String str2, int i) {
        super(NoReceiver.INSTANCE, cls, str, str2, i);
    }

    @Override
    public final KCallable computeReflected() {
        return Reflection.factory.property1(this);
    }

    @Override
    public Object get(Object obj) {
        KPropertyAccessor getter = getGetter();
        Object[] objArr = {obj};
        // The receiver object is passed as the getter's only argument.
        return ((DeferredProvider) getter).call(objArr);
    }

    @Override
    public final Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public final KPropertyAccessor getGetter() {
        return ((KProperty1) computeReflectedFunction()).getGetter();
    }

    public PropertyReferenceImpl(KDeclarationContainer kDeclarationContainer, String str, String str2) {
        // A container that is not a KClassRef sets bit 0, which marks the owner as package-level
        // so that getOwner rebuilds it with kotlinPackage.
        super(NoReceiver.INSTANCE, ((ClassContainer) kDeclarationContainer).getJClass(), str, str2, (kDeclarationContainer instanceof KClassRef) ^ true ? 1 : 0);
    }
}
