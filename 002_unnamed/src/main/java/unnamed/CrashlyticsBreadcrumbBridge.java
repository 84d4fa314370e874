/*
 * Acts as a BreadcrumbHandler that passes each breadcrumb string unchanged to CrashlyticsCore.log
 * and keeps no state besides that core.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsBreadcrumbBridge implements BreadcrumbHandler {
    public final CrashlyticsCore crashlytics;

    public CrashlyticsBreadcrumbBridge(CrashlyticsCore core) {
        crashlytics = core;
    }

    @Override
    public final void handleBreadcrumb(String breadCrumb) {
        crashlytics.log(breadCrumb);
    }
}
