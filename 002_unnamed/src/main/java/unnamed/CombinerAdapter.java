/*
 * Function of a composer and an int that calls AdSdkInitializer.initialize with the captured
 * arguments, the composer and a key from Logger6.computeKey, then returns KotlinUnit.INSTANCE.
 */
package unnamed;

public final class CombinerAdapter implements BinaryFunction {
    public final boolean enabled;
    public final ObjectFunction callback;
    public final ComposableLambda2 left;
    public final Composable context;
    public final boolean strict;
    public final ComposableLambda2 right;

    public CombinerAdapter(boolean enabled, ObjectFunction callback, ComposableLambda2 left, Composable context, boolean strict, ComposableLambda2 right, int extra) {
        this.enabled = enabled;
        this.callback = callback;
        this.left = left;
        this.context = context;
        this.strict = strict;
        this.right = right;
    }

    @Override
    public final Object invoke(Object __composer, Object int_) {
        Composer composer = (Composer) __composer;
        ((Integer) int_).getClass();
        int i = Logger6.computeKey(1573249);
        AdSdkInitializer.initialize(enabled, callback, left, context, strict, right, composer, i);
        return KotlinUnit.INSTANCE;
    }
}
