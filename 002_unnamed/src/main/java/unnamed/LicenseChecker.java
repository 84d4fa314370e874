/*
 * Compares the installed app against an expected hash, either of a string decoded from bytes read
 * through the context or of the signing signature, and then, for a loading app state, looks up a
 * license among purchase items and starts ad preloading once. It also lazily builds the shared
 * MyAppsDb and runs a resumable fetch against it. Nearly every static helper wraps one call, field
 * read or constant behind a level check from ContextHelper, ObjectCasts, Flags3 or StringDecoder.
 * When that check fails, the helper returns null, 0 or false, or does nothing, and callers carry
 * on with that value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.Signature;

import com.lorsaza.gphone.acc.group.MyAppsDb;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.WndKeys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;

public final class LicenseChecker {
    /**
     * Encoded table that ContextHelper.decodeString and Flags3.buildKey read at given offsets and
     * lengths; it is reached only through getShortTable.
     */
    private static final short[] shortTable = {1779, 1767, 1729, 1791, 1774, 1774, 1773, 1823, 1821, 1808, 1808, 1884, 1800, 1811, 1884, 1883, 1806, 1817, 1807, 1801, 1809, 1817, 1883, 1884, 1822, 1817, 1818, 1811, 1806, 1817, 1884, 1883, 1813, 1810, 1802, 1811, 1815, 1817, 1883, 1884, 1803, 1813, 1800, 1812, 1884, 1823, 1811, 1806, 1811, 1801, 1800, 1813, 1810, 1817};

    /**
     * Resumable fetch driven by the continuation's state: state 0 launches a DbSuspendTask on the
     * IO dispatcher, and state 1 is the resumed call that receives the task's result; either path
     * ends by consuming that numeric result and returning the unit value.
     */
    public final Object fetchData(MyAppsDb myAppsDb, ContinuationImpl continuationBase) {
        FetchContinuation label;
        reuse: {
            if (continuationBase instanceof FetchContinuation) {
                label = (FetchContinuation) continuationBase;
                int i = getState(label);
                // A resumed call carries the marker bit; clear it and reuse the continuation
                if ((Integer.MIN_VALUE & i) != 0) {
                    // Adding MIN_VALUE wraps around and clears the top bit, e.g. 0x80000001 +
                    // MIN_VALUE gives 1, so the body then sees the plain state.
                    label.state = i + Integer.MIN_VALUE;
                    break reuse;
                }
            }
            // A fresh continuation wraps the caller's, so that when the task resumes, control
            // comes back into this method.
            label = new FetchContinuation(this, continuationBase);
        }
        Object obj = getResult(label);
        int i2 = getState(label);
        if (i2 != 0) {
            // Any state other than 0 or 1 reports a decoded message through checkState and returns
            // null.
            if (i2 != 1) {
                checkState(ContextHelper.decodeString(getShortTable(), 7, ObjectCasts.keyA ^ 0xfffffd49, 1916));
                return null;
            }
            // A failure stored in the resumed result is rethrown here before the result is cast to
            // Number.
            throwIfFailed(obj);
        } else {
            throwIfFailed(obj);
            TaskDispatcher dispatcher = getIoDispatcher();
            DbSuspendTask task = new DbSuspendTask(myAppsDb, null, (byte) 14);
            // The state is set to 1 before launching, so the call that resumes this continuation
            // goes straight to the state-1 branch.
            label.state = 1;
            obj = launchTask(dispatcher, task, label);
            CoroutineState suspended = getSuspended();
            // The suspended marker is passed up unchanged; the real result arrives later, when
            // this method is called again with the same continuation.
            if (obj == suspended) {
                return suspended;
            }
        }
        // The value is handed to consumeValue and then dropped; callers only ever get the unit
        // result.
        ContextHelper.consumeValue((Number) obj);
        return getUnit();
    }

    /**
     * Returns null when contextLevel() is zero or negative, and the decoders then receive null in
     * place of the table.
     */
    public static short[] getShortTable() {
        if (ContextHelper.contextLevel() > 0) {
            return shortTable;
        }
        return null;
    }

    public static DatabaseBuilder buildDatabase(Object obj, Object obj2, Object obj3) {
        if (ObjectCasts.objectLevel() < 0) {
            return CommonUtils3.createDatabaseBuilder((Context) obj, (Class) obj2, (String) obj3);
        }
        return null;
    }

    public static AppOpenAdPolicy getAppOpenPolicy() {
        if (ObjectCasts.objectLevel() <= 0) {
            return AppOpenAdPolicy.INSTANCE;
        }
        return null;
    }

    public static void refreshAdState() {
        if (StringDecoder.decodeLevel() >= 0) {
            AdStateManager.refreshState();
        }
    }

    public static AppState getAppState() {
        if (ObjectCasts.objectLevel() <= 0) {
            return AppState.CURRENT;
        }
        return null;
    }

    public static Random getRandom() {
        if (Flags3.flagLevel() <= 0) {
            return AppBase.random;
        }
        return null;
    }

    public static ArrayList getItems(Object purchaseFlow) {
        if (StringDecoder.decodeLevel() >= 0) {
            return ((PurchaseManager) purchaseFlow).getItems();
        }
        return null;
    }

    public static Object launchTask(Object ioDispatchers, Object taskFactory, Object continuation) {
        if (StringDecoder.decodeLevel() > 0) {
            return CoroutineLauncher.launch((TaskDispatcher) ioDispatchers, (SuspendBlock) taskFactory, (ContinuationHandle) continuation);
        }
        return null;
    }

    /**
     * The message reaches StateErrors.throwState only when decodeLevel() is non-negative;
     * otherwise this returns quietly.
     */
    public static void checkState(Object msg) {
        if (StringDecoder.decodeLevel() >= 0) {
            StateErrors.throwState((String) msg);
        }
    }

    public static AtomicBoolean getEnabledFlag(Object appState) {
        if (Flags3.flagLevel() <= 0) {
            return ((AppState) appState).enabledFlag;
        }
        return null;
    }

    public static Object getResult(Object continuation) {
        if (Flags3.flagLevel() < 0) {
            return ((FetchContinuation) continuation).result;
        }
        return null;
    }

    public static LicenseInfo getInfo(Object license) {
        if (Flags3.flagLevel() <= 0) {
            return ((License) license).info;
        }
        return null;
    }

    public static String decodeBytes(Object input) {
        if (StringDecoder.decodeLevel() >= 0) {
            return ByteStrings.decodeBytes((byte[]) input);
        }
        return null;
    }

    public static UnitResult getUnit() {
        if (StringDecoder.decodeLevel() >= 0) {
            return UnitResult.INSTANCE;
        }
        return null;
    }

    public static License toLicense(Object items) {
        if (ObjectCasts.objectLevel() < 0) {
            return LicWnd.findLicense((List) items);
        }
        return null;
    }

    public static void preload(Object adsPolicy) {
        if (StringDecoder.decodeLevel() > 0) {
            ((AdPolicy) adsPolicy).tryPreload();
        }
    }

    public static AppBase getAppContext() {
        if (Flags3.flagLevel() < 0) {
            return AppBaseHolder.getAppBase();
        }
        return null;
    }

    public static AtomicBoolean getLoadingFlag(Object appState) {
        if (StringDecoder.decodeLevel() >= 0) {
            return ((AppState) appState).loadingFlag;
        }
        return null;
    }

    public static DatabaseBase toFlow(Object db) {
        if (StringDecoder.decodeLevel() > 0) {
            return ((DatabaseBuilder) db).toFlow();
        }
        return null;
    }

    public static DefaultAdPolicy getDefaultTask() {
        if (StringDecoder.decodeLevel() >= 0) {
            return DefaultAdPolicy.INSTANCE;
        }
        return null;
    }

    /**
     * Returns 0 when the level check fails, which fetchData treats as a first call.
     */
    public static int getState(Object continuation) {
        if (StringDecoder.decodeLevel() >= 0) {
            return ((FetchContinuation) continuation).state;
        }
        return 0;
    }

    public static PurchaseManager getPurchaseFlow() {
        if (StringDecoder.decodeLevel() >= 0) {
            return PurchaseManager.getInstance();
        }
        return null;
    }

    public static boolean isValid(Object license) {
        if (ObjectCasts.objectLevel() < 0) {
            return ((License) license).isValid();
        }
        return false;
    }

    public static AtomicBoolean getShownFlag(Object appState) {
        if (ContextHelper.contextLevel() > 0) {
            return ((AppState) appState).shownFlag;
        }
        return null;
    }

    public static void throwIfFailed(Object result) {
        if (Flags3.flagLevel() <= 0) {
            ResultKt.throwOnFailure(result);
        }
    }

    public static ArrayList getChildren(Object builder) {
        if (ContextHelper.contextLevel() > 0) {
            return ((DatabaseBuilder) builder).children;
        }
        return null;
    }

    public static void assignItems(Object builder, Object items) {
        if (Flags3.flagLevel() <= 0) {
            ((DatabaseBuilder) builder).setItems((DbMigration[]) items);
        }
    }

    public static void runRewardedIfAllowed() {
        if (ObjectCasts.objectLevel() <= 0) {
            RewardedAdRunner.runIfAllowed();
        }
    }

    public static long getLongValue(Object info) {
        if (Flags3.flagLevel() < 0) {
            return ((LicenseInfo) info).getTimestamp();
        }
        return 0L;
    }

    public static Signature getSignature(Object context) {
        if (ContextHelper.contextLevel() >= 0) {
            return SignatureUtils.getSignature((Context) context);
        }
        return null;
    }

    public static TaskDispatcher getIoDispatcher() {
        if (Flags3.flagLevel() <= 0) {
            return DispatcherHolder.ioDispatcher;
        }
        return null;
    }

    public static CoroutineState getSuspended() {
        if (Flags3.flagLevel() <= 0) {
            return CoroutineState.COROUTINE_SUSPENDED;
        }
        return null;
    }

    /**
     * Returns early on any hash mismatch; only a matching app goes on to the flag, license and ad
     * steps.
     */
    public static void verifyAndShowAd(Context context, List list) {
        // Go on only when the integrity check of the installed app passes
        if (ObjectCasts.isEnabled()) {
            String decodeBytes = decodeBytes(Flags3.readBytes(context));
            // A null decoded string is replaced by 1 for the comparison, so it never equals the
            // expected hash and the method returns.
            if ((decodeBytes != null ? StringDecoder.hashString(decodeBytes) : 1) != -1935103107) {
                return;
            }
        } else {
            Signature signature = getSignature(context);
            // A missing signature also returns early.
            if (signature == null || ObjectCasts.signatureHash(signature) != -1105923880) {
                return;
            }
        }
        AppState appState = getAppState();
        // Everything below runs only while the app state's loading flag is set.
        if (Flags3.isFlagged(getLoadingFlag(appState))) {
            // With no list passed in, the state is cleared and the items are taken from the
            // PurchaseManager instance.
            if (list == null) {
                Flags3.clearState();
                list = ObjectCasts.wrapList(getItems(getPurchaseFlow()));
            }
            License license = toLicense(list);
            if (license != null && isValid(license)) {
                // The license timestamp is read only when a valid license is found, and the value
                // is not kept.
                getLongValue(getInfo(license));
            }
            // getAndSetFlag gives the shown flag's previous value, so the preload steps run only
            // when the flag was not already set.
            boolean alreadyShown = ContextHelper.getAndSetFlag(getShownFlag(appState), true);
            // The enabled flag is set on every pass through here, whether or not the ads were
            // already shown.
            ContextHelper.setFlag(getEnabledFlag(appState), true);
            if (!alreadyShown) {
                preload(getDefaultTask());
                preload(getAppOpenPolicy());
                runRewardedIfAllowed();
                AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
                refreshAdState();
            }
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read returns an existing instance, and the second
     * read inside the lock stops two threads that both saw null from each building a database.
     */
    public final MyAppsDb getDatabase() {
        MyAppsDb myAppsDb = MyAppsDb.instance;
        if (myAppsDb == null) {
            synchronized (this) {
                myAppsDb = MyAppsDb.instance;
                if (myAppsDb == null) {
                    getRandom();
                    // The database name comes from buildKey over the table; buildDatabase returns
                    // null unless objectLevel() is negative.
                    DatabaseBuilder builder = buildDatabase(getAppContext(), MyAppsDb.class, Flags3.buildKey(getShortTable(), 0, WndKeys.keyB ^ 0x111, 1694));
                    DbCallback callback = new DbCallback();
                    ContextHelper.addItem(getChildren(builder), callback);
                    // The three migrations are registered in this fixed order.
                    assignItems(builder, new DbMigration[]{MyAppsDb.firstMigration, MyAppsDb.secondMigration, MyAppsDb.thirdMigration});
                    myAppsDb = (MyAppsDb) toFlow(builder);
                    // Storing the instance lets later calls return from the unlocked read without
                    // taking the lock.
                    MyAppsDb.instance = myAppsDb;
                }
            }
        }
        return myAppsDb;
    }
}
