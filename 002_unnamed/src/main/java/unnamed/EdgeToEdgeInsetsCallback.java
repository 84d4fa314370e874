/*
 * Keeps a bottom sheet's top padding in step with the top inset and switches the window's
 * system-bar appearance as the sheet reaches or leaves the top edge. The constructor decides once
 * whether the sheet's own background is light, checking the sheet shape's fill color first, then
 * the view's background tint list, then the background drawable's tint. setWindow stores the
 * window and reads its current appearance. The layout, state and laid-out callbacks all route to
 * updatePadding, which needs a window set before it can change the appearance but adjusts the
 * padding either way.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeInsetsCallback extends InsetsCallbackBase {
    public final InsetsHolder insets;
    public Window window;
    /**
     * Appearance the window had when setWindow last attached it; it is restored once the sheet
     * moves back below the top inset.
     */
    public boolean lightAppearance;
    /**
     * Whether the sheet background is light, or null when no tint color was found; null falls back
     * to lightAppearance.
     */
    public final Boolean lightOverride;

    public EdgeToEdgeInsetsCallback(View paddedView, InsetsHolder insetsHolder) {
        this.insets = insetsHolder;
        SheetShapeDrawable shapeDrawable = BottomSheetBehavior.from(paddedView).ص;
        ColorStateList sheetState;
        if (shapeDrawable != null) {
            sheetState = shapeDrawable.drawableState.fillColor;
        } else {
            sheetState = paddedView.getBackgroundTintList();
        }
        if (sheetState != null) {
            int tint = sheetState.getDefaultColor();
            // A color of 0 counts as dark; otherwise a luminance above 0.5 counts as light.
            // Returning here skips the drawable tint fallback below.
            this.lightOverride = Boolean.valueOf(tint != 0 && ColorConverter.luminance(tint) > 0.5d);
            return;
        }
        ColorStateList bgTint = DrawableUtils.getBackgroundTint(paddedView.getBackground());
        Integer defaultColor = bgTint != null ? Integer.valueOf(bgTint.getDefaultColor()) : null;
        if (defaultColor != null) {
            int tint2 = defaultColor.intValue();
            this.lightOverride = Boolean.valueOf(tint2 != 0 && ColorConverter.luminance(tint2) > 0.5d);
        } else {
            this.lightOverride = null;
        }
    }

    public final void setWindow(Window window) {
        // Only a change of window re-reads the appearance, so passing the same window again keeps
        // the stored value.
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View decorView = window.getDecorView();
                KeyboardController keyboardController = new KeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                // Pick the insets controller implementation for the running API level
                this.lightAppearance = (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : sdk >= 26 ? new InsetsControllerApi26(window, keyboardController)
                        : new InsetsControllerBase(window, keyboardController))
                        .isLightAppearance();
            }
        }
    }

    @Override
    public final void onLayoutChanged(View view) {
        this.updatePadding(view);
    }

    @Override
    public final void onStateChanged(View view, int state) {
        this.updatePadding(view);
    }

    public final void updatePadding(View view) {
        // While the sheet overlaps the inset, the padding pushes its content below it. Example:
        // top inset 48 and view top 20 give a top padding of 28. The appearance follows the sheet
        // color when it is known.
        if (view.getTop() < this.insets.getTopInset()) {
            Window window = this.window;
            if (window != null) {
                boolean lightAppearance = this.lightOverride != null ? this.lightOverride.booleanValue() : this.lightAppearance;
                View decorView = window.getDecorView();
                KeyboardController keyboardController = new KeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : sdk >= 26 ? new InsetsControllerApi26(window, keyboardController)
                        : new InsetsControllerBase(window, keyboardController))
                        .setAppearance(lightAppearance);
            }
            view.setPadding(view.getPaddingLeft(), this.insets.getTopInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
        } else if (view.getTop() != 0) {
            Window window = this.window;
            if (window != null) {
                boolean lightAppearance = this.lightAppearance;
                View decorView = window.getDecorView();
                KeyboardController keyboardController = new KeyboardController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, keyboardController)
                        : sdk >= 30 ? new InsetsControllerApi30(window, keyboardController)
                        : sdk >= 26 ? new InsetsControllerApi26(window, keyboardController)
                        : new InsetsControllerBase(window, keyboardController))
                        .setAppearance(lightAppearance);
            }
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    @Override
    public final void onViewLaidOut(View view) {
        this.updatePadding(view);
    }
}
