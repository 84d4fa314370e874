/*
 * Loading this class initializes WindowInsets3.INSTANCE once; reading the constant DEFAULT does
 * not load it.
 */
package unnamed;

public abstract class Defaults10 {
    public static final int DEFAULT = 0;

    static {
        WindowInsets3 windowInsets3 = WindowInsets3.INSTANCE;
        windowInsets3.initialize();
    }
}
