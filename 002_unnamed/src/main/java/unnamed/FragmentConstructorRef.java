/*
 * Singleton function reference to the no-argument constructor of ConstructedTarget. Each invoke
 * creates a new instance instead of reusing one.
 */
package unnamed;

public final class FragmentConstructorRef
extends FunctionReferenceBase
implements Producer {
    public static final FragmentConstructorRef INSTANCE = new FragmentConstructorRef(0, ConstructedTarget.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new ConstructedTarget();
    }

    public FragmentConstructorRef(int n, Class clazz, String string, String string2, int n2) {
        super(n, clazz, string, string2, n2);
    }
}
