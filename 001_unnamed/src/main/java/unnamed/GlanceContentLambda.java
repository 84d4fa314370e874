/*
 * Composable content lambda for a Glance app widget session. When the skip condition fails, it
 * provides the context, a session field, the widget options bundle and another session state value
 * as composition locals, then composes a nested lambda built from the same context and session.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.glance.CompositionLocalsKt;
import androidx.glance.appwidget.AppWidgetSession;
import kotlin.Unit;

public final class GlanceContentLambda implements BinaryLambda {
    public final Context context;
    public final AppWidgetSession session;

    public GlanceContentLambda(Context context, AppWidgetSession session) {
        this.context = context;
        this.session = session;
    }

    @Override
    public final Object invoke2(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) changed;
        int i2 = AppWidgetSession.蠾;
        // The body is skipped only when the low two bits of changed are binary 10 and the composer
        // call also returns true; otherwise the locals are provided and the content composed.
        if ((i & 3) == 2 && composer2.轤()) {
            composer2.籗();
        } else {
            ProvidedValue contextValue = CompositionLocalsKt.驐.驐(this.context);
            ProvidedValue sessionValue = CompositionLocalsKt.鼛.驐(this.session.ػ);
            Bundle options = (Bundle) ((SnapshotMutableStateImpl) this.session.ఔ).getValue();
            // A null options bundle is replaced by Bundle.EMPTY, so the options local never
            // receives null.
            ProvidedValue[] providedValues = {contextValue, sessionValue, androidx.glance.appwidget.CompositionLocalsKt.鬤.驐(options == null ? Bundle.EMPTY : options), CompositionLocalsKt.齻.驐(((SnapshotMutableStateImpl) this.session.轤).getValue())};
            CompositionLocalKt.CompositionLocalProvider(providedValues, ComposableLambdaKt.驐(-1811403166, new androidx.glance.appwidget.btu(this.context, this.session), composer2), composer2, 56);
        }
        return Unit.INSTANCE;
    }
}
