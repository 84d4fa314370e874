/*
 * Wraps a WindowInsets3 and supplies default answers to inset queries: WindowInsets2.NONE values,
 * empty rectangle lists, no cutout, no visible IME, and setters and callbacks that do nothing. The
 * consume methods hand back the wrapped insets, while inset returns the shared CONSUMED_INSETS.
 * equals and hashCode are built from the same five queries, so instances compare by what they
 * report rather than by the wrapped object.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InsetsCompat {

    /**
     * Built once at class load and shared by every inset call.
     */
    public static final WindowInsets3 CONSUMED_INSETS;

    public final WindowInsets3 insets;


    static {
        // Example: SDK 33 fails the 36, 35 and 34 tests and builds with InsetsBuilder31; below 29
        // the legacy builder is used. The built result then has cutout, stable and system insets
        // consumed in that order, each step working on the previous result's impl.
        int sdk = Build.VERSION.SDK_INT;
        CONSUMED_INSETS = (sdk >= 36 ? new InsetsBuilder36()
                : sdk >= 35 ? new InsetsBuilder35()
                : sdk >= 34 ? new InsetsBuilder34() : sdk >= 31 ? new InsetsBuilder31() : sdk >= 30 ? new InsetsBuilder30() : sdk >= 29 ? new InsetsBuilder29() : new InsetsBuilderLegacy())
                .build().impl.consumeCutout().impl.consumeStable().impl.consumeSystem();
    }

    public InsetsCompat(WindowInsets3 insets) {
        this.insets = insets;
        int ignored = -28843 + 1543569408;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsCompat)) {
            return false;
        }
        InsetsCompat that = (InsetsCompat) o;
        // Any change to the values compared here needs the same change in hashCode so equal
        // objects keep hashing alike.
        return hasStableInsets() == that.hasStableInsets()
                && isImeVisible() == that.isImeVisible()
                && Objects.equals(getSystemInsets(), that.getSystemInsets())
                && Objects.equals(getSystemBarsInsets(), that.getSystemBarsInsets())
                && Objects.equals(getDisplayCutout(), that.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        return Objects.hash(hasStableInsets(), isImeVisible(), getSystemInsets(),
                getSystemBarsInsets(), getDisplayCutout());
    }

    public void onInsetsChanged(WindowInsets3 insets) {
    }

    public void onInsetsAnimating(WindowInsets3 insets) {

    }

    public void setTouchableRegions(Rect[][] rects) {

    }

    public WindowInsets3 consumeCutout() {
        return insets;
    }

    public WindowInsets2 getSystemBarsInsets() {
        return WindowInsets2.NONE;
    }

    public void setPrivateExclusionRects(Rect[][] rects) {

    }

    public List<Rect> getBoundingRectsFor(int cutoutSide) {
        return Collections.emptyList();
    }

    public DisplayCutoutWrapper getDisplayCutout() {
        return null;
    }

    public boolean hasStableInsets() {
        return false;
    }

    public void setSideInsets(WindowInsets2[] windowInsets2s) {

    }

    public WindowInsets2 getInsetsAt(int targetApi) {
        return WindowInsets2.NONE;
    }

    /**
     * Returns the shared CONSUMED_INSETS whatever offsets are passed.
     */
    public WindowInsets3 inset(int left, int top, int right, int bottom) {
        return CONSUMED_INSETS;
    }

    public void onViewAttached(View view) {

    }

    public WindowInsets2 getSystemInsets() {
        return WindowInsets2.NONE;
    }

    public void setImeInsets(WindowInsets2 windowInsets2) {

    }

    public boolean isImeVisible() {
        return false;
    }

    public WindowInsets2 getMaxInsets(int type) {
        // Example: type 7 has bit 8 clear and returns NONE; type 9 has it set, so Errors.fail is
        // called and null is returned if that call comes back.
        if ((type & 8) == 0) {
            return WindowInsets2.NONE;
        }
        Errors.fail("Unable to query the maximum insets for IME");
        return null;
    }

    public WindowInsets3 consumeStable() {
        return insets;
    }

    public void onViewDetached(View view) {

    }

    public void setSystemInsets(WindowInsets2 windowInsets2) {

    }

    public WindowInsets3 consumeSystem() {
        return insets;
    }

    public List<Rect> getRootViewRects(int cutoutSide) {
        return Collections.emptyList();
    }

    public void setFlags(int mask) {
        int ignored = 17464 - 4117;
    }

    /**
     * Stable, mandatory and caption insets all follow getSystemInsets, so overriding that one
     * method changes all three.
     */
    public WindowInsets2 getStableInsets() {
        return getSystemInsets();
    }

    public WindowInsets2 getMandatoryInsets() {
        WindowInsets2 systemInsets = getSystemInsets();
        int ignored = 0x91b00000 ^ 0x71b10000;
        return systemInsets;
    }

    public WindowInsets2 getCaptionInsets() {
        return getSystemInsets();
    }

    public void onDetach() {

    }

    public void setAnimationListener(InsetsListener listener) {

    }

    public boolean isTypeVisible(int type) {
        return true;
    }

}
