/*
 * Relays affordance lifecycle events (shown, dismissed, error, started, ended) to a delegate
 * listener. The side effects depend on which seven-argument constructor was used. An incoming on*
 * callback may first post a UiStateRunnable or ErrorRunnable to the activity's UI thread, then
 * call the matching notify* method, which forwards the event to the delegate. Shared flags gate
 * the forwarding: nothing goes out while dismissed is true, and a dismiss is forwarded only after
 * a shown event has set started. The error and dismiss paths also check that the config is not
 * finishing, and they run its Dismisser on the activity before telling the delegate.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

public final class HsdpDeepLinkCallback implements AffordanceListener {
    /**
     * Set only by the seven-argument constructors, so the on* methods that read it need one of
     * those constructors.
     */
    public HsdpConfig config;
    public final HsdpConfig hsdpContext;
    public final AffordanceListener delegate;
    /**
     * Set by notifyShown; notifyDismissed forwards nothing until it is true.
     */
    public boolean started;
    // 0 or 1, set by the seven-argument constructor that was used
    public byte variant;
    public AffordanceListener fallbackListener;
    public Activity activity;
    public String deepLinkUrl;
    public String sessionId;
    public Map extras;
    /**
     * While true, every notify* method returns without forwarding anything.
     */
    public boolean dismissed;

    public HsdpDeepLinkCallback(HsdpConfig config, AffordanceListener delegate) {
        super();
        this.hsdpContext = config;
        this.delegate = delegate;
    }

    /**
     * Variant 1 takes the activity before the fallback listener; its on* methods also post UI
     * state updates for shown, dismiss and code-8 errors.
     */
    public HsdpDeepLinkCallback(HsdpConfig hsdpContext, AffordanceListener delegate, Activity activity,
                                AffordanceListener fallbackListener, String deepLinkUrl, String sessionId, Map extras) {
        this(hsdpContext, delegate);
        this.variant = 1;
        this.activity = activity;
        this.fallbackListener = fallbackListener;
        this.deepLinkUrl = deepLinkUrl;
        this.sessionId = sessionId;
        this.extras = extras;
        // In both seven-argument forms, config and hsdpContext refer to the same object.
        this.config = hsdpContext;
    }

    /**
     * Variant 0 takes the fallback listener before the activity; it forwards shown and dismiss
     * with no UI work, and it posts an ErrorRunnable only for non-8 errors when a fallback
     * listener exists.
     */
    public HsdpDeepLinkCallback(HsdpConfig hsdpContext, AffordanceListener delegate, AffordanceListener fallbackListener,
                                Activity activity, String deepLinkUrl, String sessionId, Map extras) {
        this(hsdpContext, delegate);
        this.variant = 0;
        this.fallbackListener = fallbackListener;
        this.activity = activity;
        this.deepLinkUrl = deepLinkUrl;
        this.sessionId = sessionId;
        this.extras = extras;
        this.config = hsdpContext;
    }

    @Override
    public final void onAffordanceEnded() {
        HsdpConfig config = this.config;
        // Started and ended events reach the delegate only for a service-based config; otherwise
        // ThrowUtil.throwUnsupported is called.
        if (config.serviceBased) {
            this.notifyAffordanceEnded();
        } else {
            ThrowUtil.throwUnsupported("HPOA service should not be called in service based HSDP.");
        }
    }

    @Override
    public final void onAffordanceStarted() {
        HsdpConfig config = this.config;
        if (config.serviceBased) {
            this.notifyAffordanceStarted();
        } else {
            ThrowUtil.throwUnsupported("HPOA service should not be called in service based HSDP.");
        }
    }

    @Override
    public final void onDeepLinkStarted() {
        // Always throws, so this callback never accepts a deep-link start.
        throw new UnsupportedOperationException("HSDP Activity should not be started in service based HSDP.");
    }

    @Override
    public final void onDismissed(Bundle bundle) {
        switch (this.variant) {
            case 1:
                // Variant 1 ignores the dismiss while the config is finishing and otherwise posts
                // UI state 0 before forwarding; variant 0 forwards directly, and notifyDismissed
                // then applies its own finishing check.
                if (!HsdpConfig.isFinishing(this.config)) {
                    Runnable runnable1 = new UiStateRunnable(this, (byte) 0);
                    this.activity.runOnUiThread(runnable1);
                    this.notifyDismissed(bundle);
                }
                return;
            default:
                this.notifyDismissed(bundle);
                return;
        }
    }

    @Override
    public final void onError(Bundle bundle) {
        HsdpConfig config = this.config;
        switch (this.variant) {
            case 0:
                if (!HsdpConfig.isFinishing(config)) {
                    // A bundle without errorCode defaults to 6, so it takes the non-8 path; only
                    // code 8 skips the fallback runnable.
                    int n = bundle.getInt("errorCode", 6);
                    if (n == 8) {
                        this.notifyError(bundle);
                    } else {
                        // Without a fallback listener the error is still forwarded, only without
                        // the fallback UI work.
                        if (this.fallbackListener != null) {
                            Activity activity = this.activity;
                            String deepLinkUrl = this.deepLinkUrl;
                            String sessionId = this.sessionId;
                            Runnable runnable1 = new ErrorRunnable(this, activity, deepLinkUrl, sessionId, fallbackListener, this.extras);
                            activity.runOnUiThread(runnable1);
                        }
                        this.notifyError(bundle);
                    }
                }
                return;
            default:
                // In variant 1, code 8 posts UI state 1, and any other code posts an ErrorRunnable
                // whether or not a fallback listener is set, using the overload that takes the
                // listener before the activity.
                if (!HsdpConfig.isFinishing(config)) {
                    int n = bundle.getInt("errorCode", 6);
                    if (n == 8) {
                        Runnable runnable1 = new UiStateRunnable(this, (byte) 1);
                        this.activity.runOnUiThread(runnable1);
                        this.notifyError(bundle);
                    } else {
                        Activity activity = this.activity;
                        String deepLinkUrl = this.deepLinkUrl;
                        String sessionId = this.sessionId;
                        Runnable runnable1 = new ErrorRunnable(this, fallbackListener, activity, deepLinkUrl, sessionId, this.extras);
                        activity.runOnUiThread(runnable1);
                        this.notifyError(bundle);
                    }
                }
                return;
        }
    }

    @Override
    public final void onShown(Bundle bundle) {
        switch (this.variant) {
            case 1: {
                // The post is asynchronous, so the delegate may get onShown before the state-2
                // runnable has run.
                Runnable runnable1 = new UiStateRunnable(this, (byte) 2);
                this.activity.runOnUiThread(runnable1);
                this.notifyShown(bundle);
                return;
            }
            default:
                this.notifyShown(bundle);
                return;
        }
    }

    public final void notifyShown(Bundle bundle) {
        if (!this.dismissed) {
            // Marks the flow as started, which is what later allows a dismiss to be forwarded.
            this.started = true;
            AffordanceListener listener = this.delegate;
            if (listener != null) {
                listener.onShown(bundle);
            }
        }
    }

    public final void notifyAffordanceEnded() {
        boolean logger = Log.isLoggable("HsdpDeepLinkServiceImpl", 4);
        if (!this.dismissed) {
            AffordanceListener listener = this.delegate;
            if (listener != null) {
                listener.onAffordanceEnded();
            }
        }
    }

    public final void notifyAffordanceStarted() {
        if (!this.dismissed) {
            AffordanceListener listener = this.delegate;
            if (listener != null) {
                listener.onAffordanceStarted();
            }
        }
    }

    public final void notifyError(Bundle bundle) {
        boolean logger = Log.isLoggable("HsdpDeepLinkServiceImpl", 4);
        if (logger) {
            String contents = String.valueOf(bundle);
        }

        if (!this.dismissed) {
            HsdpConfig config = this.hsdpContext;
            if (!HsdpConfig.isFinishing(config)) {
                // The Dismisser runs against the context, cast to Activity, before the delegate
                // hears of the error.
                Dismisser dismisser = this.hsdpContext.config;
                if (dismisser != null) {
                    Activity activity = (Activity) this.hsdpContext.context;
                    dismisser.dismiss(activity);
                }

                AffordanceListener listener = this.delegate;
                if (listener != null) {
                    listener.onError(bundle);
                }
            }
        }
    }

    public final void notifyDismissed(Bundle bundle) {
        boolean logger = Log.isLoggable("HsdpDeepLinkServiceImpl", 4);
        // A dismiss that arrives before any shown event is dropped, because only notifyShown sets
        // started.
        if (!this.dismissed && this.started) {
            HsdpConfig config = this.hsdpContext;
            if (!HsdpConfig.isFinishing(config)) {
                Dismisser dismisser3 = this.hsdpContext.config;
                if (dismisser3 != null) {
                    Activity activity = (Activity) this.hsdpContext.context;
                    dismisser3.dismiss(activity);
                }

                AffordanceListener dismissListener = this.delegate;
                if (dismissListener != null) {
                    dismissListener.onDismissed(bundle);
                }

                // After forwarding, a service-based config with a fallback URL posts a
                // DispatchRunnable8 carrying that URL to the UI thread.
                String fallbackUrl = this.hsdpContext.fallbackUrl;
                if (this.hsdpContext.serviceBased) {
                    if (fallbackUrl != null) {
                        Activity activity = (Activity) this.hsdpContext.context;
                        Runnable runnable1 = new DispatchRunnable8((byte) 6, this, fallbackUrl, activity, false);
                        activity.runOnUiThread(runnable1);
                    }
                }
            }
        }
    }
}
