/*
 * Holder for a primary OrientationUtil and a secondary ExecutorAdapter, with no behaviour of its
 * own.
 */
package unnamed;

public final class ConfigHolder {
    public ExecutorAdapter secondary;
    public OrientationUtil primary;
}
