/*
 * Defines four shared instruction kinds whose variant byte picks the branch in execute. The first
 * two constructor numbers are the int and object argument counts passed to Operation. PRODUCE
 * calls a Producer, stores the result in the interpreter slot of a Value, writes it at an int
 * index and pushes it. LOAD clears the operands and writes a slot's current value at the index.
 * APPLY and APPLY_DEFAULT invoke the interpreter on an input while managing Cursor2 lifetimes and
 * ScopeUpdate results.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InstructionKind extends Operation {

    /**
     * One int (the destination) and two objects (the Producer and the target Value).
     */
    public static final InstructionKind PRODUCE = new InstructionKind(1, 2, (byte) 0);

    /**
     * One int and one object, the Value whose slot is read.
     */
    public static final InstructionKind LOAD = new InstructionKind(1, 1, (byte) 1);

    /**
     * One int and two objects: the input and the Value that selects the slot.
     */
    public static final InstructionKind APPLY = new InstructionKind(1, 2, (byte) 2);

    /**
     * One int and one object, the input only. The slot comes from interp.sharedState.
     */
    public static final InstructionKind APPLY_DEFAULT = new InstructionKind(1, 1, (byte) 3);

    public final byte variant;

    /**
     * Variants 0 to 2 have their own branches, and any other value takes the default branch.
     */
    public InstructionKind(int ints, int objects, byte variant) {
        super(ints, objects);
        this.variant = variant;
    }

    @Override
    public final void execute(@NonNull Arguments args, @NonNull OpContext ops, @NonNull Interpreter interp, @NonNull Scope2 scopeRef, @NonNull Environment2 env) {
        switch (variant) {
            case 0: {
                final Producer op = (Producer) args.getArg(0);
                final Object result = op.invoke();
                final Value slot = (Value) args.getArg(1);
                final int destIndex = args.getIntArg(0);
                // The result goes three ways: into the Value's interpreter slot, into ops at
                // destIndex, and onto the operand stack.
                int idx = interp.indexOf(slot);
                interp.setSlot(idx, result);
                ops.storeAt(destIndex, result);
                ops.push(result);
                return;
            }
            case 1: {
                final Value slot = (Value) args.getArg(0);
                final int destIndex = args.getIntArg(0);
                // Operands are cleared before the slot value is written at destIndex.
                ops.clearOperands();
                int idx = interp.indexOf(slot);
                Object result = interp.getSlot(idx);
                ops.writeAt(destIndex, result);
                return;
            }
            case 2: {
                final Object input = args.getArg(0);
                final Value op = (Value) args.getArg(1);
                final int destIndex = args.getIntArg(0);
                // A Cursor2 input is retained before the call, and a Cursor2 result is tracked
                // afterwards. A ScopeUpdate result is applied at once.
                if (input instanceof Cursor2) {
                    scopeRef.retain((Cursor2) input);
                }
                int idx = interp.indexOf(op);
                final Object result = interp.invoke(idx, destIndex, input);
                if (result instanceof Cursor2) {
                    scopeRef.track((Cursor2) result);
                } else if (result instanceof ScopeUpdate) {
                    ((ScopeUpdate) result).apply();
                }
                return;
            }
            default: {
                final Object input = args.getArg(0);
                final int destIndex = args.getIntArg(0);
                if (input instanceof Cursor2) {
                    scopeRef.retain((Cursor2) input);
                }
                // sharedState stands in for the slot index that APPLY derives from its Value
                // argument.
                int d = interp.sharedState;
                final Object result = interp.invoke(d, destIndex, input);
                if (result instanceof Cursor2) {
                    scopeRef.track((Cursor2) result);
                } else if (result instanceof ScopeUpdate) {
                    ((ScopeUpdate) result).apply();
                }
                return;
            }
        }
    }

    @Override
    public final @Nullable Value resolveTarget(Arguments args) {
        // Variants 0 and 1 report their Value argument as the target. The others defer to
        // Operation.
        switch (variant) {
            case 0:
                return (Value) args.getArg(1);
            case 1:
                return (Value) args.getArg(0);
            default:
                return super.resolveTarget(args);
        }
    }
}
