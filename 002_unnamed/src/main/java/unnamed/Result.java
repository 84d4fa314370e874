/*
 * Holds either a success value or a failure throwable, with the other field set to null.
 */
package unnamed;

import java.util.Arrays;

public final class Result {
    public final Object value;
    public final Throwable error;

    public Result(Object value) {
        this.value = value;
        this.error = null;
    }

    public Result(Throwable throwable) {
        this.error = throwable;
        this.value = null;
    }

    /**
     * Two results are equal when this value is non-null and equals the other's value. They are
     * also equal when both carry errors whose toString texts are identical.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof Result)) return false;

        Result response = (Result) other;
        if (this.value != null && this.value.equals(response.value)) return true;

        if (this.error != null && response.error != null) {
            return this.error.toString().equals(response.error.toString());
        }

        return false;
    }

    /**
     * Hashes the value together with the error's string form, matching the string-based error
     * comparison in equals.
     */
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error == null ? null : this.error.toString()});
    }
}
