/*
 * Coroutine body that renders a drawable into a canvas and then detaches the canvas from its
 * bitmap. The caller supplies both objects. The drawable's bounds and the canvas's target bitmap
 * must already be set, because draw uses them as they stand. create copies the two references for
 * each run, and invoke runs the body at once and returns Unit.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: AppIconUtils.kt */
@DebugMetadata(c = "com.lorsaza.gphone.acc.misc.AppIconUtils$_GetBitmapOfAppIcon$2", f = "AppIconUtils.kt", l = {}, m = "invokeSuspend")
public final class AppIconDrawer extends SuspendLambdaBase implements BinaryLambda {
    public final Drawable drawable;
    public final Canvas canvas;

    public AppIconDrawer(Drawable drawable, Canvas canvas, Continuation<? super AppIconDrawer> continuation) {
        super(2, continuation);
        this.drawable = drawable;
        this.canvas = canvas;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppIconDrawer(this.drawable, this.canvas, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppIconDrawer appIconDrawer = (AppIconDrawer) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        appIconDrawer.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.drawable.draw(this.canvas);
        // Clearing the bitmap after drawing means the canvas no longer references it, leaving the
        // drawn bitmap to the caller.
        this.canvas.setBitmap(null);
        return Unit.INSTANCE;
    }
}
