/*
 * Base activity that supplies no ad loader and runs a dark theme check when created.
 */
package unnamed;

import android.os.Bundle;

public abstract class AdManagerActivity extends HostActivity {
    @Override
    public final AdLoader2 CreateAdManager() {
        int i = 0x65c00000 ^ 2;
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DarkThemeCheck.check(this, 0);
    }
}
