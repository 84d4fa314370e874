/*
 * Wraps a platform View.AccessibilityDelegate and forwards event, node-info and provider calls to
 * it. The bridge is built with this wrapper so that platform callbacks can come back through these
 * overridable methods. performAction adds three fallbacks, tried in order: custom actions stored
 * in the view's tag_accessibility_actions list, then the wrapped delegate, then a clickable span
 * stored in tag_accessibility_clickable_spans.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat2 {
    /**
     * One shared default delegate serves every wrapper made with the no-argument constructor.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final DelegateBridge bridge;

    public AccessibilityDelegateCompat2() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat2(View.AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
        this.bridge = new DelegateBridge(this);
    }

    public void populateEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean dispatchPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean requestSendEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
    }

    public void sendAccessibilityEvent(View view, int i) {
        this.delegate.sendAccessibilityEvent(view, i);
    }

    public void sendEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }

    /**
     * Returns null when the wrapped delegate has no provider; otherwise the platform provider is
     * wrapped.
     */
    public AccessibilityProvider getNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = this.delegate.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            return new AccessibilityProvider(accessibilityNodeProvider);
        }
        return null;
    }

    public void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        // The delegate receives the wrapped platform node info, not the wrapper.
        this.delegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.platformInfo);
    }

    public void initializeEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean performAction(View view, int i, Bundle bundle) {
        List tag = (List) view.getTag(R.id.tag_accessibility_actions);
        // A missing tag is treated as an empty list, so the search loop ends at once and the
        // delegate is asked next.
        if (tag == null) {
            tag = Collections.EMPTY_LIST;
        }
        int i2 = 0;
        boolean z = false;
        while (true) {
            if (i2 < tag.size()) {
                AccessibilityActionEntry action = (AccessibilityActionEntry) tag.get(i2);
                // The search stops at the first entry with this id; if that entry has no behavior,
                // z stays false and the delegate is tried next.
                if (action.getId() == i) {
                    Class c = action.commandClass;
                    ViewCommand command = action.behavior;
                    if (command != null) {
                        if (c != null) {
                            try {
                                // The command class is instantiated with its no-argument
                                // constructor. Every exception is caught, including the
                                // ClassCastException thrown for a non-null instance, so
                                // command.perform still runs.
                                Object newInstance = c.getDeclaredConstructor((Class[]) null).newInstance(new Object[0]);
                                if (newInstance != null) {
                                    throw new ClassCastException();
                                }
                            } catch (Exception e) {
                            }
                        }
                        z = command.perform(view);
                    }
                    // Only the first action with a matching id is considered
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        if (!z) {
            z = this.delegate.performAccessibilityAction(view, i, bundle);
        }
        // The span fallback is tried only when nothing else handled the action, the action is the
        // clickable-span action, and extras are present.
        if (!z && i == R.id.accessibility_action_clickable_span && bundle != null) {
            // If the extras lack the span id, -1 is used and looked up like any other key.
            int i3 = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray tag2 = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            if (tag2 != null) {
                Reference reference = (WeakReference) tag2.get(i3);
                // The span is held weakly, so it may have been collected; in that case nothing is
                // clicked.
                ClickableSpan clickableSpan = reference != null ? (ClickableSpan) reference.get() : null;
                if (clickableSpan != null) {
                    // The span is clicked only if it is still among the ClickableSpans in the
                    // view's current node text; a span that is no longer in the text leaves z
                    // false.
                    CharSequence text = view.createAccessibilityNodeInfo().getText();
                    ClickableSpan[] spans = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                    int i4 = 0;
                    while (true) {
                        if (spans != null && i4 < spans.length) {
                            if (clickableSpan.equals(spans[i4])) {
                                clickableSpan.onClick(view);
                                z = true;
                                break;
                            }
                            i4++;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return z;
    }
}
