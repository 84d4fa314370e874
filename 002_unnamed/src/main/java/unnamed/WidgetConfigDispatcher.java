/*
 * Function object whose kind picks one of several actions on the value passed to invoke. Kind 0
 * returns a FollowUpAction built on the same Context with kind 4. Kinds 1 and 2 run the same code,
 * filling a ResourceTextCollector with six labelled four-hour time ranges. Kind 3 and every other
 * value launch a widget configuration screen for the widget id given as the Integer argument.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.setup.AppSetupWnd;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;

import java.util.Calendar;
import java.util.Locale;

public final class WidgetConfigDispatcher implements ObjectFunction {
    public final byte kind; // selects which action invoke() performs
    public final Context context;
    
    public WidgetConfigDispatcher(Context ctx, byte type) {
        this.kind = type;
        this.context = ctx;
    }

    @Override
    public final Object invoke(Object result) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        
        switch (kind) {
            case 0: {
                ResultsStatus status = (ResultsStatus) result;
                int flag = AppSetupWnd.processFlag;
                return new FollowUpAction(this.context, (byte) 4);
            }
            case 1: {
                ResourceTextCollector textCollector = (ResourceTextCollector) result;
                Calendar cal = Calendar.getInstance();
                // Six four-hour slots covering the day
                for (int slot = 0; slot < 6; slot++) {
                    // Example: slot 3 gives slotNum 12, label "12" and the range from 12:00 to
                    // 16:00 today.
                    int slotNum = slot * 4;
                    String startTime = String.valueOf(slotNum);

                    // Fields 12, 13 and 14 are Calendar.MINUTE, SECOND and MILLISECOND. Zeroing
                    // them makes each range start exactly on the hour, and the date stays today's.
                    cal.set(12, 0);
                    cal.set(13, 0);
                    cal.set(14, 0);
                    cal.set(11, slotNum);
                    long rangeStart = cal.getTimeInMillis();
                    // For the last slot the hour becomes 24. A default lenient Calendar rolls this
                    // to midnight of the next day, so the range still ends after its start.
                    cal.set(11, slotNum + 4);
                    long rangeEnd = cal.getTimeInMillis();

                    Locale locale = LocalePicker.getAppLocale();
                    String duration = SdkChecks.formatTimeRange(this.context, locale, rangeStart, rangeEnd, 16385);
                    // The label is the start hour as a plain number, paired with the formatted
                    // range text.
                    textCollector.addPair(startTime, duration);
                }
                return unit;
            }
            case 2: {
                ResourceTextCollector textCollector = (ResourceTextCollector) result;
                Calendar cal = Calendar.getInstance();
                // Six four-hour slots covering the day
                for (int slot = 0; slot < 6; slot++) {
                    int slotNum = slot * 4;
                    String startTime = String.valueOf(slotNum);

                    cal.set(12, 0);
                    cal.set(13, 0);
                    cal.set(14, 0);
                    cal.set(11, slotNum);
                    long rangeStart = cal.getTimeInMillis();
                    cal.set(11, slotNum + 4);
                    long rangeEnd = cal.getTimeInMillis();

                    Locale locale = LocalePicker.getAppLocale();
                    String duration = SdkChecks.formatTimeRange(this.context, locale, rangeStart, rangeEnd, 16385);
                    textCollector.addPair(startTime, duration);
                }
                return unit;
            }
            case 3: {
                // Open the clear-cache widget configuration
                int aryResId = ((Integer) result).intValue();
                WidgetUpdater updater = WidgetClearCacheProvider.widgetUpdater;
                int defaultVal = WidgetClearCacheConfWnd.START_VALUE;
                Context ctx = this.context;
                // The Integer argument is passed to the screen under the "appWidgetId" extra.
                Intent intent = new Intent(ctx, WidgetClearCacheConfWnd.class);
                intent.putExtra("appWidgetId", aryResId);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the stored Context is not an
                // Activity, such as an application or service context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                return unit;
            }
            // Reached for every kind outside 0 to 3. The flow matches kind 3 but targets
            // WidgetGroupConfWnd.
            default: {
                // Open the group widget configuration
                int aryResId = ((Integer) result).intValue();
                int providerId = WidgetGroupProvider.defaultId;
                int defaultVal = WidgetGroupConfWnd.UNSET_ID;
                Context ctx = this.context;
                Intent intent = new Intent(ctx, WidgetGroupConfWnd.class);
                intent.putExtra("appWidgetId", aryResId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                return unit;
            }
        }
    }
}
