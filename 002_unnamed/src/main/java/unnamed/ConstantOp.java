/*
 * Stack operation that reads two arguments and passes them to the layout context's accept method.
 */
package unnamed;

public final class ConstantOp extends BaseStepAction {
    /**
     * Shared instance built with index 0, two arguments and value 1, matching the two getArg
     * reads.
     */
    public static final ConstantOp DEFAULT = new ConstantOp(0, 2, 1);

    @Override
    public final void invoke2(ArgumentSource stack, LayoutContext matrix, Bounds2 updateArgs, ContentSink container, ListSource pool) {
        // The stack must hold at least two arguments, and the second must be a BinaryFunction or
        // the cast fails.
        matrix.accept(stack.getArg(0), (BinaryFunction) stack.getArg(1));
    }

    public ConstantOp(int idx, int count, int value) {
        super(idx, count, value);
    }
}
