/*
 * Runs one preferences-window action, chosen by the action byte, and returns Unit. Action 0 opens
 * HistoryCleanerWnd with an added intent flag, and action 1 finishes the window. Action 2 and
 * every other value launch the same BackgroundCoroutine with the "/Ad/Settings" path.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.HistoryCleaner.HistoryCleanerWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

public final class PrefsMenuAction implements Producer {
   public final byte action;
   public final PrefsWnd prefsWnd;

   public PrefsMenuAction(PrefsWnd delegate, byte action) {
      this.action = action;
      this.prefsWnd = delegate;
   }

   @Override
   public final Object invoke() {
      final byte action = this.action;
      final Unit unit = Unit.INSTANCE;
      final PrefsWnd owner = this.prefsWnd;
      PrefsWnd wnd = owner;
      switch (action) {
         case 0:
            int flag = HistoryCleanerWnd.DEFAULT_MODE;
            Intent intent = new Intent(owner, HistoryCleanerWnd.class);
            // The flag is added before startActivity, so it affects how the history window is
            // brought up.
            intent.addFlags(67108864);
            wnd.startActivity(intent);
            break;
         case 1:
            String key = PrefsWnd.componentExtraKey;
            wnd.finish();
            break;
         case 2:
            Launcher.launch(wnd, new BackgroundCoroutine(wnd, "/Ad/Settings", null, (byte)7));
            break;
         default:
            Launcher.launch(wnd, new BackgroundCoroutine(wnd, "/Ad/Settings", null, (byte)7));
      }

      return unit;
   }
}
