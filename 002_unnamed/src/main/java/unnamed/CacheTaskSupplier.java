/*
 * Performs one of several context-bound actions, chosen by the kind byte given at construction,
 * each time invoke is called. Kind 0 wraps the context, 1 reports whether BgAutoAccessPipWnd is
 * enabled and flagged active, 2 calls ApiCompat.open, 3 computes and logs cache sizes, 4 and 5
 * call retryStuckCalc and report isRunning, and 6 or any other value resolves one of two session
 * data files.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.acc.acs.BgAutoAccessPipWnd;

import java.io.File;

/*
Runs one zero-arg task on the given context, selected by kind.
 */
public final class CacheTaskSupplier implements Producer {
    public final byte kind;

    public final Context context;

    public CacheTaskSupplier(Context ctx, byte kind) {
        this.kind = kind;
        this.context = ctx;
    }

    @Override
    public Object invoke() {
        // The byte is sign-extended, so kinds 0 to 6 take their own case and every other value,
        // negative ones included, falls to default.
        int code = this.kind;
        Context ctx = this.context;

        switch (code) {
            case 0:
                return DelegateBase.fromContext(ctx);
            case 1: {
                BatteryMonitor batteryMonitor = BgAutoAccessPipWnd.eventBus;
                int mode = PipConfig.mode;
                // The && short-circuits: active is only read when the component is enabled, and
                // the result is boxed as a Boolean.
                return MiscUtils.isComponentEnabled(ctx, BgAutoAccessPipWnd.class) && BgAutoAccessPipWnd.active;
            }
            case 2:
                ApiCompat.open(ctx, ctx, null, -1);
                return UnitValue.VALUE;
            case 3: {
                Object[] sizes = CacheSizeCalc.calculate(ctx);
                // Slots 1 through 6 are unboxed as Long; slot 0 is not read here.
                long clearable = (Long) sizes[1];
                long internal = (Long) sizes[2];
                long external = (Long) sizes[3];
                long clearableNoTiny = (Long) sizes[4];
                long internalNoTiny = (Long) sizes[5];
                long externalNoTiny = (Long) sizes[6];
                DebugLog.log(ctx, "calc size task: done");
                DebugLog.log(ctx, "> clearable cache:" + SizeFormatter.format(2, clearable, false));
                DebugLog.log(ctx, "> no tiny clearable cache:" + SizeFormatter.format(2, clearableNoTiny, false));
                DebugLog.log(ctx, "> int. cache:" + SizeFormatter.format(2, internal, false));
                DebugLog.log(ctx, "> no tiny int. cache:" + SizeFormatter.format(2, internalNoTiny, false));
                DebugLog.log(ctx, "> ext. cache:" + SizeFormatter.format(2, external, false));
                // Returns whatever the last log call returns, so the sizes reach the caller only
                // through the log, not as a value.
                return DebugLog.log(ctx, "> no tiny ext. cache:" + SizeFormatter.format(2, externalNoTiny, false));
            }
            case 4:
                CacheSizeCalc.retryStuckCalc(ctx);
                return CacheSizeCalc.isRunning();
            case 5:
                CacheSizeCalc.retryStuckCalc(ctx);
                return CacheSizeCalc.isRunning();
            case 6: {
                File file = FileLocator.resolve(ctx, "firebaseSessions/sessionConfigsDataStore.data");
                NullChecks.check(file);
                return file;
            }
            default: {
                File file = FileLocator.resolve(ctx, "firebaseSessions/sessionDataStore.data");
                NullChecks.check(file);
                return file;
            }
        }
    }


}
