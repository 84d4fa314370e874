/*
 * Abstract ListValueBase subclass whose constructor forwards the list unchanged to the superclass.
 */
package unnamed;

import java.util.List;

public abstract class ListBackedBase extends ListValueBase {
    public ListBackedBase(List list) {
        super(list);
    }
}
