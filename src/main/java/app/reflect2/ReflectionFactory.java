package app.reflect2;

import java.util.Collections;
import java.util.List;

import reflect.KClassRef;
import refs.FindService;

/**
 * Base factory. Each reference-to-reflection method returns its argument, so every reference is
 * its own reflected form.
 */
public class ReflectionFactory {
    public kotlin.reflect.KFunction function(ListOwnerTypeMapping listOwnerTypeMapping) {
        return listOwnerTypeMapping;
    }

    public KClassRef kotlinClass(Class cls) {
        return new ClassReference(cls);
    }

    public kotlin.reflect.KDeclarationContainer kotlinPackage(Class cls, String str) {
        return new ClassWithoutReflection(cls, str);
    }

    public kotlin.reflect.KMutableProperty1 mutableProperty1(LocalPropertyReference localPropertyReference) {
        return localPropertyReference;
    }

    public kotlin.reflect.KProperty0 property0(FindService findService) {
        return findService;
    }

    public kotlin.reflect.KProperty1 property1(PropertyReferenceImpl propertyReferenceImpl) {
        return propertyReferenceImpl;
    }

    public kotlin.reflect.KProperty2 property2(BiPropertyReferenceImpl biPropertyReferenceImpl) {
        return biPropertyReferenceImpl;
    }

    public String getFunctionTypeName(FunctionWithArity reflectionLambda) {
        // The class must implement at least one interface directly, or index 0 throws.
        String string = reflectionLambda.getClass().getGenericInterfaces()[0].toString();
        // Strips a 21-character prefix, so "kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit>" becomes "Function1<java.lang.String, kotlin.Unit>". A non-generic
        // interface prints as "interface ..." and stays unchanged.
        return string.startsWith("kotlin.jvm.functions.") ? string.substring(21) : string;
    }

    public String renderLambdaToString(GattWriteCallback lambda) {
        return getFunctionTypeName(lambda);
    }

    public kotlin.reflect.KType typeOf(KClassRef classifier) {
        List list = Collections.EMPTY_LIST;
        return new TypeReference(classifier);
    }
}
