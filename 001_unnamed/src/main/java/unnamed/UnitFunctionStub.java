/*
 * Supplier with no side effects that returns Kotlin's Unit each time it is invoked.
 */
package unnamed;

import kotlin.Unit;

public final class UnitFunctionStub implements Supplier {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
