/*
 * Value object for Ed25519 parameters whose only content is a ShapeType variant; equality, hashing
 * and the text form all derive from it.
 */
package unnamed;

import java.util.Objects;

public final class Ed25519Parameters extends BaseParameters {

    public Ed25519Parameters(ShapeType variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Ed25519Parameters)) {
            return false;
        }
        Ed25519Parameters other = (Ed25519Parameters) object;
        // Compares variants by identity.
        return (other.variant == variant);
    }

    @Override
    public final int hashCode() {
        // Mixing in the class keeps these hashes apart from other parameter types that share a
        // variant.
        return Objects.hash(Ed25519Parameters.class, variant);
    }

    @Override
    public final String toString() {
        return StringFormatter.format("Ed25519 Parameters (variant: ", String.valueOf(variant), ")");
    }

    @Override
    public final boolean hasVariant() {
        return variant != ShapeType.DEFAULT;
    }

    public final ShapeType variant;

}
