/*
 * Decides whether a list of text-related work is worth handing to a background executor, and if so
 * submits a LaunchTask. The executor comes from the composer's sharedPool local. Eligibility
 * depends on the platform level, the element count and a cached core count.
 */
package unnamed;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ThreadingUtil {
    /**
     * Consumed through the composer in launchOnExecutor; a null result there means no executor and
     * no parallel work.
     */
    public static final Codec2 sharedPool = new Codec2(new ConstantSupplier((byte) 12), (byte) 1);
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Null until the first eligible call. After that it holds whether at least four processors
     * were reported, and the count is never re-read.
     */
    public static Boolean multiCoreCache;

    public static final boolean isParallelEligible(int elementCount) {
        // Require Android 9 (API 28) or higher
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        // Require at least 8 elements to parallelize
        if (elementCount < 8) {
            return false;
        }
        // Disable for 1000 or more elements
        if (elementCount >= 1000) {
            return false;
        }
        // Lazily compute and cache whether there are at least 4 cores
        Boolean cached = multiCoreCache;
        if (cached == null) {
            int cores = Runtime.getRuntime().availableProcessors();
            cached = cores >= 4;
            multiCoreCache = cached;
        }
        return cached;
    }

    /**
     * Whether a task is launched depends on the length of key.text, not on the size of target.
     */
    public static final void launchOnExecutor(
            PackageKey key,
            AppInfoSet panel,
            FontFamilyHolder context,
            FontFamilyResolver configuration,
            List target,
            boolean flag,
            bvq composer) {

        Executor executor = (Executor) composer.consume(sharedPool);

        // Each path opens and closes its own group with a distinct key, so the composer sees a
        // different group depending on whether work was launched.
        if (executor == null || !isParallelEligible(key.text.length())) {
            composer.startGroup(842552083);
            composer.finishGroup(false);
            return;
        }
        composer.startGroup(841026976);

        // Layout direction and density are read only on the launching path and are captured into
        // the task when it is built.
        hqf layoutDirection = (hqf) composer.consume(ComposeLocals.LocalLayoutDirection);
        DensityScope density = (DensityScope) composer.consume(ComposeLocals.LocalDensity);

        try {
            executor.execute(new LaunchTask(panel, layoutDirection, target, key, density, context, flag, configuration));
        } catch (RejectedExecutionException e) {
            // Rejected tasks are ignored
        }
        composer.finishGroup(false);
    }
}
