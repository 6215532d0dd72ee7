/*
 * Class container that wraps one Java class, equals another instance only when both wrap the same
 * class, and hashes by that class.
 */
package app.reflect2;

public final class ClassWithoutReflection implements ClassContainer {

    public final Class jClass;

    public ClassWithoutReflection(Class cls, String str) {
        Intrinsics.checkParameter(cls, "jClass");
        this.jClass = cls;
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ClassWithoutReflection) {
            return Intrinsics.areEqual(this.jClass, ((ClassWithoutReflection) obj).jClass);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public String toString() {
        // For example, wrapping String gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
