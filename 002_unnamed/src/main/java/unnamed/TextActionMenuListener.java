/*
 * Menu click listener that keeps a Context and a TextClassification and, when its item is clicked,
 * passes both to ViewCompatUtils.launchClassificationIntent.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class TextActionMenuListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public TextActionMenuListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.classification = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ViewCompatUtils.launchClassificationIntent(this.context, this.classification);
        // Returning true marks the click as consumed.
        return true;
    }
}
