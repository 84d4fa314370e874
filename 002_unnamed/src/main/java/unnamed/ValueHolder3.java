/*
 * Wraps one shared value field and exposes many callback interfaces over it, where each method
 * casts value to the type it expects, so only the methods matching what the instance holds can be
 * used. The byte constructor fills value with a protobuf message-info factory, a map, a set or an
 * entered values store. The other constructors hold a fling calculator, a service client or any
 * given object. Methods forward menu, billing, search, pager, insets and parcel events to the held
 * object. obtain, recycle and clearPool manage an object pool kept in the same field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import androidx.appcompat.widget.ActionBarContextView;

import com.lorsaza.gphone.acc.wnd.IgnoredClearCacheAppsWnd;
import com.google.android.gms.common.ConnectionResult;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class ValueHolder3 implements AnimationCurveProvider, OnApplyInsetsListener, ConnectionFailureListener, BillingListener, ListReadyCallback, ServiceBindingCallbacks, UsageStateSource, SearchQueryListener, ActionModeHost, SubscriptionMarkerInterface, Releasable2, MenuClickListener, MessageFieldWriter, PageChangeListener {
    public static volatile ValueHolder3 instance;
    /**
     * Fallback used by the byte constructor when the descriptor factory cannot be loaded or its
     * getInstance call fails.
     */
    public static final MessageInfoFactories DEFAULT_FACTORY = new MessageInfoFactories((byte) 1);
    /**
     * The single piece of state every method reads; its runtime type must match the cast the
     * called method performs, otherwise a ClassCastException is thrown.
     */
    public Object value;

    /**
     * Chooses what value holds by kind: 1, 15 and 16 are handled explicitly, and every other kind,
     * including 0, yields an empty HashSet.
     */
    public ValueHolder3(byte kind) {
        switch (kind) {
            case 1:
                {
                    ProtobufRuntime runtime = ProtobufRuntime.instance;
                    MessageInfoFactory descriptorFactory;
                    try {
                        // The descriptor factory is obtained reflectively through a static
                        // getInstance that takes no arguments; any exception, such as a missing
                        // class, leaves the fallback in place.
                        descriptorFactory = (MessageInfoFactory) Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", (Class[]) null).invoke(null, (Object[]) null);
                    } catch (Exception e) {
                        // fall back when the descriptor factory is not available
                        descriptorFactory = DEFAULT_FACTORY;
                    }
                    // The generated factory comes first, so the composite consults it before the
                    // descriptor or fallback factory.
                    MessageInfoFactory[] factories = {MessageInfoFactories.GENERATED, descriptorFactory};
                    CompositeMessageInfoFactory composite = new CompositeMessageInfoFactory();
                    composite.factories = factories;
                    Charset charset = ProtobufInternal.CHARSET;
                    value = composite;
                    return;
                }
            case 15:
                value = new HashMap<>();
                return;
            case 16:
                {
                    ManagedValuesStore store = new ManagedValuesStore((byte) 1);
                    value = store;
                    // The store is entered at most once: a disposed store is left alone, and
                    // entering a store that is already entered reports an error before onEnter
                    // runs.
                    if (!store.disposed) {
                        if (store.entered) {
                            ComposeRuntimeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        store.onEnter();
                        store.entered = true;
                    }
                    return;
                }
            default:
                value = new HashSet<>();
                return;
        }
    }

    public ValueHolder3(DensityScope density) {
        float baseValue = FlingDefaults.FRICTION;
        DecayCalculator calculator = new DecayCalculator(0);
        calculator.amplitude = baseValue;
        // Friction scales linearly with density; at density 2 it is 2 × 386.0878 × 160 × 0.84,
        // about 103780.4, while amplitude takes the fixed FlingDefaults value.
        calculator.friction = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        value = calculator;
    }

    public ValueHolder3(ServiceClientBase client) {
        // Rejects a null client at once, so later binding callbacks never cast a null value.
        Objects.requireNonNull(client);
        value = client;
    }

    public ValueHolder3(Object value) {
        this.value = value;
    }

    @Override
    public final AnimationCurve get(int index) {
        // The index is ignored, and every call returns the same held curve.
        return (SpringMotion) value;
    }

    @Override
    public final Object get() {
        // Pulls the session from the held provider on each call and wraps it in a fresh holder, so
        // no two callers share a holder.
        Session session = (Session) ((SubscriptionMarkerInterface) value).get();
        return new SessionHolder(session);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        ((ConnectionFailureListener) value).onConnectionFailed(result);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Menu clicks are routed through the host's window callback config as feature id 0.
        return ((ToolbarMenuHost) value).windowCallback.currentConfig.onMenuItemSelected(0, item);
    }

    @Override
    public final boolean hasUsageTotal() {
        MenuHelper helper = ((IgnoredAppsFragment) value).menuHelper;
        // True only when the fragment has a menu helper and that helper has a non-null usage
        // total.
        return (helper != null ? helper.usageTotal : null) != null;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        // Only error code 0 counts as success, and any other code is handled as a failure.
        boolean success = result.getErrorCode() == 0;
        ServiceClientBase client = (ServiceClientBase) value;
        if (success) {
            // On success the remote service is requested with a null first argument and the
            // client's own scopes.
            client.getRemoteService(null, client.getScopes());
            return;
        }
        // Failures are forwarded only when the client exposes a listener; otherwise they are
        // dropped.
        if (client.zzm() != null) {
            client.zzm().onConnectionFailed(result);
        }
    }

    @Override
    public final void onPageScrolled(float offset, int position, int offsetPixels) {}

    /**
     * A null pool, as after clearPool, makes recycling a no-op, and an item the pool rejects with
     * IllegalStateException is simply not stored.
     */
    public final void recycle(Object item) {
        ObjectPool pool = (ObjectPool) value;
        if (pool != null) {
            try {
                pool.release(item);
            } catch (IllegalStateException e) {
                // already in the pool
            }
        }
    }

    public final long readColor() {
        long readLong = ((Parcel) value).readLong();
        // Example: a low six-bit field of 16 becomes 17, and 63 becomes 64, which sets bit 6;
        // fields 0 to 15 are returned unchanged, and the upper bits are always kept.
        long lowBits = 0x3fL & readLong;
        // low six bits of 16 and above are shifted up by one
        return lowBits >= 16L ? readLong & ~0x3fL | lowBits + 1L : readLong;
    }

    /**
     * Only turns favicon downloads off on the held web settings and changes nothing else.
     */
    public void clearHostToken() {
        ((WebSettingsBoundaryInterface) value).setDownloadFaviconsEnabled(false);
    }

    @Override
    public final void onSearchClosed() {
        // Closing the search clears the filter by passing null, but only when the fragment has
        // both a search bar and an adapter.
        IgnoredAppsFragment fragment = (IgnoredAppsFragment) value;
        if (fragment.searchBar != null) {
            AppListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.appFilter.filter(null);
            }
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMenu mode) {}

    @Override
    public final void onListReady(BillingResult result, ArrayList list) {
        // The continuation is resumed once per call: with null if it has already completed, with
        // the list when responseCode is 0, and with null for any other code.
        BillingContinuation continuation = (BillingContinuation) value;
        try {
            if (continuation.getState() instanceof CompletedState) {
                continuation.resumeWith(null);
                return;
            }
            if (result.responseCode == 0) {
                continuation.resumeWith(list);
                return;
            }
            continuation.resumeWith(null);
            return;
        } catch (Exception e) {
            // Any exception while resuming is logged and swallowed, so this billing callback never
            // throws.
            BaseApplication app = BaseApplication.instance;
            Logger6.logError("", e);
            return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        int unused = 0x2001b ^ 0xffffe876;
    }

    public final float getCustomFloat(View view, String name) {
        // Values are stored per view, then per attribute name, as float arrays, and only the first
        // element is returned.
        HashMap map = (HashMap) value;
        if (map.containsKey(view)) {
            HashMap values = (HashMap) map.get(view);
            if (values != null && values.containsKey(name)) {
                float[] floats = (float[]) values.get(name);
                if (floats != null && floats.length > 0) {
                    return floats[0];
                }
            }
        }
        // NaN signals a missing view, a missing name, or a null or empty array.
        return Float.NaN;
    }

    public final long readTextUnit() {
        Parcel parcel = (Parcel) value;
        byte readByte = parcel.readByte();
        // Byte 1 maps to 1 << 32 and byte 2 to 2 << 32, which places the unit type above the low
        // 32 bits; any other byte gives type 0.
        long unitType;
        if (readByte == 1) {
            unitType = 4294967296L;
        } else if (readByte == 2) {
            unitType = 8589934592L;
        } else {
            unitType = 0L;
        }
        // For type 0 no float is read from the parcel, so the writer must have omitted it as well,
        // or every later read would be misaligned.
        if (TextUnit.isSameValue(unitType, 0L)) {
            return AlertBuilder.pack(Float.NaN, 0L);
        }
        return AlertBuilder.pack(parcel.readFloat(), unitType);
    }

    @Override
    public final void onOrdersResponse(BillingResult result, List list) {
        // Only a successful result updates the cached order table and the preferences; a failed
        // one reports null straight to the callback.
        boolean ok = BillingResults.isOk(result);
        PurchaseQueryHandler handler = (PurchaseQueryHandler) value;
        if (ok) {
            ArrayList orders = handler.billingManager.toOrders(list);
            Table table = DefaultConfigs.DEFAULT_CONFIG;
            BaseApplication app = BaseApplication.instance;
            Logger6.getContext();
            Object lock;
            lock = table.commit;
            unchanged: {
                int count;
                // All reads and writes of the table's cached orders and hash list happen under the
                // table's commit lock, and the preference write below runs after the lock is
                // released.
                synchronized (lock) {
                    ArrayList known = (ArrayList) table.graphicsModeStandardPrimaries;
                    count = 0;
                    if (known != null && !known.isEmpty()) {
                        // keep valid orders of the last 180 days that the new list lacks
                        long since = System.currentTimeMillis() - 15552000000L;
                        int size = known.size();
                        int index = 0;
                        while (index < size) {
                            Object item = known.get(index);
                            index++;
                            Order order = (Order) item;
                            // An older entry is re-added only if it is valid, its purchase time is
                            // at or before the cutoff, and the fresh list does not already contain
                            // it.
                            if (order.isValid() && order.purchase.getPurchaseTime() <= since && !orders.contains(order)) {
                                orders.add(order);
                            }
                        }
                    }
                    // Sorting gives a fixed order, so the hashes can be compared index by index
                    // with those stored on the previous run.
                    orders.sort(new ProviderComparator((byte) 15));
                    int size = orders.size();
                    ArrayList hashes = (ArrayList) table.getRecommendedBackgroundColor;
                    changed: {
                        // Stored hashes are compared only when their count equals the number of
                        // sorted orders. Each expected hash is the product key hash plus the JSON
                        // hash, with null JSON read as "{}". A full match exits the unchanged
                        // block and skips both the cache rewrite and the preference write.
                        if (hashes != null && hashes.size() == size) {
                            for (int index = 0; index < size; index++) {
                                Order order = (Order) orders.get(index);
                                String json = order.purchase.json;
                                if (json == null) {
                                    json = "{}";
                                }
                                int hashCode = json.hashCode();
                                // Example: a product key hash of 10 and a JSON hash of 5 must
                                // match a stored 15, and any mismatch breaks out to the rebuild.
                                if (order.getProductKey().hashCode() + hashCode
                                        != ((Integer) ((ArrayList) table.getRecommendedBackgroundColor).get(index)).intValue()) {
                                    break changed;
                                }
                            }
                            break unchanged;
                        }
                    }
                    ArrayList oldHashes = (ArrayList) table.getRecommendedBackgroundColor;
                    // The hash list is reused when present and created on first use, and only
                    // valid orders contribute hashes to it.
                    if (oldHashes == null) {
                        table.getRecommendedBackgroundColor = new ArrayList<>();
                    } else {
                        oldHashes.clear();
                    }
                    int orderCount = orders.size();
                    int index = 0;
                    while (index < orderCount) {
                        Object item = orders.get(index);
                        index++;
                        Order order = (Order) item;
                        if (order.isValid()) {
                            ArrayList newHashes = (ArrayList) table.getRecommendedBackgroundColor;
                            String json = order.purchase.json;
                            if (json == null) {
                                json = "{}";
                            }
                            int hashCode = json.hashCode();
                            newHashes.add(Integer.valueOf(order.getProductKey().hashCode() + hashCode));
                        }
                    }
                    // The cached order list is refilled in place, or created as a copy of the
                    // sorted orders the first time.
                    ArrayList stored = (ArrayList) table.graphicsModeStandardPrimaries;
                    if (stored == null) {
                        table.graphicsModeStandardPrimaries = new ArrayList<>(orders);
                    } else {
                        stored.clear();
                        ((ArrayList) table.graphicsModeStandardPrimaries).addAll(orders);
                    }
                }
                // The lock is released from here on, and the callback after the preference write
                // reports the table's derived value rather than the raw list.
                BaseApplication app2 = BaseApplication.instance;
                Context context = Logger6.getContext();
                try {
                    // The preference file is cleared and rewritten from scratch, so entries left
                    // over from a longer earlier list never remain.
                    SharedPreferences.Editor editor = context.getSharedPreferences("_gpb", 0).edit();
                    editor.clear();
                    int size = orders.size();
                    int index = 0;
                    while (index < size) {
                        Object item = orders.get(index);
                        index++;
                        Order order = (Order) item;
                        if (order.isValid()) {
                            // Valid orders get consecutive indices: with three orders of which the
                            // second is invalid, keys k0 and k1 are written and n is 2.
                            editor.putString("k" + count, order.key);
                            String signatureKey = "s" + count;
                            String signature = order.purchase.signature;
                            if (signature == null) {
                                signature = "nil";
                            }
                            editor.putString(signatureKey, signature);
                            String jsonKey = "j" + count;
                            String json = order.purchase.json;
                            if (json == null) {
                                json = "{}";
                            }
                            editor.putString(jsonKey, json);
                            count++;
                        }
                    }
                    // The count tells readers how many indexed k, s and j entries to load.
                    editor.putInt("n", count);
                    ArrayChecks.apply(editor);
                } catch (Throwable e) {
                    // A preference failure is logged and does not stop the callback below.
                    Logger6.logError("IAB: update all orders", e);
                }
            }
            ((PurchaseQueryHandler) value).callback.onListReady(result, table.graphicsModePreferredScreenRefreshRateFrameRateMax());
            return;
        }
        handler.callback.onListReady(result, null);
    }

    @Override
    public final boolean onActionItemClicked(ActionMenu mode, MenuItem item) {
        // Menu actions reach the option handler through the task's dispatcher; with no dispatcher
        // the click is reported as unhandled.
        TaskDispatcher dispatcher = (TaskDispatcher) ((AdRequestTask) value).usageTotal;
        if (dispatcher != null) {
            return ((OptionSelectionHandler) dispatcher.target).onOptionSelected(item.getItemId());
        }
        return false;
    }

    /**
     * The pool is created lazily as ObjectPool(16), so the first obtain after construction or
     * after clearPool starts a fresh pool.
     */
    public final Object obtain() {
        ObjectPool pool = (ObjectPool) value;
        if (pool == null) {
            pool = new ObjectPool(16);
            value = pool;
        }
        return pool.acquire();
    }

    /**
     * Drops the pool reference; later recycle calls do nothing until obtain creates a new pool.
     */
    public final void clearPool() {
        if ((ObjectPool) value == null) {
            return;
        }
        value = null;
    }

    @Override
    public final void release() {
        DragSource source = (DragSource) value;
        // The source is marked dismissed before its view is removed, and any exception from the
        // removal is ignored.
        source.setDismissed(true);
        ViewManager manager = source.windowManager;
        if (manager != null) {
            try {
                manager.removeView(source);
            } catch (Exception e) {
                // view may already be detached
            }
        }
    }

    @Override
    public final void onSearchTextChanged(String text) {
        // Each text change re-runs the adapter filter with the new text, guarded the same way as
        // closing the search.
        IgnoredAppsFragment fragment = (IgnoredAppsFragment) value;
        if (fragment.searchBar != null) {
            AppListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.appFilter.filter(text);
            }
        }
    }

    @Override
    public final void onSearchCleared() {
        IgnoredAppsFragment fragment = (IgnoredAppsFragment) value;
        if (fragment.searchBar != null) {
            AppListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                adapter.appFilter.filter(null);
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Positions outside 0 to titles.length - 1 are ignored, so an out-of-range pager index
        // never selects a missing tab.
        if (position >= 0) {
            IgnoredClearCacheAppsWnd wnd = (IgnoredClearCacheAppsWnd) value;
            if (position < wnd.pagerAdapter.titles.length) {
                wnd.selectTab(position);
            }
        }
    }

    @Override
    public final WindowInsets3 onApplyWindowInsets(View view, WindowInsets3 insets) {
        // The top inset is captured first, so the end of the method can tell whether the top was
        // consumed and new insets are needed.
        int originalTop = insets.getSystemWindowInsetTop();
        WindowDelegate delegate = (WindowDelegate) value;
        int newTop = insets.getSystemWindowInsetTop();
        View modeView = delegate.actionModeView;
        if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean shown = delegate.actionModeView.isShown();
            boolean updateParams = false;
            if (shown) {
                // The two scratch rects are allocated together on first use and reused on later
                // passes.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect insetsRect = delegate.tempRect1;
                Rect localInsets = delegate.tempRect2;
                insetsRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                WindowInsets2 systemInsets = insets.impl.getInsets(2);
                ViewGroup subDecor = delegate.subDecor;
                int sdk = Build.VERSION.SDK_INT;
                updateParams = true;
                // API 29 and above use a direct helper, and older versions look up the hidden View
                // method reflectively.
                if (sdk >= 29) {
                    boolean tried = SdkVersionCompat.computeFitSystemWindowsTried;
                    DeviceCapabilities.computeFitSystemWindows(insetsRect, localInsets, subDecor);
                } else {
                    // The tried flag is set before the lookup, so a missing method is searched for
                    // only once per process; after that a null method just skips the call.
                    if (!SdkVersionCompat.computeFitSystemWindowsTried) {
                        SdkVersionCompat.computeFitSystemWindowsTried = true;
                        try {
                            Class[] parameterTypes = {Rect.class, Rect.class};
                            SdkVersionCompat.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes);
                            if (!SdkVersionCompat.computeFitSystemWindowsMethod.isAccessible()) {
                                SdkVersionCompat.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            // hidden API not available
                        }
                    }
                    Method method = SdkVersionCompat.computeFitSystemWindowsMethod;
                    if (method != null) {
                        try {
                            method.invoke(subDecor, insetsRect, localInsets);
                        } catch (Exception e) {
                            // ignore reflection failures
                        }
                    }
                }
                int left = localInsets.left;
                int top = localInsets.top;
                int right = localInsets.right;
                int bottom = localInsets.bottom;
                // Each margin is the system inset not already consumed by the decor, floored at 0;
                // a system left inset of 30 with a local left of 10 gives a left margin of 20.
                WindowInsets2 margins = WindowInsets2.of(Math.max(0, systemInsets.left - left), Math.max(0, systemInsets.top - top),
                        Math.max(0, systemInsets.right - right), Math.max(0, systemInsets.bottom - bottom));
                int rightMargin = margins.right;
                int leftMargin = layoutParams.leftMargin;
                int newLeftMargin = margins.left;
                // Layout params are pushed only when a side margin actually changed, which avoids
                // a needless layout request.
                if (leftMargin == newLeftMargin && layoutParams.rightMargin == rightMargin) {
                    updateParams = false;
                } else {
                    layoutParams.leftMargin = newLeftMargin;
                    layoutParams.rightMargin = rightMargin;
                }
                ActionBarContextView contextView = delegate.actionModeView;
                // Padding is the window inset minus the margin just applied, so a left inset of 30
                // with a margin of 20 gives a left padding of 10; the top keeps the full top
                // inset.
                int paddingLeft = insetsRect.left - newLeftMargin;
                int paddingTop = insetsRect.top;
                int paddingRight = insetsRect.right - rightMargin;
                contextView.闣 = paddingLeft;
                contextView.鑕 = paddingTop;
                contextView.魙 = paddingRight;
                contextView.鷛();
                // Without overlay mode, a positive top inset is consumed here by passing 0 as the
                // top inset to the rest of the view tree.
                if (!delegate.overlayActionMode && insetsRect.top > 0) {
                    newTop = 0;
                }
            }
            if (updateParams) {
                delegate.actionModeView.setLayoutParams(layoutParams);
            }
        }
        // Insets are rebuilt only when the top changed; otherwise the original insets pass through
        // untouched.
        return ViewCompat.onApplyWindowInsets(view, originalTop != newTop
                ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom())
                : insets);
    }

    /**
     * Writes a nested message as a length-delimited field: first the tag with wire type 2, then
     * the varint size computed by the schema, then the body written back through this holder. The
     * size must come before the body, or readers cannot find where the body ends.
     */
    public final void writeMessage(int fieldNumber, Object message, ValueVisitor schema) {
        MemoizedKey2 key = (MemoizedKey2) message;
        CodedOutputWriter output = (CodedOutputWriter) value;
        output.writeTag(fieldNumber, 2);
        output.ensureAndWriteVarint32(key.getSerializedSize(schema));
        schema.writeTo(key, this);
    }

    public ValueHolder3() {}
}
