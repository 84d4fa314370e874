/*
 * Provides one shared stateless factory that wraps each ColorState in a new ShadowOverlayPainter.
 * equals is identity and hashCode is the constant -1, which stays consistent with equals because
 * identical objects always get the same value.
 */
package unnamed;

public final class SingletonCipherFactory implements Modifier2 {
    public static final SingletonCipherFactory INSTANCE = new SingletonCipherFactory();

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        int i = 18010 - 535691264;
        return -1;
    }

    @Override
    public final LifecycleCallbacks2 createCipher(ColorState colorState) {
        return new ShadowOverlayPainter(colorState);
    }
}
