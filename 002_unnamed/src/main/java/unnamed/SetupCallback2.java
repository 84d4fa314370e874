/*
 * Callback with two list notifications, one for loading and one for updating.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface SetupCallback2 {
    void onItemsLoaded(List items);

    void onItemsUpdated(ArrayList items);
}
