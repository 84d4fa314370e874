/*
 * Operation that advances the context as many times as the first integer argument says; zero or a
 * negative count does nothing.
 */
package unnamed;

public final class RepeatSkipTransform extends Operation {
    /**
     * Shared instance, built with repeat 1, skip 0 and initial count 2.
     */
    public static final RepeatSkipTransform DEFAULT = new RepeatSkipTransform(1, 0, 2);

    @Override
    public final void apply(
            Arguments args,
            OpContext ctx,
            Interpreter interpreter,
            Scope2 scope,
            Environment2 env) {
        int n;
        n = args.getInt(0);
        for (int i = 0; i < n; i++) {
            ctx.advance();
        }
    }

    public RepeatSkipTransform(int repeat, int skip, int initialCount) {
        super(repeat, skip, initialCount);
    }
}
