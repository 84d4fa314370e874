/*
 * List item holder that finds the title and summary text views of its item view once, at
 * construction, and keeps them so binding code need not search again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class DualTextViewHolder extends RecyclerHolder {
    public final TextView titleView;
    public final TextView summaryView;

    public DualTextViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) CompatUtils.findViewByIdOrThrow(itemView, R.id.title);
        this.summaryView = (TextView) CompatUtils.findViewByIdOrThrow(itemView, R.id.summary);
    }
}
