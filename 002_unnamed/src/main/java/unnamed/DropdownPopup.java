/*
 * Drop-down list popup anchored to a view. The constructor reads offsets and the background from
 * style attributes into a PopupWindowBase, and setAdapter keeps one observer registered on the
 * current adapter. show builds the HoverListView lazily and measures its height against the space
 * below the anchor. It then either updates a popup that is already visible or configures and shows
 * a new one. dismiss tears the list down so the next show rebuilds it. Hidden PopupWindow methods
 * are looked up reflectively on API 28 and below; newer releases go through PopupApi29.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public class DropdownPopup implements ListPopup {
    /**
     * Width and height follow the ViewGroup.LayoutParams sentinels: -1 is match parent, -2 is wrap
     * content, and any other value is an exact pixel size.
     */
    public final int height;
    public int width;
    public final short windowLayoutType;
    public boolean modal;
    public ParentDataObserver dataSetObserver;
    public HoverListView dropDownList;
    public int horizontalOffset;
    public Rect epicenterBounds;
    /**
     * True once a vertical offset came from XML as a nonzero value or from setVerticalOffset;
     * while false, show derives the offset from the background padding.
     */
    public boolean verticalOffsetSet;
    public final PopupWindowBase popup;
    public final Context context;
    public ListAdapter adapter;
    public View anchorView;
    public final DeferredHostAction hideRunnable;
    public final DeferredHostAction showDropDownRunnable;
    public final Handler handler;
    /**
     * Scratch rectangle that setWidthOverride and show reuse for background padding, so its
     * contents only hold until the next such call.
     */
    public final Rect tempRect;
    public int verticalOffset;
    public int dropDownVerticalOffset = 0;
    public final int maxHeight = Integer.MAX_VALUE;
    /**
     * show pushes overlapAnchor to the popup only while hasOverlapAnchor is true; otherwise the
     * popup keeps its own setting.
     */
    public boolean hasOverlapAnchor;
    public boolean overlapAnchor;
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    public final DropdownTouchListener touchInterceptor = new DropdownTouchListener(this);
    public final DropdownScrollListener scrollListener = new DropdownScrollListener(this, (byte) 1);

    public static final Method setClipToScreenMethod;
    public static final Method setEpicenterBoundsMethod;

    static {
        Method method;
        Method method2;
        // Both lookups run once per class load. A hidden method that is missing leaves its field
        // null, and show then skips that call.
        if (Build.VERSION.SDK_INT <= 28) {
            try {
                method = PopupWindow.class.getDeclaredMethod("setClipToScreenEnabled", Boolean.TYPE);
            } catch (NoSuchMethodException unused) {
                method = null;
            }
            setClipToScreenMethod = method;
            try {
                method2 = PopupWindow.class.getDeclaredMethod("setEpicenterBounds", Rect.class);
            } catch (NoSuchMethodException unused2) {
                method2 = null;
            }
            setEpicenterBoundsMethod = method2;
        } else {
            setClipToScreenMethod = null;
            setEpicenterBoundsMethod = null;
        }
    }

    /**
     * Attributes 0 and 1 of DropDownListView give the horizontal and vertical offsets. A vertical
     * offset of 0 counts as unset, so show may still replace it.
     */
    public DropdownPopup(Context context, AttributeSet attributeSet, int i, int i2) {
        int i3 = -2;
        this.height = -2;
        this.width = -2;
        this.windowLayoutType = (short) 1002;
        this.hideRunnable = new DeferredHostAction(this, (byte) 1);
        this.showDropDownRunnable = new DeferredHostAction(this, (byte) 0);
        this.tempRect = new Rect();
        this.context = context;
        // Handler bound to the context's main looper; it posts showDropDownRunnable and removes
        // hideRunnable.
        this.handler = new Handler(context.getMainLooper());
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.DropDownListView, i, 0);
        this.horizontalOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        this.verticalOffset = dimensionPixelOffset;
        if (dimensionPixelOffset != 0) {
            this.verticalOffsetSet = true;
        }
        obtainStyledAttributes.recycle();
        PopupWindowBase popupWindowBase = new PopupWindowBase(context, attributeSet, i, 0);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, Styleables.PopupWindow, i, 0);
        // Overlap-anchor is applied only when the style defines it, so the popup default stands
        // otherwise.
        if (obtainStyledAttributes2.hasValue(2)) {
            popupWindowBase.setOverlapAnchor(obtainStyledAttributes2.getBoolean(2, false));
        }
        // A nonzero resource id in attribute 0 is loaded through AesEaxUtils.getDrawable. An
        // absent attribute or id 0 falls back to the TypedArray's own drawable, which may be null.
        popupWindowBase.setBackgroundDrawable((!obtainStyledAttributes2.hasValue(0) || (i3 = obtainStyledAttributes2.getResourceId(0, 0)) == 0) ? obtainStyledAttributes2.getDrawable(0) : AesEaxUtils.getDrawable(context, i3));
        obtainStyledAttributes2.recycle();
        this.popup = popupWindowBase;
        // Mode 1 is PopupWindow.INPUT_METHOD_NEEDED; show checks for mode 2 when it asks for the
        // available height.
        popupWindowBase.setInputMethodMode(1);
    }

    @Override
    public final void dismiss() {
        // Clearing the content view and dropping dropDownList makes the next show create and wire
        // a fresh list. A pending hideRunnable is cancelled so it cannot run after dismissal.
        PopupWindowBase popupWindowBase = this.popup;
        popupWindowBase.dismiss();
        popupWindowBase.setContentView(null);
        this.dropDownList = null;
        this.handler.removeCallbacks(this.hideRunnable);
    }

    @Override
    public final HoverListView getListView() {
        return this.dropDownList;
    }

    @Override
    public final boolean isShowing() {
        return this.popup.isShowing();
    }

    public final void setHorizontalOffset(int i) {
        this.horizontalOffset = i;
    }

    public final int getHorizontalOffset() {
        return this.horizontalOffset;
    }

    public final void setVerticalOffset(int i) {
        this.verticalOffset = i;
        this.verticalOffsetSet = true;
    }

    /**
     * Returns 0 while no offset was set explicitly, even if show has written a padding-derived
     * value into verticalOffset.
     */
    public final int getVerticalOffset() {
        if (this.verticalOffsetSet) {
            return this.verticalOffset;
        }
        return 0;
    }

    public final Drawable getPopupBackground() {
        return this.popup.getBackground();
    }

    public final void setPopupBackground(Drawable drawable) {
        this.popup.setBackgroundDrawable(drawable);
    }

    public final void setWidthOverride(int i) {
        // The argument is a content width, so the background's left and right padding is added;
        // e.g. 200 with padding 6 and 6 stores 212. Without a background the value is stored
        // unchanged.
        Drawable popupBackground = getPopupBackground();
        if (popupBackground != null) {
            Rect rect = this.tempRect;
            popupBackground.getPadding(rect);
            i += rect.left + rect.right;
        }
        this.width = i;
    }

    /**
     * Overridable factory; show passes true as the second argument when the popup is not modal.
     */
    public HoverListView createDropDownList(Context context, boolean z) {
        return new HoverListView(context, z);
    }

    @Override
    public final void show() {
        int i;
        int makeMeasureSpec;
        int measureHeightOfChildren;
        int width;
        int i2;
        int i3;
        int i5;
        HoverListView childViewGroup = this.dropDownList;
        Context context = this.context;
        PopupWindowBase popupWindowBase = this.popup;
        // Runs on the first show or the first after dismiss: it builds the list, attaches the
        // adapter and listeners, and installs the list as content. The internal selection listener
        // is set first, and a caller-supplied one replaces it.
        if (childViewGroup == null) {
            HoverListView createDropDownList = createDropDownList(context, !this.modal);
            this.dropDownList = createDropDownList;
            createDropDownList.setAdapter(this.adapter);
            this.dropDownList.setOnItemClickListener(this.itemClickListener);
            this.dropDownList.setFocusable(true);
            this.dropDownList.setFocusableInTouchMode(true);
            this.dropDownList.setOnItemSelectedListener(new DropdownItemSelectedListener(this, (byte) 3));
            this.dropDownList.setOnScrollListener(this.scrollListener);
            AdapterView.OnItemSelectedListener onItemSelectedListener = this.itemSelectedListener;
            if (onItemSelectedListener != null) {
                this.dropDownList.setOnItemSelectedListener(onItemSelectedListener);
            }
            popupWindowBase.setContentView(this.dropDownList);
        } else {
            ViewGroup viewGroup = (ViewGroup) popupWindowBase.getContentView();
        }
        Drawable background = popupWindowBase.getBackground();
        Rect rect = this.tempRect;
        // With a background, its top plus bottom padding is later added to the height. An unset
        // vertical offset becomes minus the top padding; e.g. a top padding of 8 gives an offset
        // of -8.
        if (background != null) {
            background.getPadding(rect);
            int i4 = rect.top;
            i5 = rect.bottom + i4;
            if (!this.verticalOffsetSet) {
                this.verticalOffset = -i4;
            }
        } else {
            rect.setEmpty();
            i5 = 0;
        }
        // Mode 2 is INPUT_METHOD_NOT_NEEDED; passing true lets getMaxAvailableHeight ignore bottom
        // decorations such as the soft keyboard.
        boolean z = popupWindowBase.getInputMethodMode() == 2;
        int maxAvailableHeight = popupWindowBase.getMaxAvailableHeight(this.anchorView, this.verticalOffset, z);
        int i6 = this.height;
        // A match-parent height takes all available space plus background padding without
        // measuring children.
        if (i6 == -1) {
            measureHeightOfChildren = maxAvailableHeight + i5;
        } else {
            int i7 = this.width;
            // Wrap content caps the width at screen width minus background padding (AT_MOST). An
            // exact width is used as is (EXACTLY), and match parent takes screen width minus
            // padding (EXACTLY). E.g. a 1080 screen with 8+8 padding gives AT_MOST 1064.
            if (i7 == -2) {
                makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels - (rect.left + rect.right), Integer.MIN_VALUE);
            } else if (i7 != -1) {
                makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(i7, 1073741824);
            } else {
                makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels - (rect.left + rect.right), 1073741824);
            }
            int measureHeightOfChildren2 = this.dropDownList.measureHeightOfChildren(makeMeasureSpec, maxAvailableHeight);
            int padding;
            // Padding is added only when rows measured above 0, so an empty adapter yields height
            // 0. E.g. 300 of rows, list padding 4+4 and background 8+8 give 324.
            if (measureHeightOfChildren2 > 0) {
                int paddingTop = this.dropDownList.getPaddingTop();
                padding = this.dropDownList.getPaddingBottom() + paddingTop + i5;
            } else {
                padding = 0;
            }
            measureHeightOfChildren = measureHeightOfChildren2 + padding;
        }
        boolean z2 = popupWindowBase.getInputMethodMode() == 2;
        popupWindowBase.setWindowLayoutType(this.windowLayoutType);
        // Already visible: the popup is only resized and repositioned via update, and nothing
        // happens if the anchor has left its window.
        if (popupWindowBase.isShowing()) {
            if (!this.anchorView.isAttachedToWindow()) {
                return;
            }
            int i8 = this.width;
            if (i8 == -1) {
                i8 = -1;
            } else if (i8 == -2) {
                // A wrap-content width resolves to the anchor's current width.
                i8 = this.anchorView.getWidth();
            }
            int i9 = this.height;
            // For a match-parent height, the popup's width and height are reset first. With the
            // input method not needed, the window height is set to 0 while the measured value is
            // kept for update; otherwise both become -1.
            if (i9 == -1) {
                if (!z2) {
                    measureHeightOfChildren = -1;
                }
                if (z2) {
                    if (this.width == -1) {
                        i2 = -1;
                    } else {
                        i2 = 0;
                    }
                    popupWindowBase.setWidth(i2);
                    popupWindowBase.setHeight(0);
                } else {
                    if (this.width == -1) {
                        i3 = -1;
                    } else {
                        i3 = 0;
                    }
                    popupWindowBase.setWidth(i3);
                    popupWindowBase.setHeight(-1);
                }
            } else if (i9 != -2) {
                measureHeightOfChildren = i9;
            }
            popupWindowBase.setOutsideTouchable(true);
            // Any negative width or height is turned into -1 before update.
            if (i8 >= 0) {
                width = i8;
            } else {
                width = -1;
            }
            if (measureHeightOfChildren < 0) {
                measureHeightOfChildren = -1;
            }
            popupWindowBase.update(this.anchorView, this.horizontalOffset, this.verticalOffset, width, measureHeightOfChildren);
            return;
        }
        // Not yet showing: the same width and height rules are resolved, then the window is
        // configured and shown.
        int i10 = this.width;
        if (i10 == -1) {
            i = -1;
        } else if (i10 == -2) {
            i = this.anchorView.getWidth();
        } else {
            i = i10;
        }
        int i11 = this.height;
        if (i11 == -1) {
            measureHeightOfChildren = -1;
        } else if (i11 != -2) {
            measureHeightOfChildren = i11;
        }
        popupWindowBase.setWidth(i);
        popupWindowBase.setHeight(measureHeightOfChildren);
        // Screen clipping is enabled reflectively on API 28 and below. Any invocation failure is
        // swallowed, leaving the platform default.
        if (Build.VERSION.SDK_INT <= 28) {
            Method method = setClipToScreenMethod;
            if (method != null) {
                try {
                    method.invoke(popupWindowBase, Boolean.TRUE);
                } catch (Exception unused) {
                }
            }
        } else {
            PopupApi29.setClipToScreen(popupWindowBase);
        }
        popupWindowBase.setOutsideTouchable(true);
        // The touch interceptor is installed before showAsDropDown, so it is in place from the
        // first touch.
        popupWindowBase.setTouchInterceptor(this.touchInterceptor);
        if (this.hasOverlapAnchor) {
            popupWindowBase.setOverlapAnchor(this.overlapAnchor);
        }
        if (Build.VERSION.SDK_INT <= 28) {
            Method method2 = setEpicenterBoundsMethod;
            if (method2 != null) {
                try {
                    // Epicenter bounds may be null and are forwarded as they are.
                    method2.invoke(popupWindowBase, new Object[]{this.epicenterBounds});
                } catch (Exception unused2) {
                }
            }
        } else {
            PopupApi29.setEpicenterBounds(popupWindowBase, this.epicenterBounds);
        }
        popupWindowBase.showAsDropDown(this.anchorView, this.horizontalOffset, this.verticalOffset, this.dropDownVerticalOffset);
        // The selection is cleared on open. The selection highlight is also hidden when the popup
        // is not modal or the list is in touch mode.
        this.dropDownList.setSelection(-1);
        if (!this.modal || this.dropDownList.isInTouchMode()) {
            HoverListView childViewGroup2 = this.dropDownList;
            if (childViewGroup2 != null) {
                childViewGroup2.setListSelectionHidden(true);
                childViewGroup2.requestLayout();
            }
        }
        // Non-modal popups post showDropDownRunnable to the main looper, so it runs after this
        // call returns.
        if (!this.modal) {
            this.handler.post(this.showDropDownRunnable);
        }
    }

    /**
     * The observer is created once and reused. Before the swap it is unregistered from the old
     * adapter, so it is never registered on two adapters. A null adapter leaves it unregistered,
     * and a list that already exists gets the new adapter at once.
     */
    public void setAdapter(ListAdapter listAdapter) {
        ParentDataObserver parentDataObserver = this.dataSetObserver;
        if (parentDataObserver == null) {
            this.dataSetObserver = new ParentDataObserver(this, (byte) 2);
        } else {
            ListAdapter listAdapter2 = this.adapter;
            if (listAdapter2 != null) {
                listAdapter2.unregisterDataSetObserver(parentDataObserver);
            }
        }
        this.adapter = listAdapter;
        if (listAdapter != null) {
            listAdapter.registerDataSetObserver(this.dataSetObserver);
        }
        HoverListView childViewGroup = this.dropDownList;
        if (childViewGroup != null) {
            childViewGroup.setAdapter(this.adapter);
        }
    }
}
