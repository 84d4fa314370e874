/*
 * Function reference to the no-argument EmittableImage constructor, shared as CONSTRUCTOR; each
 * invoke returns a new EmittableImage.
 */
package unnamed;

public final class EmittableImageConstructorReference extends FunctionReferenceBase implements Producer {
    public static final EmittableImageConstructorReference CONSTRUCTOR;

    public EmittableImageConstructorReference(final int n, final Class clazz, final String s, final String s2, final int n2) {
        super(n, clazz, s, s2, n2);
    }

    static {
        // Arguments give the reference base the constructor's name and descriptor.
        CONSTRUCTOR = new EmittableImageConstructorReference(0, EmittableImage.class, "<init>", "<init>()V", 0);
    }

    @Override
    public final Object invoke() {
        return new EmittableImage();
    }
}
