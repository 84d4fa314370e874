package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The page whose view a ScrollLayoutWatcher watches: when the watched view scrolls into sight,
 * the watcher loads the page's bottom ad card.
 */
public final class ViewVisibilityCallback {
    public final Fragment owner;

    public ViewVisibilityCallback(Fragment owner) {
        this.owner = owner;
    }
}
