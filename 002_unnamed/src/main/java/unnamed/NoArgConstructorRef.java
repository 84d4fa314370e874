/*
 * Function-reference singleton whose invoke makes a new EmittableLazyListItem on each call. Its
 * arity 0 and "<init>()V" signature describe the no-argument constructor.
 */
package unnamed;

public final class NoArgConstructorRef extends FunctionReference implements Function0 {
    public static final NoArgConstructorRef INSTANCE = new NoArgConstructorRef(0, EmittableLazyListItem.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new EmittableLazyListItem();
    }

    public NoArgConstructorRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

}
