/*
 * Singleton subclass of BaseInstance, created at class initialization and shared through INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends BaseInstance {

  public static final DefaultInstance INSTANCE = new DefaultInstance();
}
