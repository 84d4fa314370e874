/*
 * Supplies a list of items for an Integer argument and reports whether it is enabled.
 */
package unnamed;

import java.util.List;

public interface ListSource {
    List getItems(Integer i);

    boolean isEnabled();
}
