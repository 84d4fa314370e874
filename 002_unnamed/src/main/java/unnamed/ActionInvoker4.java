/*
 * Adapts an ActionHandler2 and its receiver into a one-argument function. Kind 0 calls handleStart
 * and every other kind calls handleEnd, both with the argument cast to ArrayHashMap. Both paths
 * return KotlinUnit.INSTANCE.
 */
package unnamed;

public final class ActionInvoker4 implements ObjectFunction {
    public final byte kind;
    public final ActionHandler2 handler;
    public final ActionReceiver2 receiver;

    public ActionInvoker4(ActionHandler2 handler, ActionReceiver2 receiver, byte kind) {
        this.kind = kind;
        this.handler = handler;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                this.handler.handleStart(this.receiver, (ArrayHashMap) value);
                return KotlinUnit.INSTANCE;
            }
        }

        this.handler.handleEnd(this.receiver, (ArrayHashMap) value);
        return KotlinUnit.INSTANCE;
    }
}
