/*
 * One global, raw-typed, mutable HashSet shared by all callers; HashSet itself does not
 * synchronize access.
 */
package unnamed;

import java.util.HashSet;

public final class RegisteredKeys {
    public static final HashSet keys = new HashSet<>();
}
