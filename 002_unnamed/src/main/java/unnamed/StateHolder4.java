/*
 * Process-wide atomic slot for shared state, starting at ProtoHelper.emptyHolder.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder4 {

    public static final AtomicReference<Object> STATE = new AtomicReference<>(ProtoHelper.emptyHolder);
}
