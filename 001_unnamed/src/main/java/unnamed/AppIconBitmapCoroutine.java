/*
 * Coroutine body that makes an empty square bitmap of the stored side length in ARGB_8888, four
 * bytes a pixel, and returns it as the coroutine's result. invoke builds a fresh instance through
 * create and runs invokeSuspend at once; a size of 48 gives a 48 by 48 bitmap with 9,216 bytes of
 * pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.misc.AppIconUtils$_GetBitmapOfAppIcon$bmp$1", f = "AppIconUtils.kt", l = {}, m = "invokeSuspend")
public final class AppIconBitmapCoroutine extends SuspendLambdaBase implements BinaryLambda {
    public final int size;

    public AppIconBitmapCoroutine(int size, Continuation continuation2) {
        super(2, continuation2);
        this.size = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new AppIconBitmapCoroutine(this.size, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object res;
        // A failed result handed in is thrown here, before any bitmap is made.
        ResultKt.throwOnFailure(obj);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        res = Bitmap.createBitmap(this.size, this.size, config);
        return res;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call gets its own instance bound to the given continuation, so runs share only the
        // size value.
        return ((AppIconBitmapCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
