/*
 * Supplier that returns the captured CoreApp's contentList, read afresh on each invoke rather than
 * copied at construction.
 */
package unnamed;

import com.lorsaza.gphone.acc.main.CoreApp;

public final class ContentListGetter implements Supplier {
    public final CoreApp this$0;

    public ContentListGetter(CoreApp coreApp) {
        this.this$0 = coreApp;
    }

    @Override
    public final Object invoke() {
        return this.this$0.contentList;
    }
}
