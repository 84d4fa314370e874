/*
 * Reacts to a consent form closing: the privacy options form for type 0, and the consent form for
 * any other type. Both paths log any error and read the current consent status. They store whether
 * it is 0, 2 or 3, together with the status itself and the current time, in a settings store.
 * Finally they report to the callback held in form.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.ump.FormError;

public final class ConsentFormCallback {
    public final byte type;
    public final Activity activity;
    /**
     * Its class depends on type: a ConfirmCallback for 0, and otherwise a DispatchFunction5 whose
     * target is a SlotHolder. A mismatch fails with ClassCastException at the cast.
     */
    public final Object form;

    public ConsentFormCallback(Activity activity, Object object, byte by) {
        this.type = by;
        this.activity = activity;
        this.form = object;
    }

    public final void onConsentFormResult(FormError error) {
        boolean bl = false;
        switch (this.type) {
            case 0:
                Activity host = this.activity;
                ConfirmCallback callback = (ConfirmCallback)this.form;
                AtomicBoolean initialized = ConsentUtils.initialized;
                if (error != null) {
                    String string = "show privacy options form err: ".concat(ConsentUtils.formatError(error));

                    SharedHelpers.logInfo(host, string);
                }

                int status = ConsentUtils.getConsentInformation().getConsentStatus();
                // True only for statuses 0, 2 and 3, so status 1 stores false.
                boolean statusMatches = status == 2 || status == 3 || status == 0;
                BaseApplication app = BaseApplication.instance;

                Logger6.ensureInitialized();

                SettingsStore store = PackageUtils.DEFAULT_INSTANCE.openStore("_AdConset");

                // The status flag, the raw status and the timestamp are written in one editor and
                // applied together.
                PreferenceEditor editor = new PreferenceEditor(store);
                editor.putBoolean("", statusMatches);
                editor.putInt(status, "");
                editor.putLong(System.currentTimeMillis(), "");
                editor.applyChanges(false);
                boolean failed = bl;
                if (error != null) {
                    failed = true;
                }
                // Passes true when the form reported an error, which is the opposite sense from
                // the other branch.
                callback.onResult(failed);
                return;

            default:
                Activity host2 = this.activity;
                DispatchFunction5 dispatcher = (DispatchFunction5)this.form;
                AtomicBoolean initialized2 = ConsentUtils.initialized;
                if (error != null) {
                    String string = "show consent form err: ".concat(ConsentUtils.formatError(error));

                    SharedHelpers.logInfo(host2, string);
                }

                int status2 = ConsentUtils.getConsentInformation().getConsentStatus();
                boolean statusMatches2 = status2 == 2 || status2 == 3 || status2 == 0;
                BaseApplication app2 = BaseApplication.instance;
                Logger6.ensureInitialized();
                SettingsStore store2 = PackageUtils.DEFAULT_INSTANCE.openStore("_AdConset");
                PreferenceEditor editor2 = new PreferenceEditor(store2);
                editor2.putBoolean("", statusMatches2);
                editor2.putInt(status2, "");
                editor2.putLong(System.currentTimeMillis(), "");
                editor2.applyChanges(false);
                // True when no error was reported, so the SlotHolder is told about success, not
                // failure.
                boolean noError = error == null ? true : bl;
                ((SlotHolder)dispatcher.target).updateState(noError);
                return;
        }
    }
}
