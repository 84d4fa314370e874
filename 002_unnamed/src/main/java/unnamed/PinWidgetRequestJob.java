/*
 * Coroutine body that asks the platform's AppWidgetManager to pin a home-screen widget of a given
 * class. create copies the captured window and class into a fresh job for each continuation, and
 * invoke runs that copy straight away. invokeSuspend does all its work in one step without
 * suspending and returns Unit.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PinWidgetRequestJob extends LambdaBase implements BinaryFunction {
    public final Class widgetClass;
    public final blBaseGgFrgWnd wnd;

    public PinWidgetRequestJob(blBaseGgFrgWnd wnd, Class widgetClass, Continuation continuation) {
        super(2, continuation);
        this.wnd = wnd;
        this.widgetClass = widgetClass;
    }

    @Override // unnamed.LambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        return new PinWidgetRequestJob(this.wnd, this.widgetClass, continuation);
    }

    @Override // unnamed.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((PinWidgetRequestJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.LambdaBase
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure passed in on resume before any work starts.
        ResultKt.throwOnFailure(obj);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.wnd);
        if (appWidgetManager.isRequestPinAppWidgetSupported()) {
            Class cls = this.widgetClass;
            String name = cls.getName();
            // only ask once per widget class and only while no instance is placed yet
            if (!CacheRegistry.Holder.INSTANCE.getStore("_RequestPinAppWidget").getBoolean(name) && WidgetUtils.getWidgetIds(this.wnd, cls) == null) {
                Intent intent = new Intent(this.wnd, this.widgetClass);
                blBaseGgFrgWnd wnd = this.wnd;
                Class<?> widgetClass = this.widgetClass;
                intent.setAction("com.lorsaza.gphone.base.appwidget.ActionRequestPinWidget");
                // FLAG_MUTABLE is added only when DeviceChecks.isAtLeastS returns true; Android 12
                // and later reject a PendingIntent that states no mutability.
                PendingIntent broadcast = PendingIntent.getBroadcast(wnd, 0, intent, DeviceChecks.isAtLeastS() ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                try {
                    // Any exception from the request is swallowed, so the job still returns Unit.
                    appWidgetManager.requestPinAppWidget(new ComponentName(wnd, widgetClass), null, broadcast);
                } catch (Exception unused) {
                } finally {
                    // Runs whether or not the request succeeded, so the helper is called once per
                    // attempt.
                    PinAppWidgetHelper.requestPin(this.widgetClass);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
