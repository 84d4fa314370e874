/*
 * Groups an IntegerListLoader owner with four StateValue slots; every field is final, set once in
 * the constructor and read directly.
 */
package unnamed;

public final class ComponentSet {
	public final IntegerListLoader owner;
	public final StateValue stateOne;
	public final StateValue stateTwo;
	public final StateValue stateThree;
	public final StateValue stateFour;

	public ComponentSet(IntegerListLoader owner, StateValue stateOne, StateValue stateTwo, StateValue stateThree,
					 StateValue stateFour) {
		this.owner = owner;
		this.stateOne = stateOne;
		this.stateTwo = stateTwo;
		this.stateThree = stateThree;
		this.stateFour = stateFour;
	}
}
