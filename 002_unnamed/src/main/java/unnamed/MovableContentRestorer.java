/*
 * Operation singleton built with (0, 4, 1). It reads four arguments and asks the task handler at
 * index 1 to create an encoder for the slot at index 2.
 */
package unnamed;

public final class MovableContentRestorer extends Operation {
    public static final MovableContentRestorer INSTANCE = new MovableContentRestorer(0, 4, 1);

    public MovableContentRestorer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.Operation
    public final void restore(Arguments arguments, OpContext opContext, Interpreter interpreter, Scope2 scope2, Environment2 environment2) {
        Slot slot = (Slot) arguments.get(2);
        Slot slot2 = (Slot) arguments.get(3);
        AbstractTaskHandler abstractTaskHandler = (AbstractTaskHandler) arguments.get(1);
        MovableSlot movableSlot = (MovableSlot) arguments.get(0);
        abstractTaskHandler.createEncoder(slot);
        // restore never returns normally; every call ends with this error after the encoder step.
        throw Lookup.composeRuntimeError("Could not resolve state for movable content");
    }
}
