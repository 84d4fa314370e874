/*
 * Holds the title, caption, icon and button views of one list row, looked up once when the row is
 * built, and routes row clicks to the adapter.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final Button actionButton;

    public ItemViewHolder(View view, PermissionListAdapter permissionListAdapter) {
        super(view);
        this.titleView = (TextView) CompatUtils.findViewByIdOrThrow(view, R.id.title);
        this.subtitleView = (TextView) CompatUtils.findViewByIdOrThrow(view, R.id.caption);
        this.iconView = (ImageView) CompatUtils.findViewByIdOrThrow(view, R.id.icon);
        this.actionButton = (Button) CompatUtils.findViewByIdOrThrow(view, R.id.btn);
        // The adapter itself listens for clicks on the whole row view, so one listener object
        // serves every row.
        view.setOnClickListener(permissionListAdapter);
    }
}
