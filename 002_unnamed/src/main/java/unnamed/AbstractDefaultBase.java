/*
 * Abstract base whose no-argument constructor passes zero to the y6 superclass constructor.
 */
package unnamed;

public abstract class AbstractDefaultBase extends y6 {

    protected AbstractDefaultBase() {
        super(0);
    }
}
