/*
 * A PorterDuffColorFilter subtype whose constructor passes the color and blend mode through
 * unchanged.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintFilter extends PorterDuffColorFilter {
	public TintFilter(int color, PorterDuff.Mode mode) {
		super(color, mode);
	}
}
