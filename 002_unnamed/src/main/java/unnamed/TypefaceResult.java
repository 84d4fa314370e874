/*
 * Wraps one result object of any type, possibly null, as a value: equality compares the wrapped
 * objects null-safely and a null result hashes to 0, which keeps hashCode consistent with equals.
 */
package unnamed;

public final class TypefaceResult {
    public final Object result;

    public TypefaceResult(Object result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TypefaceResult) {
            TypefaceResult other = (TypefaceResult) obj;
            return AppUtils4.equalsNullable(this.result, other.result);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "AsyncTypefaceResult(result=" + this.result + ")";
    }
}
