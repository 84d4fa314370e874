/*
 * A single callback that receives a ResponseDetails together with an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemCollector {
    void collect(ResponseDetails responseDetails, ArrayList arrayList);
}
