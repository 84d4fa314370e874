/*
 * Supplies accessibility behaviour for several different widgets from one delegate class, with the
 * byte $kind choosing which widget's rules apply and target holding the object those rules read or
 * act on. Every override switches on $kind and either handles its own kinds or falls back to the
 * superclass behaviour. The kinds handled here are: 0 for a dismissable target, 1 for a
 * BottomSheetDialog, 2 for a CheckableImageButton, 3 for a drawer target, 4 for a
 * NavigationMenuItemView, 5 for a RecyclerViewHolder and 6 for a ViewPager. Platform calls go
 * through the inherited delegate field.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import java.util.WeakHashMap;

public final class AccessibilityDelegateWrapper extends AccessibilityDelegateCompat2 {
    // Selects which kind of view the delegate serves; target is that view or its owner
    public final byte $kind;
    public final Object target;

    /**
     * Only the drawer kind bypasses super and asks the platform delegate directly whether a child
     * may send the event. Every other kind uses the superclass behaviour.
     */
    @Override
    public final boolean requestSendEvent(ViewGroup host, View child, AccessibilityEvent event) {
        byte b = this.$kind;
        switch (b) {
            case 3:
                int[] iArr = DrawerDelegateTarget.LAYOUT_ATTRS;
                return delegate.onRequestSendAccessibilityEvent(host, child, event);
            default:
                return super.requestSendEvent(host, child, event);
        }
    }

    /**
     * Returns true when the action was handled. The variable z starts as true, so any branch that
     * acts without resetting it reports success.
     */
    @Override
    public final boolean performAction(View host, int action, Bundle args) {
        byte b = this.$kind;
        Object target2 = this.target;
        boolean z = true;
        switch (b) {
            case 0:
                // The value 1048576 is AccessibilityNodeInfo.ACTION_DISMISS. This kind dismisses
                // the target with argument 3 for that action and leaves every other action to
                // super.
                if (action == 1048576) {
                    ((DismissAction) (DismissTarget) target2).dismiss(3);
                    break;
                } else {
                    z = super.performAction(host, action, args);
                    break;
                }
            case 1:
                // Dismiss cancels the dialog only while it is cancelable. A non-cancelable dialog
                // passes the action to super, which matches the node info that marks it as not
                // dismissable.
                if (action == 1048576 && ((BottomSheetDialog) target2).cancelable) {
                    ((BottomSheetDialog) target2).cancel();
                    break;
                } else {
                    z = super.performAction(host, action, args);
                    break;
                }
            case 5:
                // The RecyclerView kind hands the whole action to the holder's viewType delegate
                // and returns its result unchanged.
                return ((RecyclerViewHolder) target2).viewType.performAction(host, action, args);
            case 6:
                // The superclass gets the first chance at the action, and paging is tried only if
                // it declines.
                if (!super.performAction(host, action, args)) {
                    if (action != 4096) {
                        // The value 8192 is ACTION_SCROLL_BACKWARD. It moves one page back only if
                        // the pager can scroll toward negative x, so from mCurItem 2 it goes to
                        // page 1. Otherwise it returns false.
                        if (action != 8192 || !((ViewPager) target2).canScrollHorizontally(-1)) {
                            z = false;
                            break;
                        } else {
                            ((ViewPager) target2).setCurrentItem(((ViewPager) target2).mCurItem - 1);
                            break;
                        }
                    } else if (!((ViewPager) target2).canScrollHorizontally(1)) {
                        z = false;
                        break;
                    } else {
                        ((ViewPager) target2).setCurrentItem(((ViewPager) target2).mCurItem + 1);
                        break;
                    }
                }
                break;
            default:
                return super.performAction(host, action, args);
        }
        return z;
    }

    /**
     * Only the drawer kind changes how events are populated. Every other kind defers to super.
     */
    @Override
    public final boolean dispatchPopulateEvent(View host, AccessibilityEvent event) {
        switch (this.$kind) {
            case 3:
                // Event type 32 is TYPE_WINDOW_STATE_CHANGED. This event type is stopped here, and
                // all other types go to the platform delegate.
                if (event.getEventType() == 32) {
                    event.getText();
                    View drawer = ((DrawerDelegateTarget) this.target).findVisibleDrawer();
                    if (drawer != null) {
                        int gravity = ((DrawerDelegateTarget) this.target).getDrawerViewAbsoluteGravity(drawer);
                        WeakHashMap weakHashMap = ViewCompat.sViewPropertyAnimatorMap;
                        Gravity.getAbsoluteGravity(gravity, ((DrawerDelegateTarget) this.target).getLayoutDirection());
                    }
                    // Returning true without calling the delegate means the platform does not add
                    // its own text to the window-state event.
                    return true;
                }
                return delegate.dispatchPopulateAccessibilityEvent(host, event);
            default:
                return super.dispatchPopulateEvent(host, event);
        }
    }

    /**
     * A generic constructor. The caller must pass a target whose class matches what the chosen
     * kind casts it to, or the switch branches throw ClassCastException.
     */
    public AccessibilityDelegateWrapper(Object obj, byte b) {
        this.$kind = b;
        this.target = obj;
    }

    /**
     * Drawer-specific constructor that fixes the kind at 3.
     */
    public AccessibilityDelegateWrapper(DrawerDelegateTarget drawerDelegateTarget) {
        this.$kind = (byte) 3;
        this.target = drawerDelegateTarget;
    }

    /**
     * Each branch first lets super fill the event and then overrides particular fields. That order
     * matters, because calling super afterwards could replace the class name or state set here.
     */
    @Override
    public final void initializeEvent(View host, AccessibilityEvent event) {
        byte b = this.$kind;
        Object target2 = this.target;
        switch (b) {
            case 2:
                super.initializeEvent(host, event);
                // Copies the button's checked flag, so announcements match its current state.
                event.setChecked(((CheckableImageButton) target2).checked);
                return;
            case 3:
                super.initializeEvent(host, event);
                event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            case 6:
                super.initializeEvent(host, event);
                event.setClassName(ViewPager.class.getName());
                boolean z = true;
                ViewPagerAdapter viewPagerAdapter = ((ViewPager) target2).mAdapter;
                // A pager is reported as scrollable only when it has an adapter with at least two
                // pages. Both a null adapter and a single page give false.
                if (viewPagerAdapter == null || viewPagerAdapter.getCount() <= 1) {
                    z = false;
                }
                event.setScrollable(z);
                // The value 4096 here is the event type TYPE_VIEW_SCROLLED. Scroll events report
                // the page count with from and to both set to the current page. Without an
                // adapter, no indices are set.
                if (event.getEventType() == 4096) {
                    ViewPagerAdapter viewPagerAdapter2 = ((ViewPager) target2).mAdapter;
                    if (viewPagerAdapter2 != null) {
                        event.setItemCount(viewPagerAdapter2.getCount());
                        event.setFromIndex(((ViewPager) target2).mCurItem);
                        event.setToIndex(((ViewPager) target2).mCurItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.initializeEvent(host, event);
                return;
        }
    }

    /**
     * The default branch serves kind 6 and any kind not listed, and it casts target to ViewPager.
     */
    @Override
    public final void initializeNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        byte b = this.$kind;
        Object target2 = this.target;
        View.AccessibilityDelegate accessibilityDelegate = this.delegate;
        switch (b) {
            // The dismiss action and the dismissable flag are added unconditionally. This pairs
            // with performAction kind 0, which handles that action.
            case 0:
                AccessibilityNodeInfo accessibilityNodeInfo = info.mInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
                info.addAction(1048576);
                accessibilityNodeInfo.setDismissable(true);
                return;
            case 1:
                AccessibilityNodeInfo accessibilityNodeInfo2 = info.mInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo2);
                // Dismissability follows the dialog's cancelable flag. The flag is cleared
                // explicitly when the dialog is not cancelable.
                if (((BottomSheetDialog) target2).cancelable) {
                    info.addAction(1048576);
                    accessibilityNodeInfo2.setDismissable(true);
                    return;
                }
                accessibilityNodeInfo2.setDismissable(false);
                return;
            case 2:
                AccessibilityNodeInfo accessibilityNodeInfo3 = info.mInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo3);
                CheckableImageButton checkableImageButton = (CheckableImageButton) target2;
                // Checkable and checked state come from the button's own fields rather than from
                // the host view.
                accessibilityNodeInfo3.setCheckable(checkableImageButton.checkable);
                accessibilityNodeInfo3.setChecked(checkableImageButton.checked);
                return;
            case 3:
                int[] iArr = DrawerDelegateTarget.LAYOUT_ATTRS;
                AccessibilityNodeInfo accessibilityNodeInfo4 = info.mInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo4);
                info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                // Keeps the drawer container itself from taking accessibility focus by clearing
                // its focus state and removing both the focus and clear-focus actions.
                accessibilityNodeInfo4.setFocusable(false);
                accessibilityNodeInfo4.setFocused(false);
                accessibilityNodeInfo4.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.ACTION_FOCUS.mAction);
                accessibilityNodeInfo4.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionCompat.ACTION_CLEAR_FOCUS.mAction);
                return;
            case 4:
                AccessibilityNodeInfo accessibilityNodeInfo5 = info.mInfo;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo5);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) target2;
                accessibilityNodeInfo5.setCheckable(navigationMenuItemView.checkable);
                // Marks the item as checkable and stores a localized role description in the
                // node's extras under the roleDescription key.
                String string = navigationMenuItemView.getResources().getString(R.string.item_view_role_description);
                accessibilityNodeInfo5.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                return;
            // The holder's viewType delegate fills the node first, and then the adapter gets a
            // chance to react to the item.
            case 5:
                ((RecyclerViewHolder) target2).viewType.initializeNodeInfo(host, info);
                RecyclerView recyclerView = ((RecyclerViewHolder) target2).recyclerView;
                RecyclerHolder holder = RecyclerView.getChildViewHolderInt(host);
                // The position stays -1 when the host has no view holder or the holder has no
                // owning RecyclerView. A SelectionAdapter still receives that -1.
                int i = -1;
                if (holder != null) {
                    RecyclerView recyclerView2 = holder.mOwnerRecyclerView;
                    if (recyclerView2 != null) {
                        i = recyclerView2.getAdapterPositionInRecyclerView(holder);
                    }
                }
                BaseAdapter2 adapter = recyclerView.getAdapter();
                if (adapter instanceof SelectionAdapter) {
                    ((SelectionAdapter) adapter).onAccessibilityItem(i);
                }
                return;
            // The scroll-forward action (4096) and scroll-backward action (8192) are offered only
            // in the directions the pager can currently move. On the first page, for example, only
            // forward is added.
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(host, info.mInfo);
                info.setClassName(ViewPager.class.getName());
                ViewPagerAdapter viewPagerAdapter = ((ViewPager) target2).mAdapter;
                info.setScrollable(viewPagerAdapter != null && viewPagerAdapter.getCount() > 1);
                if (((ViewPager) target2).canScrollHorizontally(1)) {
                    info.addAction(4096);
                }
                if (((ViewPager) target2).canScrollHorizontally(-1)) {
                    info.addAction(8192);
                    return;
                }
                return;
        }
    }
}
