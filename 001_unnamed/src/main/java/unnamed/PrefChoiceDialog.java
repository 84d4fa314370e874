/*
 * Builds its dialog each time onCreateDialog runs, using the context of the host it is attached
 * to, and hands row selections to a new ThemeChoiceListener.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

public final class PrefChoiceDialog extends AbstractLoader {
    
    @Override
    public final @NotNull Dialog onCreateDialog(final @Nullable Bundle savedInstanceState) {
        var ctx = this.requireContext();
        // Shows the sort-size names as a single-choice list, with AppRepository.currentChoice()
        // as the preselected row.
        return AlertDialogBuilder
                .create(ctx)
                .setTitle(R.string.app_name)
                .setSingleChoiceItems((CharSequence[]) PrefWnd.getSortSizeNames(ctx), AppRepository.currentChoice(),
                        new ThemeChoiceListener())
                .create();
    }

    /**
     * Index of the first row; onCreateDialog preselects AppRepository.currentChoice(), not this
     * value.
     */
    public static final int DEFAULT_CHOICE = 0;
}
