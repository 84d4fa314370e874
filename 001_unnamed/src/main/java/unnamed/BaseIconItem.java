package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A built-in item that an ad slot shows while no ad is loaded: its icon, title and action label,
 * and what a tap on it does.
 */
public abstract class BaseIconItem implements View.OnClickListener {
    public abstract void bindIcon(ImageView view);

    public abstract String getTitle();

    /** The label of the item's action; none by default. */
    public String getTitleText() {
        return null;
    }
}
