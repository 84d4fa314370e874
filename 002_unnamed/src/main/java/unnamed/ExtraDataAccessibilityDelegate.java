/*
 * Forwards the platform's extra-data accessibility request to the shared provider, wrapping the
 * raw AccessibilityNodeInfo in the compat type that the provider takes.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class ExtraDataAccessibilityDelegate extends AccessibilityDelegateCompat {
   public ExtraDataAccessibilityDelegate(AccessibilityProvider provider) {
      super(provider);
   }

   @Override
   public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      this.provider.addExtraData(virtualViewId, new AccessibilityNodeInfoCompat(info), extraDataKey, arguments);
   }
}
