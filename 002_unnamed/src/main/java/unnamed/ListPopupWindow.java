/*
 * Drives a dropdown list shown in a PopupMenuWindow anchored to a view. The constructor reads
 * offsets and background from styled attributes, and setAdapter2 wires the adapter and a data
 * observer. show builds the HoverListView on first use, measures it against the space around the
 * anchor, and then either updates the visible popup or configures and opens it. dismiss tears the
 * list down so the next show rebuilds it. anchorView must be set before show. Hidden PopupWindow
 * features are reached by reflection up to API 28 and through PopupWindowHelper above it.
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
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public class ListPopupWindow implements PopupController {
    /**
     * Stays null on API 29 and above, or when the lookup fails. In either case show skips the
     * reflective call.
     */
    public static final Method setClipToScreenEnabledMethod;
    public static final Method setEpicenterBoundsMethod;
    public ListAdapter adapter;
    public final Context context;
    public ListDataObserver dataSetObserver;
    public HoverListView dropDownList;
    public AdapterView.OnItemClickListener itemClickListener;
    public AdapterView.OnItemSelectedListener itemSelectedListener;
    public final Handler handler;
    public int horizontalOffset = 0;
    public int verticalOffset = 0;
    public final int dropDownWidthMode = -2;
    /**
     * -2 takes the anchor's width when shown and is measured at most the screen width. -1 fills
     * the screen width less background padding. Any other value is an exact pixel width.
     */
    public int dropDownWidth = -2;
    public final short windowLayoutType = 1002;
    /**
     * Once true, show keeps verticalOffset instead of replacing it with the negated background top
     * padding.
     */
    public boolean verticalOffsetSet = false;
    public int dropDownGravity = 0;
    public final int maxDropDownHeight = Integer.MAX_VALUE;

    /**
     * Both tasks share the DropdownTask type and are told apart by the variant byte: show posts
     * showDropDownRunnable, and dismiss removes hideSelectorRunnable.
     */
    public final DropdownTask hideSelectorRunnable = new DropdownTask(this, (byte) 1);
    public final TouchInterceptor touchInterceptor = new TouchInterceptor(this);
    public final ScrollListener scrollListener = new ScrollListener(this, (byte) 1);
    public final DropdownTask showDropDownRunnable = new DropdownTask(this, (byte) 0);
    /**
     * A scratch rect for background padding, overwritten by each show and setContentWidth call.
     */
    public final Rect tempRect = new Rect();
    public Rect epicenterBounds;
    public View anchorView;
    public boolean dropDownAlwaysVisible = false;
    public boolean overlapAnchor;
    public boolean hasOverlapAnchor;
    public final PopupMenuWindow popup;

    // Hidden PopupWindow methods are only reached by reflection up to API 28.
    static {
        Method clipToScreenMethod = null;
        Method epicenterMethod = null;
        if (Build.VERSION.SDK_INT <= 28) {
            // Each lookup fails on its own, so one method can be found while the other stays null.
            try {
                clipToScreenMethod = PopupWindow.class.getDeclaredMethod("setClipToScreenEnabled", boolean.class);
            } catch (NoSuchMethodException e) {
            }
            try {
                epicenterMethod = PopupWindow.class.getDeclaredMethod("setEpicenterBounds", Rect.class);
            } catch (NoSuchMethodException e) {
            }
        }
        setClipToScreenEnabledMethod = clipToScreenMethod;
        setEpicenterBoundsMethod = epicenterMethod;
    }

    @Override // unnamed.PopupController
    public final HoverListView getAnchor() {
        return this.dropDownList;
    }

    public ListPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        // Runnables posted to this handler run on the main looper, which is the UI thread.
        this.handler = new Handler(context.getMainLooper());
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceStyleable.LIST_POPUP_WINDOW, defStyleAttr, 0);
        this.horizontalOffset = a.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset = a.getDimensionPixelOffset(1, 0);
        this.verticalOffset = dimensionPixelOffset;
        // A zero vertical offset counts as unset, so show may still replace it with the negated
        // background top padding.
        if (dimensionPixelOffset != 0) {
            this.verticalOffsetSet = true;
        }
        a.recycle();
        PopupMenuWindow popupMenuWindow = new PopupMenuWindow(context, attrs, defStyleAttr, 0);
        TypedArray a2 = context.obtainStyledAttributes(attrs, ResourceStyleable.POPUP_WINDOW, defStyleAttr, 0);
        if (a2.hasValue(2)) {
            popupMenuWindow.setOverlapAnchor(a2.getBoolean(2, false));
        }
        int resourceId;
        Drawable drawable;
        // A resource id is resolved through CommonUtils2.loadDrawable. Without one, the
        // TypedArray's own drawable, which may be null, is used.
        if (a2.hasValue(0) && (resourceId = a2.getResourceId(0, 0)) != 0) {
            drawable = CommonUtils2.loadDrawable(context, resourceId);
        } else {
            drawable = a2.getDrawable(0);
        }
        popupMenuWindow.setBackgroundDrawable(drawable);
        a2.recycle();
        this.popup = popupMenuWindow;
        // Mode 1 is INPUT_METHOD_NEEDED, so the mode-2 checks in show are false unless the mode is
        // changed later.
        popupMenuWindow.setInputMethodMode(1);
    }

    @Override // unnamed.PopupController
    public final void show() {
        int i;
        final int j;
        Context context = this.context;
        PopupMenuWindow popupMenuWindow = this.popup;
        int height;
        // The list view is created lazily and again after dismiss clears it, and the adapter and
        // listeners are reattached each time.
        if (this.dropDownList == null) {
            HoverListView createDropDownListView = createDropDownListView(context, !this.dropDownAlwaysVisible);
            this.dropDownList = createDropDownListView;
            createDropDownListView.setAdapter(this.adapter);
            this.dropDownList.setOnItemClickListener(this.itemClickListener);
            this.dropDownList.setFocusable(true);
            this.dropDownList.setFocusableInTouchMode(true);
            this.dropDownList.setOnItemSelectedListener(new ItemSelectedListener(this, (byte) 3));
            this.dropDownList.setOnScrollListener(this.scrollListener);
            AdapterView.OnItemSelectedListener onItemSelectedListener = this.itemSelectedListener;
            // A caller-supplied selection listener replaces the internal ItemSelectedListener
            // installed just above.
            if (onItemSelectedListener != null) {
                this.dropDownList.setOnItemSelectedListener(onItemSelectedListener);
            }
            popupMenuWindow.setContentView(this.dropDownList);
        } else {
            ViewGroup viewGroup = (ViewGroup) popupMenuWindow.getContentView();
        }
        Rect rect = this.tempRect;
        Drawable background = popupMenuWindow.getBackground();
        // j is the background's vertical padding, added to the measured list height. For example,
        // top 8 and bottom 8 give 16. Without an explicit offset the popup is shifted up by the
        // top padding, here to -8.
        if (background != null) {
            background.getPadding(rect);
            j = rect.top + rect.bottom;
            if (!this.verticalOffsetSet) {
                this.verticalOffset = -rect.top;
            }
        } else {
            rect.setEmpty();
            j = 0;
        }
        // The last argument is true only in input method mode 2.
        int maxAvailableHeight = popupMenuWindow.getMaxAvailableHeight(this.anchorView, this.verticalOffset, popupMenuWindow.getInputMethodMode() == 2);
        int i2 = this.dropDownWidthMode;
        if (i2 != -1) {
            int i3 = this.dropDownWidth;
            if (i3 == -2) {
                // Wrap width measures at most the screen width less horizontal padding. For
                // example, a 1080 px screen with 8 + 8 padding allows up to 1064.
                i = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels - (rect.left + rect.right), Integer.MIN_VALUE);
            } else if (i3 == -1) {
                // Match-parent width measures exactly that reduced width, while any other width
                // measures exactly its own pixel value.
                i = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels - (rect.left + rect.right), 1073741824);
            } else {
                i = View.MeasureSpec.makeMeasureSpec(i3, 1073741824);
            }
            int measureListHeight = this.dropDownList.measureListHeight(i, maxAvailableHeight);
            // List and background padding are added only when the measured list height is
            // positive, so an empty list gives height 0.
            int paddingBottom = measureListHeight > 0 ? this.dropDownList.getPaddingBottom() + this.dropDownList.getPaddingTop() + j : 0;
            height = measureListHeight + paddingBottom;
        } else {
            height = maxAvailableHeight + j;
        }
        boolean z = popupMenuWindow.getInputMethodMode() == 2;
        popupMenuWindow.setWindowLayoutType(this.windowLayoutType);
        // A popup that is already showing is updated in place. If the anchor is no longer attached
        // to a window, nothing happens.
        if (popupMenuWindow.isShowing()) {
            if (this.anchorView.isAttachedToWindow()) {
                int i4 = this.dropDownWidth;
                if (i4 == -1) {
                    i4 = -1;
                } else if (i4 == -2) {
                    // Wrap width resolves to the anchor's current width.
                    i4 = this.anchorView.getWidth();
                }
                int i5 = this.dropDownWidthMode;
                if (i5 == -1) {
                    if (!z) {
                        height = -1;
                    }
                    int i6 = this.dropDownWidth;
                    if (z) {
                        popupMenuWindow.setWidth(i6 == -1 ? -1 : 0);
                        popupMenuWindow.setHeight(0);
                    } else {
                        popupMenuWindow.setWidth(i6 == -1 ? -1 : 0);
                        popupMenuWindow.setHeight(-1);
                    }
                } else if (i5 != -2) {
                    height = i5;
                }
                popupMenuWindow.setOutsideTouchable(true);
                View view = this.anchorView;
                int i7 = this.horizontalOffset;
                int i8 = this.verticalOffset;
                // Negative sizes become -1, which PopupWindow.update treats as keeping the current
                // width or height.
                if (i4 < 0) {
                    i4 = -1;
                }
                if (height < 0) {
                    popupMenuWindow.update(view, i7, i8, i4, -1);
                    return;
                } else {
                    popupMenuWindow.update(view, i7, i8, i4, height);
                    return;
                }
            }
            return;
        }
        // On first show, the width is resolved the same way, then the window is sized and
        // clipping, touch handling, overlap and epicenter are set before showAsDropDown.
        int i9 = this.dropDownWidth;
        if (i9 == -1) {
            i9 = -1;
        } else if (i9 == -2) {
            i9 = this.anchorView.getWidth();
        }
        int i10 = this.dropDownWidthMode;
        if (i10 == -1) {
            height = -1;
        } else if (i10 != -2) {
            height = i10;
        }
        popupMenuWindow.setWidth(i9);
        popupMenuWindow.setHeight(height);
        if (Build.VERSION.SDK_INT <= 28) {
            Method method = setClipToScreenEnabledMethod;
            if (method != null) {
                try {
                    // Exceptions from the reflective call are swallowed, so the popup still opens
                    // without this setting.
                    method.invoke(popupMenuWindow, Boolean.TRUE);
                } catch (Exception unused) {
                }
            }
        } else {
            PopupWindowHelper.setClipToScreenEnabled(popupMenuWindow);
        }
        popupMenuWindow.setOutsideTouchable(true);
        popupMenuWindow.setTouchInterceptor(this.touchInterceptor);
        // Overlap is applied only when hasOverlapAnchor marks a value as explicitly chosen.
        if (this.hasOverlapAnchor) {
            popupMenuWindow.setOverlapAnchor(this.overlapAnchor);
        }
        if (Build.VERSION.SDK_INT <= 28) {
            Method method2 = setEpicenterBoundsMethod;
            if (method2 != null) {
                try {
                    method2.invoke(popupMenuWindow, this.epicenterBounds);
                } catch (Exception unused2) {
                }
            }
        } else {
            PopupWindowHelper.setEpicenterBounds(popupMenuWindow, this.epicenterBounds);
        }
        popupMenuWindow.showAsDropDown(this.anchorView, this.horizontalOffset, this.verticalOffset, this.dropDownGravity);
        this.dropDownList.setSelection(-1);
        // In touch mode, or whenever the dropdown is not always visible, the list selector is
        // hidden and a new layout is requested.
        if (!this.dropDownAlwaysVisible || this.dropDownList.isInTouchMode()) {
            HoverListView hoverListView = this.dropDownList;
            if (hoverListView != null) {
                hoverListView.setListSelectionHidden(true);
                hoverListView.requestLayout();
            }
        }
        if (this.dropDownAlwaysVisible) {
            return;
        }
        // The show task is posted to run later on the main looper, and always-visible dropdowns
        // skip it.
        this.handler.post(this.showDropDownRunnable);
    }

    public HoverListView createDropDownListView(Context context, boolean hijackFocus) {
        return new HoverListView(context, hijackFocus);
    }

    @Override // unnamed.PopupController
    public final void dismiss() {
        PopupMenuWindow popupMenuWindow = this.popup;
        popupMenuWindow.dismiss();
        popupMenuWindow.setContentView(null);
        // Nulling the list makes the next show build a fresh list view with the current adapter
        // and listeners.
        this.dropDownList = null;
        // Only the hide task is removed here.
        this.handler.removeCallbacks(this.hideSelectorRunnable);
    }

    @Override // unnamed.PopupController
    public final boolean isShowing() {
        return this.popup.isShowing();
    }

    public final void setContentWidth(int width) {
        Drawable background = this.popup.getBackground();
        if (background != null) {
            Rect rect = this.tempRect;
            background.getPadding(rect);
            // The given width is the content width, so left and right background padding are
            // added. For example, 200 with 8 + 8 padding stores 216.
            this.dropDownWidth = rect.left + rect.right + width;
            return;
        }
        this.dropDownWidth = width;
    }

    public final void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public final void setBackgroundDrawable(Drawable d) {
        this.popup.setBackgroundDrawable(d);
    }

    public final Drawable getBackground() {
        return this.popup.getBackground();
    }

    public final void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
        // Marks the offset as explicit, so show keeps it even when it is zero.
        this.verticalOffsetSet = true;
    }

    public final int getVerticalOffset() {
        // Returns 0 until an offset is set explicitly or read as non-zero from attributes, even
        // after show has replaced it with the negated padding.
        if (!this.verticalOffsetSet) {
            return 0;
        }
        return this.verticalOffset;
    }

    public final int getHorizontalOffset() {
        return this.horizontalOffset;
    }

    public void setAdapter2(ListAdapter adapter) {
        ListDataObserver listDataObserver = this.dataSetObserver;
        // One observer is created on the first call and reused. It is unregistered from the
        // previous adapter before the new adapter registers it. A null adapter only clears the
        // link. An existing list view gets the new adapter at once.
        if (listDataObserver == null) {
            this.dataSetObserver = new ListDataObserver(this, (byte) 2);
        } else {
            ListAdapter listAdapter = this.adapter;
            if (listAdapter != null) {
                listAdapter.unregisterDataSetObserver(listDataObserver);
            }
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(this.dataSetObserver);
        }
        AbsListView absListView = this.dropDownList;
        if (absListView != null) {
            absListView.setAdapter(this.adapter);
        }
    }
}
