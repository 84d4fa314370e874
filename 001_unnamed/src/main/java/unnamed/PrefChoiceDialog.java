package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

public final class PrefChoiceDialog extends AbstractLoader {
    
    @Override
    public final @NotNull Dialog onCreateDialog(final @Nullable Bundle savedInstanceState) {
        var ctx = this.getHostContext();
        // Shows the size-limit entries as a single-choice list, with AppRepository.currentChoice()
        // as the preselected row.
        return AlertDialogBuilder
                .create(ctx)
                .鸃(R.string.app_name)
                .setSingleChoiceItems((CharSequence[]) PrefWnd.getSizeLimitEntries(ctx), AppRepository.currentChoice(),
                        new ThemeChoiceListener())
                .鬤();
    }

    public static final int DEFAULT_CHOICE = 0;
}
