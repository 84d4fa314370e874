/*
 * Holds a single static, insertion-ordered set that every user of this class shares.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ObserverRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet<>();
}
