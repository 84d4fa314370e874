/*
 * Holds one shared constant made by passing an empty java.util.Optional to ok1.a.
 */
package unnamed;

import dramerex.ok1;

import java.util.Optional;

public abstract class Optionals {
    public static final ok1 EMPTY = ok1.a(Optional.empty());
}
