package com.lorsaza.gphone.acc.widgets;

import com.lorsaza.gphone.acc.AppsDbReset;
import com.lorsaza.gphone.acc.WorkManagerReset;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Process;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.storage.IStorageManager;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import androidx.appcompat.widget.SearchView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.widget.WidgetMainWnd;
import com.lorsaza.gphone.acc.widget.WidgetMenuFragment;
import com.lorsaza.gphone.acc.widget.WidgetProvider;
import com.lorsaza.gphone.acc.widget.ClearCache.ClearCacheWidgetState;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.wnd.ClearAppsCacheWnd;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWnd;
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupConfWnd;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.acc.widget.group.WidgetSettings;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheConfWnd;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWidgetState;
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsConfWnd;
import com.lorsaza.gphone.acc.widget.circle.PreviewView;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.view.LayoutInflater;
import org.robolectric.shadows.ShadowStatFs;
import unnamed.AppUtils4;
import unnamed.WidgetSettingsFrg;


import java.lang.reflect.Proxy;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import unnamed.CircleWidgetConfig;
import unnamed.ColorPickerDialog;
import unnamed.CacheSizeTask;
import unnamed.CircularProgressDrawer;
import unnamed.LicenseState;
import unnamed.PrefsStore;
import unnamed.ScreenUtils;
import unnamed.StyleSpinnerListener;

/**
 * Home-screen widgets through their own entry points: the widget window opened by a
 * widget tap, the providers drawing their widgets, the config windows saving what they edit, and
 * the find-apps window.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsJobsTest {
    @Rule
    public final AppsDbReset appsDb = new AppsDbReset();
    private Application app;
    private AppWidgetManager awm;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        awm = AppWidgetManager.getInstance(app);
        // the host's storage service lists no volumes besides the device's own (Robolectric answers null)
        StorageManager sm = app.getSystemService(StorageManager.class);
        ReflectionHelpers.setField(sm, "mStorageManager", Proxy.newProxyInstance(
                IStorageManager.class.getClassLoader(), new Class<?>[] {IStorageManager.class},
                (proxy, method, args) -> "getVolumes".equals(method.getName()) ? new VolumeInfo[0] : null));
        // and measures the app's own package, as it measures every installed one (the size load
        // waits until each app it lists is measured)
        shadowOf(app.getSystemService(StorageStatsManager.class)).addStorageStats(StorageManager.UUID_DEFAULT,
                app.getPackageName(), Process.myUserHandle(), new StorageStats());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    // ---- widget command window

    @Test
    public void widgetWindowShowsSettingsAndCommandPages() {
        WidgetMainWnd wnd = launch(WidgetMainWnd.class, new Intent(app, WidgetMainWnd.class));

        assertEquals(2, wnd.pagerAdapter.getCount());
        View decor = wnd.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        waitFor(() -> wnd.pagerAdapter.findWidgetFragment() != null);
        WidgetMenuFragment menu = wnd.pagerAdapter.findWidgetFragment();
        waitFor(() -> menu.listView != null && menu.listView.getAdapter() != null);
        assertTrue(menu.listView.getAdapter().getCount() >= 5);
    }

    /** The classic widget passes no window of its own, so its command list has no row for one; row 3 opens the app. */
    @Test
    public void classicWidgetCommandRowThreeOpensTheApp() throws Exception {
        AppWidgetProviderInfo info = installProvider(WidgetProvider.class);
        assertEquals(null, info.configure);
        int id = 4001;
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size(250, 110)));
        // drawn as the size calculation's start report draws it (this host's signature keeps the
        // calculation that APPWIDGET_UPDATE asks for from starting once the signature is read)
        WidgetProvider.updateWidget((CoreApp) app, awm, id, false);
        shadowOf(awm).getViewFor(id).findViewById(R.id.widget_main_layout).performClick();
        WidgetMenuFragment menu = commands(launch(WidgetMainWnd.class, shadowOf(app).getNextStartedActivity()));
        for (int row = 0; row < menu.listView.getAdapter().getCount(); row++) {
            assertTrue(!app.getString(R.string.app_info).equals(menu.listView.getAdapter().getItem(row)));
        }

        menu.listView.performItemClick(null, 3, 3);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(((CoreApp) app).activityClass.getName(), open.getComponent().getClassName());
    }

    /** Placing the circle widget opens its window; the widget's command list then has a row that opens it again for this widget. */
    @Test
    public void circleWidgetCommandListReopensItsWindow() throws Exception {
        AppWidgetProviderInfo info = installProvider(WidgetCircleProvider.class);
        int id = 4101;
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size(110, 110)));
        ActivityController<? extends Activity> c = configure(info, id);
        c.get().finish(); // back: the window saves and draws the widget
        c.pause().stop();
        waitFor(() -> shadowOf(awm).getViewFor(id) != null);

        shadowOf(awm).getViewFor(id).findViewById(R.id.circle_img).performClick();
        WidgetMenuFragment menu = commands(launch(WidgetMainWnd.class, shadowOf(app).getNextStartedActivity()));
        menu.listView.performItemClick(null, menu.appInfoRow, menu.appInfoRow);

        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetCircleConfWnd.class.getName(), reopen.getComponent().getClassName());
        assertEquals(id, reopen.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /** The widget window's storage tab shows the main volume's circle, its cache and its free space of the total. */
    @Test
    public void widgetWindowStorageTabShowsTheCircleAndFigures() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16384, 4096, 4096); // 64 MiB, 16 MiB free
        WidgetMainWnd wnd = launch(WidgetMainWnd.class, new Intent(app, WidgetMainWnd.class));
        WidgetSettingsFrg page = (WidgetSettingsFrg) wnd.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WidgetSettingsFrg).findFirst().get();

        waitFor(() -> page.usedText.getText().length() > 0);

        assertEquals(AppUtils4.formatByteSize(1, 16L << 20, false) + " (25%)", page.usedText.getText().toString());
        assertTrue(page.availableText.getText().length() > 0);
        PreviewView circle = page.requireView().findViewById(R.id.main);
        assertEquals(View.VISIBLE, ((View) circle.getParent().getParent()).getVisibility());
        assertEquals(64L << 20, circle.config.totalSpace);
    }

    private WidgetMenuFragment commands(WidgetMainWnd wnd) {
        View decor = wnd.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        waitFor(() -> wnd.pagerAdapter.findWidgetFragment() != null);
        WidgetMenuFragment menu = wnd.pagerAdapter.findWidgetFragment();
        waitFor(() -> menu.listView != null && menu.listView.getAdapter() != null);
        return menu;
    }

    // ---- classic cache-status widget

    @Test
    public void cacheWidgetShowsLoadingWhileCalculating() {
        int id = shadowOf(awm).createWidget(WidgetProvider.class, R.layout.widget_main);

        WidgetProvider.updateWidget((CoreApp) app, awm, id, false);

        View view = shadowOf(awm).getViewFor(id);
        assertEquals(app.getString(R.string.widget_loading),
                ((TextView) view.findViewById(R.id.widget_header_txt)).getText().toString());
        assertEquals("", ((TextView) view.findViewById(R.id.widget_text1)).getText().toString());
    }

    // ---- circle storage widget

    @Test
    public void circleConfigWindowSavesDisplayModeOnPause() {
        Intent intent = new Intent(app, WidgetCircleConfWnd.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 41);
        ActivityController<WidgetCircleConfWnd> c = Robolectric.buildActivity(WidgetCircleConfWnd.class, intent);
        controllers.add(c);
        WidgetCircleConfWnd wnd = c.setup().get();
        settle();

        Spinner modes = wnd.findViewById(R.id.widget_circle_display_mode);
        modes.setSelection(2);
        settle();
        c.pause();
        settle();

        assertEquals(2, CircleWidgetConfig.load(app, 41, 1).displayMode);
    }

    @Test
    public void styleSpinnerStoresTheValueTheWindowSelectedItWith() {
        CircleWidgetConfig saved = CircleWidgetConfig.load(app, 42, 1);
        saved.textAlign = 5;
        saved.save(app);
        Intent intent = new Intent(app, WidgetCircleConfWnd.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 42);
        WidgetCircleConfWnd wnd = launch(WidgetCircleConfWnd.class, intent);

        int position = wnd.styleSpinner.getSelectedItemPosition();
        wnd.widgetConfig.textAlign = -1;
        new StyleSpinnerListener(wnd).onItemSelected(null, null, position, 0L);

        assertEquals(5, wnd.widgetConfig.textAlign);
    }

    @Test
    public void circleRendererClampsTheBitmapTo150Dp() {
        CircleWidgetConfig config = CircleWidgetConfig.load(app, 43, 1);
        int large = ScreenUtils.dpToPx(400);

        Bitmap bmp = new CircularProgressDrawer(config).renderBitmap(10L, 20L, 30L, 100L, 0, "12GB", "", large);

        assertEquals(ScreenUtils.dpToPx(150), bmp.getWidth());
    }

    /** A widget larger than 150 dp: its ring is centred in the clamped bitmap, so both sides show. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circleRendererCentresTheRingInTheClampedBitmap() {
        CircleWidgetConfig config = CircleWidgetConfig.load(app, 43, 1);

        Bitmap bmp = new CircularProgressDrawer(config).renderBitmap(40L, 40L, 60L, 100L, 0, "40GB", "", ScreenUtils.dpToPx(400));

        int side = bmp.getWidth();
        assertTrue(Color.alpha(bmp.getPixel(side / 20, side / 2)) > 0);
        assertTrue(Color.alpha(bmp.getPixel(side - 1 - side / 20, side / 2)) > 0);
    }

    // ---- one-tap clear-cache widget

    @Test
    public void clearCacheWidgetStateIsReadBack() {
        ClearCacheWidgetState state = new ClearCacheWidgetState();
        state.widgetId = 44;
        state.groupId = 7L;
        state.title = "Games";
        state.packageNames.add("a.b.c");
        state.saveToPrefs(app);

        ClearCacheWidgetState read = ClearCacheWidgetState.Storage.loadState(app, 44);

        assertEquals(7L, read.groupId);
        assertEquals("Games", read.title);
        assertTrue(read.packageNames.contains("a.b.c"));
    }

    /** The placed widget draws its apps' cache, and a tap (its PendingIntent) clears them. */
    @Test
    public void clearCacheWidgetTapOpensTheCleanerWithItsApps() {
        CacheSizeTask.setCalcRunning(false); // a calculation an earlier test's app left unfinished
        PrefsStore.Editor calc = CacheSizeTask.getStorage(app).new Editor(); // a calculation just stored its sizes
        PackageStats stats = new PackageStats("org.example.cached");
        stats.cacheSize = 300L << 20;
        calc.putObject(CacheSizeTask.toJson(stats), "nps_org.example.cached");
        calc.putLong(System.currentTimeMillis(), "ut");
        calc.apply(false);
        installApp("org.example.cached", 300L << 20);
        WorkManagerReset.forApp(app);
        int id = 4201;
        Bundle size = new Bundle();
        for (String key : new String[] {AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH,
                AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT}) {
            size.putInt(key, 110);
        }
        ComponentName provider = new ComponentName(app, WidgetClearCacheProvider.class);
        shadowOf(awm).setAllowedToBindAppWidgets(true);
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, provider)); // the host places the widget
        awm.updateAppWidgetOptions(id, size); // and sizes it: the provider's update worker draws it
        BooleanSupplier drawn = () -> { // the ring shows the 300 MiB (314.6 MB) cache of the widget's apps
            View view = shadowOf(awm).getViewFor(id);
            CharSequence text = view == null ? null : view.findViewById(R.id.image).getContentDescription();
            return text != null && text.toString().contains("314");
        };
        for (long end = System.nanoTime() + 30_000_000_000L; !drawn.getAsBoolean() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            sleep(25);
        }
        assertTrue(drawn.getAsBoolean());

        shadowOf(awm).getViewFor(id).findViewById(R.id.image).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        LicenseState.INSTANCE.purchased.set(true);
        try {
            launch(WidgetMainWnd.class, tap);
        } finally {
            LicenseState.INSTANCE.purchased.set(false);
        }
        Intent clear = shadowOf(app).getNextStartedActivity();
        assertEquals(ClearAppsCacheWnd.class.getName(), clear.getComponent().getClassName());
        assertArrayEquals(new String[] {"org.example.cached"}, clear.getStringArrayExtra(ClearAppsCacheWnd.EXTRA_KEYS));
    }

    /** Placing the clear-cache widget opens its window; its group list shows each group by name. */
    @Test
    public void clearCacheWidgetWindowListsTheGroupsByName() throws Exception {
        AppWidgetProviderInfo info = installProvider(WidgetClearCacheProvider.class);
        int id = 4202;
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size(110, 110)));
        Spinner spinner = configure(info, id).get().findViewById(R.id.spinner);
        waitFor(() -> spinner.getCount() == 3); // all apps and the start's two groups have loaded

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            shown.add(((TextView) spinner.getAdapter().getDropDownView(i, null, spinner)).getText().toString());
        }
        String group = app.getString(R.string.my_app_group);
        assertEquals(List.of("* " + app.getString(R.string.group_all_apps), group + "1", group + "2"), shown);
        assertEquals(shown.get(0), ((TextView) spinner.getSelectedView()).getText().toString());
        assertEquals(app.getString(R.string.cache_free_all_large_only),
                ((TextView) spinner.getRootView().findViewById(R.id.checkBox)).getText().toString());
    }

    // ---- app-group widget

    /** Placing the group widget opens its configure window; the title typed there shows on the widget. */
    @Test
    public void groupWidgetPlacedByTheLauncherShowsTheTitleSetInItsWindow() throws Exception {
        AppWidgetProviderInfo info = installProvider(WidgetGroupProvider.class);
        int id = 4301;
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size(110, 40)));
        deliverUpdate(info, id);
        // the provider's own update job (off the main thread) first draws the default title
        waitFor(() -> shadowOf(awm).getViewFor(id) != null && app.getString(R.string.group).contentEquals(
                ((TextView) shadowOf(awm).getViewFor(id).findViewById(R.id.name)).getText()));
        ActivityController<? extends Activity> c = configure(info, id);
        waitFor(() -> ((Spinner) c.get().findViewById(R.id.spinner)).getCount() > 0); // the groups have loaded

        ((TextView) c.get().findViewById(R.id.edit)).setText("Work apps");
        c.get().finish(); // back
        c.pause().stop();

        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        waitFor(() -> "Work apps".contentEquals(((TextView) shadowOf(awm).getViewFor(id).findViewById(R.id.name)).getText()));
    }

    /** The launcher's list: each provider gives a first layout to show and names the configure window it opens. */
    @Test
    public void widgetProvidersGiveTheLauncherTheirFirstLayoutAndConfigureWindow() throws Exception {
        List<String> windows = new ArrayList<>();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
            AppWidgetProviderInfo info = installProvider(Class.forName(receiver.activityInfo.name));
            assertNotNull(LayoutInflater.from(app).inflate(info.initialLayout, null));
            if (info.configure != null) {
                assertNotNull(app.getPackageManager().resolveActivity(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .setComponent(info.configure), 0));
                windows.add(info.configure.getClassName());
            }
        }
        assertEquals(Set.of(WidgetCircleConfWnd.class.getName(), WidgetClearCacheConfWnd.class.getName(),
                WidgetGroupConfWnd.class.getName(), WidgetFindAppsConfWnd.class.getName()), Set.copyOf(windows));
    }

    // ---- find-apps screen

    @Test
    public void findAppsWindowShowsTheAppList() {
        FindAppsWnd wnd = launch(FindAppsWnd.class, new Intent(app, FindAppsWnd.class));

        waitFor(() -> wnd.findViewById(R.id.find_apps_list) != null);
        assertNotNull(wnd.findViewById(R.id.search));
    }

    /** The placed find-apps widget shows its letter buttons; a tap on "c" (its PendingIntent) searches for "c". */
    @Test
    public void findAppsWidgetLetterOpensTheSearchWithIt() {
        int id = 4401;
        Bundle size = new Bundle(); // a 3 x 2 cell widget
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 180);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 180);
        WorkManagerReset.forApp(app); // Glance runs the widget's session as work
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, WidgetFindAppsProvider.class);
        shadowOf(awm).addInstalledProvider(info);
        shadowOf(awm).setAllowedToBindAppWidgets(true);
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size));
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> WidgetFindAppsProvider.Companion.updateWidget((CoreApp) app, id, cont));
        for (int i = 0; i < 400 && shadowOf(awm).getViewFor(id) == null; i++) { // Glance draws it off the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(25);
        }
        View root = shadowOf(awm).getViewFor(id);
        while (root.getParent() instanceof View) {
            root = (View) root.getParent();
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 700, 500);
        List<View> buttons = new ArrayList<>();
        collectClickable(root, buttons);
        assertEquals(27, buttons.size()); // "abcdefghijklmnopqrstuvwxyz."

        buttons.get(2).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        FindAppsWnd wnd = launch(FindAppsWnd.class, tap);

        waitFor(() -> "c".contentEquals(((SearchView) wnd.findViewById(R.id.search)).getQuery()));
        TextView field = wnd.findViewById(R.id.search_src_text); // the field is open and shows it
        assertTrue(field.isShown() && "c".contentEquals(field.getText()));
    }

    /** Placing the find-apps widget opens its window; the letters and the size chosen there show on the widget. */
    @Test
    public void findAppsWidgetPlacedByTheLauncherShowsTheLettersSetInItsWindow() throws Exception {
        WorkManagerReset.forApp(app); // Glance runs the widget's session as work
        AppWidgetProviderInfo info = installProvider(WidgetFindAppsProvider.class);
        int id = 4402;
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size(250, 180))); // 3 x 2 cells
        ActivityController<? extends Activity> c = configure(info, id);

        ((TextView) c.get().findViewById(R.id.Filter)).setText("x y Zx"); // spaces and a repeat are dropped
        ((Spinner) c.get().findViewById(R.id.Type)).setSelection(2); // large buttons
        c.get().finish(); // back: the window saves and redraws the widget
        c.pause().stop();

        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertEquals(3, letterButtons(id, 3).size()); // "xyZ"
        assertEquals(2, FindAppsWidgetState.Storage.readState(FindAppsWidgetState.Storage.getPrefs(app), id).labelStart);
    }

    /** Small, medium and large, chosen in turn in the find-apps widget's window, draw its letter buttons ever larger. */
    @Test
    public void findAppsWidgetSizeChosenInItsWindowSizesItsButtons() throws Exception {
        WorkManagerReset.forApp(app); // Glance runs the widget's session as work
        AppWidgetProviderInfo info = installProvider(WidgetFindAppsProvider.class);
        int id = 4403;
        assertTrue(awm.bindAppWidgetIdIfAllowed(id, info.provider, size(250, 180)));
        int[] widths = new int[3];
        float[] textSizes = new float[3];
        for (int choice = 0; choice < 3; choice++) {
            ActivityController<? extends Activity> c = configure(info, id);
            assertEquals(app.getString(R.string.find_apps_show_letters), ((TextView) c.get().findViewById(R.id.ChkUseFilter)).getText().toString());
            ((TextView) c.get().findViewById(R.id.Filter)).setText("abc".substring(0, choice + 1)); // each draw has one letter more
            ((Spinner) c.get().findViewById(R.id.Type)).setSelection(choice);
            c.get().finish(); // back: the window saves and redraws the widget
            c.pause().stop();
            View button = letterButtons(id, choice + 1).get(0);
            widths[choice] = button.getWidth();
            textSizes[choice] = ((TextView) ((ViewGroup) ((ViewGroup) button).getChildAt(0)).getChildAt(0)).getTextSize();
        }
        assertTrue(widths[0] < widths[1] && widths[1] < widths[2]);
        assertTrue(textSizes[0] < textSizes[1] && textSizes[1] < textSizes[2]);
    }

    /** The find-apps widget's letter buttons once it is drawn with count of them, laid out at 700 x 500 px. */
    private List<View> letterButtons(int id, int count) {
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < 400 && buttons.size() != count; i++) { // Glance draws it off the main thread
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(25);
            buttons.clear();
            View root = shadowOf(awm).getViewFor(id);
            if (root != null) {
                root.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 700, 500);
                collectClickable(root, buttons);
            }
        }
        return buttons;
    }

    /** The system's part: reads the provider's meta-data as the widget service does, and lists it as installed. */
    private AppWidgetProviderInfo installProvider(Class<?> receiver) throws Exception {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, receiver);
        ActivityInfo declared = app.getPackageManager().getReceiverInfo(info.provider, PackageManager.GET_META_DATA);
        try (XmlResourceParser xml = declared.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
            while (xml.next() != XmlResourceParser.START_TAG) {
            }
            String android = "http://schemas.android.com/apk/res/android";
            info.initialLayout = xml.getAttributeResourceValue(android, "initialLayout", 0);
            String configure = xml.getAttributeValue(android, "configure");
            info.configure = configure == null ? null : new ComponentName(app.getPackageName(), configure);
        }
        shadowOf(awm).addInstalledProvider(info);
        shadowOf(awm).setAllowedToBindAppWidgets(true);
        return info;
    }

    /** The size the launcher gives a placed widget, in dp. */
    private static Bundle size(int width, int height) {
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, width);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height);
        return size;
    }

    /** The system's part once a widget is bound: APPWIDGET_UPDATE with its id, to its provider alone. */
    private void deliverUpdate(AppWidgetProviderInfo info, int id) throws Exception {
        ((BroadcastReceiver) Class.forName(info.provider.getClassName()).getDeclaredConstructor().newInstance()).onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
    }

    /** The launcher's part once a widget is placed: opens the configure window its provider names. */
    private ActivityController<? extends Activity> configure(AppWidgetProviderInfo info, int id) throws Exception {
        assertNotNull(awm.getAppWidgetInfo(id).configure);
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(awm.getAppWidgetInfo(id).configure)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        controllers.add(c);
        c.setup();
        settle();
        return c;
    }

    private static void collectClickable(View view, List<View> out) {
        if (view.isClickable() && !(view instanceof AdapterView)) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectClickable(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** An installed app whose cache takes cacheBytes, as the storage stats report it; installed last. */
    private void installApp(String pkg, long cacheBytes) {
        shadowOf(app).grantPermissions("android.permission.PACKAGE_USAGE_STATS");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        StorageStats storage = new StorageStats();
        storage.cacheBytes = cacheBytes;
        shadowOf(app.getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), storage);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        PackageStats stats = new PackageStats(pkg);
        stats.cacheSize = cacheBytes;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        controllers.add(c);
        c.setup();
        settle();
        return c.get();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            settle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // ---- the circle widget through the colour picker

    /** A colour picked in the circle window's picker (typed as hex) is saved as the ring's fill colour. */
    @Test
    public void pickedFillColourIsSavedWithTheWidget() {
        Intent intent = new Intent(app, WidgetCircleConfWnd.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 45);
        ActivityController<WidgetCircleConfWnd> c = Robolectric.buildActivity(WidgetCircleConfWnd.class, intent);
        controllers.add(c);
        WidgetCircleConfWnd wnd = c.setup().get();
        settle();

        wnd.findViewById(R.id.widget_circle_flc).performClick();
        settle();
        ColorPickerDialog picker = (ColorPickerDialog) wnd.getSupportFragmentManager().findFragmentByTag("flc_picker");
        picker.hexEditText.setText("FF336699");
        ((AlertDialog) picker.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        c.pause();
        settle();

        assertEquals(0xFF336699, CircleWidgetConfig.load(app, 45, 1).fillColor);
    }

    /** A background colour picked in the group widget's window is saved with the widget. */
    @Test
    public void pickedGroupWidgetColourIsSaved() {
        Intent intent = new Intent(app, WidgetGroupConfWnd.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 46);
        ActivityController<WidgetGroupConfWnd> c = Robolectric.buildActivity(WidgetGroupConfWnd.class, intent);
        controllers.add(c);
        WidgetGroupConfWnd wnd = c.setup().get();
        waitFor(() -> ((Spinner) wnd.findViewById(R.id.spinner)).getCount() > 0); // the groups have loaded

        wnd.findViewById(R.id.bcbutton).performClick();
        settle();
        ColorPickerDialog picker = (ColorPickerDialog) wnd.getSupportFragmentManager().findFragmentByTag("bc_picker");
        picker.hexEditText.setText("FF22AA44");
        ((AlertDialog) picker.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        c.pause();
        settle();

        assertEquals(0xFF22AA44, WidgetSettings.WidgetSettingsStores.load(app, 46).backgroundColor);
    }
}
