/*
 * Immutable pair of an optional span style and an optional paragraph style, compared and hashed by
 * value.
 */
package unnamed;

public final class PlatformTextStyle {
    /**
     * Either argument may be null; hashCode counts a null part as 0, and toString prints it as
     * null.
     */
    public PlatformTextStyle(SpanStyleSpec spanStyle, ParagraphStyleSpec pps) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = pps;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle other = (PlatformTextStyle) obj;
        return EqualityChecks.areEqual(this.paragraphStyle, other.paragraphStyle) && EqualityChecks.areEqual(this.spanStyle, other.spanStyle);
    }

    @Override
    public final int hashCode() {
        SpanStyleSpec spanStyle = this.spanStyle;
        // Computes 31 times the span hash plus the paragraph hash. For example, a span hash of 2
        // and a paragraph hash of 5 give 67, and a null span with the same paragraph gives 5. This
        // matches equals, which compares both fields.
        int hash = (spanStyle != null ? spanStyle.hashCode() : 0) * 31;
        ParagraphStyleSpec pps = this.paragraphStyle;
        return hash + (pps != null ? pps.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
    }

    public final SpanStyleSpec spanStyle;
    public final ParagraphStyleSpec paragraphStyle;
}
