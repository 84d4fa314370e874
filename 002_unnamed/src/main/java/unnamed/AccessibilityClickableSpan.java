/*
 * Clickable text span that, when tapped, asks the host's accessibility target to perform its
 * stored action, passing the node id in a bundle under the ACCESSIBILITY_CLICKABLE_SPAN_ID key.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
   public final int nodeId;
   public final AccessibilityNodeInfoCompat host;
   public final int action;

   public AccessibilityClickableSpan(int nodeId, AccessibilityNodeInfoCompat host, int action) {
      this.nodeId = nodeId;
      this.host = host;
      this.action = action;
   }

   @Override
   public final void onClick(View widget) {
      Bundle bundle = new Bundle();
      bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.nodeId);
      this.host.unwrap().performAction(this.action, bundle);
   }
}
