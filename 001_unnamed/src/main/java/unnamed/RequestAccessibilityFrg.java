/*
 * Headless fragment that leads the user to the system accessibility settings when the app's
 * accessibility service is off. requestAccessibility shows a confirmation dialog tagged oasd, or
 * retries after 100 ms while the window is unusable. Confirming opens the settings screen with
 * request code 2. On the next resume the fragment either reports success or asks again. Enabling,
 * declining and cancelling are reported through getListener, and shouldAsk is kept across
 * recreation under SAVE_KEY.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.main.PersistentToastSrvc;

public final class RequestAccessibilityFrg extends BaseItem implements ConfirmDialogFragment2.ResultListener {
    /**
     * Bundle key under which shouldAsk is saved in onSaveInstanceState and read back in onCreate.
     */
    public static final String SAVE_KEY = TransportComponentFactory.concat(RequestAccessibilityFrg.class.getName(), "sasd");
    /**
     * Set on return from the settings screen (request code 2) so that onResume checks the service
     * once; onResume clears it before checking.
     */
    public boolean checkOnResume;
    /**
     * Starts true, is restored from saved state, and becomes false when the user declines the
     * dialog.
     */
    public boolean shouldAsk;
    /**
     * Created lazily on the first retry and reused afterwards; onDestroy removes its pending
     * messages.
     */
    public RetryHandler retryHandler;

    /**
     * Receives the three outcomes of a request; getListener decides which object gets them.
     */
    public interface Listener {
        void onAccessibilityEnabled();

        void onRequestCanceled();

        void onRequestDeclined();
    }

    /** Asks again for the accessibility service once the window can show the dialog. */
    public static final class RetryHandler extends Handler {
        /**
         * Weak reference so a queued retry does not keep a destroyed fragment alive; once the
         * reference is cleared, the message does nothing.
         */
        public final WeakReference<RequestAccessibilityFrg> fragmentRef;

        public RetryHandler(RequestAccessibilityFrg fragment) {
            // Bound to the main looper, so retries run on the UI thread, where fragment
            // transactions and dialogs are allowed.
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            RequestAccessibilityFrg fragment = fragmentRef.get();
            // Only message 100 triggers a retry, and only while the fragment is still added to its
            // activity.
            if (msg.what == 100 && fragment != null && fragment.isAdded()) {
                fragment.requestAccessibility();
            }
        }
    }

    public static final class NoOpListener implements Listener {
        /**
         * Created lazily by getListener and then shared; volatile makes the published reference
         * visible to other threads.
         */
        public static volatile NoOpListener instance;

        @Override // RequestAccessibilityFrg.Listener
        public final void onAccessibilityEnabled() {
        }

        @Override // RequestAccessibilityFrg.Listener
        public final void onRequestCanceled() {
        }

        @Override // RequestAccessibilityFrg.Listener
        public final void onRequestDeclined() {
        }
    }

    /**
     * Dialog offering to open accessibility settings. Cancel and button clicks are forwarded to
     * the fragment returned by getTargetFragment(), and are dropped when that is null.
     */
    public static final class PermissionDialog extends AbstractLoader implements DialogInterface.OnClickListener {
        @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnCancelListener
        public final void onCancel(DialogInterface di) {
            Fragment fragment = getTargetFragment();
            if (fragment instanceof RequestAccessibilityFrg) {
                RequestAccessibilityFrg requestAccessibilityFrg = (RequestAccessibilityFrg) fragment;
                String str = RequestAccessibilityFrg.SAVE_KEY;
                requestAccessibilityFrg.getListener().onRequestCanceled();
            }
        }

        @Override // android.content.DialogInterface.OnClickListener
        public final void onClick(DialogInterface dialogInterface, int which) {
            // The cast assumes the target fragment implements ResultListener; the literal oasd is
            // passed so the receiver can tell this dialog apart from others.
            ConfirmDialogFragment2.ResultListener resultListener = (ConfirmDialogFragment2.ResultListener) getTargetFragment();
            if (resultListener != null) {
                // Any other button is ignored.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    resultListener.onConfirmed("oasd");
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    resultListener.onDismissed("oasd");
                }
            }
        }

        @Override // androidx.fragment.app.DialogFragment
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // The message is a string resource formatted with a second string resource as its
            // argument; both buttons route back to onClick on this dialog.
            return AlertDialogBuilder.create(requireContext()).setMessage(getString(2131886145, getString(2131886848))).setPositiveButton(2131886250, this).setNegativeButton(2131886308, this).create();
        }
    }

    /**
     * Returns the fragment already added under tag RequestEnableAccessibilityFrg, or adds a new
     * one, so repeated calls on one host share one instance.
     */
    public static RequestAccessibilityFrg attach(AdBaseFragment hostFrg) {
        FragmentManager supportFragmentManager = hostFrg.getSupportFragmentManager();
        RequestAccessibilityFrg requestAccessibilityFrg = (RequestAccessibilityFrg) supportFragmentManager.findFragmentByTag("RequestEnableAccessibilityFrg");
        if (requestAccessibilityFrg != null) {
            return requestAccessibilityFrg;
        }
        RequestAccessibilityFrg requestAccessibilityFrg2 = new RequestAccessibilityFrg();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(requestAccessibilityFrg2, "RequestEnableAccessibilityFrg");
        UiUtils.commitAllowingStateLoss(hostFrg, transaction);
        return requestAccessibilityFrg2;
    }

    /**
     * Lookup order is the fragment from getTargetFragment(), then the host activity, then a shared no-op
     * listener, so callers never get null.
     */
    public final Listener getListener() {
        Fragment fragment = getTargetFragment();
        if (fragment instanceof Listener) {
            return (Listener) fragment;
        }
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof Listener) {
            return (Listener) hostActivity;
        }
        if (NoOpListener.instance == null) {
            NoOpListener.instance = new NoOpListener();
        }
        return NoOpListener.instance;
    }

    /**
     * Returns false only when the service is already enabled; otherwise returns true, whether the
     * dialog was shown, scheduled for a retry or already present.
     */
    public final boolean requestAccessibility() {
        if (AutoAccessSrvc.isAccessibilityEnabled(getActivity())) {
            return false;
        }
        FragmentActivity fragmentActivity = requireActivity();
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        // A dialog already showing under tag oasd is not added a second time.
        if (supportFragmentManager.findFragmentByTag("oasd") == null) {
            if (BaseFragmentWnd.IsWndInvalid(fragmentActivity)) {
                // Window not usable yet: retry shortly
                if (this.retryHandler == null) {
                    this.retryHandler = new RetryHandler(this);
                }
                // Message 100 reaches RetryHandler after 100 ms, and the handler calls this method
                // again. Example: if the window stays invalid for 300 ms, about three retries run
                // before the dialog appears.
                this.retryHandler.sendEmptyMessageDelayed(100, 100L);
            } else {
                PermissionDialog permissionDialog = new PermissionDialog();
                // Makes this fragment the dialog's target, so the dialog's clicks and cancel reach
                // onConfirmed, onDismissed and getListener.
                permissionDialog.setTargetFragment(this, 0);
                AbstractBase.Companion.show(fragmentActivity, permissionDialog, supportFragmentManager, "oasd");
            }
        }
        return true;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the settings launch from onConfirmed. The service check is put off to
        // onResume, and the persistent toast shown before the launch is hidden here.
        if (requestCode == 2) {
            this.checkOnResume = true;
            PersistentToastSrvc.hide(getActivity());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.shouldAsk = true;
        // Without saved state shouldAsk stays true; with saved state, a missing key also gives
        // true.
        if (savedInstanceState != null) {
            this.shouldAsk = savedInstanceState.getBoolean(SAVE_KEY, true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        Handler handler = this.retryHandler;
        if (handler != null) {
            // Drops queued retries so that none reaches the fragment after destruction.
            handler.removeMessages(100);
        }
        super.onDestroy();
    }

    @Override // unnamed.ConfirmDialogFragment2.ResultListener
    public final void onDismissed(String tag) {
        // Only the oasd dialog is handled here; other tags are ignored.
        if (tag.equals("oasd")) {
            this.shouldAsk = false;
            getListener().onRequestDeclined();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the check, so it runs once per return from settings.
        if (this.checkOnResume) {
            this.checkOnResume = false;
            if (AutoAccessSrvc.isAccessibilityEnabled(getActivity())) {
                getListener().onAccessibilityEnabled();
            } else {
                // The service is still off, so the user is asked again and the dialog may appear
                // anew.
                requestAccessibility();
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onSaveInstanceState(Bundle outState) {
        // Stores shouldAsk so a recreated fragment restores it in onCreate.
        outState.putBoolean(SAVE_KEY, this.shouldAsk);
    }

    @Override // unnamed.ConfirmDialogFragment2.ResultListener
    public final void onConfirmed(String tag) {
        if (tag.equals("oasd")) {
            // From Android 10 (Q) a long plain toast is shown. Earlier versions use the persistent
            // toast service, which onActivityResult hides on return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Toasts.showToast(Toast.LENGTH_LONG, getActivity(), getString(2131886410));
            } else {
                PersistentToastSrvc.show(getActivity(), getString(2131886410));
            }
            boolean turboMode = AutoAccessSrvc.sTurbo;
            try {
                // Request code 2 routes the return to onActivityResult. If the settings screen
                // cannot be started, an error dialog is shown instead.
                startActivityForResult(new Intent("android.settings.ACCESSIBILITY_SETTINGS"), 2, null);
            } catch (Throwable e) {
                ConfirmDialogFragment4.showIfAbsent(this, (String) null, getString(2131886251), new ConfirmDialogFragment4(), ConfirmDialogFragment4.class.getName());
            }
        }
    }
}
