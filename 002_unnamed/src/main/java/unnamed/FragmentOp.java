/*
 * Holds one fragment entry: its index, the Fragment, whether it starts hidden, four animation ints
 * and two lifecycle states that both constructors with arguments start at RESUMED.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentOp {
	public int enterAnim;
    public int exitAnim;
    public Fragment fragment;
    public boolean hidden;
    public int index;
	public int popEnterAnim;
	public int popExitAnim;
	public LifecycleState currentState;
	public LifecycleState lastState;

    public FragmentOp(int i, Fragment fragment2) {
		this.index = i;
        this.fragment = fragment2;
        this.hidden = false;
		this.lastState = LifecycleState.RESUMED;
		this.currentState = LifecycleState.RESUMED;
    }

    /**
     * Same as the two-argument constructor except the fragment starts hidden.
     */
    public FragmentOp(int i, Fragment fragment2, int i2) {
        this.index = i;
        this.fragment = fragment2;
        this.hidden = true;
		this.lastState = LifecycleState.RESUMED;
		this.currentState = LifecycleState.RESUMED;
    }

	public FragmentOp() {
	}
}
