/*
 * Supplier that does nothing and returns Unit on every call.
 */
package unnamed;

import kotlin.Unit;

public final class UnitFunctionNoOp implements Supplier {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
