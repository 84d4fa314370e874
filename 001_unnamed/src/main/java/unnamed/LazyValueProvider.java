/*
 * Supplies a value chosen by kind: 0 reads the AppCacheScanner source's value field, any other
 * kind hands the source to SavedStateHandleSupport as a ViewModelStoreOwner.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

public final class LazyValueProvider implements Supplier {
    public final int kind;
    public final Object source;

    public LazyValueProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object result;
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                result = ((AppCacheScanner) obj).value;
                break;
            default:
                result = SavedStateHandleSupport.齻((ViewModelStoreOwner) obj);
                break;
        }
        return result;
    }
}
