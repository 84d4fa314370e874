/*
 * Captures the arguments of an ItemsPanel call so it can be run later as a two-argument content
 * function. invoke takes the composer and an Integer, calls AppUtils4.ItemsPanel with the stored
 * values, and returns UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ItemsPanelFunction implements ContentFunction {
    public final ContentFunction content;
    public final Bounds2 bounds;
    public final List items;
    public final Producer producer;
    public final ItemStyle style;
    public final PaddingSpec padding;
    public final SixLongKey keys;
    public final Boolean showIcon;
    public final ItemCallback onSelect;
    public final float spacing;

    public ItemsPanelFunction(final ContentFunction content, final Bounds2 bounds, final List items, final Producer producer, final ItemStyle style, final PaddingSpec padding, final SixLongKey keys, final Boolean showIcon, final ItemCallback onSelect, final float spacing, final int n) {
        this.content = content;
        this.bounds = bounds;
        this.items = items;
        this.producer = producer;
        this.style = style;
        this.padding = padding;
        this.keys = keys;
        this.showIcon = showIcon;
        this.onSelect = onSelect;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ComposeContext composer = (ComposeContext)o;
        ((Integer)o2).getClass();
        // The flags handed to ItemsPanel come from EncoderBase.mixBits(1) on every call. The
        // Integer argument is only cast and checked through getClass, so a non-Integer throws
        // ClassCastException and null throws NullPointerException.
        final int n = EncoderBase.mixBits(1);
        AppUtils4.ItemsPanel(this.content, this.bounds, this.items, this.producer, this.style, this.padding, this.keys, this.showIcon, this.onSelect, this.spacing, composer, n);
        return UnitValue.INSTANCE;
    }
}
