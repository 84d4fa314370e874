/*
 * Implements AdResult with no content: every text getter returns null, the star rating is 0.0,
 * isVideo, isLoaded and isExpired return false, and the view, icon, image, mute and destroy
 * methods do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public final class EmptyNativeAd implements AdResult {
    @Override
    public final void Destroy() {}

    @Override
    public final Double getStarRating() {
        // Returns a boxed zero rather than null, so unboxing the Double cannot throw a
        // NullPointerException.
        return 0.0;
    }

    @Override
    public final String getHeadline() {
        return null;
    }

    /**
     * Ignores both the view and the list; nothing is registered on them.
     */
    @Override
    public final void registerViews(View view, ArrayList items) {}

    @Override
    public final String getBody() {
        return null;
    }

    @Override
    public final String getCallToAction() {
        int unused = 1355546624 - 1439825920;
        return null;
    }

    @Override
    public final String getPrivacyUrl(Context context) {
        return null;
    }

    @Override
    public final boolean isVideo() {
        return false;
    }

    @Override
    public final void setMuted(boolean flag) {
        int unused = 0xc ^ 0x2be1;
    }

    @Override
    public final String getAdvertiser() {
        int unused = 0xe3a30000 ^ -1415315456 - 942132749;
        return null;
    }

    @Override
    public final void attachMediaView(ViewGroup group) {}

    @Override
    public final boolean isLoaded() {
        // Reports not loaded, matching the empty values every content getter returns.
        return false;
    }

    @Override
    public final void loadIcon(ImageView view) {}

    @Override
    public final void loadImage(ImageView view) {}

    @Override
    public final boolean isExpired() {
        return false;
    }

    @Override
    public final String getPrice() {
        int unused = -6 - -542130960;
        return null;
    }
}
