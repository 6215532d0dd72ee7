/*
 * Base for callable references that hold a receiver, an owning class, a name and a signature, and
 * that get their reflected form lazily from the subclass's computeReflected. getReflected caches
 * that form, getOwner turns the owner class into a package or class container through
 * Reflection.factory, and call delegates to computeReflectedFunction.
 */
package app.reflect2;

import java.io.Serializable;

import reflect.KCallable;
import reflect.KDeclarationContainer;

public abstract class CallableImpl implements KCallable, Serializable {

    public final Object receiver;

    public final Class owner;

    public final String signature;

    public final boolean isPackage;
    /**
     * The field is transient, so a deserialized instance starts with no cached value and computes
     * it again on first use.
     */
    public transient KCallable reflected;

    public final String name;

    public CallableImpl(Object obj, Class cls, String str, String str2, boolean z) {
        this.receiver = obj;
        this.owner = cls;
        this.name = str;
        this.signature = str2;
        this.isPackage = z;
    }

    public KCallable getReflected() {
        KCallable kCallableComputeReflected = this.reflected;
        if (kCallableComputeReflected != null) {
            return kCallableComputeReflected;
        }
        // Runs only while nothing is cached, and a null result leaves the cache empty so the next
        // call computes again.
        KCallable kCallableComputeReflected2 = computeReflected();
        this.reflected = kCallableComputeReflected2;
        return kCallableComputeReflected2;
    }

    public abstract KCallable computeReflected();

    @Override
    public String getName() {
        return this.name;
    }

    public KDeclarationContainer getOwner() {
        Class cls = this.owner;
        if (cls == null) {
            return null;
        }
        return this.isPackage ? Reflection.factory.kotlinPackage(cls, "") : Reflection.factory.kotlinClass(cls);
    }

    public abstract KCallable computeReflectedFunction();

    public String getSignature() {
        return this.signature;
    }

    @Override
    public final Object call(Object... objArr) {
        return computeReflectedFunction().call(objArr);
    }
}
