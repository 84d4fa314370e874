/*
 * Background task that finds every placed WidgetProvider widget and has WidgetProvider redraw each
 * one, passing the boolean given as the first parameter.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;

import com.lorsaza.gphone.acc.widget.WidgetProvider;

import java.text.DateFormat;
import java.util.Random;

public final class WidgetRefreshTask extends BaseAsyncTask {
   @Override
   public final Object doInBackground(Object[] params) {
      Boolean[] args = (Boolean[])params;
      // params must be a Boolean array with at least one element, and a null first element throws
      // when it is unboxed.
      boolean done = args[0];
      Random random = AppContext.random;
      AppContext app = AppProvider.getApp();
      DateFormat dateFormat = WidgetProvider.dateFormat;
      // ids stays null when there is no app, when no widgets are found, or when the lookup throws.
      // In each of those cases the method does nothing.
      int[] ids = null;
      if (app != null) {
         AppWidgetManager wm = AppWidgetManager.getInstance(app);

         try {
            ids = wm.getAppWidgetIds(new ComponentName(app, WidgetProvider.class));
            if (ids == null || ids.length == 0) {
               ids = null;
            }
         } catch (Exception e) {
            ids = null;
         }
      }

      if (ids != null) {
         int count = ids.length;
         StringBuilder message = new StringBuilder();
         message.append("update ");
         message.append(count);
         message.append(" widgets, done=");
         message.append(done);
         Logger6.d(app, message.toString());

         // An exception while updating silently skips the widgets that remain. The method always
         // returns null.
         try {
            AppWidgetManager awm = AppWidgetManager.getInstance(app);
            int len = ids.length;

            for(int index = 0; index < len; ++index) {
               WidgetProvider.updateWidget(app, awm, ids[index], done);
            }
         } catch (Exception ignored) {
         }
      }

      return null;
   }
}
