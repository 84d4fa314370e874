/*
 * Abstract RecyclerViewHolder that only passes its item view up.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolderBase2 extends RecyclerViewHolder {
    public ViewHolderBase2(View itemView) {
        super(itemView);
    }
}
