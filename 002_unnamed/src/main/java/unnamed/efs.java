/*
 * Annotation kept at runtime that tags an element with one Lifecycle.Event, so reflection can read
 * it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface efs {

    Lifecycle.Event value();
}
