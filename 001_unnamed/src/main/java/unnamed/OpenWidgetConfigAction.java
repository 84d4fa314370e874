/*
 * Function that opens the widget-group configuration screen for the widget id it receives, and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import kotlin.Unit;

public final class OpenWidgetConfigAction implements Transform {
    public final Context context;

    public OpenWidgetConfigAction(Context context) {
        this.context = context;
    }

    @Override // unnamed.UnaryFunction
    public final Object apply(Object obj) {
        // The argument must be an Integer. NEW_TASK lets startActivity work when the stored
        // context is not an Activity.
        int widgetId = (Integer) obj;
        Context context = this.context;
        Intent intent = new Intent(context, WidgetGroupConfWnd.class);
        intent.putExtra("appWidgetId", widgetId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
