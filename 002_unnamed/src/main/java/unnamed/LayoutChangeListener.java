/*
 * One View.OnLayoutChangeListener serves several unrelated targets, and the mode byte picks how
 * target is cast and used. Modes 0 and the default branch are one-shot: they remove themselves,
 * then start a postponed enter transition or resume a continuation with Unit. Mode 2 sizes and
 * offsets a SearchView's dropdown to match its anchor. Mode 3 records a view's screen x and
 * visible frame into a ChipTextDrawable on every layout.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.lorsaza.gphone.acc.wnd.AppOptsWnd;
import kotlin.Unit;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte mode;
    public final Object target;

    /**
     * Callers must pair each mode with the matching target type, or the cast in onLayoutChange
     * throws ClassCastException.
     */
    public LayoutChangeListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        byte mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    // The listener is removed before acting, so later layouts never start the
                    // transition again.
                    view.removeOnLayoutChangeListener(this);
                    AppOptsWnd fragment = (AppOptsWnd) target;
                    fragment.startPostponedEnterTransition();
                    return;
                }
            case 1:
                throw new NullPointerException();
            case 2:
                {
                    SearchView searchView = (SearchView) target;
                    AutoCompleteTextView autoCompleteTextView = searchView.鸔;
                    View anchorView = searchView.襺;
                    // An anchor one pixel wide or less is treated as not yet laid out, and the
                    // dropdown is left unchanged.
                    if (anchorView.getWidth() > 1) {
                        Context context = searchView.getContext();
                        Resources resources = context.getResources();
                        int searchAutoCompleteOffset =
                                searchView.鱁.getPaddingLeft();
                        Rect dropDownPadding = new Rect();
                        int searchAutoCompleteHorizontalPadding;
                        int iconOffset = 0;
                        boolean isLayoutRtl = SdkVersionCompat.loaded;
                        int displayMetricsPad;
                        int i = searchView.getLayoutDirection();
                        // displayMetricsPad is 1 for right-to-left layouts and 0 otherwise, and it
                        // selects the offset formula below.
                        if (i == View.LAYOUT_DIRECTION_RTL) {
                            displayMetricsPad = 1;
                        } else {
                            displayMetricsPad = 0;
                        }
                        // When the 鶺 flag is set, room for the item icon and its text padding is
                        // added to iconOffset.
                        if (searchView.鶺) {
                            iconOffset =
                                    resources.getDimensionPixelSize(R.dimen.tm_dropdownitem_icon_width) +
                                            resources.getDimensionPixelSize(
                                                    R.dimen.tm_dropdownitem_text_padding_left);
                        }
                        autoCompleteTextView
                                .getDropDownBackground()
                                .getPadding(dropDownPadding);
                        // Example: with drop-down padding left 8, an offset of 16 and no icon, RTL
                        // gives an offset of -8 and LTR gives 16 - (8 + 0) = 8.
                        if (displayMetricsPad != 0) {
                            searchAutoCompleteHorizontalPadding = -dropDownPadding.left;
                        } else {
                            searchAutoCompleteHorizontalPadding =
                                    searchAutoCompleteOffset - (dropDownPadding.left +
                                            iconOffset);
                        }
                        autoCompleteTextView
                                .setDropDownHorizontalOffset(
                                        searchAutoCompleteHorizontalPadding);
                        // Continuing that example, with an anchor 300 wide and right padding 8,
                        // the width is 300 + 8 + 8 + 0 - 16 = 300.
                        int dropDownWidth = anchorView.getWidth() + dropDownPadding.left +
                                dropDownPadding.right +
                                iconOffset -
                                searchAutoCompleteOffset;

                        int i1 = dropDownWidth;
                        autoCompleteTextView.setDropDownWidth(i1);
                    }
                    return;
                }
            case 3:
                {
                    ChipTextDrawable chipTextDrawable = (ChipTextDrawable) target;
                    int[] location = new int[2];
                    // location[0] is the view's x on screen, stored as the drawable's horizontal
                    // offset.
                    view.getLocationOnScreen(location);
                    int i2 = location[0];
                    chipTextDrawable.horizontalOffset = i2;
                    Rect rect = chipTextDrawable.anchorRect;
                    // The drawable's existing anchorRect is filled in place with the visible
                    // display frame, so no new Rect is assigned.
                    view.getWindowVisibleDisplayFrame(rect);
                    return;
                }
            default:
                {
                    // Removing itself first means the continuation is resumed once, on the first
                    // layout change only.
                    view.removeOnLayoutChangeListener(this);
                    PendingContinuation obj = (PendingContinuation) target;
                    obj.resumeWith(Unit.INSTANCE);
                    return;
                }
        }
    }
}
