/*
 * A suspending lambda that clears saved state for each given widget id. create copies the captured
 * ids and context into a fresh instance, and invoke runs that copy's invokeSuspend at once.
 * invokeSuspend rethrows a failed result before walking the id array. Mode 0 loads state through
 * the application context and the "widget_clear_cache" preferences, while any other mode goes
 * through ColorUtils3.loadWidget.
 */
package unnamed;

import android.content.Context;

public final class WidgetCacheClearCoroutine extends LambdaBase implements BinaryFunction {
    public final int[] pageIds;
    public final Context context;
    public final byte mode;

    public WidgetCacheClearCoroutine(int[] pageIds, Context context, Continuation3 cont, byte mode) {
        super(2, cont);
        this.mode = mode;
        this.pageIds = pageIds;
        this.context = context;
    }

    @Override
    public final Continuation3 create(Continuation3 cont, Object coroutineScope) {
        // Mode 0 stays 0 and every other mode becomes 1, which invokeSuspend handles the same way
        // as any other non-zero mode.
        switch (mode) {
            case 0:
                return new WidgetCacheClearCoroutine(pageIds, context, cont, (byte) 0);
            default:
                return new WidgetCacheClearCoroutine(pageIds, context, cont, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        byte mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation3 continuation = (Continuation3) cont;

        switch (mode) {
            case 0:
                // Both branches return Unit, whatever the copy's invokeSuspend returned.
                WidgetCacheClearCoroutine coroutine0 = (WidgetCacheClearCoroutine) create(continuation, coroutineScope);
                coroutine0.invokeSuspend(unit);
                return unit;
            default:
                WidgetCacheClearCoroutine coroutine1 = (WidgetCacheClearCoroutine) create(continuation, coroutineScope);
                coroutine1.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int markerLabel = -3 - 16389;
        byte mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Context context = this.context;

        switch (mode) {
            case 0:
                ResultUtils.throwOnFailure(result);

                int[] ids = this.pageIds;
                int length = ids.length;
                int index = 0;
                while (index < length) {
                    int pageId = ids[index];

                    Context appCtx = context.getApplicationContext();
                    // The preferences are opened with mode 0 (Context.MODE_PRIVATE); an empty id
                    // array clears nothing.
                    GlanceWidgetUtils.loadWidgetState(appCtx, appCtx.getSharedPreferences("widget_clear_cache", 0), pageId)
                            .clear(appCtx);
                    index++;
                }

                return unit;
            default:
                ResultUtils.throwOnFailure(result);

                int[] pageIdsArray = this.pageIds;
                int count = pageIdsArray.length;
                int idx = 0;
                while (idx < count) {
                    int pageId2 = pageIdsArray[idx];
                    // Unlike mode 0, this path uses the stored context as given rather than its
                    // application context.
                    Context ctx = context;
                    ColorUtils3.loadWidget(ctx, pageId2).clear(ctx);
                    idx++;
                }
                return unit;
        }
    }
}
