/*
 * Saves the chosen sort-size index, updates AppRepository's shared state from the saved value and
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Random;

public final class ThemeChoiceListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AppRepository repository = AppRepository.INSTANCE;
		Random random = CoreApp.random;
		CoreApp app = CoreApp.Companion.getInstance();
		PrefWnd.setSortSize(app, which);
		// The state takes the index read back from preferences, not which directly.
		AppRepository.sortSizeState.set(PrefWnd.getSortSizeIndex(app), true);
		dialog.dismiss();
	}
}
