/*
 * Builds a BrushResult from a layout provider, row data and a long.
 */
package unnamed;

public interface BrushFactory extends ActionBinding {
    BrushResult createBrush(LayoutProvider provider, RowData rowData, long j);
}
