package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one item in an ad slot: either a loaded ad or, until one arrives, a built-in stand-in item.
 * Each bind replaces what the slot showed before.
 */
public final class AdViewBinder {
    public final ViewGroup container;
    /** Whether the slot shows the stand-in item rather than a loaded ad. */
    public boolean placeholder;

    public AdViewBinder(View view) {
        this.container = (ViewGroup) view;
    }

    public final void bind(AdViewFactory factory, Object item, boolean placeholder) {
        this.placeholder = placeholder;
        container.removeAllViews();
        AdViewFactory.Row row = factory.createRow();
        String label;
        if (item instanceof BaseIconItem) {
            BaseIconItem iconItem = (BaseIconItem) item;
            iconItem.bindIcon(row.icon);
            row.title.setText(iconItem.getTitle());
            label = iconItem.getTitleText();
            row.root.setOnClickListener(iconItem);
        } else {
            ItemSource source = (ItemSource) item;
            source.applyIcon(row.icon);
            row.title.setText(source.getTitle());
            label = source.getLabel(container.getContext());
        }
        row.label.setText(label);
        row.label.setVisibility(label == null ? View.GONE : View.VISIBLE);
        container.addView(row.root);
        if (item instanceof ItemSource) {
            // The ad takes over the slot's views, so its clicks reach the ad.
            ((ItemSource) item).attachTo(container);
        }
    }
}
