/*
 * Runs one of several widget actions, chosen by the kind byte fixed at construction, using the
 * stored Context. Kind 0 returns a new ActionResult built on that context. Kinds 1 and 2 fill a
 * ResultCollector with six entries from CornerUtils.createCorner, one per consecutive four-hour
 * span of the current day. Kind 3 opens the clear-cache widget configuration screen, and any other
 * kind opens the group widget configuration screen, each passing the widget id it receives. Every
 * kind except 0 returns the shared dcy value.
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

public final class WidgetActionHandler implements hql {

    /**
     * Selects the branch in invoke; any value outside 0 to 3 falls to the group-widget
     * configuration branch.
     */
    public final byte kind;
    public final Context context;

    public WidgetActionHandler(final Context context, final byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object o) {
        final Context context = this.context;
        final dcy unit = dcy.鰤;
        switch (this.kind) {
            case 0: {
                final int reqMyPackageUsage = AppSetupWnd.REQUEST_NONE;
                return new ActionResult(context, (byte)4);
            }
            case 1: {
                // Here the argument must be a ResultCollector; any other type throws
                // ClassCastException.
                final ResultCollector resultCollector = (ResultCollector)o;
                final Calendar instance = Calendar.getInstance();
                // six four-hour ranges, keyed by their start hour
                for (int i = 0; i < 6; ++i) {
                    // The start hour is i times four, so i = 0..5 gives 0, 4, 8, 12, 16, 20.
                    final int n = i << 2;
                    final String value = String.valueOf(n);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    instance.set(11, n);
                    final long timeInMillis = instance.getTimeInMillis();
                    // For i = 5 the end hour is 24, which the default lenient Calendar resolves to
                    // midnight of the following day. As this is the last pass, the shift affects
                    // no later range.
                    instance.set(11, n + 4);
                    final long timeInMillis2 = instance.getTimeInMillis();
                    final Locale currentLocale = DeviceInfoKt.currentLocale();
                    resultCollector.add(value, CornerUtils.createCorner(this.context, currentLocale, timeInMillis, timeInMillis2, 16385));
                }
                return unit;
            }
            case 2: {
                final ResultCollector resultCollector = (ResultCollector)o;
                final Calendar instance = Calendar.getInstance();
                // six four-hour ranges, keyed by their start hour
                for (int i = 0; i < 6; ++i) {
                    final int n = i << 2;
                    final String value = String.valueOf(n);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    instance.set(11, n);
                    final long timeInMillis = instance.getTimeInMillis();
                    instance.set(11, n + 4);
                    final long timeInMillis2 = instance.getTimeInMillis();
                    final Locale currentLocale = DeviceInfoKt.currentLocale();
                    resultCollector.add(value, CornerUtils.createCorner(this.context, currentLocale, timeInMillis, timeInMillis2, 16385));
                }
                return unit;
            }
            case 3: {
                // Here the argument is the app widget id, unboxed from an Integer, so a null
                // argument throws NullPointerException.
                final int intValue = (Integer)o;
                final ClearCacheWidgetUpdater workerScope = WidgetClearCacheProvider.updater;
                final int noAppWidgetId = WidgetClearCacheConfWnd.NO_APP_WIDGET_ID;
                final Intent intent = new Intent(context, WidgetClearCacheConfWnd.class);
                intent.putExtra("appWidgetId", intValue);
                intent.addFlags(268435456);
                context.startActivity(intent);
                return unit;
            }
            // Reached for kind 4 and any other value. It works like kind 3 but targets
            // WidgetGroupConfWnd.
            default: {
                final int intValue = (Integer)o;
                final int defaultFlags = WidgetGroupProvider.DEFAULT_FLAGS;
                final int defaultId = WidgetGroupConfWnd.DEFAULT_ID;
                final Intent intent = new Intent(context, WidgetGroupConfWnd.class);
                intent.putExtra("appWidgetId", intValue);
                intent.addFlags(268435456);
                context.startActivity(intent);
                return unit;
            }
        }
    }
}
