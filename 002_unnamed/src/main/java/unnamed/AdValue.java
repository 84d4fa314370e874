/*
 * Immutable value object describing an advert's worth: an amount in micros, a currency code and a
 * precision type. Equality and hashing use all three fields.
 */
package unnamed;

public final class AdValue {
    public final int precisionType;
    public final String currencyCode;
    public final long valueMicros;

    /**
     * The arguments come in the order valueMicros, currencyCode, precisionType, which differs from
     * the field order.
     */
    public AdValue(long valueMicros, String currencyCode, int precisionType) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof AdValue) {
            AdValue adValue = (AdValue) obj;
            // currencyCode.equals is called on this instance, so a null currencyCode here throws
            // NullPointerException.
            if ((this.precisionType == adValue.precisionType) && this.valueMicros == adValue.valueMicros && this.currencyCode.equals(adValue.currencyCode)) return true;
        }
        return false;
    }

    public final int hashCode() {
        int precisionTypeHash = AnchorTypeUtil.toHash(this.precisionType);
        long j = this.valueMicros;
        // The precision hash is scaled by 31, valueMicros is folded in by HashCombiner, and the
        // currency's hash is added last.
        return HashCombiner.combine(precisionTypeHash * 31, j, 31) + currencyCode.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AdValue(precisionType=");
        // precisionType is written through TextBuilder.describe rather than as a raw int.
        sb.append(TextBuilder.describe(precisionType));
        sb.append(", valueMicros=");
        sb.append(this.valueMicros);
        return HashCombiner.appendAll(sb, ", currencyCode=", this.currencyCode, ")");
    }
}
