/*
 * Holds a shared default text alignment, ALIGN_NORMAL, which is set once during class
 * initialization.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {

   public static final Layout.Alignment defaultAlignment;


   static {
      Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
      defaultAlignment = alignment;
      TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
   }
}
