/*
 * Declares two boolean queries on an implementer: whether it is enabled and whether it is visible.
 */
package unnamed;

public interface Flaggable {
    boolean isEnabled();

    boolean isVisible();
}
