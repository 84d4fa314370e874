/*
 * Relays deep-link lifecycle callbacks to a delegate HsdpCallback, with behaviour picked by a mode
 * byte fixed at construction. The two long constructors differ only in argument order and set mode
 * 1 or 0. Each on* entry point decides per mode whether to post a UI-thread task on the activity,
 * then calls the matching dispatch method. The dispatch methods share the shown and finished
 * flags: nothing is forwarded once finished is set, and a dismissal is forwarded only after a
 * shown event. Dismiss and error dispatch also check the host's service-based state and notify its
 * dismiss handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class HsdpDeepLinkListener implements HsdpCallback {
    public HsdpCallback2 config;
    public final HsdpCallback delegate;
    public Activity activity;
    public HsdpCallback errorDelegate;
    public String linkUrl;
    public String linkTitle;
    public Map params;
    public boolean shown;
    public boolean finished;
    public final HsdpCallback2 host;
    /**
     * Set to 0 or 1 by the long constructors; the two-argument constructor leaves it at 0. Any
     * value other than a listed case label takes the default branch.
     */
    public byte mode;

    public HsdpDeepLinkListener(HsdpCallback2 host, HsdpCallback delegate) {
        this.host = host;
        this.shown = false;
        this.finished = false;
        this.delegate = delegate;
    }

    public HsdpDeepLinkListener(HsdpCallback2 host, HsdpCallback delegate,
            Activity activity, HsdpCallback errorDelegate, String linkUrl, String linkTitle, Map params) {
        this(host, delegate);
        this.mode = 1;
        this.activity = activity;
        this.errorDelegate = errorDelegate;
        this.linkUrl = linkUrl;
        this.linkTitle = linkTitle;
        this.params = params;
        this.config = host;
    }

    public HsdpDeepLinkListener(HsdpCallback2 host, HsdpCallback delegate,
            HsdpCallback errorDelegate, Activity activity, String linkUrl, String linkTitle, Map params) {
        this(host, delegate);
        this.mode = 0;
        this.errorDelegate = errorDelegate;
        this.activity = activity;
        this.linkUrl = linkUrl;
        this.linkTitle = linkTitle;
        this.params = params;
        this.config = host;
    }

    @Override
    public void onAffordanceEnded() {
        // Both branches behave the same way. They forward when config.serviceBased is set and
        // otherwise pass the message to ExceptionThrower.throwUnsupported.
        switch (mode) {
            case 0:
                if (config.serviceBased) {
                    dispatchAffordanceEnded();
                    return;
                }
                ExceptionThrower.throwUnsupported("HPOA service should not be called in service based HSDP.");
                break;
            default:
                if (config.serviceBased) {
                    dispatchAffordanceEnded();
                    return;
                }
                ExceptionThrower.throwUnsupported("HPOA service should not be called in service based HSDP.");
                break;
        }
    }

    @Override
    public void onAffordanceStarted() {
        switch (mode) {
            case 0:
                if (config.serviceBased) {
                    dispatchAffordanceStarted();
                    return;
                }
                ExceptionThrower.throwUnsupported("HPOA service should not be called in service based HSDP.");
                break;
            default:
                if (config.serviceBased) {
                    dispatchAffordanceStarted();
                    return;
                }
                ExceptionThrower.throwUnsupported("HPOA service should not be called in service based HSDP.");
                break;
        }
    }

    @Override
    public void onDeepLinkStarted() {
        // Both modes reject this call unconditionally with UnsupportedOperationException.
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("HSDP Activity should not be started in service based HSDP.");
            default:
                throw new UnsupportedOperationException("HSDP Activity should not be started in service based HSDP.");
        }
    }

    @Override
    public void onDismissed(Bundle data) {
        // In mode 1 the dismissal is handled only when the host is not service-based, and a task
        // is posted to the activity's UI thread first. Every other mode forwards directly.
        switch (mode) {
            case 1:
                if (!HsdpCallback2.isServiceBased(config)) {
                    activity.runOnUiThread(new DelayedTask2(this, (byte) 0));
                    dispatchDismissed(data);
                }
                break;
            default:
                dispatchDismissed(data);
                break;
        }
    }

    @Override
    public void onError(Bundle data) {
        switch (mode) {
            case 0:
                if (!HsdpCallback2.isServiceBased(config)) {
                    // errorCode defaults to 6 when absent. Code 8 goes straight to dispatch, while
                    // other codes first post an ErrorRunnable, but only if an errorDelegate
                    // exists.
                    if (data.getInt("errorCode", 6) == 8) {
                        dispatchError(data);
                        break;
                    } else {
                        if (errorDelegate != null) {
                            activity.runOnUiThread(new ErrorRunnable(this, activity, linkUrl, linkTitle, errorDelegate, params));
                        }
                        dispatchError(data);
                        break;
                    }
                }
                break;
            default:
                // Default mode: code 8 posts DelayedTask2 variant 1, and any other code posts an
                // ErrorRunnable built from the stored link data. When the host is service-based
                // nothing happens.
                if (!HsdpCallback2.isServiceBased(config)) {
                    if (data.getInt("errorCode", 6) == 8) {
                        activity.runOnUiThread(new DelayedTask2(this, (byte) 1));
                        dispatchError(data);
                        break;
                    } else {
                        activity.runOnUiThread(new ErrorRunnable(this, errorDelegate, activity, linkUrl, linkTitle, params));
                        dispatchError(data);
                        break;
                    }
                }
        }
    }

    @Override
    public void onShown(Bundle data) {
        switch (mode) {
            case 1:
                // Mode 1 posts DelayedTask2 variant 2 on the UI thread before dispatching; the
                // default branch only dispatches.
                activity.runOnUiThread(new DelayedTask2(this, (byte) 2));
                dispatchShown(data);
                break;
            default:
                dispatchShown(data);
                break;
        }
    }

    /**
     * Setting shown here is what later lets dispatchDismissed pass its guard. The delegate is
     * optional.
     */
    public final void dispatchShown(Bundle data) {
        HsdpCallback callback = delegate;
        if (finished) {
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onShown(data);
        }
    }

    public final void dispatchAffordanceEnded() {
        Log.isLoggable("HsdpDeepLinkServiceImpl", 4);
        HsdpCallback callback = delegate;
        if (finished) {
            return;
        }
        if (callback != null) {
            callback.onAffordanceEnded();
        }
    }

    public final void dispatchDismissed(Bundle bundle) {
        Log.isLoggable("HsdpDeepLinkServiceImpl", 4);
        HsdpCallback callback = delegate;
        // A dismissal before any shown event, or after finished, is dropped.
        if (finished || !shown) {
            return;
        }
        HsdpCallback2 callback2 = host;

        boolean inService = HsdpCallback2.isServiceBased(callback2);
        Context context = callback2.context;
        // When the host is service-based nothing is forwarded, not even to the delegate.
        if (inService) {
            return;
        }
        DismissHandler dismissHandler = callback2.dismissHandler;
        // The host context is cast to Activity here and below, so it must be an Activity whenever
        // a dismiss handler or deep link is present.
        if (dismissHandler != null) {
            dismissHandler.onDismiss((Activity) context);
        }
        if (callback != null) {
            callback.onDismissed(bundle);
        }
        String deepLink = callback2.deepLink;
        // When the host's serviceBased field is set and it holds a deep link, an ActivityStarter
        // is posted on the host activity's UI thread after the delegate is notified.
        if (callback2.serviceBased && deepLink != null) {
            Activity activity = (Activity) context;
            activity.runOnUiThread(new ActivityStarter((byte) 6, this, deepLink, activity, false));
        }
    }

    /**
     * Uses the same guards as dismissal except that shown is not required, so an error is
     * forwarded even if nothing was shown.
     */
    public final void dispatchError(Bundle data) {
        if (Log.isLoggable("HsdpDeepLinkServiceImpl", 4)) {
            String.valueOf(data);
        }
        HsdpCallback callback = delegate;
        if (finished) {
            return;
        }
        HsdpCallback2 callback2 = host;
        if (HsdpCallback2.isServiceBased(callback2)) {
            return;
        }
        DismissHandler dismissHandler = callback2.dismissHandler;
        if (dismissHandler != null) {
            dismissHandler.onDismiss((Activity) callback2.context);
        }
        if (callback != null) {
            callback.onError(data);
        }
    }

    public final void dispatchAffordanceStarted() {
        HsdpCallback callback = delegate;
        if (finished) {
            return;
        }
        if (callback != null) {
            callback.onAffordanceStarted();
        }
    }
}
