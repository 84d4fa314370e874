/*
 * A no-op function object: invoking it does nothing and returns Unit.
 */
package unnamed

public class UnitAction : () -> Unit {

    override fun invoke() {

    }

}
