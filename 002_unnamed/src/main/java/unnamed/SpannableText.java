/*
 * Abstract base declaring Spannable without implementing any of its methods.
 */
package unnamed;

import android.text.Spannable;

public abstract class SpannableText implements Spannable {
}
