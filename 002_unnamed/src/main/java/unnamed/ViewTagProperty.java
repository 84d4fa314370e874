/*
 * Sets one of four accessibility properties on a View, chosen by kind: screen-reader focusable,
 * pane title, description or heading. At or above minSdk the value goes straight to the platform
 * call. Below it, the value is kept as a view tag under tagKey. When the value differs from the
 * stored one, the view also gets an accessibility delegate and a live region taken from
 * sourceKind.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class ViewTagProperty {
    public final byte kind;
    public final byte minSdk;
    public final byte sourceKind;
    public final int tagKey;
    /**
     * A stored tag counts only if it is an instance of this class; anything else reads as null.
     */
    public final Class valueClass;

    public ViewTagProperty(int i, Class cls, int i2, int i3, byte b) {
        this.kind = b;
        this.tagKey = i;
        this.valueClass = cls;
        this.sourceKind = (byte) i2;
        this.minSdk = (byte) i3;
    }

    public final void setValue(View view, Object obj) {
        boolean z = false;
        boolean z2 = false;
        int i = Build.VERSION.SDK_INT;
        byte b = this.minSdk;
        byte b2 = this.kind;
        // On supported SDKs the platform setter does all the work and the method returns early.
        if (i >= b) {
            switch (b2) {
                case 0:
                    ViewAccessibilityCompat.setScreenReaderFocusable(view, (Boolean) obj);
                    return;
                case 1:
                    ViewAccessibilityCompat.setPaneTitle(view, (CharSequence) obj);
                    return;
                case 2:
                    ViewDescriptionCompat.setDescription(view, (CharSequence) obj);
                    return;
                default:
                    ViewAccessibilityCompat.setHeading(view, (Boolean) obj);
                    return;
            }
        }
        int i2 = Build.VERSION.SDK_INT;
        Object obj2 = null;
        int i3 = this.tagKey;
        if (i2 >= b) {
            switch (b2) {
                case 0:
                    obj2 = ViewAccessibilityCompat.isScreenReaderFocusable(view);
                    break;
                case 1:
                    obj2 = ViewAccessibilityCompat.getPaneTitle(view);
                    break;
                case 2:
                    obj2 = ViewDescriptionCompat.getDescription(view);
                    break;
                default:
                    obj2 = ViewAccessibilityCompat.isHeading(view);
                    break;
            }
        } else {
            Object tag2 = view.getTag(i3);
            if (this.valueClass.isInstance(tag2)) {
                obj2 = tag2;
            }
        }
        switch (b2) {
            case 0:
                Boolean bool = (Boolean) obj2;
                // For the Boolean kinds null counts as false, so a stored null and a new FALSE
                // compare equal and nothing is rewritten.
                if ((bool != null && bool.booleanValue()) == ((obj != null && ((Boolean) obj).booleanValue()) ? true : z)) {
                    z = true;
                    break;
                }
                break;
            case 1:
                // Text kinds compare with TextUtils.equals, which treats two nulls as equal.
                z2 = TextUtils.equals((CharSequence) obj2, (CharSequence) obj);
                z = z2;
                break;
            case 2:
                z2 = TextUtils.equals((CharSequence) obj2, (CharSequence) obj);
                z = z2;
                break;
            default:
                Boolean bool2 = (Boolean) obj2;
                boolean z3 = bool2 != null && bool2.booleanValue();
                if (obj != null && ((Boolean) obj).booleanValue()) {
                    z2 = true;
                }
                z = z3 == z2;
                break;
        }
        // Only a changed value triggers the steps below, so setting the same value again leaves
        // the view untouched.
        if (!z) {
            View.AccessibilityDelegate delegate = ViewCompat.getAccessibilityDelegate(view);
            AccessibilityDelegateCompat2 accessibilityDelegateCompat2 = null;
            if (delegate != null) {
                // An existing delegate is reused: a wrapper hands back its compat object, any
                // other delegate is wrapped, and when there is none a fresh compat delegate is
                // made.
                if (delegate instanceof AccessibilityDelegateWrapper) {
                    accessibilityDelegateCompat2 = ((AccessibilityDelegateWrapper) delegate).compat;
                } else {
                    accessibilityDelegateCompat2 = new AccessibilityDelegateCompat2(delegate);
                }
            }
            if (accessibilityDelegateCompat2 == null) {
                accessibilityDelegateCompat2 = new AccessibilityDelegateCompat2();
            }
            ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateCompat2);
            // The new value is stored under tagKey, which is what later calls compare against.
            view.setTag(i3, obj);
            ViewCompat.setAccessibilityLiveRegion(view, this.sourceKind);
        }
    }
}
