package unnamed;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.lorsaza.gphone.acc.SizeHistory.DeviceSizeHistoryFragment;

import kotlin.Unit;

/**
 * Two transforms are selected by kind. The type of target must match the kind.
 */
public final class BackPressHandler implements Transform {
    public final int kind;
    public final Object target;

    public BackPressHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object param) {
        int kind = this.kind;
        switch (kind) {
            // Kind 0 refreshes the fragment's hide button and ignores param.
            case 0:
                ((DeviceSizeHistoryFragment) target).updateHideProOnlyButton();
                return Unit.INSTANCE;
            default:
                {
                    // Other kinds pass the back event to a single callback: the dispatcher's
                    // in-progress one if set, otherwise the most recently added enabled one. If no
                    // callback qualifies, the event is dropped.
                    OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                    BackEventCompat backEventCompat = (BackEventCompat) param;
                    onBackPressedDispatcher.dispatchOnBackProgressed(backEventCompat);
                }
                return Unit.INSTANCE;
        }
    }
}
