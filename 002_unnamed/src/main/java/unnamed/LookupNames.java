/*
 * Runtime-retained annotation carrying an array of names, which reflection can read from the
 * annotated element.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**Names attached to the annotated element, kept at runtime. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LookupNames {
  String[] names();
}
