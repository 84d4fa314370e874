/*
 * Copies into a shared AtomicBoolean whether the inset types reported as controllable include bit
 * 8.
 */
package unnamed;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsControllableListener implements WindowInsetsController.OnControllableInsetsChangedListener
{
    public final AtomicBoolean visibleFlag;

    public InsetsControllableListener(AtomicBoolean atomicBoolean)
    {
        visibleFlag = atomicBoolean;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i)
    {
        // For example, a types mask of 9 sets true and a mask of 7 sets false.
        visibleFlag.set((i & 8) != 0);
    }
}
