/*
 * One class that plays many unrelated roles. The type byte chosen at construction decides what the
 * single delegate field holds, and each interface method casts delegate to the type it needs, so a
 * method works only on an instance built for that role. The byte constructor gives type 1 a
 * factory chain, type 29 an empty list and type 14 null. Every other byte gets a map of ignored
 * folder names loaded from the ignored_folders preferences. getInstance shares one type-0
 * instance, and the WebView methods forward to a boundary factory delegate.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorsaza.gphone.acc.wnd.ClearAllWnd;
import com.lorsaza.gphone.playbilling.BillingManager;
import com.google.android.material.listitem.ListItemLayout;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ProviderAdapter implements DataProvider, ViewHost, InsetsListener, LifecycleListener,
        ScrollStateListener, Holder, ItemLayoutSource, Dispatchable, Filterable,
        Observable, WebViewFactoryBoundary, Cancellable {
    /**
     * Lazily set by getInstance; being volatile, a thread that reads it as non-null also sees the
     * fully built instance.
     */
    public static volatile ProviderAdapter instance;
    public static final HolderDefault defaultHolder = new HolderDefault((byte) 1);
    /**
     * get() and applyInsets switch on this value, while the other methods rely on the constructor
     * having stored a matching delegate.
     */
    public final byte type;
    /**
     * Holds the role's backing object; a method meant for another role fails at its cast or on a
     * null delegate.
     */
    public Object delegate;

    public ProviderAdapter(byte b) {
        type = b;
        switch (b) {
            case 14 -> delegate = null;
            case 1 -> {
                MessageInfoFactory messageInfoFactory;

                // The descriptor-based factory is looked up by reflection, and any failure, such
                // as a missing class or method, falls back to defaultHolder.
                Class c = ClassRegistry.classRef;
                try {
                    Class<?> cls = Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory");
                    Method method = cls.getDeclaredMethod("getInstance");
                    messageInfoFactory = (MessageInfoFactory) method.invoke((Object) null);
                } catch (Exception e) {
                    messageInfoFactory = defaultHolder;
                }
                // The chain holds HolderDefault.fallback first and the looked-up or default
                // factory second.
                MessageInfoFactory[] factories = {HolderDefault.fallback, messageInfoFactory};
                FactoryChain chain = new FactoryChain();
                chain.elements = factories;
                Charset charset = CharsetHolder.defaultCharset;
                delegate = chain;
            }
            case 29 -> delegate = new ArrayList();
            default -> {
                ArrayMap am = new ArrayMap(0);
                delegate = am;
                Random random = AppContext.random;
                Context context = SideSheetHelper.obtainDefaultInstance();
                // Loading starts from an empty map; each stored key with the seven-character
                // folder_ prefix is added without writing back, so folder_dcim yields dcim.
                am.clear();
                SharedPreferences preferences = context.getSharedPreferences("ignored_folders", 0);
                Map<String, ?> all = preferences.getAll();
                if (all.size() > 0) {
                    for (String key : all.keySet()) {
                        if (key.startsWith("folder_")) {
                            addIgnoredFolder(key.substring(7), false);
                        }
                    }
                }
                // Only addIgnoredFolder with update true writes last, so 0 means no folder was
                // ever saved; the standard public directories and Android are then seeded and
                // persisted, which sets last and skips seeding on the next construction.
                boolean skip = 0 == context.getSharedPreferences("ignored_folders", 0)
                        .getLong("last", 0L);
                if (skip) {
                    addIgnoredFolder(Environment.DIRECTORY_DCIM, true);
                    addIgnoredFolder(Environment.DIRECTORY_PICTURES, true);
                    addIgnoredFolder(Environment.DIRECTORY_MOVIES, true);
                    addIgnoredFolder(Environment.DIRECTORY_MUSIC, true);
                    addIgnoredFolder(Environment.DIRECTORY_PODCASTS, true);
                    addIgnoredFolder(Environment.DIRECTORY_NOTIFICATIONS, true);
                    addIgnoredFolder(Environment.DIRECTORY_ALARMS, true);
                    addIgnoredFolder(Environment.DIRECTORY_RINGTONES, true);
                    addIgnoredFolder(Environment.DIRECTORY_DOCUMENTS, true);
                    addIgnoredFolder("Android", true);
                }
            }
        }
    }

    /**
     * Sets only the role, and delegate stays null.
     */
    public ProviderAdapter(byte b, boolean z) {
        type = b;
    }

    public ProviderAdapter(Uri source, ClipDescription description, Uri url) {
        type = 15;
        // API 25 and later get a ClipItem; older releases get a StateHolder built from the same
        // three values.
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = new ClipItem(source, description, url);
        } else {
            delegate = new StateHolder(source, description, url, (byte) 1);
        }
    }

    public ProviderAdapter(ListItemLayout layout) {
        type = 17;
        delegate = layout;
        // The listener adapter is given this instance but is not stored in any field here.
        new ListenerAdapter(this, (byte) 21);
    }

    public ProviderAdapter(Object o, byte b) {
        type = b;
        delegate = o;
    }

    public static ProviderAdapter getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the instance is set, and
        // the recheck under the lock stops two racing threads from each building one; the shared
        // instance is type 0 and so carries the ignored-folder map.
        if (instance == null) {
            synchronized (ProviderAdapter.class) {
                if (instance == null) {
                    instance = new ProviderAdapter((byte) 0);
                }
            }
        }
        return instance;
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView view) {
        // Each WebView boundary method casts delegate to the provider factory; all but
        // getFeatureNames wrap the returned object as the requested boundary interface through
        // BoundaryProxyUtil.castTo.
        return (WebViewProviderBoundaryInterface) BoundaryProxyUtil.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).createWebView(view));
    }

    @Override
    public final ItemState get(int position) {
        // The position is ignored, so every index yields the same delegate.
        return (ItemState) delegate;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 13 -> {
                // Type 13 reads the package name of the Context held in a HolderWrapper, and a
                // null name is passed to Assertions.reportNull.
                Context context = (Context) ((HolderWrapper) delegate).value;
                String packageName = context.getPackageName();
                if (packageName == null) {
                    Assertions.reportNull("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            }
            default -> {
                // Every other type asks a Dispatchable delegate for its Config and wraps it in a
                // new ConfigWrapper on each call.
                Config config = (Config) ((Dispatchable) delegate).get();
                return new ConfigWrapper(config);
            }
        }
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryProxyUtil.castTo(ProfileStoreBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryProxyUtil.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryProxyUtil.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) delegate).getWebkitToCompatConverter());
    }

    @Override
    public final void setQuery(String query) {
        ((HostActivity) delegate).filterApps(query);
    }

    @Override
    public final int getPosition() {
        return ((ScrollStateLogger) delegate).getPosition();
    }

    @Override
    public final void reset() {
        // Clears the app filter and turns refreshing on; resetAndHide does the same but turns
        // refreshing off.
        HostActivity activity = (HostActivity) delegate;
        activity.filterApps(null);
        activity.setRefreshing(true);
    }

    @Override
    public final void onScrollStateChanged(boolean scrolling, boolean hasMore) {
        Handler handler = ((ClearAllWnd) delegate).handler;
        // While scrolling, message 104 is posted after 300 ms; otherwise message 102 is sent at
        // once.
        if (scrolling) {
            handler.sendEmptyMessageDelayed(104, 300L);
        } else {
            handler.sendEmptyMessage(102);
        }
    }

    @Override
    public final void openOptionsMenu(ActionMenu menu) {
        MenuHolder holder = (MenuHolder) delegate;
        // An open menu gets its panel closed; otherwise the panel opens only if onPreparePanel
        // accepts the menu.
        boolean isOpen = holder.host.host.isMenuOpen();
        WindowCallback callback = holder.callback;
        if (isOpen) {
            callback.onPanelClosed(108, menu);
            return;
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    /**
     * This instance always reports that it can handle the request, and onMenuItemSelected always
     * declines the item.
     */
    @Override
    public final boolean canHandle() {
        return true;
    }

    @Override
    public final View getViewAt(int index) {
        return ((ScrollStateLogger) delegate).getChildAt(index);
    }

    @Override
    public final int getRemainingCount() {
        ScrollStateLogger logger = (ScrollStateLogger) delegate;
        // The logger's count minus what availableWidth returns, both read from the same
        // ScrollStateLogger.
        return logger.count - logger.availableWidth();
    }

    @Override
    public final void resetAndHide() {
        HostActivity activity = (HostActivity) delegate;
        activity.filterApps(null);
        activity.setRefreshing(false);
    }

    public final void setProducts(ArrayList list) {
        // The list is kept only when it is non-empty and, skipping the one excluded pass type, has
        // at most one distinct type; for example, types inapp, inapp and the pass type leave the
        // set {inapp} and are stored, while inapp plus subs is logged and the old delegate stays.
        if (!list.isEmpty()) {
            HashSet set = new HashSet();
            for (Object obj : list) {
                ProductInfo info = (ProductInfo) obj;
                if (!"play_pass_subs".equals(info.type)) {
                    set.add(info.type);
                }
            }
            if (set.size() <= 1) {
                // Wrapped as an unmodifiable list, so later readers of delegate cannot change the
                // accepted products.
                delegate = CollectionUtils.unmodifiableList(list);
            } else {
                Logger5.log("All products should be of the same product type.");
            }
        } else {
            Logger5.log("Product list cannot be empty.");
        }
    }

    public final BooleanState getEmojiStatus() {
        SpanManager manager = SpanManager.getInstance();
        // When getState returns 1, the answer is computed at once: configure fills a fresh
        // EditorInfo, and the result is true only if its extras carry the emoji metadata version
        // key; otherwise the shared default value is returned.
        if (manager.getState() == 1) {
            EditorInfo info = new EditorInfo();
            manager.configure(info);
            BaseBundle bundle = info.extras;
            boolean hasMetadata = bundle != null && bundle.containsKey("android.support.text.emoji.emojiCompat_metadataVersion");
            if (hasMetadata) {
                return new BooleanStateImpl(true);
            }
            return ComposableCache.defaultValue;
        }
        // For any other state, a mutable false state is returned right away, and a
        // ProviderCallback holding it is registered with the manager.
        MutableValue state = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        manager.register(new ProviderCallback(this, manager, state));
        return state;
    }

    @Override
    public final int getChildLeft(View child) {
        ViewLayoutParams params = (ViewLayoutParams) child.getLayoutParams();
        // The left edge takes off the behavior's left offset and the left margin; for example,
        // getLeft 100, behavior.left 8 and margin 12 give 80, and getChildRight mirrors this by
        // adding on the right side.
        int leftOffset = ((ViewLayoutParams) child.getLayoutParams()).behavior.left + params.leftMargin;
        return child.getLeft() - leftOffset;
    }

    @Override
    public final int getChildRight(View child) {
        ViewLayoutParams params = (ViewLayoutParams) child.getLayoutParams();
        int rightOffset = ((ViewLayoutParams) child.getLayoutParams()).behavior.right + params.rightMargin;
        return child.getRight() + rightOffset;
    }

    @Override
    public final InsetsCompat applyInsets(View view, InsetsCompat insets) {
        InsetsImpl systemInsets;
        switch (type) {
            case 5 -> {
                // Type 5 copies the left, top and right insets into the ListenerHolder, disposes
                // it, and passes the insets through unchanged.
                ListenerHolder holder = (ListenerHolder) delegate;
                holder.left = insets.left();
                holder.top = insets.top();
                holder.right = insets.right();
                holder.dispose();
                return insets;
            }
            default -> {
                systemInsets = insets.insets;
                CoordinatorLayout layout = (CoordinatorLayout) delegate;
                // Work happens only when the insets differ from the last ones stored, so repeated
                // identical dispatches cause no relayout.
                if (!Objects.equals(layout.lastInsets, insets)) {
                    layout.lastInsets = insets;
                    // Drawing stays on when there is a top inset or a background; with neither,
                    // the layout skips drawing itself.
                    layout.hasInsets = insets.topInset() > 0;
                    layout.setWillNotDraw(!layout.hasInsets && layout.getBackground() == null);
                    if (!systemInsets.isConsumed()) {
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            WeakHashMap map = ViewSupport.viewMap;
                            if (child.getFitsSystemWindows()) {
                                CoordinatorParams lp = (CoordinatorParams) child.getLayoutParams();
                                if (lp.behavior == null) {
                                    continue;
                                }
                                if (systemInsets.isConsumed()) {
                                    break;
                                }
                            }
                        }
                    }
                    layout.requestLayout();
                }
                return insets;
            }
        }
    }

    @Override
    public final String[] getFeatureNames() {
        return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
    }

    @Override
    public final void setListener(WindowInfo windowInfo) {
        ((BillingManager) delegate).onSetupFinished(windowInfo, true);
    }

    @Override
    public final Iterator iterateTokens(Logger2 logger, CharSequence text) {
        // Each call returns a fresh CharMatchIterator over the text, bound to this instance and
        // the logger.
        return new CharMatchIterator(this, logger, text);
    }

    public final String addIgnoredFolder(String folder, boolean update) {
        // Lowercased with the default locale and stored as both key and value, so DCIM and dcim
        // map to one entry.
        folder = folder.toLowerCase(Locale.getDefault());
        ((ArrayMap) delegate).put(folder, folder);
        // With update true, this persists folder_<name> as 1 and stamps last with the current
        // time, each through its own applied editor; the constructor passes false when reloading,
        // so it never rewrites what it just read.
        if (update) {
            Random random = AppContext.random;
            Context context = SideSheetHelper.obtainDefaultInstance();
            SharedPreferences.Editor editor = context.getSharedPreferences("ignored_folders", 0).edit();
            editor.putInt("folder_" + folder, 1);
            PackageUtil.apply(editor);
            SharedPreferences.Editor timeEditor = context.getSharedPreferences("ignored_folders", 0).edit();
            timeEditor.putLong("last", System.currentTimeMillis());
            PackageUtil.apply(timeEditor);
        }
        // Returns the lowercased name, which is the map key.
        return folder;
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu menu, MenuItem item) {
        return false;
    }

    @Override
    public final void dispose() {
        BillingManager manager = (BillingManager) delegate;
        // Clears the ready and connecting flags and sets retryCount to 1000; the disconnect
        // message is logged only when an app context is set.
        manager.isReady = false;
        manager.connecting = false;
        manager.retryCount = 1000;
        ActivityHost activityHost = ActivityHost.instance;
        if (Logger3.isAppContextSet()) {
            ((AppContext) Logger3.getInstance()).getClass();
            AppUtils.logMessage("IAB: disconnected");
        }
    }

    @Override
    public final void initialize(ViewHolder host, ObserverLambda storage) {
        WebViewProviderFactoryBoundaryInterface delegateInstance =
                (WebViewProviderFactoryBoundaryInterface) delegate;
        // The host and the storage are each wrapped, put in a BoundaryHandler, and handed together
        // to the factory's startUpWebView.
        HolderWrapper adapter = new HolderWrapper(host, (byte) 26);
        BoundaryHandler handler = new BoundaryHandler(adapter);
        ObjectHolder2 guard = new ObjectHolder2(new ObserverLambda(storage, (byte) 28), (byte) 27);
        delegateInstance.startUpWebView(handler, new BoundaryHandler(guard));
    }
}
