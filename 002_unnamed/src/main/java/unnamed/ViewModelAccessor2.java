/*
 * Supplier for the view-model parts of an AppSetupWnd: tag 0 returns the default factory, tag 1
 * the ViewModelStore, and any other tag the default creation extras, each read at call time.
 */
package unnamed;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import kotlin.jvm.functions.Function0;

public final class ViewModelAccessor2 implements Function0 {
    public final byte tag;
    public final AppSetupWnd owner;

    public ViewModelAccessor2(AppSetupWnd appSetupWnd, byte b) {
        this.tag = b;
        this.owner = appSetupWnd;
    }

    @Override
    public Object invoke() {
        switch (this.tag) {
            case (byte) 0:
                return this.owner.getDefaultViewModelProviderFactory();
            case (byte) 1:
                return this.owner.getViewModelStore();
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
