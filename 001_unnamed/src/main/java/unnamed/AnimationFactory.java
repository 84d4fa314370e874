/*
 * Single-method factory whose create yields a HostView.
 */
package unnamed;

public interface AnimationFactory {
	HostView create();
}
