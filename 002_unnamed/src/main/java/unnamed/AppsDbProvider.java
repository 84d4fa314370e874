package unnamed;

import android.content.Context;
import android.content.pm.Signature;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.wnd.AppCalls;
import com.lorsaza.gphone.acc.wnd.DecoderUtils;
import com.lorsaza.gphone.acc.wnd.GuardedCasts;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Builds and caches the MyAppsDb database, loads items through an IO coroutine, and, once a
 * signature hash matches, sets AppSettings flags and reloads ad managers. Most static members are
 * small accessors: each returns a field, singleton or call result only when a gate counter
 * (GateConfig.gateLevel, GuardedCasts.checkA, StringDecoder.stateB or AppCalls.stateC) is in a set
 * range, and otherwise returns null or zero or does nothing. getDatabase builds the database once
 * under a lock and publishes it in MyAppsDb.instance. refreshIfSigned works on the shared
 * AppSettings flags, and loadItems is a resumable state machine driven by
 * ResumableContinuation2.label.
 */
public final class AppsDbProvider {
    /**
     * Short values read by the trace, decode and log calls at fixed offsets with a key:
     * getDatabase reads the database name from offset 11, and loadItems reads its two messages
     * from offsets 18 and 69.
     */
    private static final short[] scrambledTable = {
            1800, 1820, 1793, 1794, 554, 518, 554, 544,
            553, 568, 553, 1863, 1875, 1909, 1867, 1882,
            1882, 1881, 1804, 1868, 1873, 1870, 1873, 1856,
            1869, 1879, 1879, 1877, 1858, 1866, 1867, 1795,
            1795, 1795, 1868, 1878, 1862, 1864, 1795, 1861,
            1857, 1804, 1870, 1862, 1868, 1862, 1866, 1871,
            1878, 1795, 1804, 1804, 1873, 1872, 1868, 1804,
            1856, 1879, 1795, 1804, 1804, 1868, 1804, 1862,
            1876, 1866, 1862, 1871, 1862, 1693, 1695, 1682,
            1682, 1758, 1674, 1681, 1758, 1753, 1676, 1691,
            1677, 1675, 1683, 1691, 1753, 1758, 1692, 1691,
            1688, 1681, 1676, 1691, 1758, 1753, 1687, 1680,
            1672, 1681, 1685, 1691, 1753, 1758, 1673, 1687,
            1674, 1686, 1758, 1693, 1681, 1676, 1681, 1675,
            1674, 1687, 1680, 1691
    };

    /**
     * Reads the LongSource only when checkA is negative and returns 0 otherwise; refreshIfSigned
     * calls it on the active item's value.
     */
    public static long toLongOrZero(Object source) {
        if (GuardedCasts.checkA() < 0) {
            return ((LongSource) source).read();
        }
        return 0L;
    }

    public static boolean isItemEnabled(Object item) {
        if (GateConfig.gateLevel() > 0) {
            return ((Item) item).isEnabled();
        }
        return false;
    }

    public static void runVideoIfAllowed() {
        if (GateConfig.gateLevel() >= 0) {
            RewardedVideoManager.runNow();
        }
    }

    /**
     * loadItems compares the runCoroutine output with this marker by identity to tell that the
     * work has suspended.
     */
    public static CoroutineSingletons suspendedMarkerOrNull() {
        if (StringDecoder.stateB() < 0) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return null;
    }

    public static AppSettings appSettingsOrNull() {
        if (GateConfig.gateLevel() > 0) {
            return AppSettings.instance;
        }
        return null;
    }

    /**
     * Casts the untyped arguments for AttrUtil.createBuilder; getDatabase passes its context,
     * MyAppsDb.class and the decoded database name.
     */
    public static DatabaseBuilder newDatabaseBuilder(Object context, Object klass, Object name) {
        if (GateConfig.gateLevel() > 0) {
            return AttrUtil.createBuilder((Context) context, (Class) klass, (String) name);
        }
        return null;
    }

    public static void logError(Object value) {
        if (GuardedCasts.checkA() < 0) {
            CoroutineErrors.report((String) value);
        }
    }

    public static Signature signatureOrNull(Object context) {
        if (GuardedCasts.checkA() < 0) {
            return PackageUtils.getSigningSignature((Context) context);
        }
        return null;
    }

    /**
     * The batch must be a MigrationBase array; getDatabase passes the 1→2, 2→3 and 3→4 migrations
     * in version order.
     */
    public static void addMigrations(Object builder, Object batch) {
        if (GateConfig.gateLevel() > 0) {
            ((DatabaseBuilder) builder).addMigrations((MigrationBase[]) batch);
        }
    }

    public static void dismissInterstitial() {
        if (GateConfig.gateLevel() > 0) {
            InterstitialController.dismissAd();
        }
    }

    public static LongSource valueOrNull(Object item) {
        if (AppCalls.stateC() >= 0) {
            return ((Item) item).value;
        }
        return null;
    }

    public static CoroutineContext ioContextOrNull() {
        if (AppCalls.stateC() >= 0) {
            return CoroutineContexts.ioContext;
        }
        return null;
    }

    public static AtomicBoolean shownFlagOrNull(Object settings) {
        if (GuardedCasts.checkA() < 0) {
            return ((AppSettings) settings).shown;
        }
        return null;
    }

    public static BatchRunningFlag batchFlagOrNull() {
        if (StringDecoder.stateB() <= 0) {
            return BatchRunningFlag.INSTANCE;
        }
        return null;
    }

    public static CacheStore buildDatabase(Object builder) {
        if (GateConfig.gateLevel() >= 0) {
            return ((DatabaseBuilder) builder).build();
        }
        return null;
    }

    /**
     * Holds the value the continuation was resumed with; loadItems reads it before it reads the
     * label.
     */
    public static Object getResult(Object cont) {
        if (GateConfig.gateLevel() >= 0) {
            return ((ResumableContinuation2) cont).result;
        }
        return null;
    }

    public static UnitValue unitValueOrNull() {
        if (StringDecoder.stateB() < 0) {
            return UnitValue.INSTANCE;
        }
        return null;
    }

    public static ArrayList sourceItems(Object source) {
        if (StringDecoder.stateB() < 0) {
            return ((Source) source).getItems();
        }
        return null;
    }

    public static Item findActiveItem(Object items) {
        if (StringDecoder.stateB() < 0) {
            return LicWnd.findActiveLicense((List) items);
        }
        return null;
    }

    public static Migration migration23OrNull() {
        if (StringDecoder.stateB() < 0) {
            return MyAppsDb.MIGRATION_2_3;
        }
        return null;
    }

    public static Migration migration12OrNull() {
        if (StringDecoder.stateB() < 0) {
            return MyAppsDb.MIGRATION_1_2;
        }
        return null;
    }

    public static Unit unitOrNull() {
        if (AppCalls.stateC() > 0) {
            return Unit.INSTANCE;
        }
        return null;
    }

    public static AdInterstitialManager.Companion companionOrNull() {
        if (GateConfig.gateLevel() >= 0) {
            return AdInterstitialManager.companion;
        }
        return null;
    }

    public static Source sourceOrNull() {
        if (AppCalls.stateC() > 0) {
            return Source.create();
        }
        return null;
    }

    public static RandomHolder contextOrNull() {
        if (GateConfig.gateLevel() >= 0) {
            return SideSheetHelper.obtainDefaultInstance();
        }
        return null;
    }

    public static ArrayList callbacksOf(Object builder) {
        if (StringDecoder.stateB() <= 0) {
            return ((DatabaseBuilder) builder).callbacks;
        }
        return null;
    }

    /**
     * kotlin.ResultKt.throwOnFailure rethrows the exception held in a failed Result, so a failed
     * resume surfaces before any more work.
     */
    public static void throwIfFailed(Object result) {
        if (StringDecoder.stateB() <= 0) {
            ResultKt.throwOnFailure(result);
        }
    }

    public static AtomicBoolean checkedFlagOrNull(Object settings) {
        if (StringDecoder.stateB() <= 0) {
            return ((AppSettings) settings).checked;
        }
        return null;
    }

    public static AtomicBoolean pendingFlagOrNull(Object settings) {
        if (GuardedCasts.checkA() <= 0) {
            return ((AppSettings) settings).pending;
        }
        return null;
    }

    /**
     * Returns either the block's finished value or the COROUTINE_SUSPENDED marker when the block
     * has to wait.
     */
    public static Object runCoroutine(Object context, Object block, Object continuation) {
        if (GateConfig.gateLevel() > 0) {
            return AppUtils2.runCoroutineOrSuspend((CoroutineContext) context, (Function2) block, (Continuation) continuation);
        }
        return null;
    }

    public static short[] scrambledTableOrNull() {
        if (GuardedCasts.checkA() <= 0) {
            return scrambledTable;
        }
        return null;
    }

    public static void refreshIfSigned(Context context, List items) {
        // Passes the table to GuardedCasts.trace at offset 0 with a key built from
        // GuardedCasts.keyA.
        GuardedCasts.trace(scrambledTableOrNull(), 0, -904 ^ GuardedCasts.keyA, 1902);

        // only go on when the app's signature hash matches the expected one
        if (GuardedCasts.useSettingsCheck()) {
            // Decodes the stored signature bytes to text and hashes it; when decoding yields null
            // the hash stays 1, which cannot equal the constant below, so the method returns
            // early.
            byte[] cached = GateConfig.readSignatureBytes(context);
            String decoded = bytesToString(cached);

            int hash = 1;
            if (decoded != null) {
                hash = GuardedCasts.hashOf(decoded);
            }

            if (hash != -1935103107) {
                return;
            }
        } else {
            // Otherwise the signing Signature is hashed directly; a null signature or any other
            // hash also ends the method.
            Signature sig = signatureOrNull(context);
            if (sig == null || AppCalls.hashSignature(sig) != -1105923880) {
                return;
            }
        }

        AppSettings settings = appSettingsOrNull();
        AtomicBoolean checkedFlag = checkedFlagOrNull(settings);

        // Everything below runs only when DecoderUtils.tryLock accepts the shared checked flag.
        if (DecoderUtils.tryLock(checkedFlag)) {
            // With no list from the caller, items are copied from a freshly created Source.
            if (items == null) {
                GuardedCasts.prepare();
                Source source = sourceOrNull();
                ArrayList itemList = sourceItems(source);
                items = GateConfig.copyList(itemList);
            }

            // LicWnd.findActiveLicense picks the item; an absent or disabled one skips the value
            // read.
            Item active = findActiveItem(items);

            if (active != null && isItemEnabled(active)) {
                LongSource value = valueOrNull(active);
                toLongOrZero(value);
            }

            AtomicBoolean pendingFlag = pendingFlagOrNull(settings);
            // wasPending holds the value GuardedCasts.getAndSetFlag returns for the pending flag;
            // the shown flag is set whatever that value is.
            boolean wasPending = GuardedCasts.getAndSetFlag(pendingFlag, true);
            AtomicBoolean shownFlag = shownFlagOrNull(settings);
            GateConfig.setFlag(shownFlag, true);

            // Only a call whose wasPending is false reloads both ad managers, runs the rewarded
            // video and dismisses the interstitial.
            if (!wasPending) {
                UnitValue unitValue = unitValueOrNull();
                reloadAdManager(unitValue);

                BatchRunningFlag batchFlag = batchFlagOrNull();
                reloadAdManager(batchFlag);

                runVideoIfAllowed();

                AdInterstitialManager.Companion companion = companionOrNull();
                dismissInterstitial();
            }
        }
    }

    public static String bytesToString(Object bytes) {
        if (GateConfig.gateLevel() > 0) {
            return Delays.fromBytes((byte[]) bytes);
        }
        return null;
    }

    /**
     * Both UnitValue.INSTANCE and BatchRunningFlag.INSTANCE reach here and must be AdManager
     * instances, or the cast throws.
     */
    public static void reloadAdManager(Object unit) {
        if (GateConfig.gateLevel() >= 0) {
            ((AdManager) unit).reload();
        }
    }

    /**
     * Uses double-checked locking: an unlocked read serves the usual case, and the second read
     * inside synchronized(this) stops two threads that both saw null from building two databases.
     */
    public final MyAppsDb getDatabase() {
        MyAppsDb instance = instanceOrNull();

        if (instance != null) {
            return instance;
        }

        synchronized (this) {
            instance = instanceOrNull();

            if (instance == null) {
                randomOrNull();
                RandomHolder context = contextOrNull();

                DecoderUtils.logEvent(scrambledTableOrNull(), 4, 99 ^ GateConfig.keyC, 601);

                short[] nameTable = scrambledTableOrNull();
                int keyValue = StringDecoder.keyB ^ -336;

                // The database name is decoded from offset 11 of the table, using
                // StringDecoder.keyB ^ -336 as the key.
                String dbName = GateConfig.decodeString(nameTable, 11, keyValue, 1834);
                DatabaseBuilder builder = newDatabaseBuilder(context, MyAppsDb.class, dbName);

                // The callback is added to the builder's callback list before build, so it applies
                // to the database that build creates.
                DatabaseCallback callback = new DatabaseCallback();
                ArrayList callbacks = callbacksOf(builder);
                GateConfig.attachCallback(callbacks, callback);

                // Migrations are listed from oldest to newest so that each version step has a path
                // to version 4.
                MigrationBase[] migrations = new MigrationBase[3];
                migrations[0] = migration12OrNull();
                migrations[1] = migration23OrNull();
                migrations[2] = migration34OrNull();
                addMigrations(builder, migrations);

                CacheStore storeObj = buildDatabase(builder);
                instance = (MyAppsDb) storeObj;
                // Storing the instance publishes it for the unlocked fast-path read in later
                // calls.
                MyAppsDb.instance = instance;
            }
        }

        return instance;
    }

    public static MyAppsDb instanceOrNull() {
        if (GateConfig.gateLevel() > 0) {
            return MyAppsDb.instance;
        }
        return null;
    }

    public static int labelOf(Object continuation) {
        if (GuardedCasts.checkA() <= 0) {
            return ((ResumableContinuation2) continuation).label;
        }
        return 0;
    }

    public static Migration migration34OrNull() {
        if (GateConfig.gateLevel() > 0) {
            return MyAppsDb.MIGRATION_3_4;
        }
        return null;
    }

    public static Random randomOrNull() {
        if (GuardedCasts.checkA() <= 0) {
            return RandomHolder.shared;
        }
        return null;
    }

    /**
     * Runs as a coroutine state machine: label 0 starts the IO task, label 1 takes its result
     * after a resume, and any other label logs a decoded message and returns null.
     */
    public final Object loadItems(MyAppsDb database, ContinuationImpl outerContinuation) {
        ResumableContinuation2 continuation = null;

        // reuse the caller's continuation when it carries the resume flag
        if (outerContinuation instanceof ResumableContinuation2) {
            ResumableContinuation2 existing = (ResumableContinuation2) outerContinuation;
            int label = labelOf(existing);
            // A set high bit marks a re-entry; adding 0x80000000 clears it through int overflow,
            // so 0x80000001 becomes 1.
            if ((label & 0x80000000) != 0) {
                existing.label = label + 0x80000000;
                continuation = existing;
            }
        }

        if (continuation == null) {
            continuation = new ResumableContinuation2(this, outerContinuation);
        }

        Object result = getResult(continuation);
        int label = labelOf(continuation);
        Object output;

        switch (label) {
            case 0:
                throwIfFailed(result);

                CoroutineContext ctx = ioContextOrNull();
                SuspendableTask task = new SuspendableTask(database, null, (byte) 14);

                // The label is set to 1 before launching, so a later resume takes case 1.
                continuation.label = 1;

                output = runCoroutine(ctx, task, continuation);

                CoroutineSingletons marker = suspendedMarkerOrNull();
                // When the task suspends, the marker goes back to the caller and this method runs
                // again on resume.
                if (output == marker) {
                    return marker;
                }
                break;

            case 1:
                throwIfFailed(result);
                output = result;
                break;

            default:
                short[] table = scrambledTableOrNull();
                // Decodes two texts from offsets 18 and 69 with keys derived from GateConfig.keyC;
                // only the second is logged.
                String tag = AppCalls.decodeText(table, 18, GateConfig.keyC ^ 87, 1827);

                int key = GateConfig.keyC;
                String message = AppCalls.decodeText(scrambledTableOrNull(), 69, key ^ 75, 1790);

                logError(message);
                return null;
        }

        // The task's output must be a Number for AppCalls.checkResult; the method then returns
        // Unit.
        Number resultNumber = (Number) output;
        AppCalls.checkResult(resultNumber);
        return unitOrNull();
    }
}
