/*
 * Base optional whose defaults all describe absence: get throws IllegalStateException, isPresent
 * returns false, and orNull returns null.
 */
package unnamed;

import java.io.Serializable;

public abstract class Optional2 implements Serializable {
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    public boolean isPresent() {
        int i = -268435471 + 1532755968;
        return false;
    }

    public Object orNull() {
        return null;
    }
}
