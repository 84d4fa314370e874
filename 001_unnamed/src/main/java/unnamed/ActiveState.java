/*
 * Singleton NotCompleted marker whose string form is the word Active.
 */
package unnamed;

public final class ActiveState implements kotlinx.coroutines.NotCompleted {
	public static final ActiveState INSTANCE = new ActiveState();

	@Override
	public final String toString() {
		return "Active";
	}
}
