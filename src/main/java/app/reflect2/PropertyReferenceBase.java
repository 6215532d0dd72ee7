/*
 * Base for property references, where bit 0 of the int flags marks a package-level owner and bit 1
 * marks a synthetic Java property. A synthetic property is its own reflected form and refuses
 * computeReflectedFunction; for any other property, CallableImpl computes and caches the reflected
 * form. Equality uses owner, name, signature and receiver, while hashing leaves out the receiver.
 */
package app.reflect2;

import reflect.KCallable;
import reflect.KProperty;
import reflectimpl.ErrorEvent;
import app.pool.StringUtil;

public abstract class PropertyReferenceBase extends CallableImpl implements KProperty {
    public final boolean isSynthetic;

    public PropertyReferenceBase(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, (i & 1) == 1);
        // For example, flags 3 marks the owner as a package and the property as synthetic, while
        // flags 0 sets neither.
        this.isSynthetic = (i & 2) == 2;
    }

    @Override
    public final KCallable getReflected() {
        if (this.isSynthetic) {
            return this;
        }
        return super.getReflected();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PropertyReferenceBase) {
            PropertyReferenceBase propertyReferenceBase = (PropertyReferenceBase) obj;
            return getOwner().equals(propertyReferenceBase.getOwner()) && this.name.equals(propertyReferenceBase.name) && this.signature.equals(propertyReferenceBase.signature) && Intrinsics.areEqual(this.receiver, propertyReferenceBase.receiver);
        }
        if (obj instanceof KProperty) {
            // Any other KProperty implementation decides equality by comparing itself with this
            // reference's reflected form.
            return obj.equals(getReflected());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // getOwner must not return null here, so the owner class has to be set.
        return this.signature.hashCode() + StringUtil.combineHash(getOwner().hashCode() * 31, 31, this.name);
    }

    @Override
    public final KProperty computeReflectedFunction() {
        if (this.isSynthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        KCallable reflected = getReflected();
        if (reflected == this) {
            // Reached when the factory hands back this very object, as the base ReflectionFactory
            // does.
            throw new ErrorEvent();
        }
        return (KProperty) reflected;
    }

    @Override
    public final String toString() {
        KCallable reflected = getReflected();
        if (reflected != this) {
            return reflected.toString();
        }
        return "property " + this.name + " (Kotlin reflection is not available)";
    }
}
