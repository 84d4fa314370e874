/*
 * Always returns 0.0f from its float invoke, so every caller gets a fixed zero.
 */
package unnamed;

public final class ZeroFloatSupplier implements FrameState2 {
    @Override // unnamed.FrameState2
    public final float invoke() {
        // Reading the field makes sure ContentRenderer is initialized.
        float defaultValue = ContentRenderer.defaultValue;
        return 0.0f;
    }
}
