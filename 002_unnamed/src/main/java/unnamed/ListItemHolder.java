/*
 * View holder with a mutable selection flag and a binding, both unset until assigned.
 */
package unnamed;

import android.view.View;

public final class ListItemHolder extends ViewHolderBase {

    public boolean selected;
    public NativeAdViewHolder dataBinding;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
