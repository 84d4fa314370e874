/*
 * Activity that shows a single line of text, meant to be displayed as a picture-in-picture window.
 * showAction launches it with a message, and the registered receiver lets other code change the
 * text or close it by broadcast. The window is torn down as soon as it leaves picture-in-picture
 * mode. Command value 1 marks a fresh launch and 2 marks an update, and both simply replace the
 * text.
 */
package com.lorsaza.gphone.acc.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.PipEnabledActivity;
import unnamed.ResultRunnable;
import unnamed.Supplier;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import unnamed.RunnableTask2;
import unnamed.CompareUtils;
import unnamed.SafeComponentUtils;

public final class PersistentToastPipWnd extends PipEnabledActivity {
    /**
     * The extra and action names are prefixed with the class name, so they cannot clash with keys
     * used by other components.
     */
    public static final String extraCmd = PersistentToastPipWnd.class.getName() + ".cmd";
    public static final String extraMessage = PersistentToastPipWnd.class.getName() + ".m";
    public static final String actionHide = PersistentToastPipWnd.class.getName() + ".ActionHide";
    public static final String actionCancel = PersistentToastPipWnd.class.getName() + ".ActionCancel";
    public static final String actionUpdateProgress = PersistentToastPipWnd.class.getName() + ".ActionUpdateProgress";

    /**
     * The result is taken as the message string. The application context is used here, and because
     * it is not an activity, FLAG_ACTIVITY_NEW_TASK is required to start the window.
     */
    public static final ResultRunnable showAction = new ResultRunnable() {
        @Override // unnamed.ResultRunnable
        public final void onResult(Object result) {
            String message = (String) result;
            Context context = CoreApp.Companion.getInstance();
            Intent intent = new Intent(context, PersistentToastPipWnd.class);
            intent.putExtra(PersistentToastPipWnd.extraCmd, 1);
            intent.putExtra(PersistentToastPipWnd.extraMessage, message);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    };
    /**
     * Hiding works through a broadcast because this static task holds no reference to the live
     * activity. setPackage limits delivery to this app's own receivers.
     */
    public static final RunnableTask2 hideAction = new RunnableTask2() {
        @Override // unnamed.RunnableTask2
        public final void execute() {
            Context context = CoreApp.Companion.getInstance();
            Intent intent = new Intent(PersistentToastPipWnd.actionHide);
            intent.setPackage(context.getPackageName());
            SafeComponentUtils.sendBroadcastSafe(context, intent);
        }
    };

    /**
     * Holds a kotlin.Lazy of the message TextView. It is created with LazyThreadSafetyMode.NONE,
     * so the first access is not synchronised.
     */
    public final Object textViewHolder;
    public final BroadcastReceiver receiver;

    public PersistentToastPipWnd() {
        Supplier initializer = new Supplier() {
            @Override // unnamed.Supplier
            public final Object invoke() {
                // The view is looked up lazily because it exists only after setContentView in
                // onCreate, and reading the holder earlier would fail.
                return PersistentToastPipWnd.this.requireView(2131297794);
            }
        };
        this.textViewHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        this.receiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public final void onReceive(Context context, Intent intent) {
                // Null context or intent is ignored rather than treated as a hide.
                if (context == null || intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (CompareUtils.safeEquals(action, PersistentToastPipWnd.actionHide)) {
                    PersistentToastPipWnd.this.finish();
                    return;
                }
                // Cancel is handled exactly like hide: the window is finished.
                if (CompareUtils.safeEquals(action, PersistentToastPipWnd.actionCancel)) {
                    PersistentToastPipWnd.this.finish();
                    return;
                }
                if (CompareUtils.safeEquals(action, PersistentToastPipWnd.actionUpdateProgress)) {
                    // A broadcast with no message extra sets the text to null, which clears it.
                    String message = intent.getStringExtra(PersistentToastPipWnd.extraMessage);
                    TextView textView = (TextView) ((kotlin.Lazy) PersistentToastPipWnd.this.textViewHolder).getValue();
                    textView.setText(message);
                }
            }
        };
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the lazy TextView is first read below.
        setContentView(2131493720);
        IntentFilter intentFilter = new IntentFilter(actionHide);
        intentFilter.addAction(actionCancel);
        intentFilter.addAction(actionUpdateProgress);
        // The receiver is registered before the launch intent is handled and is unregistered in
        // onDestroy, so its lifetime matches the activity's.
        SafeComponentUtils.registerReceiverSafe(this, this.receiver, intentFilter);
        Intent intent = getIntent();
        // Only commands 1 and 2 carry a message. A missing extra reads as 0 and leaves the
        // layout's default text.
        int cmd = intent.getIntExtra(extraCmd, 0);
        if (cmd != 1 && cmd != 2) {
            return;
        }
        String message = intent.getStringExtra(extraMessage);
        TextView textView = (TextView) ((kotlin.Lazy) this.textViewHolder).getValue();
        textView.setText(message);
    }

    @Override
    public final void onDestroy() {
        SafeComponentUtils.unregisterReceiverSafe(this, this.receiver);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch reaching an existing instance replaces the text with the same rule as
        // onCreate.
        int cmd = intent.getIntExtra(extraCmd, 0);
        if (cmd != 1 && cmd != 2) {
            return;
        }
        String message = intent.getStringExtra(extraMessage);
        TextView textView = (TextView) ((kotlin.Lazy) this.textViewHolder).getValue();
        textView.setText(message);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, configuration);
        // Any exit from picture-in-picture, such as the user expanding it, finishes the activity,
        // so it never stays open as a normal full screen.
        if (isInPictureInPictureMode) {
            return;
        }
        finish();
    }
}
