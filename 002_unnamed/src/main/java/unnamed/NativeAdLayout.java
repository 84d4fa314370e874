/*
 * Frame layout that hosts native ad asset views and keeps an overlay FrameLayout as its front-most
 * child at all times. Asset views are stored in and read from an a72 container under string keys.
 * Either constructor builds that container right after adding the overlay. Touch interception
 * passes events to the container's ad objects without consuming them, and destroy tears the
 * container down at most once, guarded by its d flag.
 */
package unnamed;

import dramerex.a72;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

import java.lang.ref.WeakReference;

public abstract class NativeAdLayout extends FrameLayout {

    public NativeAdLayout(Context context) {
        super(context);

        // FrameLayout kept on top of all children.
        var overlayFrame = new FrameLayout(context);
        overlayFrame.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // overlayFrame is assigned only after this call, so during this first add the addView
        // override below re-raises a null field. The overlay is the only child at this point.
        addView(overlayFrame);
        this.overlayFrame = overlayFrame;

        // The container is built from this layout and the overlay frame.
        adViewContainer = new a72(this, overlayFrame);
    }

    public NativeAdLayout(Context context, AttributeSet attr) {
        super(context, attr);

        // FrameLayout kept on top of all children.
        var overlayFrame = new FrameLayout(context);
        overlayFrame.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(overlayFrame);
        this.overlayFrame = overlayFrame;

        adViewContainer = new a72(this, overlayFrame);
    }

    /**
     * ViewGroup's other addView overloads funnel into this three-argument form, so re-raising the
     * overlay here covers them all.
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Move overlay frame to the top to ensure it is front most among children.
        super.bringChildToFront(overlayFrame);
    }

    /**
     * super.bringChildToFront is called directly so that re-raising the overlay does not recurse
     * into this override.
     */
    @Override
    public final void bringChildToFront(View child) {
        super.bringChildToFront(child);
        // Ensure top-most position only if we're not changing overlayFrame's position.
        if (!CommonUtils.equalsNullSafe(overlayFrame, child)) {
            super.bringChildToFront(overlayFrame);
        }
    }

    /**
     * Returns null both when nothing is stored under the key and when the stored view is not a
     * RelativeContainer.
     */
    public final RelativeContainer getAdChoicesView() {
        var view = adViewContainer.b("3011");
        if (view instanceof RelativeContainer) {
            return (RelativeContainer) view;
        }
        return null;
    }

    public final View getCallToActionView() {
        return adViewContainer.b("3002");
    }

    public final View getHeadlineView() {
        return adViewContainer.b("3001");
    }

    public final View getIconView() {
        return adViewContainer.b("3003");
    }

    public final a72 getNativeAdViewContainer() {
        return adViewContainer;
    }

    public final FrameLayout getOverlayFrame() {
        return overlayFrame;
    }

    public final View getStarRatingView() {
        View view = adViewContainer.b("3009");
        int i = 498335744 - 1471626200;
        return view;
    }

    /**
     * Always returns false, so children keep receiving every event. The method only feeds the
     * event to the ad's trackers, and holds the container's lock throughout.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        var container = adViewContainer;
        synchronized (container) {
            // After destroy has set d, events are ignored.
            if (container.d.get()) {
                return false;
            }

            var nativeAd = container.i;
            if (nativeAd != null) {
                var touchTracker = nativeAd.闥;
                if (touchTracker != null) {
                    // This flag defaults to false and decides whether touchTracker.a sees the
                    // event. The next flag defaults to true and gates every remaining step.
                    boolean reportTouchEventOnInterceptTouchEnabled = (Boolean) nativeAd.瓘.getFlag(
                            "gads:report_touch_event_on_intercept_touch:enabled", Boolean.FALSE,
                            dramerex.is.a);
                    if (reportTouchEventOnInterceptTouchEnabled) {
                        touchTracker.a(container.b, ev);
                    }
                    nativeAd = container.i;
                    if (nativeAd != null && (Boolean) nativeAd.瓘.getFlag(
                            "gads:native_ad_view:on_intercept_touch_event:enabled", Boolean.TRUE,
                            dramerex.is.a)) {
                        var localNativeAd = container.i;
                        // When グ() is true, the weak reference to this layout is recorded only on
                        // ACTION_DOWN. Otherwise it is recorded on any event while
                        // touchTracker.e() is non-zero. A WeakReference keeps the tracker from
                        // holding the layout strongly.
                        if (localNativeAd != null && localNativeAd.グ()) {
                            if (touchTracker.e() != 0 && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                                touchTracker.f = new WeakReference<>(this);
                            }
                        } else if (touchTracker.e() != 0) {
                            touchTracker.f = new WeakReference<>(this);
                        }

                        nativeAd = container.i;
                        if (nativeAd != null) {
                            var touchDispatcher = nativeAd.驐;
                            if (touchDispatcher != null) {
                                touchDispatcher.a(ev);
                            }
                        }

                        // The gesture detector sees the event only while touchTracker.e() is
                        // non-zero.
                        if (touchTracker.e() != 0) {
                            var gestureDetector = container.g;
                            if (gestureDetector != null) {
                                gestureDetector.onTouchEvent(ev);
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * The overlay is added back after clearing. super.addView dispatches into the three-argument
     * override, which also raises the overlay to the front.
     */
    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        super.addView(overlayFrame);
    }

    @Override
    public final void removeView(View view) {
        // Disallow removing overlayFrame.
        if (CommonUtils.equalsNullSafe(overlayFrame, view)) {
            return;
        }
        super.removeView(view);
    }

    /**
     * Each setter stores the view under the same key its getter reads, so the key strings in
     * setter and getter must stay paired.
     */
    public final void setAdChoicesView(RelativeContainer adChoicesView) {
        adViewContainer.a(adChoicesView, "3011");
    }

    public final void setCallToActionView(View callToActionView) {
        adViewContainer.a(callToActionView, "3002");
    }

    public final void setHeadlineView(View headlineView) {
        adViewContainer.a(headlineView, "3001");
    }

    public final void setIconView(View iconView) {
        adViewContainer.a(iconView, "3003");
    }

    public final void setStarRatingView(View starRatingView) {
        adViewContainer.a(starRatingView, "3009");
    }

    /**
     * Runs at most once, because d is checked and set inside the container's lock. It hands the ad
     * to container.c, removes the click and touch listeners, clears h, empties this layout and the
     * asset container, and then nulls the references.
     */
    public final void destroy() {
        var container = adViewContainer;
        synchronized (container) {
            if (!container.d.get()) {
                var nativeAd = container.i;
                if (nativeAd != null) {
                    container.c(nativeAd);
                }
                container.i = null;
                View adView = container.b;
                if (adView != null) {
                    adView.setOnClickListener(null);
                }
                View touchView = container.b;
                if (touchView != null) {
                    touchView.setOnTouchListener(null);
                }
                container.h.clear();
                // removeAllViews on the layout goes through the override above, so the overlay
                // frame is added back even during teardown.
                NativeAdLayout adLayout = container.b;
                if (adLayout != null) {
                    adLayout.removeAllViews();
                }
                ViewGroup assetContainer = container.c;
                if (assetContainer != null) {
                    assetContainer.removeAllViews();
                }
                container.e = null;
                container.b = null;
                container.c = null;
                // d is set last, after the references are released. onInterceptTouchEvent and
                // later destroy calls read it under the same lock.
                container.d.set(true);
                container.g = null;
            }
        }
    }

    public final FrameLayout overlayFrame;
    public final a72 adViewContainer;
}
