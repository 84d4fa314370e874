package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the row an ad slot shows its item in: an icon, then the title above the action label.
 */
public final class AdViewFactory {
    public final Activity activity;

    public AdViewFactory(Activity activity) {
        this.activity = activity;
    }

    /** The views of one row. */
    public static final class Row {
        public LinearLayout root;
        public ImageView icon;
        public TextView title;
        public TextView label;
    }

    public final Row createRow() {
        Row row = new Row();
        int padding = ScreenUtils.dpToPx(8);
        row.root = new LinearLayout(activity);
        row.root.setOrientation(LinearLayout.HORIZONTAL);
        row.root.setGravity(Gravity.CENTER_VERTICAL);
        row.root.setPadding(padding, padding, padding, padding);
        int size = ScreenUtils.dpToPx(40);
        row.icon = new ImageView(activity);
        row.root.addView(row.icon, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        row.title = new TextView(activity);
        row.title.setMaxLines(2);
        row.title.setEllipsize(TextUtils.TruncateAt.END);
        row.label = new TextView(activity);
        texts.addView(row.title);
        texts.addView(row.label);
        row.root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }
}
