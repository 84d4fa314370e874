/*
 * Runs a suspend block that reads clear_cache_ignored.csv from the given directory item, opening
 * it through the window, and replaces the stored ignore list with the package names it finds.
 * Before any data, the file needs a single-column version= line whose version is 0 or 1. The first
 * single-column row after that line is skipped as a header. Each later non-empty single-column row
 * adds one name to a set, so repeated names collapse. Problems are logged per line. The store
 * changes only when parsing reaches the end of the file, and the block returns true then and false
 * otherwise.
 */
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;

import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.CacheCleaner.JobImportSuspend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImport$Execute$2", f = "ClearCacheIgnoredImport.kt", l = {}, m = "invokeSuspend")
public final class ClearCacheIgnoredImportCoroutine extends SuspendLambdaBase implements BinaryLambda {
  public final JobImportSuspend owner;
  public final DrawerItem assetDir;
  public final ClearCacheIgnoredImportWnd window;

  public ClearCacheIgnoredImportCoroutine(JobImportSuspend workerPlaceholder, ClearCacheIgnoredImportWnd clearCacheIgnoredImportWnd, DrawerItem drawerItem, Continuation continuation2) {
    super(2, continuation2);
    this.owner = workerPlaceholder;
    this.window = clearCacheIgnoredImportWnd;
    this.assetDir = drawerItem;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation2) {
    ClearCacheIgnoredImportWnd window = this.window;
    DrawerItem item = this.assetDir;
    return new ClearCacheIgnoredImportCoroutine(this.owner, window, item, continuation2);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    ClearCacheIgnoredImportWnd window = this.window;
    DrawerItem item = this.assetDir;
    Set ignoredPackages = null;
    InputStream inputStream = null;
    CsvReader csvReader = null;
    boolean imported = true;
    try {
      // Clearing first leaves only this import's messages in the log; on success the log is
      // cleared again before the store is replaced.
      LogHelper.clearLog();
      StringBuilder sb = new StringBuilder();
      SafFile csvFile = (SafFile) item.getChild("clear_cache_ignored.csv");
      if (csvFile == null) {
        throw new IOException("failed to find clear_cache_ignored.csv from " + item.getPath2());
      }
      inputStream = csvFile.openInputStream2(window);
      csvReader = new CsvReader(new InputStreamReader(inputStream));
      // lineNo counts records read across both loops, so line numbers in later messages continue
      // on from the version line.
      int lineNo = 0;
      int version;
      // Reads up to the first single-column "version=" line
      while (true) {
        String[] record = csvReader.readRecord();
        // The reset means that reaching the end of the file with no version line leaves -1.
        version = -1;
        if (record == null) {
          break;
        }
        lineNo++;
        if (record.length != 1 || !record[0].startsWith("version=")) {
          continue;
        }
        // For example, "version=1" becomes "1" and parses to 1, while "version=x" keeps -1; either
        // way the loop stops at this first version= line.
        record[0] = kotlin.text.StringsKt.replaceFirst(record[0], "version=", "", false);
        try {
          version = Integer.parseInt(record[0]);
        } catch (NumberFormatException e) {
        }
        break;
      }
      // Only 0 and 1 pass. A version of 2, or no version line at all, leaves ignoredPackages null,
      // so the block returns false and the store is untouched.
      if (version < 0 || version > 1) {
        sb.setLength(0);
        LogHelper.appendLog(sb.append("Line #").append(lineNo).append(": failed to find version information, import abort!").toString());
        csvReader.close();
      } else {
        MutableScatterSet packages = ScatterSetKt.mutableScatterSetOf();
        boolean headerSkipped = false;
        while (true) {
          String[] record = csvReader.readRecord();
          if (record == null) {
            break;
          }
          lineNo++;
          // A row whose column count is not one is logged and skipped, and it is never taken as
          // the header.
          if (record.length != 1) {
            sb.setLength(0);
            sb.append("Line #").append(lineNo).append(": column number is not correct, ignore it!");
            LogHelper.appendLog(sb.toString());
          } else if (!headerSkipped) {
            headerSkipped = true;
          } else if (record[0].length() == 0) {
            sb.setLength(0);
            sb.append("Line #").append(lineNo).append(": the package name is illegal, ignore it!");
            LogHelper.appendLog(sb.toString());
          } else {
            // Names are stored exactly as read, with no trimming.
            packages.add(record[0]);
          }
        }
        csvReader.close();
        ignoredPackages = packages.asSet();
      }
    } catch (IOException e) {
      LogHelper.appendLog("ClearCacheIgnoredImport: exception=" + e);
      try {
        if (csvReader != null) {
          csvReader.close();
        } else if (inputStream != null) {
          inputStream.close();
        }
      } catch (Exception closeError) {
      }
    }
    // Any non-null set replaces the whole stored list, including an empty one from a file holding
    // only a version line and a header.
    if (ignoredPackages != null) {
      LogHelper.clearLog();
      IgnoredAppsStore.replaceAll(ignoredPackages);
    } else {
      imported = false;
    }
    return Boolean.valueOf(imported);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((ClearCacheIgnoredImportCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
}
