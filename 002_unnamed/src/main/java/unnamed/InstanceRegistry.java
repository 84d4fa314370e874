/*
 * One process-wide HashSet of keys, shared by all callers through a static field.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceRegistry {
    public static final HashSet registeredKeys = new HashSet();
}
