/*
 * Bundles a dashboard reference, an enabled flag and a tint with a drawable loaded from the
 * dashboard's resources.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.lorsaza.gphone.acc.dash.DashboardWnd;

public final class DashboardIcon {
    public final boolean enabled;
    public final DashboardWnd dashboard;
    public final int tint;
    public final Drawable icon;

    public DashboardIcon(DashboardWnd dashboard, boolean enabled, int defImgResId, int disableImgResId, int tint) {
        this.dashboard = dashboard;
        this.enabled = enabled;
        this.tint = tint;
        // ResourcesCompat is passed a null theme, so theme attributes in the drawable are not
        // resolved against any theme.
        icon = ResourcesCompat.getDrawable(dashboard.getResources(), 2131230855, null);
    }
}
