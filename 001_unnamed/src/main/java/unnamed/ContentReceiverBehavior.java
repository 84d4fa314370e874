/*
 * Receive-content behavior that consumes nothing: it returns the payload unchanged, handing all of
 * it back to the default handling.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
   @Override
   public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
      WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.鬤;
      return payload;
   }
}
