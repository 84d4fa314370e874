/*
 * Activity base that returns a null ad manager and runs ActivitySetup.apply with 0 after the
 * superclass onCreate.
 */
package unnamed;

import android.os.Bundle;

public abstract class AdActivityBase extends SheetMain {
    @Override
    public final AdManager CreateAdManager() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySetup.apply(this, 0);
    }
}
