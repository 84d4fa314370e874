/*
 * Callable reference whose invoke returns a new bju on every call, exposed through one shared
 * zero-arity instance.
 */
package unnamed;

public final class NewInstanceReference extends axw implements zy {
  public static final NewInstanceReference newInstanceFactory = new NewInstanceReference(0, bju.class, "<init>", "<init>()V", 0);

  @Override
  public final Object invoke() {
    return new bju();
  }

  public NewInstanceReference(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
