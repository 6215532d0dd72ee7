// Stand-in for androidx.hilt:hilt-work's @HiltWorker (the artifact is not served): it marks a worker whose
// factory the app's DI component provides. No annotation processor runs here, so it only marks.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}
