/*
 * Holds one shared, mutable Interpolator slot and two empty generic abstract classes.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class Interpolators {
	public static Interpolator interpolator;

	public abstract static class Marker<T> {
	}
	public abstract static class Token<T> {
	}
}
