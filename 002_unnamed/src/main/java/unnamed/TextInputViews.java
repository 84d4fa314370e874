/*
 * Mutable holder pairing a TextView with a View; both fields start as null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextInputViews {
   public TextView textView;
   public View view;
}
