/*
 * Runs one of three one-shot actions the first time a watched view is attached to a window, chosen
 * by kind. Kinds 0 and 1 move focus to a view and then show the soft keyboard through a controller
 * picked by platform level, using the window of the host given at construction. Kind 2 resets a
 * CachedResponse with the offset and length that Checks reads from an activity, then asks an
 * HsdpConfig to load a session for that range. Each branch unregisters this listener before
 * acting, so the action fires once per registration. Detaching does nothing.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.lorsaza.gphone.acc.group.ui.MySelectDirWnd;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in onViewAttachedToWindow. Values other than 0 and 1 take the session
     * branch, which casts the fields to Activity, CachedResponse and HsdpConfig, so such values
     * only work with the second constructor.
     */
    public final byte kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold either a View or an Activity, since both
     * implement that interface.
     */
    public final KeyEvent.Callback target;
    public final Object owner;
    public final Object context;

    /**
     * Used by the focus branches. target is the view this listener is registered on, owner is the
     * view to focus, and activity supplies the window. Kind 0 also needs target to be an EditText
     * and activity a FragmentActivity. Kind 1 needs the object in context to be a MySelectDirWnd, so passing it
     * through this FragmentActivity-typed parameter only works if it is one.
     */
    public AttachStateListener(View textView, View editText, androidx.fragment.app.FragmentActivity activity, byte kind) {
        this.kind = kind;
        this.target = textView;
        this.owner = editText;
        this.context = activity;
    }

    /**
     * Fixes kind at 2. The dismisser argument is not stored; the session branch reads
     * Dismisser.instance instead.
     */
    public AttachStateListener(Dismisser dismisser, Activity activity, CachedResponse cachedResponse, HsdpConfig cacheClient) {
        this.kind = (byte) 2;
        this.target = activity;
        this.owner = cachedResponse;
        this.context = cacheClient;
    }

    private final void hookAttach(View view) {}

    private final void hookDetach(View view) {}

    private final void hookRestore(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        byte b = kind;
        Object owner = this.owner;
        Object context = this.context;
        KeyEvent.Callback target = this.target;
        switch (b) {
            case 0:
                {
                    ((EditText) target).removeOnAttachStateChangeListener(this);
                    View editText = (EditText) owner;
                    // The keyboard is shown only when the focus request succeeds; otherwise the
                    // branch just returns.
                    if (editText.requestFocus()) {
                        Window window = ((androidx.fragment.app.FragmentActivity) context).getWindow();
                        SoftInputTarget softInput = new SoftInputTarget(editText);
                        int sdk = Build.VERSION.SDK_INT;
                        // Pick the keyboard controller that matches the running platform level.
                        (sdk >= 35 ? new SoftInputControllerApi35(window, softInput)
                                : sdk >= 30 ? new SoftInputControllerApi30(window, softInput)
                                : sdk >= 26 ? new SoftInputControllerApi26(window, softInput) : new SoftInputControllerLegacy(window, softInput)).show();
                    }
                    return;
                }
            case 1:
                {
                    ((View) target).removeOnAttachStateChangeListener(this);
                    View focusView = (View) owner;
                    if (focusView.requestFocus()) {
                        // Same steps as kind 0, but the window comes from a MySelectDirWnd and the
                        // focused view need not be an EditText.
                        Window window = ((MySelectDirWnd) context).getWindow();
                        SoftInputTarget softInput = new SoftInputTarget(focusView);
                        int sdk = Build.VERSION.SDK_INT;
                        (sdk >= 35 ? new SoftInputControllerApi35(window, softInput)
                                : sdk >= 30 ? new SoftInputControllerApi30(window, softInput)
                                : sdk >= 26 ? new SoftInputControllerApi26(window, softInput) : new SoftInputControllerLegacy(window, softInput)).show();
                    }
                    return;
                }
            default:
                {
                    // Removes the listener from the view passed in rather than from a stored one,
                    // so it must be registered on the view whose attach should restore the
                    // session.
                    view.removeOnAttachStateChangeListener(this);
                    Dismisser dismisser = Dismisser.instance;
                    boolean loggable = Log.isLoggable("HsdpLifecycleManager", 4);
                    Activity activity = (Activity) target;
                    if (loggable) {
                        "Restoring HSDP session for activity: ".concat(activity.getClass().getName());
                    }
                    HsdpConfig cacheClient = (HsdpConfig) context;
                    CachedResponse cachedResponse = (CachedResponse) owner;
                    // loaded is cleared, and offset and length are read again from the activity
                    // before loadSession receives them, so the load always uses the range for the
                    // activity being restored.
                    cachedResponse.loaded = false;
                    cachedResponse.offset = Checks.getOffset(activity);
                    int length = cachedResponse.length = Checks.getLength(activity);
                    cacheClient.loadSession(cachedResponse, cachedResponse.offset, length);
                    return;
                }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte b = kind;
    }
}
