/*
 * Layout parameters that add a byte of flags to GravityLayoutParams; every constructor only
 * delegates to the matching superclass constructor, so flags always starts at 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlowLayoutParams extends GravityLayoutParams {
	public byte flags;

	public FlowLayoutParams() {
	}

	public FlowLayoutParams(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public FlowLayoutParams(ViewGroup.LayoutParams layoutParams) {
		super(layoutParams);
	}

	public FlowLayoutParams(GravityLayoutParams gravityLayoutParams) {
		super(gravityLayoutParams);
	}
}
