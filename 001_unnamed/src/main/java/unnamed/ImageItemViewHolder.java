/*
 * Fills one list item view with an image and a caption, first cancelling any pending image
 * request. A null item sets a fixed placeholder image and text; otherwise the item loads its own
 * image into the view and the caption is a resource string, a hyphen and the item's title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorsaza.gphone.base.gab.widget.blAutoResizeTextView;

public final class ImageItemViewHolder implements ViewPopulator {
    public AdUnitProvider imageRequest;
    public ItemSource item;
    public blAutoResizeTextView textView;
    public ImageView imageView;

    @Override
    public final void Populate(int position, View view, ItemSource data) {
        // The pending request is cancelled and dropped before the view is given new data.
        if (imageRequest != null) {
            ((AdLoader2) imageRequest).cancelPending();
            imageRequest = null;
        }
        // Views other than ImageView are left as they are, and no item is stored.
        if (!(view instanceof ImageView)) return;

        if (data == null) {
            item = null;
            ImageView res = (ImageView) view;
            res.setImageResource(2131230991);
            // textView must already be assigned, since it is used without a null check.
            textView.setText(2131886279);
            return;
        }

        Context context = view.getContext();
        this.item = data;
        data = this.item;
        data.loadImage((ImageView) view);

        String text = context.getString(2131886179);
        // For a resource string X and a title Y the caption reads X-Y.
        StringBuilder builder = new StringBuilder(text).append("-")
                .append(data.getTitle());
        textView.setText(builder.toString());

        ScreenAnalytics analytics = ScreenAnalytics.getInstance();
        analytics.getClass();
        Analytics.initForContext(context);
    }
}
