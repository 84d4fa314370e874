/*
 * Annotation kept at runtime that tags an element with one LifecycleEvent, so reflection can read
 * it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface efs {

    LifecycleEvent value();
}
