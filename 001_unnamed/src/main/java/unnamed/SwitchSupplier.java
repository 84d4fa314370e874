/*
 * Supplier whose behavior is set by the selector fixed at construction. A selector of 0 creates a
 * new TaskRecordStore bound to the application instance, and any other value returns null. The
 * static reads in each branch do not affect the result, but they do trigger initialization of
 * those classes.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.tooling.CompositionErrorContextKt;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;

import java.util.Random;

public final class SwitchSupplier implements Supplier {
    public final int $switch_field;

    public SwitchSupplier(int i) {
        this.$switch_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                {
                    TaskerState state = BgBatchTaskerSrvc.taskerState;
                    Random random = com.lorsaza.gphone.acc.main.CoreApp.random;
                    com.lorsaza.gphone.acc.main.CoreApp app = com.lorsaza.gphone.acc.main.CoreApp.Companion.getInstance();
                    // A new store is created on every call, tied to the instance returned by
                    // getInstance.
                    return new com.lorsaza.gphone.acc.acs.TaskRecordStore(app);
                }
            default:
                {
                    StaticProvidableCompositionLocal staticProvidableCompositionLocal = CompositionErrorContextKt.鬤;
                    return null;
                }
        }
    }
}
