/*
 * A raw List that also exposes one associated value through getValue.
 */
package unnamed;

import java.util.List;

public interface TypedList2 extends List {
    Object getValue();
}
