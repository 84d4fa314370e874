/*
 * Two-argument composable lambda that draws AppUtils3.ShowIoPathSection for the stored activity.
 * Both switch branches do the same work, so the mode byte does not change the result. Each call
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FragmentLambda implements Function2 {
    public final byte mode;
    public final androidx.fragment.app.FragmentActivity fragment;

    public FragmentLambda(androidx.fragment.app.FragmentActivity fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;

        androidx.fragment.app.FragmentActivity iwn = this.fragment;

        switch (mode) {
            case 0: {
                Composer $composer = (Composer) p0;
                int $changed = ((Integer) p1).intValue();
                // Bit 0 of $changed and whether its low two bits differ from 2 go to
                // shouldExecute; for $changed = 2 these are 0 and false. A false answer skips the
                // group and draws nothing.
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return result;
                } else {
                    AppUtils3.ShowIoPathSection(iwn, $composer, 0);
                }

                return result;
            }
            default: {
                Composer $composer = (Composer) p0;
                int $changed = ((Integer) p1).intValue();
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                    return result;
                } else {
                    AppUtils3.ShowIoPathSection(iwn, $composer, 0);
                }

                return result;
            }
        }
    }
}
