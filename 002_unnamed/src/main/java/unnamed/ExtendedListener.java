/*
 * Adds nothing to BaseListener, so an ExtendedListener is accepted wherever a BaseListener is.
 */
package unnamed;

public interface ExtendedListener extends BaseListener {
}
