/*
 * Implements thirteen small suspendable functions in one class, with the one that runs chosen by
 * $id$. create always makes a fresh instance with arity 2, the same id and the given continuation,
 * and ignores its obj argument. invoke casts the arguments as its id expects, usually runs
 * invokeSuspend on a fresh instance, and returns either that result or a fixed Unit or TRUE. The
 * bodies refresh started observers, return the thread's Choreographer, start background startup
 * work, return a database handle, or return SDK values.
 */
package unnamed;

import android.content.Context;
import android.view.Choreographer;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.Random;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartupCoroutine extends LambdaBase implements BinaryFunction {
    public final byte $id$;

    /**
     * The arity goes to LambdaBase; instances made by create and invoke always use 2.
     */
    public StartupCoroutine(int i, Continuation continuation, byte b) {
        super(i, continuation);
        this.$id$ = b;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$id$) {
            case 0:
                return new StartupCoroutine(2, continuation, (byte) 0);
            case 1:
                return new StartupCoroutine(2, continuation, (byte) 1);
            case 2:
                return new StartupCoroutine(2, continuation, (byte) 2);
            case 3:
                return new StartupCoroutine(2, continuation, (byte) 3);
            case 4:
                return new StartupCoroutine(2, continuation, (byte) 4);
            case 5:
                return new StartupCoroutine(2, continuation, (byte) 5);
            case 6:
                return new StartupCoroutine(2, continuation, (byte) 6);
            case 7:
                return new StartupCoroutine(2, continuation, (byte) 7);
            case 8:
                return new StartupCoroutine(2, continuation, (byte) 8);
            case 9:
                return new StartupCoroutine(2, continuation, (byte) 9);
            case 10:
                return new StartupCoroutine(2, continuation, (byte) 10);
            case 11:
                return new StartupCoroutine(2, continuation, (byte) 11);
            default:
                // Every id above 11 maps to 12, matching the default branches of invoke and
                // invokeSuspend.
                return new StartupCoroutine(2, continuation, (byte) 12);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id$) {
            // Ids 0, 2, 7 and 8 run the body for its effects and return Unit, ids 4 to 6 return
            // TRUE, and ids 1, 3, 10 and 12 return the body's result.
            case 0:
                ((StartupCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return ((StartupCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((StartupCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((StartupCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                ((StartupCoroutine) create((Context) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 5:
                ((StartupCoroutine) create((Context) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 6:
                ((StartupCoroutine) create((Context) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Boolean.TRUE;
            case 7:
                ((StartupCoroutine) create((ResultProvider) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((StartupCoroutine) create((Emitter) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            // Ids 9 and 11 return Unit directly, without calling invokeSuspend.
            case 9:
                Unit unitArg = (Unit) obj;
                StartupCoroutine components2 = new StartupCoroutine(2, (Continuation) obj2, (byte) 9);
                Unit kotlinUnit = Unit.INSTANCE;
                y6.讎(kotlinUnit);
                return Unit.INSTANCE;
            case 10:
                dramerex.h8 sdkValue = (dramerex.h8) obj;
                return new StartupCoroutine(2, (Continuation) obj2, (byte) 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                Unit unitArg1 = (Unit) obj;
                StartupCoroutine components = new StartupCoroutine(2, (Continuation) obj2, (byte) 11);
                Unit kotlinUnit1 = Unit.INSTANCE;
                y6.讎(kotlinUnit1);
                return Unit.INSTANCE;
            default:
                dramerex.od0 sdkValue1 = (dramerex.od0) obj;
                return new StartupCoroutine(2, (Continuation) obj2, (byte) 12).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id$) {
            case 0:
                // Refreshes every registered observer whose lifecycle is at least STARTED
                y6.讎(obj);
                ibm observers = AdLogger.instance;
                // elements holds the entries, and metadata packs one control byte per slot, eight
                // to a long.
                Object[] elements = observers.闥;
                long[] metadata = observers.グ;
                // Index of the last metadata word scanned; the scan covers words 0 through i2 and
                // nothing when the array has fewer than two words.
                int i2 = metadata.length - 2;
                if (i2 >= 0) {
                    int i = 0;
                    while (true) {
                        long slot = metadata[i];
                        // A word is skipped only when all eight bytes pass the mask test; occupied
                        // slots have their top bit clear and never pass it, so such a word holds
                        // no entries.
                        if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Gives 8 for every word before the last and 7 for word i2; with i2 =
                            // 3, words 0 to 2 scan 8 bytes and word 3 scans 7.
                            int i4 = 8 - ((~(i - i2)) >>> 31);
                            for (int i5 = 0; i5 < i4; i5++) {
                                // A control byte below 128 marks an occupied slot, and other
                                // values are passed over.
                                if ((slot & 0xffL) < 128L) {
                                    // The slot index is word * 8 + byte, so byte 5 of word 2 is
                                    // element 21.
                                    ObserverEntry observerEntry = (ObserverEntry) elements[(i << 3) + i5];
                                    LifecycleHost host = (androidx.fragment.app.FragmentActivity) observerEntry.observer.wrapper.ref.get();
                                    // An entry whose host reference yields null is skipped without
                                    // being refreshed.
                                    if (host != null && ((abj) host.getLifecycle()).臠.グ(LifecycleState.STARTED)) {
                                        observerEntry.observer.refresh();
                                    }
                                }
                                // Shifting by 8 brings the next slot's control byte into the low
                                // bits.
                                slot >>= 8;
                            }
                            // Only the last word scans fewer than 8 bytes, so reaching this point
                            // ends the scan.
                            if (i4 != 8) {
                                return Unit.INSTANCE;
                            }
                        }
                        if (i == i2) {
                            return Unit.INSTANCE;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                y6.讎(obj);
                // Choreographer.getInstance returns the calling thread's instance and needs a
                // Looper on that thread, or it throws IllegalStateException.
                return Choreographer.getInstance();
            case 2:
                y6.讎(obj);
                Random random = AppBase.random;
                AppBase instance = ServiceLocator.get();
                // Package sizes are calculated before the cache check is scheduled.
                PackageSizeCalculator2.startCalcTaskSync(instance, false, false);
                SharedHelpers.scheduleCacheCheck(instance);
                // The static flag is set before the launches, so later runs of this id in the same
                // process skip both coroutines.
                if (!DialogTags.initialized) {
                    DialogTags.initialized = true;
                    h2 scope = h2.ギ;
                    // The two ScheduleComponentsCoroutine variants are started in the order 0 then
                    // 1 and are not awaited.
                    BuildersKt.launch(scope, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new ScheduleComponentsCoroutine(instance, (Continuation) null, (byte) 0));
                    BuildersKt.launch(scope, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new ScheduleComponentsCoroutine(instance, (Continuation) null, (byte) 1));
                }
                if (ApiLevelChecker.isSupported()) {
                    h2 bg = h2.ギ;
                    if (ApiLevelChecker.isSupported()) {
                        String str = PrefsWnd.KEY_NAME;
                        // Extra work is queued only when the API level check passes and size
                        // history is enabled in the cleaner settings.
                        if (CleanerSettings.isSizeHistEnabled()) {
                            BuildersKt.launch(bg, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new AddDataWorkEnqueuer(2000L, instance, (Continuation) null));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                y6.讎(obj);
                // Returns the database handle held by the shared MyAppsDb instance.
                return MyAppsDb.instance.getDb();
            case 4:
                y6.讎(obj);
                // Ids 4, 5 and 6 have identical bodies and ignore the Context that invoke casts.
                return Boolean.TRUE;
            case 5:
                y6.讎(obj);
                return Boolean.TRUE;
            case 6:
                y6.讎(obj);
                return Boolean.TRUE;
            case 7:
                y6.讎(obj);
                Random random2 = AppBase.random;
                AppBase instance2 = ServiceLocator.get();
                h2 bg2 = h2.ギ;
                // The same two coroutines as in id 2, started in the order 1 then 0, with no
                // one-time flag.
                BuildersKt.launch(bg2, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new ScheduleComponentsCoroutine(instance2, (Continuation) null, (byte) 1));
                BuildersKt.launch(bg2, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new ScheduleComponentsCoroutine(instance2, (Continuation) null, (byte) 0));
                return Unit.INSTANCE;
            case 8:
                y6.讎(obj);
                return Unit.INSTANCE;
            case 9:
                y6.讎(obj);
                return Unit.INSTANCE;
            case 10:
                y6.讎(obj);
                return dramerex.h8.v();
            case 11:
                y6.讎(obj);
                return Unit.INSTANCE;
            default:
                y6.讎(obj);
                return dramerex.od0.w();
        }
    }
}
