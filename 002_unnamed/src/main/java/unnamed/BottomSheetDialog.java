/*
 * Dialog that hosts its content inside an inflated container holding a coordinator layout and a
 * bottom-sheet frame driven by BottomSheetBehavior. Every setContentView variant goes through
 * wrapContent, which builds the container lazily through ensureContainer and places the caller's
 * view inside the sheet. The cancelable flag is pushed into the behavior's hideable setting and
 * into the AdRequestTask helper, both when it changes and when the window attaches. Window attach
 * and detach also link and unlink the edge-to-edge helper and apply inset fitting from the
 * navigation bar color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.insets.ProtectionLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetDialog extends Dialog2
{
    public BottomSheetBehavior bottomSheetBehavior;
    public FrameLayout bottomSheet;
    /**
     * Last value passed to setCanceledOnTouchOutside; canceledOnTouchOutsideSet records that the
     * setter has been called at least once.
     */
    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;
    public boolean cancelable;
    public SheetCallback bottomSheetCallback;
    public EdgeToEdgeHelper edgeToEdgeHelper;
    public boolean edgeToEdgeEnabled;
    /**
     * containerLayout, coordinatorLayout, bottomSheet, bottomSheetBehavior and lifecycleHelper
     * stay null until ensureContainer first runs.
     */
    public CoordinatorLayout coordinatorLayout;
    public FrameLayout containerLayout;
    public AdRequestTask lifecycleHelper;

    @Override
    public final void cancel() {
        // A missing behavior means the container was never built, so it is built here before the
        // superclass cancel runs.
        if (this.bottomSheetBehavior == null) {
            this.ensureContainer();
        }
        super.cancel();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        final Window window = this.getWindow();
        if (window != null) {
            final boolean edgeToEdgeEnabled = this.edgeToEdgeEnabled;
            final int sdkInt = Build.VERSION.SDK_INT;
            int navigationBarColor;
            // From API 35 the color is taken as 0, whose alpha is 0, so an enabled edge-to-edge
            // mode always draws under the bar there.
            if (sdkInt < 35) {
                navigationBarColor = window.getNavigationBarColor();
            }
            else {
                navigationBarColor = 0;
            }
            // Example: edge-to-edge on, API 34, opaque bar color with alpha 255 gives false, so
            // the layouts fit system windows and the nav-bar call gets true.
            final boolean drawUnderNavBar = edgeToEdgeEnabled && Color.alpha(navigationBarColor) < 255;
            if (this.containerLayout != null) {
                this.containerLayout.setFitsSystemWindows(drawUnderNavBar ^ true);
            }
            final CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
            if (coordinatorLayout != null) {
                coordinatorLayout.setFitsSystemWindows(drawUnderNavBar ^ true);
            }
            ResultKt.setLightNavBar(window, drawUnderNavBar ^ true);
            final EdgeToEdgeHelper edgeToEdgeHelper = this.edgeToEdgeHelper;
            if (edgeToEdgeHelper != null) {
                edgeToEdgeHelper.attachToWindow(window);
            }
        }
        // The helper exists only after ensureContainer; without it the cancelable handling below
        // is skipped.
        final AdRequestTask lifecycleHelper;
        if ((lifecycleHelper = this.lifecycleHelper) == null) {
            return;
        }
        // Same branch as in setCancelable, repeated here so the current flag applies once the
        // window is attached.
        if (this.cancelable) {
            lifecycleHelper.setDraggable(false);
        }
        else {
            final BackCallbackRegistrar backCallbackRegistrar = (BackCallbackRegistrar)lifecycleHelper.configChanges;
            if (backCallbackRegistrar != null) {
                backCallbackRegistrar.unregister((View)lifecycleHelper.sheetView);
            }
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final Window window = this.getWindow();
        if (window != null) {
            final int sdkInt = Build.VERSION.SDK_INT;
            // The status bar color is only set below API 35; the flags and layout are applied on
            // every version.
            if (sdkInt < 35) {
                window.setStatusBarColor(0);
            }
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        final EdgeToEdgeHelper edgeToEdgeHelper = this.edgeToEdgeHelper;
        if (edgeToEdgeHelper != null) {
            // Passing null unlinks the helper from the window linked in onAttachedToWindow.
            edgeToEdgeHelper.attachToWindow(null);
        }
        final AdRequestTask lifecycleHelper = this.lifecycleHelper;
        if (lifecycleHelper == null) {
            return;
        }
        final BackCallbackRegistrar backCallbackRegistrar = (BackCallbackRegistrar)lifecycleHelper.configChanges;
        if (backCallbackRegistrar != null) {
            backCallbackRegistrar.unregister((View)lifecycleHelper.sheetView);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            return;
        }
        // Runs on every start, so a sheet whose behavior state is 5 is put into state 4 before
        // being shown again; with no container built this does nothing.
        if (bottomSheetBehavior.state == 5) {
            bottomSheetBehavior.setState(4);
        }
    }

    @Override
    public final void setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        // Repeating the current value does nothing beyond the superclass call.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            final BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior;
            if (bottomSheetBehavior != null) {
                // Hideability always mirrors cancelable once the behavior exists; before that,
                // ensureContainer copies the flag when it builds it.
                bottomSheetBehavior.setHideable(cancelable);
            }
            // Without a window or helper the change is kept only in the field and in the behavior;
            // onAttachedToWindow applies it later.
            if (this.getWindow() == null) {
                return;
            }
            final AdRequestTask lifecycleHelper = this.lifecycleHelper;
            if (lifecycleHelper == null) {
                return;
            }
            if (this.cancelable) {
                lifecycleHelper.setDraggable(false);
            }
            else {
                final BackCallbackRegistrar backCallbackRegistrar = (BackCallbackRegistrar)lifecycleHelper.configChanges;
                if (backCallbackRegistrar != null) {
                    backCallbackRegistrar.unregister((View)lifecycleHelper.sheetView);
                }
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(final boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Allowing touch-outside cancel forces the cancelable field to true; this sets the field
        // directly without going through setCancelable.
        if (canceledOnTouchOutside && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void setContentView(final int layoutResId) {
        super.setContentView(this.wrapContent(layoutResId, null, null));
    }

    @Override
    public final void setContentView(final View view) {
        super.setContentView(this.wrapContent(0, view, null));
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams layoutParams) {
        super.setContentView(this.wrapContent(0, view, layoutParams));
    }

    /**
     * Idempotent: the first call inflates the container and wires the behavior; later calls return
     * at once.
     */
    public final void ensureContainer() {
        if (this.containerLayout != null) {
            return;
        }
        final FrameLayout containerLayout = (FrameLayout)View.inflate(this.getContext(), 2131493263, null);
        this.containerLayout = containerLayout;
        final ProtectionLayout protectionLayout = (ProtectionLayout)containerLayout.findViewById(2131297617);
        this.coordinatorLayout = (CoordinatorLayout)containerLayout.findViewById(2131296611);
        this.bottomSheet = (FrameLayout)this.containerLayout.findViewById(2131296644);
        final BottomSheetBehavior bottomSheetBehavior = this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
        final SheetCallback bottomSheetCallback = this.bottomSheetCallback;
        final ArrayList callbacks = bottomSheetBehavior.callbacks;
        // The contains check keeps the callback from being registered twice on the behavior.
        if (!callbacks.contains(bottomSheetCallback)) {
            callbacks.add(bottomSheetCallback);
        }
        this.bottomSheetBehavior.setHideable(this.cancelable);
        this.lifecycleHelper = new AdRequestTask(this.bottomSheetBehavior, this.bottomSheet);
    }

    /**
     * Either a layout id (with a null view) or a ready view is expected. A layout id is inflated
     * against the coordinator without attaching, so its root keeps parent-aware layout params. The
     * returned container, not the caller's view, becomes the real dialog content.
     */
    public final FrameLayout wrapContent(final int layoutResId, View view, final ViewGroup.LayoutParams layoutParams) {
        this.ensureContainer();
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.containerLayout.findViewById(2131296611);
        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, coordinatorLayout, false);
        }
        if (this.edgeToEdgeEnabled) {
            final FrameLayout containerLayout = this.containerLayout;
            ViewListener.setInsetsListener(containerLayout, new WrapperHolder(this, (byte)8));
        }
        // Clearing the sheet first means each setContentView replaces the previous content instead
        // of stacking views.
        this.bottomSheet.removeAllViews();
        final FrameLayout bottomSheet = this.bottomSheet;
        if (layoutParams == null) {
            bottomSheet.addView(view);
        }
        else {
            bottomSheet.addView(view, layoutParams);
        }
        // Listeners are set again on each call; setting a listener replaces the old one, so
        // repeated calls do not pile them up.
        coordinatorLayout.findViewById(2131297830).setOnClickListener(new ButtonClickListener(this, (byte)4));
        ViewCompat.setAccessibilityDelegate(this.bottomSheet, new AccessibilityDelegateWrapper(this, (byte)1));
        this.bottomSheet.setOnTouchListener(new TouchListener((byte)1));
        return this.containerLayout;
    }

    public BottomSheetDialog(final Context context, final int themeResId) {
        super(context, themeResId);
    }
}
