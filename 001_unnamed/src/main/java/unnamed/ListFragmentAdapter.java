/*
 * A LockFreeQueue of DelayedRunnable elements that adds no members.
 */
package unnamed;

public final class ListFragmentAdapter extends LockFreeQueue<DelayedRunnable> {
}
