package app.reflect2;


/**
 * Declaration container that exposes its Java class. Reference constructors cast to this type.
 */
public interface ClassContainer extends kotlin.reflect.KDeclarationContainer {
    java.lang.Class getJClass();
}
