/*
 * Adds nothing to ProgressUpdater; every behaviour is inherited unchanged.
 */
package unnamed;

public final class PlainAdapter extends ProgressUpdater {
}
