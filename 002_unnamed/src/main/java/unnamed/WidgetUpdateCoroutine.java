/*
 * One coroutine lambda class that does one of five unrelated jobs, chosen by kind: resize a
 * clear-cache widget, refresh a group widget, launch a batch of jobs, settle a temporary
 * preference file, or retry a paged request. create copies the lambda with a new continuation and
 * invoke runs that copy at once with Unit, so no branch ever suspends. receiver and payload are
 * cast by kind, and index carries a widget id, job count or page number.
 */
package unnamed;

import dramerex.em2;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;

import java.io.File;
import java.util.ArrayList;

public final class WidgetUpdateCoroutine extends LambdaBase implements BinaryFunction {
    /**
     * Fixed per instance; each create copy keeps the kind so the casts in invokeSuspend stay
     * consistent.
     */
    public final byte kind;
    public final Object payload;
    public final int index;
    public Object receiver;

    /**
     * Always builds kind 2; the receiver is filled in later by create.
     */
    public WidgetUpdateCoroutine(em2 source, int count, Continuation3 completion) {
        this.kind = 2;
        this.payload = source;
        this.index = count;
        super(2, completion);
    }

    public WidgetUpdateCoroutine(Object receiver, int index, Object payload, Continuation3 completion, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.index = index;
        this.payload = payload;
        super(2, completion);
    }

    public WidgetUpdateCoroutine(Object receiver, Object payload, int index, Continuation3 completion, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.index = index;
        super(2, completion);
    }

    @Override
    public final Continuation3 create(Continuation3 continuation, Object value) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.receiver;
                Bundle bundle0 = (Bundle) this.payload;
                return new WidgetUpdateCoroutine(context, this.index, bundle0, continuation, (byte) 0);
            }
            case 1: {
                Context context = (Context) this.receiver;
                AppWidgetManager mgr = (AppWidgetManager) this.payload;
                return new WidgetUpdateCoroutine(context, mgr, this.index, continuation, (byte) 1);
            }
            case 2: {
                // Only kind 2 takes the value argument as its receiver, the scope its jobs are
                // launched in.
                WidgetUpdateCoroutine coroutine = new WidgetUpdateCoroutine((em2) this.payload, this.index, continuation);
                coroutine.receiver = value;
                return coroutine;
            }
            case 3: {
                JsonPreferenceStore jps = (JsonPreferenceStore) this.receiver;
                String suffix = (String) this.payload;
                return new WidgetUpdateCoroutine(jps, this.index, suffix, continuation, (byte) 3);
            }
            // Every kind other than 0 to 3 is treated as kind 4.
            default: {
                RegistryBuilder registry = (RegistryBuilder) this.receiver;
                return new WidgetUpdateCoroutine(registry, (EmptyLoadStateBase) this.payload, this.index, continuation, (byte) 4);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each branch does the same thing: it builds a fresh copy bound to the continuation in p2
        // and the value in p1, then runs it to completion.
        KotlinUnit unit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((WidgetUpdateCoroutine) create((Continuation3) p2, (ResultProvider) p1)).invokeSuspend(unit);
                return unit;
            case 1:
                ((WidgetUpdateCoroutine) create((Continuation3) p2, (ResultProvider) p1)).invokeSuspend(unit);
                return unit;
            case 2:
                ((WidgetUpdateCoroutine) create((Continuation3) p2, (ResultProvider) p1)).invokeSuspend(unit);
                return unit;
            case 3:
                ((WidgetUpdateCoroutine) create((Continuation3) p2, (ResultProvider) p1)).invokeSuspend(unit);
                return unit;
            default:
                ((WidgetUpdateCoroutine) create((Continuation3) p2, (ResultProvider) p1)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                Context ctx0 = (Context) this.receiver;
                // Mode 0 on the "widget_clear_cache" file gives private access.
                SharedPreferences prefs0 = ctx0.getSharedPreferences("widget_clear_cache", 0);
                int appWidgetId = this.index;
                // The old dimensions are kept so a change can be detected after the bundle's sizes
                // are applied.
                WidgetSettings ws0 = GlanceWidgetUtils.loadWidgetState(ctx0, prefs0, appWidgetId);
                int oldMaxWidth = ws0.maxWidth;
                int oldMaxHeight = ws0.maxHeight;
                int oldWidth = ws0.width;
                int oldHeight = ws0.height;
                WidgetCacheUpdater cache = WidgetClearCacheProvider.clearCacheWorkSpec;
                Bundle bundle0 = (Bundle) this.payload;
                // Reads the min and max sizes from the options bundle in payload.
                AppWidgetSizes sizes = new AppWidgetSizes(bundle0);
                ws0.width = sizes.minWidth;
                ws0.maxWidth = sizes.maxWidth;
                ws0.height = sizes.minHeight;
                ws0.maxHeight = sizes.maxHeight;
                ws0.save(ctx0);
                // A cache refresh is queued only when any dimension moved, e.g. a width of 110
                // changing to 180; an unchanged resize only saves.
                if (oldMaxWidth != ws0.maxWidth || oldMaxHeight != ws0.maxHeight || oldWidth != ws0.width || oldHeight != ws0.height) {
                    CacheWidgetHelper.enqueueCacheUpdate(ctx0, false, false);
                }
                return KotlinUnit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                int groupState = WidgetGroupProvider.providerState;
                Context ctx1 = (Context) this.receiver;
                AppWidgetManager mgr1 = (AppWidgetManager) this.payload;
                int appWidgetId1 = this.index;
                // Kind 1 refreshes the widget id in index through the given manager.
                Delay.refresh(ctx1, mgr1, appWidgetId1);
                return KotlinUnit.INSTANCE;
            case 2:
                ResultKt.throwOnFailure(result);
                ResultProvider scope0 = (ResultProvider) this.receiver;
                em2 em0 = (em2) this.payload;
                // Covers 0 until index, so index 3 launches three jobs and 0 or less launches
                // none.
                IntRange range0 = CommonUtils2.intRangeUntil(0, this.index);
                // Presizes the list from the range, using 10 when no size is known.
                int size0 = CollectionSizes.sizeOrDefault(range0, 10);
                ArrayList jobs0 = new ArrayList(size0);
                IntProgressionIterator it0 = (IntProgressionIterator) range0.iterator();
                while (it0.hasMore) {
                    it0.nextInt();
                    jobs0.add(CoroutineLauncher.launch(scope0, em0.b, 0, new SuspendTask5(em0, null, (byte) 7), 2));
                }
                // The job list replaces the previous value of g on the payload.
                em0.g = jobs0;
                return KotlinUnit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                JsonPreferenceStore jps = (JsonPreferenceStore) this.receiver;
                String suffix = (String) this.payload;
                Object lock = jps.storage;
                // Holding the storage lock keeps the temp file and the target from changing while
                // it is checked and moved.
                synchronized (lock) {
                    File target = (File) jps.storage.target;
                    String fileName = target.getName();
                    String baseName = TaggedHolder.stripBackupSuffix(fileName);
                    String parent = target.getParent();
                    // The temp file sits beside the target, named "_ysltmp_" plus the target's
                    // name with its backup suffix removed.
                    String tempName = "_ysltmp_".concat(baseName);
                    File tempFile = new File(parent, tempName);
                    TaggedHolder tempHolder = new TaggedHolder(tempFile, (byte) 0);
                    // The temporary copy is kept only when it matched and was moved into place
                    boolean removed;
                    if (suffix == null) {
                        removed = true;
                    } else {
                        File backupFile = TaggedHolder.addBackupSuffix(tempFile);
                        // The temp copy is moved into place only when its backup file matches the
                        // suffix; a failed rename counts as not kept.
                        if (AbstractWriter.matches(backupFile, suffix)) {
                            boolean renamed = TaggedHolder.renameFile(tempHolder, jps.storage);
                            removed = !renamed;
                        } else {
                            removed = true;
                        }
                    }

                    if (removed) {
                        File tempFileNorm = TaggedHolder.normalizeFile(tempFile);
                        File backupFileNorm = TaggedHolder.addBackupSuffix(tempFile);
                        // Cleanup removes both the temp file and its backup, and any error while
                        // deleting is dropped so the branch still returns Unit.
                        try {
                            if (tempFileNorm.exists()) {
                                tempFileNorm.delete();
                            }
                            if (backupFileNorm.exists()) {
                                backupFileNorm.delete();
                            }
                        } catch (Throwable e) {
                            // Ignored
                        }
                    }
                }
                return KotlinUnit.INSTANCE;
            default:
                KotlinUnit unitResult = KotlinUnit.INSTANCE;
                ResultKt.throwOnFailure(result);
                RegistryBuilder holder0 = (RegistryBuilder) this.receiver;
                // Reads the current count through keyParsers so a stale request can be detected.
                int count0 = ((Number) ((ButtonActionLambda) holder0.keyParsers).invoke()).intValue();
                EmptyLoadStateBase state0 = (EmptyLoadStateBase) this.payload;
                // A state built for a different count is stale and does nothing.
                if (state0.count != count0) {
                    return unitResult;
                }
                int requestedPage = this.index;
                // Retries only for the first page or a page at or past the count, e.g. with count
                // 3, page 3 retries and page 2 does not.
                if (requestedPage >= count0 || requestedPage == 1) {
                    ((SwitchLambda3) holder0.parametersParsers).invoke(new Integer(requestedPage));
                    holder0.retryLastRequest();
                }
                return unitResult;
        }
    }
}
