/*
 * Abstract dramerex.ev subtype with a matches check against another instance, using two ints.
 */
package unnamed;

public abstract class EventMatcher extends dramerex.ev {

    public abstract boolean matches(dramerex.ev other, int i, int i2);
}
