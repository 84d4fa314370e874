/*
 * Adapts a BinaryFunction to one of two calls, chosen by kind at construction: a composable apply
 * over content, or Dialog2.show for an AppInfoSet. invoke casts its first argument to a Composer,
 * derives flags from the stored value, and always returns KotlinUnit.INSTANCE.
 */
package unnamed;

public final class BinaryFunctionWrapper implements BinaryFunction {

    public final byte kind; // selects which wrapped call invoke() makes
    public final BinaryFunction function;
    public final Object argument;
    /**
     * Holds the changed flags passed at construction.
     */
    public final int arity;

    public BinaryFunctionWrapper(BinaryFunction f, Composable content, int changed) {
        this.kind = 0;
        this.function = f;
        this.argument = content;
        this.arity = changed;
    }

    public BinaryFunctionWrapper(AppInfoSet set, BinaryFunction f, int changed) {
        this.kind = 1;
        this.argument = set;
        this.function = f;
        this.arity = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final byte k = this.kind;
        final KotlinUnit unit = KotlinUnit.INSTANCE;
        final int localP3 = this.arity;
        final BinaryFunction fn = this.function;
        final Object ctx = this.argument;

        switch (k) {
            case 0: {
                final Composable content = (Composable) ctx;
                final Composer composer = (Composer) composerArg;
                // The stored value is ORed with 1 before Logger6.flagFor, so 6 becomes 7 and 7
                // stays 7.
                final int localChanged = Logger6.flagFor(
                        localP3 | 1
                );
                ComposerOps.apply(localChanged, fn, composer, content);
                return unit;
            }
            // Any kind other than 0 lands here; the constructors only ever set 0 or 1.
            default: {
                AppInfoSet set = (AppInfoSet) ctx;
                final Composer composer = (Composer) composerArg;
                final int localChanged = Logger6.flagFor(
                        localP3 | 1
                );
                Dialog2.show(set, fn, composer, localChanged);
                return unit;
            }
        }
    }
}
