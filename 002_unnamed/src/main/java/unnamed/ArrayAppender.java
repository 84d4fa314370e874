/*
 * Processor that reads an Object[] from argument slot 0 and adds its elements to the op context in
 * array order; INSTANCE passes (0, 1, 1) to BaseProcessor.
 */
package unnamed;

public final class ArrayAppender extends BaseProcessor {
    public static final ArrayAppender INSTANCE = new ArrayAppender(0, 1, 1);

    public ArrayAppender(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void appendArrayElements(Arguments args, OpContext ctx, Interpreter interp, Scope2 scope, Environment2 state) {
        Object[] input;
        byte type = (byte) 0;
        // An empty array adds nothing.
        input = (Object[]) args.get(type);
        int length = input.length;
        for (int i = (int) type; i < length; ++i) {
            Object obj = input[i];
            ctx.add(obj);
        }
        return;
    }

}
