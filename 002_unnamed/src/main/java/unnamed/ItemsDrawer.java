package unnamed;

import java.util.ArrayList;

public final class ItemsDrawer implements Function1 {

    public final Integer baseline;
    public final Integer bottomOffset;
    public final ArrayList leftItems;
    public final ArrayList hiddenItems;
    public final ArrayList visibleItems;
    public final BoundsScrollHelper indicator;
    public final ArrayList trailingItems;
    public final int padding;
    public final int width;
    public final ItemMeasurer layoutHelper;
    public final ListProvider view;
    public final int top;
    public final int offset;
    public final ArrayList extraItems;

    public ItemsDrawer(ArrayList leftItems, ArrayList hiddenItems, ArrayList visibleItems, BoundsScrollHelper indicator, ArrayList trailingItems, int width, int padding, ItemMeasurer layoutHelper, ListProvider view, int top, int offset, ArrayList extraItems, Integer baseline, Integer bottomOffset) {
        this.leftItems = leftItems;
        this.hiddenItems = hiddenItems;
        this.visibleItems = visibleItems;
        this.indicator = indicator;
        this.trailingItems = trailingItems;
        this.width = width;
        this.padding = padding;
        this.layoutHelper = layoutHelper;
        this.view = view;
        this.top = top;
        this.offset = offset;
        this.extraItems = extraItems;
        this.baseline = baseline;
        this.bottomOffset = bottomOffset;
    }

    @Override
    public final Object invoke(Object plotterContent) {
        PlotterContent content = (PlotterContent) plotterContent;
        
        final ArrayList leftItems = this.leftItems;
        int size0 = leftItems.size();
        for (int i = 0; i < size0; i++) {
            content.place((RowItem) leftItems.get(i), 0, 0, 1.0f);
        }
        
        final ArrayList hiddenItems = this.hiddenItems;
        int size = hiddenItems.size();
        for (int i = 0; i < size; i++) {
            content.place((RowItem) hiddenItems.get(i), 0, 0, 0.0f);
        }
        
        ArrayList visibleItems = this.visibleItems;
        int size2 = visibleItems.size();
        for (int i2 = 0; i2 < size2; i2++) {
            RowItem rowItem = (RowItem) visibleItems.get(i2);
            int paddingOffset = (this.width - this.padding) + this.layoutHelper.getStartPadding(this.view, this.view.getLayoutDirection()) - this.layoutHelper.getEndPadding(this.view, this.view.getLayoutDirection());
            int i5 = this.top - this.offset;
            content.place(rowItem, paddingOffset / 2, i5, 2.0f);
        }
        
        final BoundsScrollHelper row = this.indicator;
        if (row != null) {
            ArrayList arrayList4 = this.extraItems;
            int size3 = arrayList4.size();
            for (int i6 = 0; i6 < size3; i6++) {
                RowItem rowItem3 = (RowItem) arrayList4.get(i6);
                int i7 = this.top;
                Integer num = this.baseline;
                int intValue = i7 - num.intValue();
                content.place(rowItem3, row.left, intValue, 4.0f);
            }
        }
        
        final ArrayList trailingItems = this.trailingItems;
        int size4 = trailingItems.size();
        for (int i8 = 0; i8 < size4; i8++) {
            RowItem rowItem4 = (RowItem) trailingItems.get(i8);
            int i9 = this.top;
            Integer num2 = this.bottomOffset;
            if (num2 == null) {
                int i10 = i9;
                content.place(rowItem4, 0, i10, 3.0f);
            } else {
                int i9a = i9 - num2;
                content.place(rowItem4, 0, i9a, 3.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
