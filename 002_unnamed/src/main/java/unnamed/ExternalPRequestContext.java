/*
 * A value object whose equality, hash and string form depend only on originAssociatedProductId,
 * which may be null.
 */
package unnamed;

public final class ExternalPRequestContext extends RequestContext {
    public final Integer originAssociatedProductId;

    public ExternalPRequestContext(Integer num) {
        this.originAssociatedProductId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RequestContext) {
            Integer num = this.originAssociatedProductId;
            Integer num2 = ((ExternalPRequestContext) ((RequestContext) obj)).originAssociatedProductId;
            // Two null ids are equal, and a null id never equals a non-null one.
            if (num == null) {
                return num2 == null;
            }
            return num.equals(num2);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.originAssociatedProductId;
        // A null id hashes as 0, giving 1000003; otherwise the Integer's hash, which is its value,
        // is XORed in, so id 1 gives 1000002.
        return 1000003 ^ (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ExternalPRequestContext{originAssociatedProductId=");
        stringBuilder.append(this.originAssociatedProductId);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
