/*
 * Computes package cache sizes for packages listed in the work input JSON, blocking its coroutine
 * until the calculation finishes. DoWork builds a suspend block and hands it, with the work id, to
 * WorkExecutor. The block reads the "pkgs" array, starts a CacheSizeTask, and coordinates with it
 * through the static calcRunning flag, which also serves as the monitor it waits on. The flag is
 * set before the calculation starts and cleared in each of the three branches, and the block
 * returns Success whether or not a calculation ran.
 */
package com.lorsaza.gphone.acc.widget;

import android.content.Context;

import androidx.collection.ArraySet;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.lorsaza.gphone.base.work.WorkBlock;
import com.lorsaza.gphone.base.work.WorkExecutor;
import com.lorsaza.gphone.base.work.blBaseCoroutineWorker;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CacheSizeTask;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalcPkgSizeWorker extends blBaseCoroutineWorker {

    public CalcPkgSizeWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public final Object DoWork(Continuation<? super ListenableWorker.Result> continuation) {
        Context appContext = this.getApplicationContext();
        UUID workId = this.getId();

        @DebugMetadata(c = "com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker$DoWork$2", f = "CalcPkgSizeWorker.kt", l = {}, m = "invokeSuspend")
        final class DoWorkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object input;

            public DoWorkCoroutine(Continuation<? super DoWorkCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                DoWorkCoroutine coroutine = new DoWorkCoroutine(completion);
                coroutine.input = value;
                return coroutine;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                // The block's first argument must be a JSONObject; the cast fails otherwise.
                JSONObject json = (JSONObject) value;
                return ((DoWorkCoroutine) this.create(json, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // optJSONArray yields null when "pkgs" is absent or not an array, and then a null
                // set is passed to refresh. For example, {"pkgs":["a","b","a"]} gives the array a,
                // b, a and an ArraySet of two entries, since duplicates collapse.
                JSONArray pkgArray = ((JSONObject) this.input).optJSONArray("pkgs");
                ArraySet pkgSet = null;
                String[] pkgs;
                if (pkgArray == null) {
                    pkgs = null;
                } else {
                    int length = pkgArray.length();
                    pkgs = new String[length];
                    for (int i = 0; i < length; i++) {
                        pkgs[i] = pkgArray.optString(i);
                    }
                }

                CacheSizeTask calculator = new CacheSizeTask(appContext);
                CacheSizeTask.setCalcRunning(true);
                // When hasExternal is set, no calculation is started here and the flag is cleared
                // at once.
                if (!calculator.calcObserver.hasExternal) {
                    ArraySet pkgsToCalc = pkgs != null ? new ArraySet<>(Arrays.asList(pkgs)) : pkgSet;
                    // If refresh returns false, the block does not wait and clears the flag
                    // straight away.
                    if (!calculator.calcObserver.refresh(pkgsToCalc)) {
                        CacheSizeTask.setCalcRunning(false);
                    } else {
                        // Block until the calculation signals completion on the lock.
                        AtomicBoolean lock = CacheSizeTask.calcRunning;
                        // wait requires holding the monitor of lock, and rechecking the condition
                        // in a loop also guards against spurious wakeups.
                        synchronized (lock) {
                            try {
                                // The calculation may have ended before this point; its onAllSized
                                // closes the batch (batchWriter null) before it notifies.
                                while (calculator.calcObserver.batchWriter != null) {
                                    lock.wait();
                                }
                            } catch (InterruptedException e) {
                            }
                        }
                        // An interrupt ends the wait early but still reaches this line, so the
                        // flag is cleared and Success returned even if batchWriter is still
                        // non-null.
                        CacheSizeTask.setCalcRunning(false);
                    }
                } else {
                    CacheSizeTask.setCalcRunning(false);
                }

                return new ListenableWorker.Result.Success();
            }
        }

        // The null completion is only a template; invoke calls create, which makes a fresh copy
        // holding the real continuation and input for each run.
        DoWorkCoroutine coroutine = new DoWorkCoroutine(null);
        // The result of execute is returned directly, so DoWork may suspend until the block
        // completes.
        return WorkExecutor.Companion.execute(new WorkBlock(coroutine, workId, null), continuation);
    }
}
