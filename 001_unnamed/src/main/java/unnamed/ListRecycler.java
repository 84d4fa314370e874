/*
 * Creates growable lists with capacity 10 and freezes them. A frozen list with no items is
 * replaced by the shared EMPTY instance.
 */
package unnamed;

public class ListRecycler {
	public static GrowableList create() {
		return new GrowableList<>(10);
	}
	
	public static GrowableList recycle(GrowableList list) {
		list.checkWritable();
		list.readOnly = true;
		return (list.count > 0) ? list : GrowableList.EMPTY;
	}
}
