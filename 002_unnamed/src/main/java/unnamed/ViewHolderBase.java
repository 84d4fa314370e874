package unnamed;

import android.view.View;

public abstract class ViewHolderBase extends RecyclerViewHolder {
    public ViewHolderBase(View view) {
        super(view);
    }
}
