/*
 * Supplies a view's outline from the shape of a ShapeableImageView, sized to that view's
 * destination rectangle.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView shapeView) {
        super();
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView s = this.shapeView;
        // Without a shape model the outline is left unset.
        if (s.shapeAppearanceModel == null) {
            return;
        }
        if (s.shadowDrawable == null) {
            // The drawable is built on first use and then reused for later calls.
            s.shadowDrawable = new DrawableImpl(s.shapeAppearanceModel);
        }
        // Rounding into the reused bounds Rect avoids allocating one per call.
        s.destination.round(this.bounds);
        s.shadowDrawable.setBounds(this.bounds);
        s.shadowDrawable.getOutline(outline);
    }
}
