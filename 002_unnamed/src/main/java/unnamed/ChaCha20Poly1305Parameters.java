/*
 * Wraps an AppConfig variant as a value object whose equality, hash and text all come from that
 * single variant. hasCustomVariant reports whether the variant is anything other than
 * AppConfig.DEFAULT.
 */
package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends BaseDelegate {

    public final AppConfig variant;

    public ChaCha20Poly1305Parameters(AppConfig variant) {
        int i = 20628 + (0x54450000 ^ 0x6d834838);
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares variants by reference, and instanceof already rejects null.
        return (other instanceof ChaCha20Poly1305Parameters)
                && ((ChaCha20Poly1305Parameters) other).variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Mixes the class object into the hash along with the variant.
        return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
    }

    @Override
    public final String toString() {
        return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
    }

    @Override
    public final boolean hasCustomVariant() {
        return this.variant != AppConfig.DEFAULT;
    }
}
