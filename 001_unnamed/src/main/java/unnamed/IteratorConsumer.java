/*
 * Callback that receives a ListIterator over NamedElement values.
 */
package unnamed;

import java.util.ListIterator;

public interface IteratorConsumer {
    void accept(ListIterator<NamedElement> iterator);
}
