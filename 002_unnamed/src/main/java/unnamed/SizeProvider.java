/*
 * Exposes a density, a size packed into a long, and a PointerHandler.
 */
package unnamed;

public interface SizeProvider {
    float getDensity();

    long getPackedSize();

    PointerHandler getTextStyle();
}
