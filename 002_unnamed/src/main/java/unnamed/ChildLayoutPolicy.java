/*
 * Contract for laying out RowItem children against a LayoutProvider: implementations report each
 * item's size and offset, place children into int arrays, and produce a LayoutResult.
 */
package unnamed;

public interface ChildLayoutPolicy {
    void placeChildren(final int n, final LayoutProvider layoutProvider, final int[] array, final int[] array2);

    long computeOffset(final int n, final int n2, final int n3, final boolean b);

    int getChildSize(final RowItem rowItem);

    int getChildOffset(final RowItem rowItem);

    LayoutResult layoutChildren(final RowItem[] p0, final LayoutProvider p1, final int[] p2, final int p3, final int p4);
}
