package com.lorsaza.gphone.acc.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part in a start. Robolectric creates the manifest's Application; this then
 * creates the manifest's content providers (which Robolectric leaves out), starts the entry point
 * and lets the main looper run. Activities that the program starts in turn are launched as the
 * system would launch them, and the screen on top is written as a PNG with its view tree.
 *
 * <p>System properties: {@code start.component} (class name; default: the launcher activity),
 * {@code start.kind} ({@code activity}, {@code service}, {@code broadcast}, {@code widget};
 * default {@code activity}), {@code start.action}, {@code start.extras}
 * ({@code name=value,name:int=1,name:long=2,name:bool=true}), {@code start.out} (output folder,
 * default {@code target/start}), {@code start.follow} (how many started activities to follow,
 * default 5), {@code start.wait} (milliseconds to let the last screen's background loads run before
 * it is written, default 0).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        log("application: " + app.getClass().getName());
        // a phone of one of the brands the app's initializer knows (Robolectric's is "robolectric")
        ShadowBuild.setBrand("samsung");
        createProviders(app);
        // the host's data partition (32 GiB, 12 GiB free), its shared storage emulated on it as a
        // phone's is, and its storage service lists no volumes besides the device's own (Robolectric
        // has none of these)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8 << 20, 3 << 20, 3 << 20);
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        ReflectionHelpers.setField(app.getSystemService(StorageManager.class), "mStorageManager",
                Proxy.newProxyInstance(IStorageManager.class.getClassLoader(), new Class<?>[] {IStorageManager.class},
                        (proxy, method, args) -> "getVolumes".equals(method.getName()) ? new VolumeInfo[0] : null));
        idle();

        String kind = System.getProperty("start.kind", "activity");
        String component = System.getProperty("start.component", "");
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();

        Intent intent = new Intent();
        String action = System.getProperty("start.action", "");
        if (!action.isEmpty()) {
            intent.setAction(action);
        }
        intent.putExtras(parseExtras(System.getProperty("start.extras", "")));

        switch (kind) {
            case "service":
                startService(app, component, intent);
                break;
            case "broadcast":
                sendBroadcast(app, component, intent);
                break;
            case "widget":
                updateWidget(app, component, intent);
                break;
            default:
                launchActivities(app, component, intent, out);
                return;
        }
        idle();
        reportStarted(app);
    }

    /** Creates each provider the manifest declares, in manifest order, as the system would. */
    static void createProviders(Application app) throws PackageManager.NameNotFoundException {
        PackageInfo info = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            Class<? extends ContentProvider> cls;
            try {
                cls = Class.forName(provider.name).asSubclass(ContentProvider.class);
            } catch (ClassNotFoundException | LinkageError e) {
                log("provider not in the build: " + provider.name);
                continue;
            }
            try {
                Robolectric.buildContentProvider(cls).create(provider);
                log("provider: " + provider.authority);
            } catch (RuntimeException e) {
                log("provider failed: " + provider.authority + ": " + e);
            }
        }
    }

    private static void launchActivities(Application app, String component, Intent intent, File out)
            throws Exception {
        if (component.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            component = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        }
        intent.setComponent(new ComponentName(app, component));
        Activity top = launch(app, intent);
        int follow = Integer.getInteger("start.follow", 5);
        for (int i = 0; i < follow; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            log("started activity: " + next.getComponent().getClassName());
            top = launch(app, next);
        }
        reportStarted(app);
        // lets the main looper and the screen's background loads run before the screen is written
        for (long end = System.currentTimeMillis() + Long.getLong("start.wait", 0L); System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        writeScreen(top, out);
    }

    private static Activity launch(Application app, Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        log("activity: " + cls.getName() + (controller.get().isFinishing() ? " (finishing)" : ""));
        return controller.get();
    }

    private static void startService(Application app, String component, Intent intent)
            throws ClassNotFoundException {
        intent.setComponent(new ComponentName(app, component));
        Class<? extends Service> cls = Class.forName(component).asSubclass(Service.class);
        Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        log("service: " + component);
    }

    private static void sendBroadcast(Application app, String component, Intent intent)
            throws ReflectiveOperationException {
        intent.setComponent(new ComponentName(app, component));
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(component)
                .getDeclaredConstructor().newInstance();
        receiver.onReceive(app, intent);
        log("broadcast to: " + component + " action=" + intent.getAction());
    }

    /** Binds a new widget id to the provider and delivers the update the launcher would send. */
    private static void updateWidget(Application app, String component, Intent intent)
            throws ReflectiveOperationException {
        ComponentName provider = new ComponentName(app, component);
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        int id = new AppWidgetHost(app, 1).allocateAppWidgetId();
        manager.bindAppWidgetIdIfAllowed(id, provider);
        if (intent.getAction() == null) {
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        }
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id});
        sendBroadcast(app, component, intent);
        log("widget id: " + id);
    }

    private static void reportStarted(Application app) {
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            log("started service: " + service);
        }
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            log("sent broadcast: " + broadcast);
        }
    }

    private static void writeScreen(Activity activity, File out) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, "screen.png");
        try (OutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        File tree = new File(out, "views.txt");
        try (PrintWriter writer = new PrintWriter(tree, StandardCharsets.UTF_8)) {
            writer.println(activity.getClass().getName() + " title=" + activity.getTitle());
            dump(root, "", writer);
        }
        log("screen: " + png.getAbsolutePath());
        log("views: " + tree.getAbsolutePath());
    }

    private static void dump(View view, String indent, PrintWriter writer) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" id=").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        line.append(" [").append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        writer.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", writer);
            }
        }
    }

    static Bundle parseExtras(String spec) {
        Bundle extras = new Bundle();
        List<String> parts = new ArrayList<>();
        for (String part : spec.split(",")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        for (String part : parts) {
            int eq = part.indexOf('=');
            String name = part.substring(0, eq);
            String value = part.substring(eq + 1);
            String type = "string";
            int colon = name.lastIndexOf(':');
            if (colon > 0) {
                type = name.substring(colon + 1);
                name = name.substring(0, colon);
            }
            switch (type) {
                case "int":
                    extras.putInt(name, Integer.parseInt(value));
                    break;
                case "long":
                    extras.putLong(name, Long.parseLong(value));
                    break;
                case "bool":
                    extras.putBoolean(name, Boolean.parseBoolean(value));
                    break;
                default:
                    extras.putString(name, value);
            }
        }
        return extras;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void log(String message) {
        System.out.println("[start] " + message);
    }
}
