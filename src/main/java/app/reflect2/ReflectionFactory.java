/*
 * Base reflection factory: its property and function methods return the reference they are given
 * unchanged, kotlinClass and kotlinPackage wrap a Java class in a container, and the type-name
 * methods render a function object from its first generic interface.
 */
package app.reflect2;

import java.util.Collections;
import java.util.List;

import reflect.KClassRef;
import reflect.KDeclarationContainer;
import reflect.KFunction;
import reflect.KMutableProperty1;
import reflect.KProperty0;
import reflect.KProperty1;
import reflect.KProperty2;
import reflect.KType;
import refs.FindService;

public class ReflectionFactory {
    public KFunction function(ListOwnerTypeMapping listOwnerTypeMapping) {
        return listOwnerTypeMapping;
    }

    public KClassRef kotlinClass(Class cls) {
        return new ClassReference(cls);
    }

    public KDeclarationContainer kotlinPackage(Class cls, String str) {
        return new ClassWithoutReflection(cls, str);
    }

    public KMutableProperty1 mutableProperty1(LocalPropertyReference localPropertyReference) {
        return localPropertyReference;
    }

    public KProperty0 property0(FindService findService) {
        return findService;
    }

    public KProperty1 property1(PropertyReferenceImpl propertyReferenceImpl) {
        return propertyReferenceImpl;
    }

    public KProperty2 property2(BiPropertyReferenceImpl biPropertyReferenceImpl) {
        return biPropertyReferenceImpl;
    }

    public String getFunctionTypeName(FunctionWithArity reflectionLambda) {
        // The object's class must directly implement at least one interface, or the lookup at
        // index 0 throws.
        String string = reflectionLambda.getClass().getGenericInterfaces()[0].toString();
        // The prefix is 21 characters long, so "kotlin.jvm.functions.Function1<...>" becomes
        // "Function1<...>", while a non-generic interface prints as "interface ..." and is left
        // whole.
        return string.startsWith("kotlin.jvm.functions.") ? string.substring(21) : string;
    }

    public String renderLambdaToString(GattWriteCallback lambda) {
        return getFunctionTypeName(lambda);
    }

    public KType typeOf(KClassRef classifier) {
        List list = Collections.EMPTY_LIST;
        return new TypeReference(classifier);
    }
}
