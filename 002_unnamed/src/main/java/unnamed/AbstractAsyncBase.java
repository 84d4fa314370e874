/*
 * Abstract subclass of AsyncUtils that adds no members of its own; subclasses inherit everything
 * from AsyncUtils.
 */
package unnamed;

public abstract class AbstractAsyncBase extends AsyncUtils {
}
