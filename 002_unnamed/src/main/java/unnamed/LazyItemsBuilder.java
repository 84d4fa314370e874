/*
 * Collects lazy-layout content as intervals. The constructor hands the new builder to a caller
 * block, which adds entries through addItems or addItem.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;

public final class LazyItemsBuilder extends LazyLayoutIntervalContent {
    public final IntervalList intervals = new IntervalList((byte) 6);

    public LazyItemsBuilder(AsyncRequest asyncRequest) {
        // This runs after the intervals field initializer, so the block can already add intervals
        // while the builder is still being constructed.
        asyncRequest.invoke(this);
    }

    public static void addItems(int count, Handler2 content, LazyItemsBuilder builder) {
        ResultEnum contentType = ResultEnum.averageUsage;
        builder.intervals.addInterval(count, new SheetHelper(null, contentType, content, (byte) 4));
    }

    // Adds one item without key or content type; the index is not used.
    public static void addSingleItem(int index, Handler2 content, LazyItemsBuilder builder) {
        builder.addItem(null, null, content);
    }

    public final void addItem(Object obj, String str, Handler2 handler2) {
        // The key is wrapped only when one is given, so a null key stays null; the content type
        // and the content are always wrapped.
        this.intervals.addInterval(1, new SheetHelper(obj != null ? new KeyWrapper(obj, (byte) 1) : null, new WorkQueryFunction(str, (byte) 10), new Handler2(-857469575, true, new MultiLambda(handler2, (byte) 2)), (byte) 4));
    }
}
