/*
 * ListView that draws its own selector inside selectorBounds and moves the selection to follow a
 * hovering pointer. handlePointerEvent can drive the pressed state, selection and item clicks from
 * a drag whose events arrive from outside the list, and it passes those events to an
 * EdgeFlingListener. When forceFocus is set, the list always reports that it has focus, so it
 * keeps showing focused state without real focus. onHoverEvent posts a pendingRunnable when the
 * pointer exits; onTouchEvent and onDetachedFromWindow cancel or drop it, and drawableStateChanged
 * does nothing while it is pending.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class HoverListView extends ListView {

    /**
     * When true, hasFocus, hasWindowFocus and isFocused always return true.
     */
    public final boolean forceFocus;
    /**
     * Only matters together with forceFocus: when both are set, isInTouchMode reports true.
     */
    public boolean listSelectionHidden;

    /**
     * Created lazily the first time handlePointerEvent handles an event. After that it is only
     * enabled or disabled.
     */
    public EdgeFlingListener touchHelper;

    /**
     * Wrapper drawable installed as the list selector.
     */
    public SelectorWrapper selectorWrapper;

    /**
     * Position of the item last shown as pressed.
     */
    public int pressedPosition;

    /**
     * Padding of the selector drawable, added around the selector bounds.
     */
    public int paddingLeft = 0;
    public int paddingTop = 0;
    public int paddingRight = 0;
    public int paddingBottom = 0;

    /**
     * Bounds in which the selector is drawn.
     */
    public final Rect selectorBounds = new Rect();

    /**
     * Whether the selector follows the pressed state of the list.
     */
    public boolean hotspotActive;

    /**
     * Non-null from a hover exit until the runnable is cancelled by a touch or the view is
     * detached. Only one is posted at a time.
     */
    public TaskRunnable pendingRunnable;

    public HoverListView(final Context context, final boolean forceFocus) {

        super(context, null, 2130969083);

        this.forceFocus = forceFocus;

        // A cache color hint of 0 makes the list draw without a solid cached background.
        setCacheColorHint(0);
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {

        Rect rect = this.selectorBounds;

        // The bounds are only set in handlePointerEvent, so no selector is drawn here until a drag
        // has landed on an item.
        if (!rect.isEmpty()) {
            Drawable drawable = this.getSelector();

            if (drawable != null) {
                drawable.setBounds(rect);
                drawable.draw(canvas);
            }
        }
        // The selector is drawn before the children, so it sits beneath the item views.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void drawableStateChanged() {

        // While a hover-exit runnable is pending, state changes are ignored, which keeps the
        // selector and wrapper as they were until it runs or is cancelled.
        if (this.pendingRunnable != null) {
            return;
        }
        super.drawableStateChanged();

        SelectorWrapper wrapper = this.selectorWrapper;

        if (wrapper != null) {
            // Marks the wrapper so it picks up the new state.
            wrapper.dirty = true;
        }

        Drawable selector = this.getSelector();

        if (selector != null && this.hotspotActive && this.isPressed()) {
            selector.setState(this.getDrawableState());
        }
    }

    @Override
    public final boolean hasFocus() {
        return this.forceFocus || super.hasFocus();
    }

    @Override
    public final boolean hasWindowFocus() {
        return this.forceFocus || super.hasWindowFocus();
    }

    @Override
    public final boolean isFocused() {

        if (!this.forceFocus) {
            return super.isFocused();
        }
        return true;
    }

    @Override
    public final boolean isInTouchMode() {

        boolean forced = this.forceFocus;

        boolean result = true;

        // With both flags set this reports touch mode regardless of the real mode. Otherwise it
        // returns the system value.
        if (forced && this.listSelectionHidden) {
            return true;
        }
        if (!super.isInTouchMode()) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops the pending runnable reference. It is not removed from the queue here.
        this.pendingRunnable = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onHoverEvent(final MotionEvent event) {

        // Below API 26 hover events get only the default handling, with no selection tracking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onHoverEvent(event);
        }

        int action = event.getActionMasked();

        // The null check means only one exit runnable is queued however many exits arrive.
        if (action == MotionEvent.ACTION_HOVER_EXIT && this.pendingRunnable == null) {
            TaskRunnable runnable = new TaskRunnable(this, (byte) '\b');
            this.pendingRunnable = runnable;
            this.post(runnable);
        }

        boolean result = super.onHoverEvent(event);

        // Any hover action other than enter or move clears the selection.
        if (action != MotionEvent.ACTION_HOVER_ENTER && action != MotionEvent.ACTION_HOVER_MOVE) {
            this.setSelection(-1);
        } else {

            final int x = (int) event.getX();
            final int y = (int) event.getY();

            final int pos = this.pointToPosition(x, y);

            // Does nothing when the pointer is over no item or over the item that is already
            // selected.
            if (pos != -1 && pos != this.getSelectedItemPosition()) {

                // getChildAt takes an index among the visible children, so the adapter position is
                // offset by the first visible position.
                final View child = this.getChildAt(pos - this.getFirstVisiblePosition());

                if (child.isEnabled()) {

                    this.requestFocus();

                    // On API 30 and later, when the reflective methods are available, they
                    // position and select the item directly. If a call fails, the stack trace is
                    // printed and the selection may be left partly set.
                    if (Build.VERSION.SDK_INT >= 30 && SelectionReflection.enabled) {

                        try {
                            SelectionReflection.positionMethod.invoke(
                                    this,
                                    pos,
                                    child,
                                    false,
                                    -1,
                                    -1
                            );

                            SelectionReflection.setSelectedMethod.invoke(this, pos);
                            SelectionReflection.requestFocusMethod.invoke(this, pos);

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Otherwise it selects the item while keeping it at its current vertical
                        // offset, so the list does not scroll.
                        this.setSelectionFromTop(pos, child.getTop() - this.getTop());
                    }
                }

                Drawable selector = this.getSelector();

                if (selector != null && this.hotspotActive && this.isPressed()) {

                    selector.setState(this.getDrawableState());
                }
            }
        }
        return result;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        // Records which item the touch started on, so a later drag can clear that item's pressed
        // state.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            final int x = (int) event.getX();
            final int y = (int) event.getY();

            this.pressedPosition = this.pointToPosition(x, y);
        }

        TaskRunnable runnable = this.pendingRunnable;

        // A touch cancels the pending hover-exit runnable, both by clearing the field and by
        // removing it from the queue.
        if (runnable != null) {

            HoverListView view = (HoverListView) runnable.target;

            view.pendingRunnable = null;
            view.removeCallbacks(runnable);
        }

        boolean result = super.onTouchEvent(event);
        return result;
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public void setSelector(final Drawable drawable) {

        SelectorWrapper selector;

        // A non-null drawable is wrapped in a new SelectorWrapper that becomes its callback. The
        // wrapper, not the raw drawable, is installed as the list selector.
        if (drawable != null) {

            selector = new SelectorWrapper();

            final Drawable previous = selector.drawable;

            if (previous != null) {
                previous.setCallback(null);
            }

            selector.drawable = drawable;

            drawable.setCallback(selector);

            selector.dirty = true;
        } else {
            selector = null;
        }

        this.selectorWrapper = selector;
        super.setSelector(selector);

        Rect rect = new Rect();

        // A null drawable leaves the Rect at zero, so the padding resets to 0 on every side.
        if (drawable != null) {
            drawable.getPadding(rect);
        }

        // Copy padding to class fields.
        this.paddingLeft = rect.left;
        this.paddingTop = rect.top;
        this.paddingRight = rect.right;
        this.paddingBottom = rect.bottom;
    }

    /**
     * Measures the adapter's items one by one and adds up their heights, plus dividers between
     * them and the list padding. It stops as soon as the total reaches maxHeight and returns
     * maxHeight. For example, with padding 8 and 8, items of 48 and a divider of 1, three items
     * give 16+48+1+48+1+48 = 162; with maxHeight 100 the second item pushes the total to 113, so
     * the method returns 100.
     */
    public final int measureListHeight(int widthSpec, int maxHeight) {

        int paddingTop = this.getListPaddingTop();
        int paddingBottom = this.getListPaddingBottom();
        int dividerHeight = this.getDividerHeight();
        Drawable divider = this.getDivider();

        final Adapter adapter = this.getAdapter();

        // With no adapter, only the vertical list padding counts.
        if (adapter == null) {
            return paddingTop + paddingBottom;
        } else {
            View currentChild = null;

            // A divider counts only when it exists and its height is positive.
            int dividerSpace = null != divider && dividerHeight > 0 ? dividerHeight : 0;
            int type = 0;
            int viewHeight = paddingTop + paddingBottom;

            int i = 0;
            final int count = adapter.getCount();

            while (i < count) {

                int heightSpec;

                int viewType = adapter.getItemViewType(i);
                // The previous view is offered for reuse only while the view type stays the same.
                // It is reset to null when the type changes, so getView never receives a view of
                // another type.
                if (viewType != type) {
                    currentChild = null;
                    type = viewType;
                }

                currentChild = adapter.getView(i, currentChild, this);
                ViewGroup.LayoutParams childParams = currentChild.getLayoutParams();

                if (childParams == null) {
                    // Children without layout params get the list's defaults, so their height can
                    // be read.
                    childParams = this.generateDefaultLayoutParams();
                    currentChild.setLayoutParams(childParams);
                }

                int childHeight = childParams.height;

                // A fixed positive height is measured exactly. Wrap and match values, which are
                // not positive, are measured unconstrained.
                if (childHeight > 0) {
                    heightSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY);
                } else {
                    heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }

                currentChild.measure(widthSpec, heightSpec);
                // Requests a fresh layout of the reused view, since it was measured here outside a
                // normal layout pass.
                currentChild.forceLayout();

                // Dividers are added only between items, never before the first one.
                if (i > 0) {
                    viewHeight += dividerSpace;
                }

                viewHeight += currentChild.getMeasuredHeight();
                if (viewHeight >= maxHeight) {

                    return maxHeight;
                } else {
                    i++;
                    continue;
                }

            }

            return viewHeight;
        }
    }

    /**
     * Drives pressed state, selection and clicks from a pointer the list does not own, identified
     * by pointerId. It returns true while the drag should continue, and this also decides whether
     * the EdgeFlingListener receives the event.
     */
    public final boolean handlePointerEvent(MotionEvent event, int pointerId) {

        int action = event.getActionMasked();
        boolean handled;
        boolean clearPressed = false;

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {

            // An UP over no item ends the drag, but a MOVE over no item still continues it.
            handled = action == MotionEvent.ACTION_MOVE;

            int pointerIndex = event.findPointerIndex(pointerId);

            // If the pointer is missing from this event, the drag ends.
            if (pointerIndex >= 0) {

                int x = (int) event.getX(pointerIndex);
                int y = (int) event.getY(pointerIndex);

                int position = this.pointToPosition(x, y);

                if (position != -1) {

                    View child = this.getChildAt(position - this.getFirstVisiblePosition());

                    float touchX = (float) x;
                    float touchY = (float) y;

                    this.hotspotActive = true;

                    this.drawableHotspotChanged(touchX, touchY);

                    if (!this.isPressed()) {
                        this.setPressed(true);
                    }

                    // Lays out the children before they are fetched and pressed again below.
                    this.layoutChildren();

                    int previousPosition = this.pressedPosition;

                    // Unpresses the item that was pressed before, unless it is the same view as
                    // the new one.
                    if (previousPosition != -1) {

                        View view = this.getChildAt(previousPosition - this.getFirstVisiblePosition());

                        if (null != view && view != child && view.isPressed()) {
                            view.setPressed(false);
                        }
                    }

                    this.pressedPosition = position;

                    // The child's hotspot uses its own coordinates, so its left and top are
                    // subtracted from the list coordinates.
                    child.drawableHotspotChanged(touchX - child.getLeft(), touchY - child.getTop());

                    if (!child.isPressed()) {
                        child.setPressed(true);
                    }

                    Drawable drawable = this.getSelector();
                    boolean showSelector = null != drawable && position != -1;

                    if (showSelector) {
                        // The selector is hidden while its bounds move and shown again below,
                        // which restarts its visible state on the new item.
                        drawable.setVisible(false, false);
                    }

                    Rect bounds = this.selectorBounds;

                    bounds.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());

                    bounds.left -= this.paddingLeft;
                    bounds.top -= this.paddingTop;
                    bounds.right += this.paddingRight;
                    bounds.bottom += this.paddingBottom;

                    boolean isChildEnabled = false;

                    Field field = null;

                    // The enabled state of the child under the selector is read and written
                    // through AppContextHolder on API 33 and later, and through a reflected field
                    // on earlier versions. If the field is missing or cannot be read, the value
                    // counts as false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        isChildEnabled = AppContextHolder.getChildEnabledState(this);
                    } else {
                        field = ReflectionFields.childViewEnabledField;

                        if (field != null) {
                            try {
                                isChildEnabled = field.getBoolean(this);
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                                isChildEnabled = false;
                            }
                        }
                    }

                    // When the child's enabled state differs from the stored flag, the flag is
                    // flipped and the drawable state is refreshed so the selector matches the
                    // item.
                    if (child.isEnabled() != isChildEnabled) {

                        boolean newChildEnabled = !isChildEnabled;

                        if (Build.VERSION.SDK_INT >= 33) {

                            AppContextHolder.setChildEnabledState(this, newChildEnabled);

                        } else {
                            field = ReflectionFields.childViewEnabledField;
                            if (field != null) {
                                try {
                                    field.set(this, Boolean.valueOf(newChildEnabled));
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (position != -1) {
                            this.refreshDrawableState();
                        }
                    }

                    if (showSelector) {

                        float centerX = bounds.exactCenterX();
                        float centerY = bounds.exactCenterY();

                        // The selector becomes visible only if the list itself is visible. Its
                        // hotspot is first placed at the centre of the bounds and then moved to
                        // the touch point.
                        drawable.setVisible(this.getVisibility() == View.VISIBLE, false);
                        drawable.setHotspot(centerX, centerY);
                    }

                    drawable = this.getSelector();
                    if (null != drawable && position != -1) {
                        drawable.setHotspot(touchX, touchY);
                    }

                    SelectorWrapper wrapper = this.selectorWrapper;

                    if (wrapper != null) {
                        // Clears the dirty mark, since the drawable state is refreshed right
                        // after.
                        wrapper.dirty = false;
                    }

                    this.refreshDrawableState();

                    // Releasing the pointer over an item clicks it, just as a normal tap on that
                    // item would.
                    if (action == MotionEvent.ACTION_UP) {
                        this.performItemClick(child, position, this.getItemIdAtPosition(position));
                    }

                    handled = true;
                } else {
                    clearPressed = true;
                }
            } else {
                handled = false;
            }
        } else {
            // Cancel ends the drag; any other action keeps it going.
            handled = action != MotionEvent.ACTION_CANCEL;
        }

        // When the drag ends or leaves the items, the list's pressed and hotspot state is cleared
        // and the recorded item is unpressed. getChildAt returns null for an index out of range,
        // and the null check covers that.
        if (!handled || clearPressed) {

            this.hotspotActive = false;

            this.setPressed(false);
            this.drawableStateChanged();

            View view = this.getChildAt(this.pressedPosition - this.getFirstVisiblePosition());

            if (view != null) {
                view.setPressed(false);
            }
        }

        EdgeFlingListener touchHelper = this.touchHelper;

        // A continuing drag enables the fling helper and passes it the event. Otherwise a running
        // fling is ended once and the helper is disabled.
        if (handled) {
            if (touchHelper == null) {

                touchHelper = new EdgeFlingListener(this);

                this.touchHelper = touchHelper;
            }

            touchHelper.enabled = true;
            touchHelper.onTouch(this, event);
        } else if (touchHelper != null) {

            if (touchHelper.enabled) {
                touchHelper.endFling();
            }

            touchHelper.enabled = false;
        }
        return handled;
    }
}
