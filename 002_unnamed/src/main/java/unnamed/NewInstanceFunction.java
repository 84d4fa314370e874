/*
 * No-argument function whose invoke() builds a NewInstanceTarget; NEW_INSTANCE is a shared
 * instance of the function.
 */
package unnamed;

public final class NewInstanceFunction extends axw implements zy {
    public static final NewInstanceFunction NEW_INSTANCE = new NewInstanceFunction(0, NewInstanceTarget.class, "<init>", "<init>()V", 0);

    public NewInstanceFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        // Nothing is cached: each call returns a new object.
        return new NewInstanceTarget();
    }
}
