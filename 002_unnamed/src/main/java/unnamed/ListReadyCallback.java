/*
 * Callback that receives a QueryResult together with its list.
 */
package unnamed;

import java.util.ArrayList;

public interface ListReadyCallback {

    void onListReady(QueryResult result, ArrayList list);
}
