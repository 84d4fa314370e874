/*
 * Coroutine body that measures an installed package's files and appends one size line per file to
 * builders owned by the caller. The base APK and each split APK feed apkBuilder and apkTotal.
 * Regular files directly inside nativeLibraryDir feed nativeBuilder and nativeTotal. The totals
 * are mutable holders shared with the caller, so each run adds to whatever they already hold.
 * create copies all six references into a fresh instance, and invoke runs the body at once and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.lorsaza.gphone.acc.wnd.AppCacheFrg;

import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: AppOptsFrg.kt */
@DebugMetadata(c = "com.lorsaza.gphone.acc.wnd.AppOptsFrg$__UpdateApkCard$2", f = "AppOptsFrg.kt", l = {}, m = "invokeSuspend")
public final class ApkSizeCollector extends SuspendLambdaBase implements BinaryLambda {
    public final Context context;
    public final AppInfo item;
    // Receives one line per APK file through appendSizeLine; apkTotal is the running byte sum of
    // those same files.
    public final StringBuilder apkBuilder;
    public final LongValue apkTotal;
    public final StringBuilder nativeBuilder;
    public final LongValue nativeTotal;

    public ApkSizeCollector(Context context, AppInfo item, StringBuilder apkBuilder, LongValue apkTotal, StringBuilder nativeBuilder, LongValue nativeTotal, Continuation<? super ApkSizeCollector> continuation) {
        super(2, continuation);
        this.context = context;
        this.item = item;
        this.apkBuilder = apkBuilder;
        this.apkTotal = apkTotal;
        this.nativeBuilder = nativeBuilder;
        this.nativeTotal = nativeTotal;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApkSizeCollector(this.context, this.item, this.apkBuilder, this.apkTotal, this.nativeBuilder, this.nativeTotal, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ApkSizeCollector apkSizeCollector = (ApkSizeCollector) create(obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        apkSizeCollector.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null ApplicationInfo skips all measuring and leaves the builders and totals as they
        // were.
        ApplicationInfo info = PackageUtils.getApplicationInfoOrNull(this.context.getApplicationContext().getPackageManager(), this.item.packageName, 0L);
        if (info != null) {
            File file = info.sourceDir != null ? new File(info.sourceDir) : null;
            LongValue apkTotal = this.apkTotal;
            StringBuilder apkBuilder = this.apkBuilder;
            if (file != null) {
                String absolutePath = file.getAbsolutePath();
                // File.length returns 0 for a missing or unreadable file, so a stale path still
                // adds a line, with size 0, and does not fail.
                long length = file.length();
                AppCacheFrg.Companion.appendSizeLine(length, absolutePath, apkBuilder);
                apkTotal.value += length;
            }
            String[] splitSourceDirs = info.splitSourceDirs;
            File[] files = null;
            if (splitSourceDirs != null) {
                if (splitSourceDirs.length == 0) {
                    splitSourceDirs = null;
                }
                if (splitSourceDirs != null) {
                    int count = splitSourceDirs.length;
                    // Each split is measured like the base APK. A 10 MB base plus two 2 MB splits
                    // raises apkTotal by 14 MB.
                    for (int i = 0; i < count; i++) {
                        String splitDir = splitSourceDirs[i];
                        long splitLength = new File(splitDir).length();
                        AppCacheFrg.Companion.appendSizeLine(splitLength, splitDir, apkBuilder);
                        apkTotal.value += splitLength;
                    }
                }
            }
            String nativeLibraryDir = info.nativeLibraryDir;
            if (nativeLibraryDir != null) {
                // A blank library path is skipped just like a null one.
                if (nativeLibraryDir.length() <= 0) {
                    nativeLibraryDir = null;
                }
                if (nativeLibraryDir != null) {
                    File libDir = new File(nativeLibraryDir);
                    try {
                        // listFiles returns null when the path is not a listable directory, and
                        // any throw is swallowed with files left null; in both cases nothing is
                        // added.
                        files = libDir.listFiles();
                    } catch (Throwable e) {
                    }
                    if (files != null && files.length != 0) {
                        // Only regular files are counted. Subdirectories are not walked.
                        for (File libFile : files) {
                            if (!libFile.isFile()) {
                                continue;
                            }
                            String absolutePath = libFile.getAbsolutePath();
                            long length = libFile.length();
                            AppCacheFrg.Companion.appendSizeLine(length, absolutePath, this.nativeBuilder);
                            this.nativeTotal.value += length;
                        }
                    }
                }
            }
        }
        // The result is always Unit; all output goes through the shared builders and totals.
        return Unit.INSTANCE;
    }
}
