/*
 * Groups a KeySet counter, an enabled flag and a map of entries.
 */
package unnamed;

import java.util.HashMap;

public final class StateHolder3 {
    public final KeySet counter = new KeySet(0);
    public boolean enabled = false;
    public final HashMap entries = new HashMap();
}
