/*
 * Process-wide atomic holder whose value starts at OutputPrefixKind.DEFAULT.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder2 {
    public static final AtomicReference STATE = new AtomicReference<>(OutputPrefixKind.DEFAULT);
}
