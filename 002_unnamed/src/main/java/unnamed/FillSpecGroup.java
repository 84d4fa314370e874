/*
 * Singleton Operation built with 0, 0 and 3 whose process step ignores the arguments, context and
 * environment and hands only the interpreter and scope to FillSupport.fill.
 */
package unnamed;

public final class FillSpecGroup extends Operation {
    public static final FillSpecGroup INSTANCE;

    public FillSpecGroup(final int i, final int i1, final int i2) {
        super(i, i1, i2);
    }

    static {
        INSTANCE = new FillSpecGroup(0, 0, 3);
    }

    @Override
    public final void process(final Arguments arguments, final OpContext ctx, final Interpreter intpr, final Scope2 scope, final Environment2 env) {
        FillSupport.fill(intpr, scope);
    }
}
