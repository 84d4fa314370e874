/*
 * Receives a bun result together with a list of items.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback {
    void onResult(bun result, List list);
}
