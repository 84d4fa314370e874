/*
 * Abstract activity base that supplies no ad manager. On its first resume it asks to enter
 * picture-in-picture at a 130:100 aspect ratio.
 */
package unnamed;

import android.app.PictureInPictureParams;
import android.util.Rational;

public abstract class PipEnabledActivity extends AdBaseFragment {
    public static final int defaultPipFlags = 0;

    @Override // unnamed.AdBaseFragment
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // A resume count of exactly 1 limits the request to the first resume, so later resumes do
        // not ask again.
        if (GetResumeCalledCount() == 1) {
            PictureInPictureParams.Builder aspectRatio = new PictureInPictureParams.Builder().setAspectRatio(new Rational(130, 100));
            if (DeviceChecks.isAtLeastS()) {
                // Seamless resize is turned off only where DeviceChecks.isAtLeastS returns true.
                aspectRatio.setSeamlessResizeEnabled(false);
            }
            PictureInPictureParams build = aspectRatio.build();
            // Any Throwable from the request is ignored, and the activity carries on without
            // picture-in-picture.
            try {
                enterPictureInPictureMode(build);
            } catch (Throwable unused) {
            }
        }
    }
}
