/*
 * Provides accessibility behaviour for several unrelated widgets, with the type byte telling what
 * host holds and each override switching on it. Type 0 casts host to a CustomSnackbar, 1 to
 * CancelableAnimator, 2 CheckableImageButton, 3 DrawerContainer, 4 NavigationMenuItemView, 5
 * RecyclerDelegateHolder and 6 ViewPager, so type and host must match. The node-info override
 * advertises the same action ids that performAccessibilityAction then handles.
 */
package unnamed;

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

public final class MultiAccessibilityDelegate extends BaseAccessibilityDelegate {
    public final byte type;
    public final Object host;

    /**
     * Fixes the type at 3, so this host is always handled as a drawer container.
     */
    public MultiAccessibilityDelegate(DrawerContainer rootViewBase) {
        this.type = (byte) 3;
        this.host = rootViewBase;
    }

    public MultiAccessibilityDelegate(Object host, byte type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Only type 3 forwards straight to baseDelegate; every other type goes through the
        // superclass.
        switch (this.type) {
            case (byte) 3:
                int[] attrs = DrawerContainer.DRAWER_ATTRS;
                return this.baseDelegate.onRequestSendAccessibilityEvent(host, child, event);
            default:
                return super.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.type) {
            case (byte) 3:
                DrawerContainer drawerLayout = (DrawerContainer) this.host;
                // For event type 32 a drawer container reports the event as handled without
                // forwarding it; other events go to baseDelegate.
                if (event.getEventType() == 32) {
                    event.getText();
                    View drawer = drawerLayout.findVisibleDrawer();
                    if (drawer != null) {
                        int gravity = drawerLayout.getDrawerGravity(drawer);
                        WeakHashMap weakHashMap = ViewCompat.tagMap;
                        Gravity.getAbsoluteGravity(gravity, drawerLayout.getLayoutDirection());
                    }
                    return true;
                }
                return this.baseDelegate.dispatchPopulateAccessibilityEvent(host, event);
            default:
                return super.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        switch (this.type) {
            case (byte) 2:
                super.onInitializeAccessibilityEvent(host, event);
                event.setChecked(((CheckableImageButton) this.host).checked);
                return;
            case (byte) 3:
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                return;
            case (byte) 6:
                ViewPager viewPager = (ViewPager) this.host;
                super.onInitializeAccessibilityEvent(host, event);
                event.setClassName(ViewPager.class.getName());
                // The pager counts as scrollable only when it has an adapter with more than one
                // page.
                boolean z = false;
                FragmentPagerHelper fragmentPagerHelper = viewPager.mAdapter;
                if (fragmentPagerHelper != null && fragmentPagerHelper.getItemCount() > 1) {
                    z = true;
                }
                event.setScrollable(z);
                // For event type 4096 the event also carries the page count, with both from and to
                // index set to the current page; without an adapter nothing more is set.
                if (event.getEventType() == 4096) {
                    FragmentPagerHelper fragmentPagerHelper2 = viewPager.mAdapter;
                    if (fragmentPagerHelper2 != null) {
                        event.setItemCount(fragmentPagerHelper2.getItemCount());
                        event.setFromIndex(viewPager.mCurItem);
                        event.setToIndex(viewPager.mCurItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(host, event);
                return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        switch (this.type) {
            case (byte) 0:
                // Action 1048576 calls dismissWithReason(3) on the host and reports success; any
                // other action falls through to the superclass.
                if (action == 1048576) {
                    ((CustomSnackbar) ((ListenerHolder) this.host)).dismissWithReason(3);
                    return true;
                }
                return super.performAccessibilityAction(host, action, args);
            case (byte) 1:
                if (action == 1048576) {
                    CancelableAnimator cancelableAnimator = (CancelableAnimator) this.host;
                    // A non-cancelable animator leaves the action to the superclass, matching the
                    // node info, which offers the action only when cancelable.
                    if (cancelableAnimator.cancelable) {
                        cancelableAnimator.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(host, action, args);
            case (byte) 5:
                return ((RecyclerDelegateHolder) this.host).delegate.performAccessibilityAction(host, action, args);
            case (byte) 6:
                ViewPager viewPager = (ViewPager) this.host;
                // The superclass gets first chance; then 4096 moves one page forward and 8192 one
                // page back, each only if the pager can scroll that way. With mCurItem 2 and room
                // to scroll back, 8192 selects page 1 and returns true.
                if (super.performAccessibilityAction(host, action, args)) {
                    return true;
                }
                if (action != 4096) {
                    if (action == 8192 && viewPager.canScrollHorizontally(-1)) {
                        viewPager.setCurrentItem(viewPager.mCurItem - 1);
                        return true;
                    }
                } else if (viewPager.canScrollHorizontally(1)) {
                    viewPager.setCurrentItem(viewPager.mCurItem + 1);
                    return true;
                }
                // Unhandled actions, or moves past either end, report false.
                return false;
            default:
                return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // Stays -1 when the host has no view holder or the holder has no owning RecyclerView.
        int position = -1;
        switch (this.type) {
            case (byte) 0: {
                AccessibilityNodeInfo nodeInfo = info.wrapped;
                this.baseDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                // Offering action 1048576 pairs with the dismiss handling in
                // performAccessibilityAction.
                info.addAction(1048576);
                nodeInfo.setDismissable(true);
                return;
            }
            case (byte) 1: {
                AccessibilityNodeInfo nodeInfo = info.wrapped;
                this.baseDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                if (((CancelableAnimator) this.host).cancelable) {
                    info.addAction(1048576);
                    nodeInfo.setDismissable(true);
                    return;
                }
                // Clearing dismissable keeps the node consistent with performAccessibilityAction,
                // which does not cancel a non-cancelable animator.
                nodeInfo.setDismissable(false);
                return;
            }
            case (byte) 2: {
                AccessibilityNodeInfo nodeInfo = info.wrapped;
                this.baseDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.host;
                // Copies the button's own checkable and checked flags so the node reflects its
                // current toggle state.
                nodeInfo.setCheckable(checkableImageButton.checkable);
                nodeInfo.setChecked(checkableImageButton.checked);
                return;
            }
            case (byte) 3: {
                int[] attrs = DrawerContainer.DRAWER_ATTRS;
                AccessibilityNodeInfo nodeInfo = info.wrapped;
                this.baseDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                info.setClassName("androidx.drawerlayout.widget.DrawerLayout");
                // The drawer container itself is reported as not focusable and loses the two
                // actions from AccessibilityActionIds.
                nodeInfo.setFocusable(false);
                nodeInfo.setFocused(false);
                nodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionIds.FIRST_ACTION.action);
                nodeInfo.removeAction((AccessibilityNodeInfo.AccessibilityAction) AccessibilityActionIds.SECOND_ACTION.action);
                return;
            }
            case (byte) 4: {
                AccessibilityNodeInfo nodeInfo = info.wrapped;
                this.baseDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
                NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) this.host;
                nodeInfo.setCheckable(navigationMenuItemView.checkable);
                String string = navigationMenuItemView.getResources().getString(2131886479);
                // The role description goes into the node's extras under this key, read from a
                // string resource.
                nodeInfo.getExtras().putCharSequence("AccessibilityNodeInfo.roleDescription", string);
                return;
            }
            case (byte) 5: {
                RecyclerDelegateHolder recyclerDelegateHolder = (RecyclerDelegateHolder) this.host;
                // After the holder's delegate fills the node, the host's adapter position is
                // passed to setCurrentPosition when the adapter is a SelectableAdapter; other
                // adapters get nothing.
                recyclerDelegateHolder.delegate.onInitializeAccessibilityNodeInfo(host, info);
                RecyclerView recyclerView = recyclerDelegateHolder.recyclerView;
                recyclerView.getClass();
                // The holder's own recyclerView field, not the one from the delegate holder,
                // computes the position.
                RecyclerViewHolder holder = RecyclerView.getChildViewHolderInt(host);
                if (holder != null) {
                    RecyclerView ownerView = holder.recyclerView;
                    if (ownerView != null) {
                        position = ownerView.getAdapterPositionInRecyclerView(holder);
                    }
                }
                RecyclerViewAdapter adapter = recyclerView.getAdapter();
                if (adapter instanceof SelectableAdapter) {
                    ((SelectableAdapter) adapter).setCurrentPosition(position);
                }
                return;
            }
            // Any type not listed above, including 6, treats host as a ViewPager; scroll actions
            // are offered only in directions the pager can currently move.
            default: {
                this.baseDelegate.onInitializeAccessibilityNodeInfo(host, info.wrapped);
                info.setClassName(ViewPager.class.getName());
                ViewPager viewPager = (ViewPager) this.host;
                boolean z2 = false;
                FragmentPagerHelper fragmentPagerHelper = viewPager.mAdapter;
                if (fragmentPagerHelper != null && fragmentPagerHelper.getItemCount() > 1) {
                    z2 = true;
                }
                info.setScrollable(z2);
                if (viewPager.canScrollHorizontally(1)) {
                    info.addAction(4096);
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    info.addAction(8192);
                    return;
                }
                return;
            }
        }
    }
}
