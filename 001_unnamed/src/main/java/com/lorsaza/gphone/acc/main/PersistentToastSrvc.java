/*
 * Shows or hides a persistent on-screen message by one of three routes, chosen in show and hide.
 * With overlay permissions missing, an ordinary long toast is used. When
 * PersistentWaitToastSrvc.isOverlayAllowed is true, the message goes through
 * PersistentToastPipWnd. Otherwise this service is started and draws its own window-manager
 * overlay. The static running flag pairs show with hide. The service itself inflates the overlay
 * once in onCreate, and each start intent then adds the view (sw true) or removes it and stops (sw
 * false).
 */
package com.lorsaza.gphone.acc.main;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.TextView;

import androidx.core.os.HandlerCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.acs.PersistentWaitToastSrvc;
import com.lorsaza.gphone.acc.wnd.RuntimePermissionsWnd;

import unnamed.PipEnabledActivity;
import unnamed.DefaultFlagHolder;
import unnamed.LogFacade;
import unnamed.PipUtils;
import unnamed.ResultRunnable;
import unnamed.MainHandler;
import unnamed.Toasts;
import unnamed.BaseApplication;
import unnamed.DeviceChecks;
import unnamed.RunnableTask2;
import unnamed.ScreenUtils;
import unnamed.AppInfoUtils;
import unnamed.ActivityTracker;
import unnamed.SafeComponentUtils;

public final class PersistentToastSrvc extends Service {
    /**
     * Null means never shown and is treated like false. Only show sets it true and only hide sets
     * it false.
     */
    public static Boolean running = null;

    public WindowManager windowManager;
    public RelativeLayout layout;
    public WindowManager.LayoutParams layoutParams;
    public TextView textView;

    public static void show(FragmentActivity context, String message) {
        // The toast fallback returns before running is set, so a later hide does nothing for this
        // message.
        if (!ScreenUtils.hasAllPermissions(context, RuntimePermissionsWnd.getOverlayPermissions())) {
            LogFacade.isAllowed(context, "PersistentToastSrvc: permission not granted!");
            Toasts.showToast(Toast.LENGTH_LONG, context, message);
            return;
        }
        // While a message is up, a second show is ignored, even one carrying different text. The
        // message is replaced only after a hide.
        if (running != null && running.booleanValue()) {
            return;
        } else {
            running = true;
        }
        if (PersistentWaitToastSrvc.isOverlayAllowed(context)) {
            if (PipUtils.hasPipFeature(context)) {
                // Pending show and hide posts from earlier calls are dropped first, so a queued
                // hide cannot close the window this call is about to open or update.
                DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(PersistentToastPipWnd.hideAction);
                MainHandler mainHandler = DefaultFlagHolder.DEFAULT_INSTANCE;
                ResultRunnable action = PersistentToastPipWnd.showAction;
                mainHandler.removeCallbacks(action);
                int defaultPipFlags = PipEnabledActivity.defaultPipFlags;
                ComponentName component = new ComponentName(context, PersistentToastPipWnd.class);
                // If the window is already running, its text is updated through an
                // actionUpdateProgress broadcast with command 2. Otherwise showAction is posted to
                // the main handler with zero delay and the message as the post's token.
                boolean componentEnabled = ActivityTracker.Companion.instance.isActivityRunning(context, component);
                if (componentEnabled) {
                    Intent intent = new Intent(PersistentToastPipWnd.actionUpdateProgress);
                    intent.putExtra(PersistentToastPipWnd.extraCmd, 2);
                    intent.setPackage(context.getPackageName());
                    intent.putExtra(PersistentToastPipWnd.extraMessage, message);
                    SafeComponentUtils.sendBroadcastSafe(context, intent);
                    return;
                } else {
                    HandlerCompat.postDelayed(mainHandler.handler, action, message, 0L);
                    return;
                }
            }
        } else if (!ScreenUtils.canDrawOverlays(context)) {
            Toasts.showToast(Toast.LENGTH_LONG, context, message);
            return;
        } else {
            // Starts the service with sw true and the text. Any failure to start it is swallowed.
            try {
                Intent intent = new Intent(context, PersistentToastSrvc.class);
                intent.putExtra("sw", true);
                intent.putExtra("txt", message);
                SafeComponentUtils.startServiceSafe(context, intent);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }

    public static void hide(FragmentActivity context) {
        // Hides only after a show that set running. The flag is cleared before any work is done,
        // so repeated hides are no-ops.
        if (running == null || !running.booleanValue()) {
            return;
        } else {
            running = false;
        }
        // On the picture-in-picture route, a pending show is cancelled so it cannot reopen the
        // window after this hide, and then hideAction is posted, which broadcasts actionHide.
        if (PersistentWaitToastSrvc.isOverlayAllowed(context)) {
            int defaultPipFlags = PipEnabledActivity.defaultPipFlags;
            ComponentName component = new ComponentName(context, PersistentToastPipWnd.class);
            boolean componentEnabled = ActivityTracker.Companion.instance.isActivityRunning(context, component);
            DefaultFlagHolder.DEFAULT_INSTANCE.removeCallbacks(PersistentToastPipWnd.showAction);
            MainHandler mainHandler = DefaultFlagHolder.DEFAULT_INSTANCE;
            RunnableTask2 action = PersistentToastPipWnd.hideAction;
            mainHandler.removeCallbacks(action);
            mainHandler.post(action);
            return;
        }
        // On the overlay route, a start with sw false makes onStart call removeToast, which stops
        // the service.
        try {
            Intent intent = new Intent(context, PersistentToastSrvc.class);
            intent.putExtra("sw", false);
            SafeComponentUtils.startServiceSafe(context, intent);
        } catch (Exception e) {
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // The display metrics are filled here but never applied to the layout parameters.
        this.windowManager = (WindowManager) getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();

        this.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        this.layoutParams = new WindowManager.LayoutParams();
        WindowManager.LayoutParams params = this.layoutParams;

        // Because the window is not focusable, keys and input keep going to whatever is
        // underneath. It may also extend past the screen limits.
        params.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // On Oreo or later with a target SDK of at least O, TYPE_APPLICATION_OVERLAY is used, for
        // example on an Oreo device targeting 26. Otherwise, such as when targeting 25, the older
        // system-alert type is used.
        params.type = (DeviceChecks.isAtLeastOreo() && AppInfoUtils.getTargetSdkVersion(this) >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params = this.layoutParams;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Wrap-content sizing centred at the bottom, with y of 4 lifting it 4 pixels off the
        // bottom edge.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        params.format = PixelFormat.TRANSPARENT;
        params.token = null;
        params.x = 0;
        params.y = 4;
        LayoutInflater layoutInflate = LayoutInflater.from(this);

        // If inflation fails, the service stops itself and layout stays null, so onStart ignores
        // any intents that still arrive.
        try {
            this.layout = (RelativeLayout) layoutInflate.inflate(2131493719, null);
        } catch (Exception e) {
            this.stopSelf();
            return;
        }
        this.layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.textView = (TextView) this.layout.findViewById(2131297794);
        // The close button removes the overlay and stops the service directly. It does not change
        // the static running flag.
        this.layout.findViewById(2131297802).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PersistentToastSrvc.this.removeToast();
            }
        });
    }

    @Override // android.app.Service
    public final void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent removes any overlay and stops the service.
        if (intent == null) {
            this.removeToast();
            return;
        }
        if (this.layout == null) {
            return;
        }
        BaseBundle extras = intent.getExtras();
        if (extras == null) {
            this.removeToast();
            return;
        }
        // The text is read only for a show request. A hide request goes straight to removeToast.
        boolean show = extras.getBoolean("sw", false);
        String text = null;
        if (show) {
            text = extras.getString("txt");
        }
        if (!show) {
            this.removeToast();
            return;
        }
        if (this.layout != null) {
            // A null window token means the view is not attached yet. While it is already on
            // screen, a new show request leaves the old text unchanged.
            if (this.layout.getWindowToken() == null) {
                try {
                    this.textView.setText(text);
                    this.windowManager.addView(this.layout, this.layoutParams);
                } catch (Exception e) {
                    boolean isOverlayUsePip = PersistentWaitToastSrvc.isOverlayAllowed(this);
                    StringBuilder sb = new StringBuilder("failed to show tip toast, CanDrawOverlays=");
                    sb.append(ScreenUtils.canDrawOverlays(this));
                    sb.append(", OverlayUsePipWindow=");
                    sb.append(isOverlayUsePip);

                    BaseApplication.AppHolder.reportError(sb.toString(), e);
                    Toasts.showToast(Toast.LENGTH_LONG, this, text);
                }
            }
        }
    }

    /**
     * Does nothing, not even stopping the service, while layout is null. Otherwise it detaches the
     * view, ignoring the failure thrown when it was never attached, and then always stops the
     * service.
     */
    public final void removeToast() {
        if (this.layout == null) {
            return;
        }
        try {
            this.windowManager.removeView(this.layout);
        } catch (Exception e) {
        }
        this.stopSelf();
    }
}
