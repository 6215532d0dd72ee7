/*
 * Runtime-retained annotation naming a target class, with a nullSafe flag that defaults to true.
 */
package app.binding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Binding {
    boolean nullSafe() default true;

    Class value();
}
