/*
 * Multi-role adapter: one class implements many callback and supplier interfaces, and the byte
 * kind chosen at construction decides what the untyped target holds and which of those methods may
 * be called. Each interface method casts target to the type it needs, such as a WebView provider
 * factory, a billing manager, a toolbar menu owner, a child host, an app list window or a
 * coordinator layout, and forwards to it. The byte-only constructor builds target itself: a
 * composite message-info factory, an empty list, or a map of ignored folder names loaded from
 * shared preferences. getInstance keeps one process-wide instance of that folder-map role.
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

public final class ComponentDelegate implements ChildBoundsCallback, InsetsListener, MenuCallback, SplitStrategy, SetupListener, IndexedSupplier, WebViewFactory, Supplier, SearchListener, CleanupListener, FeatureCheck, DisconnectListener {
    /**
     * Created lazily by getInstance with double-checked locking; volatile, so a thread that sees a
     * non-null value also sees the fully built folder map.
     */
    public static volatile ComponentDelegate instance;
    public static final DefaultFactory defaultFactory = new DefaultFactory((byte) 1);

    /**
     * Fixed at construction; only get() and onApplyWindowInsets branch on it, while every other
     * method assumes target already has the type it casts to and fails with ClassCastException
     * otherwise.
     */
    public final byte kind;
    /**
     * Role-specific state whose runtime type depends on kind; setProducts replaces it with the
     * product list.
     */
    public Object target;

    /**
     * Builds target itself for kinds 1, 14 and 29; every other kind, including the 0 used by
     * getInstance, becomes the ignored-folder map, read from shared preferences through
     * ServiceLocator's context.
     */
    public ComponentDelegate(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                Class c = PlatformDetector.memoryClass;
                MessageInfoFactory messageInfoFactory;
                try {
                    // Any exception from loading the class or invoking its static getInstance, for
                    // example the class being absent, falls back to defaultFactory instead of
                    // failing construction.
                    messageInfoFactory = (MessageInfoFactory) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception e) {
                    messageInfoFactory = defaultFactory;
                }
                // The composite holds DefaultFactory.fallback at index 0 and the found or fallback
                // factory at index 1.
                MessageInfoFactory[] mif = new MessageInfoFactory[]{DefaultFactory.fallback, messageInfoFactory};
                CompositeFactory compositeFactory = new CompositeFactory();
                compositeFactory.factories = mif;
                Charset charset = ProtoEncoding.charset;
                target = compositeFactory;
                return;
            case 14:
                target = null;
                return;
            case 29:
                target = new ArrayList();
                return;
            default:
                // Keys and values are the same lowercased folder name, so the map acts as a set.
                ArrayMapBase folders = new ArrayHashMap(0);
                target = folders;
                Random random = AppBase.random;
                Context context = ServiceLocator.getContext();
                folders.clear();
                Map<String, ?> all = context.getSharedPreferences("ignored_folders", 0).getAll();
                if (all.size() > 0) {
                    // Stored keys look like folder_<name>; substring(7) drops the seven-character
                    // prefix, so folder_dcim restores dcim, and false keeps this reload from
                    // rewriting preferences.
                    for (String key : all.keySet()) {
                        if (key.startsWith("folder_")) {
                            addIgnoredFolder(key.substring(7), false);
                        }
                    }
                }
                // First run: seed the default set of ignored folders
                if (0 == context.getSharedPreferences("ignored_folders", 0).getLong("last", 0L)) {
                    addIgnoredFolder(Environment.DIRECTORY_DCIM, true);
                    addIgnoredFolder(Environment.DIRECTORY_PICTURES, true);
                    addIgnoredFolder(Environment.DIRECTORY_MOVIES, true);
                    addIgnoredFolder(Environment.DIRECTORY_MUSIC, true);
                    addIgnoredFolder(Environment.DIRECTORY_PODCASTS, true);
                    addIgnoredFolder(Environment.DIRECTORY_NOTIFICATIONS, true);
                    addIgnoredFolder(Environment.DIRECTORY_ALARMS, true);
                    addIgnoredFolder(Environment.DIRECTORY_RINGTONES, true);
                    addIgnoredFolder("Documents", true);
                    addIgnoredFolder("Android", true);
                    return;
                }
        }
    }

    public ComponentDelegate(byte b, boolean z) {
        this.kind = b;
    }

    /**
     * From API 25 the platform-backed content info is used, below that the legacy holder; both get
     * the same three arguments.
     */
    public ComponentDelegate(Uri uri, ClipDescription description, Uri linkUri) {
        this.kind = (byte) 15;
        if (Build.VERSION.SDK_INT >= 25) {
            target = new PlatformContentInfo(uri, description, linkUri);
        } else {
            target = new LegacyContentInfo(uri, description, linkUri, (byte) 1);
        }
    }

    public ComponentDelegate(ListItemLayout listItemLayout) {
        this.kind = (byte) 17;
        target = listItemLayout;
        new DispatchRunnable2(this, (byte) 21);
    }

    public ComponentDelegate(Object object, byte b) {
        this.kind = b;
        target = object;
    }

    /**
     * The first call builds the folder map from preferences under the class lock; later calls
     * return the same object without locking.
     */
    public static ComponentDelegate getInstance() {
        if (instance == null) {
            synchronized (ComponentDelegate.class) {
                if (instance == null) {
                    instance = new ComponentDelegate((byte) 0);
                }
            }
        }
        return instance;
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        // The WebView-facing methods need target to be a WebViewProviderFactoryBoundaryInterface;
        // each raw object it returns is wrapped by AlertBuilder.wrapInterface into the typed
        // boundary interface before being handed out.
        return (StaticsBoundaryInterface) AlertBuilder.wrapInterface(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getStatics());
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) AlertBuilder.wrapInterface(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).createWebView(webView));
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) AlertBuilder.wrapInterface(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getWebkitToCompatConverter());
    }

    @Override
    public final AnimationCurve get(int i) {
        // The index is ignored; every position yields the same target curve.
        return (AnimationCurve) target;
    }

    @Override
    public final Object get() {
        // Kind 13 reads the package name from the Context inside a MultiTypeWrapper; a null name
        // is reported through NullChecks.report and, if that returns, null is still returned.
        switch (kind) {
            case 13:
                String packageName = ((Context) ((MultiTypeWrapper) target).value).getPackageName();
                if (packageName == null) {
                    NullChecks.report("Cannot return null from a non-@Nullable @Provides method");
                    packageName = null;
                }
                return packageName;
            default:
                // Any other kind treats target as a Supplier and wraps each value it gives in a
                // new ProvidedValueHolder.
                ProvidedValue providedValue = (ProvidedValue) ((Supplier) target).get();
                return new ProvidedValueHolder(providedValue);
        }
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) AlertBuilder.wrapInterface(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) target).getProfileStore());
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final void onStart() {
        // Resets the billing connection state to not ready and not connecting with the retry delay
        // back at 1000 ms, then logs the disconnect when logging is on.
        BillingManager billingManager = (BillingManager) target;
        billingManager.ready = false;
        billingManager.connecting = false;
        billingManager.retryDelayMs = 1000;
        BaseApplication baseApplication = BaseApplication.instance;
        if (Logger6.isLogging()) {
            AppBase appBase = (AppBase) Logger6.getLogContext();
            ComposeEffects.log("IAB: disconnected");
        }
    }

    @Override
    public final int getStartOffset(View view) {
        // Left edge less the left inset and left margin, for example left 100, inset 8 and margin
        // 4 give 88.
        return (view.getLeft() - ((InsetLayoutParams) view.getLayoutParams()).insets.left) - ((InsetLayoutParams) view.getLayoutParams()).leftMargin;
    }

    @Override
    public final void onResult(SetupResult setupResult) {
        ((BillingManager) target).handleResult(setupResult, true);
    }

    @Override
    public final String[] getSupportedFeatures() {
        // The feature name array is returned as is, without the interface wrapping used by the
        // other WebView methods.
        return ((WebViewProviderFactoryBoundaryInterface) target).getSupportedFeatures();
    }

    @Override
    public final void togglePanel(ActionMenu actionMenu) {
        // When the toolbar menu is hidden the panel is prepared first and onMenuOpened fires only
        // if preparation returns true; when it is showing, the panel is closed instead.
        ToolbarMenuOwner main = (ToolbarMenuOwner) target;
        if (!main.toolbarWrapper.toolbar.isShowing()) {
            if (main.windowCallback.onPreparePanel(0, null, actionMenu)) {
                main.windowCallback.onMenuOpened(108, actionMenu);
            }
        } else {
            main.windowCallback.onPanelClosed(108, actionMenu);
        }
    }

    @Override
    public final int getMaxScrollOffset() {
        ChildHost collectionLayoutManager = (ChildHost) target;
        // Child count minus hidden children, for example 12 with 2 hidden gives 10.
        return collectionLayoutManager.childCount - collectionLayoutManager.getHiddenCount();
    }

    @Override
    public final Iterator findAll(Logger9 logger9, CharSequence charSequence) {
        return new CharacterIndexFinder(this, logger9, charSequence);
    }

    /**
     * Empty input and more than one distinct product type both go to throwIllegal; play_pass_subs
     * is left out of the type check, so [play_pass_subs, subs] passes while [inapp, subs] fails.
     * Only valid input reaches target, through ImmutableList3.copyOf, and each error path returns
     * so target stays unchanged if throwIllegal returns.
     */
    public final void setProducts(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            HashSet hashSet = new HashSet();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ProductQuery product = (ProductQuery) it.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType);
                }
            }
            if (hashSet.size() > 1) {
                SwitchDispatcher.throwIllegal("All products should be of the same product type.");
                return;
            } else {
                target = ImmutableList3.copyOf(arrayList);
                return;
            }
        }
        SwitchDispatcher.throwIllegal("Product list cannot be empty.");
    }

    @Override
    public final int getItemCount() {
        return ((ChildHost) target).configChanges();
    }

    @Override
    public final void startUp(ExecutorEntry executorEntry, TaskDispatcher streamBreakdownEntry) {
        ((WebViewProviderFactoryBoundaryInterface) target).startUpWebView(new DelegatingInvocationHandler(new MultiTypeWrapper(executorEntry, (byte) 26)), new DelegatingInvocationHandler(new WrapperHolder(new TaskDispatcher(streamBreakdownEntry, (byte) 28), (byte) 27)));
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu actionMenu, MenuItem menuItem) {
        return false;
    }

    @Override
    public final View getChildAt(int i) {
        return ((ChildHost) target).getChildView(i);
    }

    @Override
    public final void enableTracking() {
        // The filter is cleared before tracking is turned on; disableTracking follows the same
        // order with tracking off.
        AppCacheListWnd clAppCacheListWnd = (AppCacheListWnd) target;
        clAppCacheListWnd.filterApps(null);
        clAppCacheListWnd.setTracking(true);
    }

    @Override
    public final void onStateChanged(boolean z, boolean z2) {
        // true posts message 104 after a 300 ms delay, false posts message 102 at once.
        Handler handler = ((ClearAllWnd) target).handler;
        if (z) {
            handler.sendEmptyMessageDelayed(104, 300L);
        } else {
            handler.sendEmptyMessage(102);
        }
    }

    @Override
    public final int getEndOffset(View view) {
        // Mirror of getStartOffset: right edge plus right inset and right margin, for example 200,
        // 8 and 4 give 212.
        return ((InsetLayoutParams) view.getLayoutParams()).insets.right + view.getRight() + ((InsetLayoutParams) view.getLayoutParams()).rightMargin;
    }

    /**
     * Lowercases with the default locale, stores the name in the map, where a repeat just
     * overwrites itself, and returns it; when z is true it also persists folder_<name> = 1 and
     * then the last timestamp in two separate edits, so DCIM is kept as dcim under folder_dcim.
     */
    public final String addIgnoredFolder(String str, boolean z) {
        String lowerCase = str.toLowerCase(Locale.getDefault());
        ((ArrayHashMap) target).put(lowerCase, lowerCase);
        if (z) {
            Random random = AppBase.random;
            Context context = ServiceLocator.getContext();
            SharedPreferences.Editor editor = context.getSharedPreferences("ignored_folders", 0).edit();
            editor.putInt("folder_".concat(String.valueOf(lowerCase)), 1);
            PrefsEditors.save(editor);
            SharedPreferences.Editor edit = context.getSharedPreferences("ignored_folders", 0).edit();
            edit.putLong("last", System.currentTimeMillis());
            PrefsEditors.save(edit);
        }
        return lowerCase;
    }

    @Override
    public final void setQuery(String str) {
        ((AppCacheListWnd) target).filterApps(str);
    }

    @Override
    public final void disableTracking() {
        AppCacheListWnd clAppCacheListWnd = (AppCacheListWnd) target;
        clAppCacheListWnd.filterApps(null);
        clAppCacheListWnd.setTracking(false);
    }

    public final ValueSource2 getEmojiState() {
        // When TextCorrector is not in state 1 this returns a holder that starts as false and
        // posts an EmojiSupportTask given that holder; in state 1 it decides at once from the
        // EditorInfo extras, UNSET when the emoji metadata version key is missing and true when it
        // is present.
        TextCorrector instance = TextCorrector.getInstance();
        if (instance.getState() != 1) {
            ResultCallback5 setResult = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            instance.postTask(new EmojiSupportTask(this, instance, setResult));
            return setResult;
        }
        EditorInfo editorInfo = new EditorInfo();
        instance.fillEditorInfo(editorInfo);
        BaseBundle extras = editorInfo.extras;
        if (!(extras != null && extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion"))) {
            return ArrangementMeasure.UNSET;
        }
        return new BooleanValueProvider(true);
    }

    @Override
    public final WindowInsets3 onApplyWindowInsets(View view, WindowInsets3 insets) {
        // Kind 5 copies the bottom, left and right insets into the bar's extra margins and
        // reapplies them; the top inset is not used.
        switch (kind) {
            case 5:
                BaseTransientBar baseTransientBar = (BaseTransientBar) target;
                baseTransientBar.extraBottom = insets.getBottomInset();
                baseTransientBar.extraLeft = insets.getLeftInset();
                baseTransientBar.extraRight = insets.getRightInset();
                baseTransientBar.updateMargins();
                return insets;
            default:
                InsetsCompat insetsCompat = insets.compat;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // Only changed insets do work: they are stored, the status bar background is drawn
                // only when the top inset is positive, and the view skips drawing when there is
                // neither that background nor its own.
                if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
                    coordinatorLayout.mLastInsets = insets;
                    boolean z2 = insets.getTopInset() > 0;
                    coordinatorLayout.mDrawStatusBarBackground = z2;
                    boolean z3 = !z2 && coordinatorLayout.getBackground() == null;
                    coordinatorLayout.setWillNotDraw(z3);
                    if (!insetsCompat.isImeVisible()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int i = 0;
                        while (true) {
                            if (i < childCount) {
                                View childAt = coordinatorLayout.getChildAt(i);
                                WeakHashMap weakHashMap = ViewHelpers.tags;
                                if (childAt.getFitsSystemWindows() && ((CoordinatorParams) childAt.getLayoutParams()).behavior != null && insetsCompat.isImeVisible()) {
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // Both branches return the insets they were given.
                return insets;
        }
    }
}
