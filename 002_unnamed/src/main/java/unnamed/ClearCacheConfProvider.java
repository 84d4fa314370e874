/*
 * Lazily supplies one of three values from a widget clear-cache configuration window, chosen by
 * the byte index fixed at construction: the widget id from the launching intent, the widget state
 * loaded from preferences, or the spinner's adapter. Each invoke call reads the window again, so
 * results follow its current state.
 */
package unnamed;

import android.widget.ArrayAdapter;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;

public final class ClearCacheConfProvider implements zy {
   public final byte index;
   public final WidgetClearCacheConfWnd wnd;

   public ClearCacheConfProvider(WidgetClearCacheConfWnd wnd, byte index) {
      this.index = index;
      this.wnd = wnd;
   }

   @Override
   public final Object invoke() {
      byte index = this.index;
      WidgetClearCacheConfWnd wnd = this.wnd;
      switch (index) {
         case 0:
            int START_VALUE = WidgetClearCacheConfWnd.START_VALUE;
            // Falls back to 0 when the intent carries no appWidgetId extra.
            return (Object)wnd.getIntent().getIntExtra("appWidgetId", 0);
         case 1:
            START_VALUE = WidgetClearCacheConfWnd.START_VALUE;
            int appWidgetId = wnd.getAppWidgetId();
            return GlanceWidgetUtils.loadWidgetState(wnd, wnd.getSharedPreferences("widget_clear_cache", 0), appWidgetId);
         default:
            START_VALUE = WidgetClearCacheConfWnd.START_VALUE;
            return (Object)(ArrayAdapter)wnd.getSpinner().getAdapter();
      }
   }
}
