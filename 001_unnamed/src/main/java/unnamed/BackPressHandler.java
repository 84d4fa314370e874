package unnamed;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.lorsaza.gphone.acc.SizeHistory.SizeHistoryFragment3;

import java.util.ListIterator;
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
                ((SizeHistoryFragment3) target).updateHideProOnlyButton();
                return Unit.INSTANCE;
            default:
                {
                    // Other kinds pass the back event to a single callback: the dispatcher's 齻 if
                    // it is set, otherwise an entry from 驐. If no callback qualifies, the event is
                    // dropped.
                    OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                    BackEventCompat backEventCompat = (BackEventCompat) param;
                    OnBackPressedCallback onBackPressedCallback = onBackPressedDispatcher.齻;
                    if (onBackPressedCallback == null) {
                        ArrayDequeList arrayDequeList = onBackPressedDispatcher.驐;
                        // Searching from the end means the most recently added callback whose 鬤 is
                        // true wins.
                        ListIterator listIterator = arrayDequeList.listIterator(arrayDequeList.size());
                        while (true) {
                            if (listIterator.hasPrevious()) {
                                Object obj = listIterator.previous();
                                onBackPressedCallback = (OnBackPressedCallback) obj;
                                if (onBackPressedCallback.鬤) {
                                    break;
                                }
                            } else {
                                onBackPressedCallback = null;
                                break;
                            }
                        }
                    }
                    if (onBackPressedCallback != null) {
                        onBackPressedCallback.齻(backEventCompat);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
