/*
 * Measures how much disk space an installed app uses. It looks up the ApplicationInfo for
 * packageHolder.packageName. For the base APK and each split APK, it appends a labeled size line
 * to output and adds the bytes to totalSize. Each native library file that passes the filter goes
 * to nativeOutput and nativeTotalSize instead. invoke builds a fresh copy through create and runs
 * invokeSuspend at once, so the shared builders and collectors keep adding up across runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;

public final class AppSizeCollector extends LambdaBase implements BinaryFunction {

    public final Context context;
    public final AppCacheInfo packageHolder;
    public final StringBuilder output;
    public final Collector totalSize;
    public final StringBuilder nativeOutput;
    public final Collector nativeTotalSize;

    public AppSizeCollector(final Context ctxt, final AppCacheInfo info, StringBuilder sb, Collector ss, final StringBuilder sb2, final Collector ss2, final Continuation3 completion) {
        super(2, completion);
        this.context = ctxt;
        this.packageHolder = info;
        this.output = sb;
        this.totalSize = ss;
        this.nativeOutput = sb2;
        this.nativeTotalSize = ss2;
    }

    @Override
    public final Continuation3 create(final Continuation3 completion, final Object value) {
        return new AppSizeCollector(context, packageHolder, output, totalSize, nativeOutput, nativeTotalSize, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to ResultProvider, but create ignores it; only the
        // continuation o2 is carried into the new instance.
        final AppSizeCollector appSizeCollector = (AppSizeCollector)create((Continuation3)o2, (ResultProvider)o);
        final KotlinUnit instance = KotlinUnit.INSTANCE;
        appSizeCollector.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows right away if o carries a failure, before any file is touched.
        ResultKt.throwOnFailure(o);
        // If the package cannot be resolved, nothing is appended and the unit result is returned.
        final ApplicationInfo applicationInfoSafe = PackageUtils.getApplicationInfoSafe(this.context.getApplicationContext().getPackageManager(), this.packageHolder.packageName, 0L);
        if (applicationInfoSafe != null) {
            final File apkFile = PackageInfoUtils.getApkFile(applicationInfoSafe);
            if (apkFile != null) {
                final String apkPath = apkFile.getAbsolutePath();
                final long apkLength = apkFile.length();
                com.lorsaza.gphone.acc.wnd.AppStorageWnd.appendLabeledSize(this.output, apkLength, apkPath);
                // totalSize.total holds the bytes of every APK file reported to output in this run
                // and in earlier ones.
                this.totalSize.total += apkLength;
            }
            final String[] splitSourceDirs = applicationInfoSafe.splitSourceDirs;
            String[] array2;
            if (splitSourceDirs != null) {
                Object o3;
                // An empty split array becomes null, so the loop below is skipped the same way as
                // when no splits exist.
                if (splitSourceDirs.length == 0) {
                    o3 = null;
                }
                else {
                    o3 = splitSourceDirs;
                }
                array2 = (String[])o3;
            }
            else {
                array2 = null;
            }
            if (array2 != null) {
                for (int length = array2.length, i = 0; i < length; ++i) {
                    final String s = array2[i];
                    // File.length returns 0 for a missing path, so a stale split still gets a line
                    // with size 0.
                    final long length2 = new File(s).length();
                    com.lorsaza.gphone.acc.wnd.AppStorageWnd.appendLabeledSize(this.output, length2, s);
                    this.totalSize.total += length2;
                }
            }
            final String nativeLibraryDir = applicationInfoSafe.nativeLibraryDir;
            Object o4;
            if (nativeLibraryDir != null) {
                Object o5;
                // An empty directory string is treated like a missing one.
                if (nativeLibraryDir.length() <= 0) {
                    o5 = null;
                }
                else {
                    o5 = nativeLibraryDir;
                }
                o4 = o5;
            }
            else {
                o4 = null;
            }
            if (o4 != null) {
                File[] listFiles = null;
                try {
                    // listFiles returns null for a path that is not a readable directory, and a
                    // thrown error also leaves it null, so both cases skip the native section.
                    listFiles = new File((String)o4).listFiles();
                }
                catch (Throwable e) {
                }
                if (listFiles != null && listFiles.length != 0) {
                    // Walks the native library files through a filtered sequence
                    final Object files = listFiles.length == 0 ? EmptySequence.INSTANCE : new ArrayIterator(listFiles, (byte)0);
                    // Only files accepted by this filter are listed and counted below.
                    final LayoutConfig filter = new LayoutConfig((byte)26);
                    final FilterSource source = new FilterSource(files, filter, (byte)0);
                    final FilteringIterator itr = new FilteringIterator(source);
                    while (itr.hasNext()) {
                        final File file2 = (File)itr.next();
                        final String absolutePath = file2.getAbsolutePath();
                        final long length4 = file2.length();
                        com.lorsaza.gphone.acc.wnd.AppStorageWnd.appendLabeledSize(this.nativeOutput, length4, absolutePath);
                        // Native library bytes add up separately and never add to totalSize.
                        this.nativeTotalSize.total += length4;
                    }
                }
            }
        }
        return KotlinUnit.INSTANCE;
    }
}
