/*
 * Wraps a Java boolean as a script value with equality, hashing, text and number conversions.
 * `toString` is the only script method it supports, and `copy` produces an equal independent
 * instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean value) {
        // A null Boolean is stored as false, so the value field always holds a definite boolean.
        this.value = value != null ? value : false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BooleanValue)) return false;
        BooleanValue other = (BooleanValue) obj;
        return this.value == other.value;
    }

    @Override
    public final int hashCode() {
        // Uses Boolean's hash, so two equal instances hash alike, as `equals` requires.
        return Boolean.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public final Iterator iterator() {
        return null;
    }

    @Override
    public final ScriptValue callMethod(String methodName, ScriptScope scope, ArrayList args) {
        // Any other method name throws; for example calling `foo` on true fails with "true.foo is
        // not a function."
        if (!"toString".equals(methodName)) {
            throw new IllegalArgumentException(
                    Boolean.toString(this.value) + "." + methodName + " is not a function."
            );
        }
        return new ScriptString(Boolean.toString(this.value));
    }

    @Override
    public final ScriptValue copy() {
        return new BooleanValue(Boolean.valueOf(this.value));
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.valueOf(this.value);
    }

    @Override
    public final Double asNumber() {
        // true converts to 1.0 and false to 0.0.
        return true != this.value ? 0.0 : 1.0;
    }

    @Override
    public final String asString() {
        return Boolean.toString(this.value);
    }
}
