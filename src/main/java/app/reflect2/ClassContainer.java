/*
 * Declaration container that can return the Java class it represents.
 */
package app.reflect2;

import reflect.KDeclarationContainer;

public interface ClassContainer extends KDeclarationContainer {
    java.lang.Class getJClass();
}
