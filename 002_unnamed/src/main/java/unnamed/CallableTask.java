/*
 * Gives Callable its own type name without adding any methods.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
