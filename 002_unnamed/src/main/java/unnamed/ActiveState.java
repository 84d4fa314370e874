/*
 * Stateless singleton session state whose only behavior is rendering itself as "Active".
 */
package unnamed;

public final class ActiveState implements SessionState3 {

	public static final ActiveState INSTANCE = new ActiveState();
	
	@Override
	public final String toString() {
		return "Active";
	}
}
