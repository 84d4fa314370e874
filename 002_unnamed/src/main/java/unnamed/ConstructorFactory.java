/*
 * Singleton function reference, CONSTRUCTOR, describing the no-argument constructor of
 * EmittableRow; each invoke returns a new EmittableRow.
 */
package unnamed;

public final class ConstructorFactory extends FunctionReferenceBase implements ClickAction {
    public static final ConstructorFactory CONSTRUCTOR = new ConstructorFactory(0, EmittableRow.class, "<init>", "<init>()V", 0);

    public ConstructorFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new EmittableRow();
    }
}
