/*
 * When the class loads, sets DEFAULT_FLAGS to zero and builds a NodeTraverser from the single
 * LookupEntry.DEFAULT. It then copies the traverser's forward and reverse mappings into new
 * HashMaps.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;

public abstract class ReverseLookupTable {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        NodeTraverser traverser = ArrayChecks.collect(Collections.singleton(LookupEntry.DEFAULT));
        HashMap forwardMap = new HashMap<>();
        HashMap reverseMap = new HashMap<>();
        forwardMap.putAll(traverser.forward);
        reverseMap.putAll(traverser.reverse);
    }
}
