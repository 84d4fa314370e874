/*
 * Runs one deferred action chosen by kind, using the target object and the int index fixed at
 * construction. The actions are: calling into a slider helper, clearing a cache through a holder,
 * storing a tab index inside a z14 session, hiding an overlay view and stopping its service,
 * refreshing circle widgets, or passing index to an action or status callback. Only index can
 * change after construction. Any throwable from run, checked ones included, leaves it unchanged
 * through sneakyThrow.
 */
package unnamed;

import dramerex.a53;
import dramerex.jd3;
import dramerex.p24;
import dramerex.p83;
import dramerex.s24;
import dramerex.z14;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;

import java.util.concurrent.CancellationException;

public final class BackgroundTask3 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 5 have their own cases, and any other value makes run
     * treat target as a StatusCallback.
     */
    public final byte kind;
    public int index;
    public final Object target;

    // Widget-update task
    public BackgroundTask3(Context context, int updateType) {
        // Only updateType 1 or 2 causes a widget refresh in run; any other value makes the task do
        // nothing.
        kind = 4;
        index = updateType;
        target = context;
    }

    // Task of the given kind
    public BackgroundTask3(Object obj, int action, byte type) {
        // type is not checked here, so a value outside 0 to 5 makes run cast obj to
        // StatusCallback.
        kind = type;
        target = obj;
        index = action;
    }

    // Slider task
    public BackgroundTask3(com.google.android.material.slider.iau helper) {
        kind = 0;
        target = helper;
        // This -1 is what case 0 passes as the first argument, alongside 4.
        index = -1;
    }

    // Custom tabs navigation task
    public BackgroundTask3(NavHost navHost, int tabIndex, Bundle args) {
        kind = 2;
        target = navHost;
        index = tabIndex;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 0:
                    ((com.google.android.material.slider.iau) target).蘙.鸅(index, 4);
                    return;
                case 1:
                    MultiTypeHolder holder = (MultiTypeHolder) target;
                    CacheCleaner2 cleaner = (CacheCleaner2) holder.target;
                    // A holder whose target is null turns this case into a no-op.
                    if (cleaner != null) {
                        cleaner.clearCache(index);
                    }
                    return;
                case 2:
                    dramerex.ve0 navigationHolder = ((NavHost) target).navigator;
                    int tabIndex = index;
                    jd3 router = navigationHolder.a.c;
                    dramerex.w31 name = dramerex.w31.CUI_NAME_CUSTOM_TABS_NAVIGATION_EVENT;
                    s24 request = new s24(
                        new a53(),
                        new dramerex.uq1(),
                        new p83(null, 0, 255, false),
                        new dramerex.mc()
                    );
                    AdFormat format = AdFormat.DEFAULT;
                    // Which session is opened depends on whether p24.b().a is null. Both branches
                    // do the same assignment and handle errors the same way, and
                    // try-with-resources closes the session on every path.
                    if (p24.b().a == null) {
                        try (z14 session = jd3.a(router, name, format, request)) {
                            try {
                                p24.a().e().A = tabIndex;
                            } catch (Throwable t) {
                                // The session is told of every failure through b.
                                // ThrowableProvider is rethrown before any wrapping. Abort and
                                // cancellation skip the a report and are wrapped as n41 and a21,
                                // a31 is rethrown as is, and anything else is wrapped in f21.
                                session.b(t);
                                if (t instanceof ThrowableProvider) throw t;
                                if ((t instanceof AbortException) || (t instanceof CancellationException)) {
                                    // not reported
                                } else {
                                    session.a(t);
                                }
                                if (t instanceof AbortException) throw new dramerex.n41((AbortException) t);
                                if (t instanceof CancellationException) throw new dramerex.a21((CancellationException) t);
                                if (t instanceof dramerex.a31) throw t;
                                throw new dramerex.f21(t);
                            }
                        }
                    } else {
                        try (z14 session = p24.a(name, format, true)) {
                            try {
                                p24.a().e().A = tabIndex;
                            } catch (Throwable t) {
                                session.b(t);
                                if (t instanceof ThrowableProvider) throw t;
                                if ((t instanceof AbortException) || (t instanceof CancellationException)) {
                                    // not reported
                                } else {
                                    session.a(t);
                                }
                                if (t instanceof AbortException) throw new dramerex.n41((AbortException) t);
                                if (t instanceof CancellationException) throw new dramerex.a21((CancellationException) t);
                                if (t instanceof dramerex.a31) throw t;
                                throw new dramerex.f21(t);
                            }
                        }
                    }
                    return;
                case 3:
                    PersistentWaitToastSrvc service = (PersistentWaitToastSrvc) target;
                    if (PersistentWaitToastSrvc.debug) {
                        // index appears only in this log text and has no effect on the removal.
                        String viewState = service.rootView != null ? "not null" : "null";
                        CalcLog.log(service, "acs.Toast: hide, vTop is " + viewState + ", " + index);
                    }
                    View rootView = service.rootView;
                    if (rootView != null) {
                        try {
                            service.windowManager.removeView(rootView);
                            // Cleared only after a successful removal, so a failed removeView
                            // leaves the reference in place.
                            service.rootView = null;
                        } catch (Exception e) {
                            if (PersistentWaitToastSrvc.debug) {
                                CalcLog.logError(service, "acs.Toast: failed to remove view", e);
                            }
                        }
                    }
                    // Runs whether or not a view existed or could be removed.
                    service.stopSelf();
                    return;
                case 4:
                    Context context = (Context) target;
                    if (index == 1) {
                        WidgetCircleProvider.updateAllWidgets(context, false);
                    } else if (index == 2) {
                        WidgetCircleProvider.updateAllWidgets(context, true);
                    }
                    return;
                case 5:
                    ((ActionCallback) target).onAction(index);
                    return;
                default:
                    ((StatusCallback) target).onStatus(index);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // escapes as is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); it never returns.
        throw (T) thrown;
    }
}
