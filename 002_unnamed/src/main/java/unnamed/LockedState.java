/*
 * Bundles a map, reachable through two fields that name the same instance, with a pending entry
 * and an initialized flag.
 */
package unnamed;

public final class LockedState
{
	public final WeakHashMap lock;
	public PendingEntry pendingValue;
	public boolean initialized;
	public final WeakHashMap lockAlias;
	
	public LockedState() {
		this.lock = new WeakHashMap((byte) 16);
		this.lockAlias = this.lock;
	}
}
