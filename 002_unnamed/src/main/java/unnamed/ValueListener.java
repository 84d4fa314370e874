/*
 * Callbacks for index, count and scale changes; a scale change also passes two ints.
 */
package unnamed;

public interface ValueListener {
	void onIndexChanged(int index);
	void onCountChanged(int count);
	void onScaleChanged(float old, int a, int b);
}
