/*
 * Fragment base whose visibilityMode decides, once its view is created, whether one ImageView is
 * shown with a delayed animation and a click handler or removed from layout. onKeyChanged does
 * nothing and onOptionSelected returns false unless a subclass overrides them.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class ImageButtonFragment extends SizeHistoryBase {

    public AdRequestTask keyData;
    public final int visibilityMode;

    public ImageButtonFragment() {
        this(0);
    }
    public ImageButtonFragment(int i) {
        this.visibilityMode = i;
    }
    public void onKeyChanged(AdRequestTask adRequestTask) {
    }

    public boolean onOptionSelected(int i) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Any non-zero mode sets up the image; if the view is absent nothing happens.
        if (visibilityMode != 0) {
            ImageView view2 = (ImageView) CompatUtils.findViewByIdOrNull(view, 2131297448);
            if (view2 != null) {
                CompatUtils.postDelayedAnimation(view2, 16);
                view2.setOnClickListener(new ClickDispatcher(this, view2, (byte) 2));
                return;
            }
            return;
        }
        ImageView view3 = (ImageView) CompatUtils.findViewByIdOrNull(view, 2131297448);
        if (view3 != null) {
            // 8 is View.GONE, so the image is hidden and takes no layout space.
            view3.setVisibility(8);
        }
    }
}
