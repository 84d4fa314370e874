package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a JSON object from an AtomicJsonFile's backup and temp files. The loading methods need the
 * file-backed form, not the list built by the no-argument constructor.
 * <p>
 * The file-backed form and its loading methods stay as comments (see README): the atomic JSON file
 * they read stands in neither part, and nothing creates that form or calls them. The ads code uses
 * the list form.
 */
public class JsonFileStore {
    public final Object store;

    // public JsonFileStore(Context context, String path) {
        // this.store = new AtomicJsonFile(context, path);
    // }

    public JsonFileStore() {
        this.store = new ArrayList<>();
    }

    // public JSONObject loadJson() {
        // String json = null;
//
        // synchronized ((AtomicJsonFile) store) {
            // final File base = ((AtomicJsonFile) store).file;
            // final File backup = AtomicJsonFile.backupFile(base);
            // final File temp = AtomicJsonFile.tempFile(base);
//
            // // lastModified is 0 for a missing file, so zero means absent.
            // final long baseModTime = backup.lastModified();
            // final long tempModTime = temp.lastModified();
//
            // if (baseModTime != 0 || tempModTime != 0) {
                // // If the backup is not older than temp, both are merged. If temp is newer, the
                // // backup is stale and temp is read alone.
                // if (baseModTime >= tempModTime) {
                    // if (baseModTime != 0) {
                        // json = AtomicJsonFile.readMerged(backup, temp);
                    // }
                    // else if (tempModTime != 0) {
                        // StringBuilder raw = FileIoUtils.readFile(temp);
                        // if (raw != null) {
                            // json = raw.toString();
                        // }
                    // }
                // }
                // else {
                    // if (tempModTime != 0) {
                        // if (baseModTime != 0) {
                            // // The stale backup is deleted so later loads do not merge it again.
                            // backup.delete();
                        // }
                        // StringBuilder raw = FileIoUtils.readFile(temp);
                        // if (raw != null) {
                            // json = raw.toString();
                        // }
                    // }
                    // else if (baseModTime != 0) {
                        // json = AtomicJsonFile.readMerged(backup, temp);
                    // }
                // }
            // }
//
            // JSONObject jsonObj;
            // try {
                // // No file, or empty content, gives an empty object rather than null.
                // if (TextUtils.isEmpty(json)) {
                    // jsonObj = new JSONObject();
                // }
                // else {
                    // jsonObj = new JSONObject(json);
                // }
            // }
            // catch (Exception e) {
                // // A read or parse failure is reported and null is returned, so callers can tell
                // // failure from an empty object.
                // final String m = "blJsonFile.Load [" + AtomicJsonFile.tempFile(((AtomicJsonFile) store).file).getAbsolutePath() + "]";
                // if (e instanceof JSONException) {
                    // // JSON errors are rewrapped so the report carries the exception type and path,
                    // // not the original message.
                    // Exception e2 = new IllegalArgumentException(e.getClass().getName() + ":" + m);
                    // BaseApplication.AppHolder.reportError(m, e2);
                // }
                // else {
                    // BaseApplication.AppHolder.reportError(m, e);
                // }
                // return null;
            // }
            // return jsonObj;
        // }
    // }

    // public JSONObject loadAfterJobs() {
        // // Returns null without waiting when store is null, neither file exists, or neither is
        // // readable.
        // boolean shouldWait = false;
        // if (store != null) {
            // synchronized ((AtomicJsonFile) store) {
                // final File origin = ((AtomicJsonFile) store).file;
                // final File temp = AtomicJsonFile.tempFile(origin);
                // try {
                    // // Existence is checked under the store lock. Readability is checked after the
                    // // lock is released.
                    // shouldWait = temp.exists() || AtomicJsonFile.backupFile(origin).exists();
                // }
                // catch (Throwable e) {
                    // shouldWait = false;
                // }
            // }
            // if (shouldWait) {
                // final File origin = ((AtomicJsonFile) store).file;
                // final File temp = AtomicJsonFile.tempFile(origin);
                // boolean canRead = false;
                // try {
                    // if (temp.canRead()) {
                        // canRead = true;
                    // }
                    // else if (!temp.exists()) {
                        // // The backup counts only when temp is absent. An existing but unreadable
                        // // temp means no wait.
                        // canRead = AtomicJsonFile.backupFile(origin).canRead();
                    // }
                // }
                // catch (Throwable e) {
                    // canRead = false;
                // }
                // shouldWait = canRead;
            // }
        // }
        // if (!shouldWait) {
            // return null;
        // }
//
        // try {
            // // Blocks the calling thread until pending jobs finish. A failure is reported and the
            // // load still goes ahead.
            // CoroutineRunner.runBlocking(new WaitForJobsCoroutine(this, null));
        // }
        // catch (Throwable e) {
            // BaseApplication.AppHolder.reportError("WaitUntilAllJobsHandled: " + AtomicJsonFile.tempFile(((AtomicJsonFile) store).file).getAbsolutePath(), e);
        // }
//
        // return loadJson();
    // }
}
