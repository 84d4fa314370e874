/*
 * An accessibility delegate for RecyclerView items that routes each callback to a per-view
 * delegate kept in a weak map. When no delegate is stored for the view, it falls back to the base
 * class or the platform delegate. Node info and actions are routed this way only while the
 * RecyclerView has no pending adapter updates and has a layout manager. Otherwise the platform or
 * base handling runs directly. For node info, the layout manager adds item details before the
 * stored delegate runs.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateCompat2 {
   /**
    * Keys are host views, held weakly so that an entry goes away once its view is collected.
    * Values are the delegates that callbacks are forwarded to.
    */
   public final WeakHashMap delegates = new WeakHashMap();
   public final BaseViewHolder recyclerHolder;

   public RecyclerAccessibilityDelegate(BaseViewHolder holder) {
      this.recyclerHolder = holder;
   }

   @Override
   public final void populateEvent(View host, AccessibilityEvent event) {
      // A stored delegate takes over completely; super runs only when none is stored for this
      // host.
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
      if (original != null) {
         original.populateEvent(host, event);
      } else {
         super.populateEvent(host, event);
      }

   }

   @Override
   public final boolean dispatchPopulateEvent(View host, AccessibilityEvent event) {
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
      // Without a stored delegate, this goes straight to the platform delegate rather than to
      // super.
      return original != null ? original.dispatchPopulateEvent(host, event) : this.delegate.dispatchPopulateAccessibilityEvent(host, event);
   }

   @Override
   public final boolean requestSendEvent(ViewGroup group, View child, AccessibilityEvent event) {
      // The lookup is keyed by the parent group, not by the child that sends the event.
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(group);
      return original != null ? original.requestSendEvent(group, child, event) : this.delegate.onRequestSendAccessibilityEvent(group, child, event);
   }

   @Override
   public final void sendAccessibilityEvent(View host, int eventType) {
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
      if (original != null) {
         original.sendAccessibilityEvent(host, eventType);
      } else {
         super.sendAccessibilityEvent(host, eventType);
      }

   }

   @Override
   public final void sendEventUnchecked(View host, AccessibilityEvent event) {
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
      if (original != null) {
         original.sendEventUnchecked(host, event);
      } else {
         super.sendEventUnchecked(host, event);
      }

   }

   @Override
   public final AccessibilityProvider getNodeProvider(View host) {
      // Either path returns whatever provider that delegate gives, which may be null.
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
      AccessibilityProvider provider;
      if (original != null) {
         provider = original.getNodeProvider(host);
      } else {
         provider = super.getNodeProvider(host);
      }

      return provider;
   }

   @Override
   public final void initializeNodeInfo(View host, AccessibilityNodeInfoCompat nodeInfo) {
      AccessibilityNodeInfo info = nodeInfo.info;
      BaseViewHolder holder = this.recyclerHolder;
      // Both locals read the same RecyclerView from the holder.
      RecyclerView recyclerView = holder.recyclerView;
      RecyclerView recyclerView2 = holder.recyclerView;
      boolean pendingUpdates = recyclerView.hasPendingAdapterUpdates();
      View.AccessibilityDelegate platformDelegate = this.delegate;
      // If adapter updates are pending or no layout manager is set, the item step and the stored
      // delegate are both skipped, and only platform info is filled.
      if (!pendingUpdates && recyclerView2.getLayoutManager() != null) {
         // This runs first, so a stored delegate sees the item info and can adjust it.
         recyclerView2.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, nodeInfo);
         AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
         if (original != null) {
            original.initializeNodeInfo(host, nodeInfo);
            return;
         }
         // With no stored delegate, the platform fills the node after the item info has been
         // added.
         platformDelegate.onInitializeAccessibilityNodeInfo(host, info);
         return;
      }

      platformDelegate.onInitializeAccessibilityNodeInfo(host, info);
   }

   @Override
   public final void initializeEvent(View host, AccessibilityEvent event) {
      AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
      if (original != null) {
         original.initializeEvent(host, event);
      } else {
         super.initializeEvent(host, event);
      }

   }

   @Override
   public final boolean performAction(View host, int action, Bundle args) {
      BaseViewHolder holder = this.recyclerHolder;
      RecyclerView recyclerView = holder.recyclerView;
      RecyclerView recyclerView2 = holder.recyclerView;
      // This is the same gate as in initializeNodeInfo. When it fails, base handling runs and
      // stored delegates are bypassed.
      if (!recyclerView.hasPendingAdapterUpdates() && recyclerView2.getLayoutManager() != null) {
         AccessibilityDelegateCompat2 original = (AccessibilityDelegateCompat2)this.delegates.get(host);
         boolean handled;
         // The result is true only when the stored delegate, or super if none is stored, reports
         // the action as handled.
         if (original != null ? original.performAction(host, action, args) : super.performAction(host, action, args)) {
            handled = true;
         } else {
            ViewRecycler recycler = recyclerView2.getLayoutManager().mRecyclerView.mRecycler;
            handled = false;
         }

         return handled;
      } else {
         return super.performAction(host, action, args);
      }
   }
}
