/*
 * Extends LayoutProvider with a method returning a List for a key and a two-argument function.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

public interface ListProvider extends LayoutProvider {
    List listFor(Object key, Function2 referentialOperation);
}
