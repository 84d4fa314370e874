/*
 * Runnable whose run branches on the kind byte given at construction and casts target to the type
 * that branch expects. Kind 1 writes one JSON entry per pending package of a ClearCacheWnd into
 * preferences, commits the batch, then starts BgBatchTaskerSrvc. Kind 0 asks a weakly held
 * AppNamesCacheManager to save its timestamp. Any other kind reapplies a WidgetCircleConfWnd's
 * config and redraws its preview.
 */
package unnamed;

import android.content.Intent;

import com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class DispatchTask4 extends f20 {
    /**
     * Selects the branch in run; a target of the wrong type for its kind fails with
     * ClassCastException.
     */
    public final byte kind;
    public final Object target;
    public DispatchTask4(Object callback, byte type) {
        super();
        kind = type;
        target = callback;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 1: {
                    ClearCacheWnd t = (ClearCacheWnd)target;
                    KeySet pkgs = new KeySet(t.pendingPackages);
                    ObjectLongMap sz = ((ClearCacheWnd)target).cachedSizes;
                    // The icon flag is read once here, before the loop, and written after the
                    // per-package entries.
                    boolean prefsShowIcon = PrefsWnd.isEnabled();
                    BUILDFLAGS cfg = BgBatchTaskerSrvc.config;
                    PreferenceStore prefs = DialogHelpers.getInstance().getPreferences();
                    PreferenceEditor editor = new PreferenceEditor(prefs);
                    // the flag is set under the parent's lock when there is a parent, else under the store
                    PreferenceEditor parentEditor = (PreferenceEditor) editor.parent;
                    if (parentEditor != null) {
                        synchronized (parentEditor.lock) {
                            parentEditor.clearRequested = true;
                        }
                    } else {
                        synchronized (prefs) {
                            editor.clearRequested = true;
                        }
                    }
                    KeyIterator it = new KeyIterator(pkgs);
                    while (it.hasNext()) {
                        String pkgName = (String)it.next();
                        // The size is looked up in cachedSizes by package name, and each package
                        // is stored under its own name as the JSON text.
                        long cacheSize = sz.getValue(pkgName);
                        JSONObject cfgJson = new JSONObject();
                        cfgJson.put("", "");
                        cfgJson.put("", cacheSize);
                        cfgJson.put("", 0L);
                        cfgJson.put("", 0L);
                        editor.putString(pkgName, cfgJson.toString());
                    }
                    // After the per-package entries come four single values, one of them the
                    // current wall-clock time in milliseconds; commit then applies the whole
                    // batch.
                    editor.putInt(0, "");
                    editor.putBoolean("", false);
                    editor.putLong(System.currentTimeMillis(), "");
                    editor.putBoolean("", prefsShowIcon);
                    editor.commit();

                    ClearCacheWnd ctx = t;
                    // Starting the service is guarded so that a failure is logged against the
                    // window instead of escaping run.
                    try {
                        Logger6.info(ctx, "");
                        Intent intent = new Intent(ctx, BgBatchTaskerSrvc.class);
                        GlanceWidgetUtils.startServiceSafely(ctx, intent);
                    } catch (Throwable ex) {
                        Logger6.error(ctx, "acs: failed to start BBTS", ex);
                    }
                } break;

                case 0: {
                    // The manager is reachable only through a WeakReference and may already be
                    // collected; a null result skips the save.
                    WeakReference ref = (WeakReference) ((ConfirmCallback)target).configChanges;
                    AppNamesCacheManager man = (AppNamesCacheManager) ref.get();
                    if (null != man)
                        man.saveTimestamp();
                } break;

                default: {
                    // Covers every kind other than 0 and 1; postInvalidate schedules the redraw
                    // and may be called off the UI thread.
                    WidgetCircleConfWnd t = (WidgetCircleConfWnd)target;
                    t.config.apply(t);
                    t.preview.postInvalidate();
                } break;
            }
        } catch (Throwable e) {
            // Runtime exceptions and errors also leave run unwrapped.
            throw sneakyThrow(e);
        }
    }

    // rethrows checked exceptions (e.g. from JSONObject.put) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
