/*
 * Pairs a ResponseHandler with a growable item list that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class Batch {
    public final ResponseHandler value;
    public final ArrayList items;

    public Batch(ResponseHandler batchFun) {
        this.value = batchFun;
        items = new ArrayList<>();
    }
}
