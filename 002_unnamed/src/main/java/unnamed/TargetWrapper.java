/*
 * Adapter whose single untyped target field holds whatever object it was built around; each method
 * casts target to the one type it needs, so an instance only supports the methods matching its
 * construction and others throw ClassCastException. The methods cover RecyclerView position
 * bookkeeping, pointer snapshots, a keyed record store, storage-chart labels, purchase and menu
 * callbacks, insets and dismissal handling, protobuf and JSON writing, and reflective registration
 * of a window-layout listener. No state is shared between methods except target, which is set once
 * by a constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.acc.SizeHistory.ChartView;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class TargetWrapper implements InsetsListener, ScrollStateListener, ItemCollector,
        ListenerCallbacks, bww, Dispatchable,
        HoverCallback, MenuPresenterCallback, PurchaseUpdateListener, ViewCommand, InstanceProvider {
    public static volatile boolean debugEnabled;
    /**
     * Left null by the no-argument constructor; every method below casts it to its own expected
     * type without checking.
     */
    public Object target;

    // The kind selects which object this wrapper holds
    public TargetWrapper(byte kind) {
        // Kinds 1, 5, 18, 21 and 22 each pick a specific object; any other kind stores the
        // thread's default uncaught exception handler, which may be null.
        switch (kind) {
            case 1:
                // API 26 and above get the Api26Callback variant; both variants receive this
                // wrapper.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new Api26Callback(this);
                } else {
                    target = new BaseCallback(this);
                }
                return;
            case 5:
                target = new AtomicReference<>(null);
                return;
            case 18:
                target = new LongMap(null);
                return;
            case 21:
                target = new LinkedHashMap<>();
                return;
            case 22:
                target = new Region();
                return;
            default:
                target = Thread.getDefaultUncaughtExceptionHandler();
                return;
        }
    }

    public TargetWrapper(View view) {
        // On API 30+ a ViewControllerApi30 is used and its controlledView is set explicitly after
        // construction; older levels use ViewController.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerApi30 controller = new ViewControllerApi30(view, (byte) 22);
            controller.controlledView = view;
            target = controller;
            return;
        }
        target = new ViewController(view, (byte) 22);
    }

    /**
     * target stays null, so any method called before it is assigned throws NullPointerException.
     */
    public TargetWrapper() {
    }

    public TargetWrapper(Object obj) {
        this.target = obj;
    }

    /**
     * Invalidates a range of positions for an expanded preference
     * @param startPosition the start position of the range of items that were modified
     * @param itemCount the number of items that were modified
     * @param changedPreference the preference that changed, or null
     */
    public final void invalidateRangeForPreference(int startPosition, int itemCount, Preference changedPreference) {
        RecyclerView recyclerView = (RecyclerView) target;
        // Mark existing visible ViewHolders as needing rebind
        int childCount = recyclerView.mChildHelper.getChildCount();
        // endPosition is exclusive: start 3 with count 2 touches positions 3 and 4 only.
        int endPosition = startPosition + itemCount;
        for (int n = 0; n < childCount; ++n) {
            View child = recyclerView.mChildHelper.getChildAt(n);
            RecyclerViewHolder holder = RecyclerView.轤(child);
            if (holder == null) continue;
            if (holder.shouldIgnore()) continue;
            int position = holder.position;
            if (position < startPosition || position >= endPosition) continue;
            // Flag 2 is added to every in-range holder, whether or not a preference is given.
            holder.addFlags(2);

            // A null preference adds flag 1024; once a holder carries that flag, later calls stop
            // attaching payloads, so mixed null and non-null changes end in the flagged state.
            if (changedPreference == null) {
                holder.addFlags(1024);
            } else if ((holder.flags & 1024) == 0) {
                if (holder.payloads == null) {
                    // The payload list is created lazily and paired with an unmodifiable view over
                    // the same list, which reflects later additions.
                    holder.payloads = new ArrayList<>();
                    holder.unmodifiedPayloads = Collections.unmodifiableList(holder.payloads);
                }
                holder.payloads.add(changedPreference);
            }
            ((RecyclerLayoutParams) child.getLayoutParams()).insetsDirty = true;
        }

        // Next, handle views in the cache
        ViewRecycler recycler = recyclerView.mRecycler;
        ArrayList<RecyclerViewHolder> cachedViews = recycler.cachedViews;
        int cachedCount = cachedViews.size();
        // Iterates backwards so that, if recycleCachedViewAt removes entry n, the lower indices
        // still to be visited stay valid.
        for (int n = cachedCount - 1; n >= 0; --n) {
            RecyclerViewHolder holder = (RecyclerViewHolder) cachedViews.get(n);
            if (holder == null) continue;
            int position = holder.position;
            if (position < startPosition || position >= endPosition) continue;
            holder.addFlags(2);
            recycler.recycleCachedViewAt(n);
        }

        recyclerView.鼲 = true;
    }

    /**
     * Offsets holder positions after an item moved
     * @param fromPos previous position
     * @param toPos target position
     */
    public final void onItemMoved(int fromPos, int toPos) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.mChildHelper.getChildCount();
        int start = fromPos;
        int end = toPos;
        int dir = 1;
        // Normalizes to an inclusive range end..start and a shift dir for the other holders.
        // Example: moving 2 to 5 gives end 2, start 5, dir -1, so the holder at 2 moves by +3 to 5
        // and those at 3..5 shift to 2..4; moving 5 to 2 gives dir +1 and the reverse.
        if (fromPos < toPos) {
            start = toPos;
            end = fromPos;
            dir = -1;
        }
        for (int n = 0; n < childCount; ++n) {
            View child = recyclerView.mChildHelper.getChildAt(n);
            RecyclerViewHolder holder = RecyclerView.轤(child);
            if (holder != null) {
                int position = holder.position;
                if (position >= end && position <= start) {
                    if (RecyclerView.爢) holder.toString();
                    if (holder.position == fromPos) {
                        holder.offsetPosition(toPos - fromPos, false);
                    } else {
                        holder.offsetPosition(dir, false);
                    }
                    // structureChanged is set only for attached holders; the cached pass below
                    // shifts positions without touching it.
                    recyclerView.mState.structureChanged = true;
                }
            }
        }
        ViewRecycler recycler = recyclerView.mRecycler;
        ArrayList<RecyclerViewHolder> cache = recycler.cachedViews;
        int start2 = fromPos;
        int end2 = toPos;
        int dir2 = 1;
        if (fromPos < toPos) {
            start2 = toPos;
            end2 = fromPos;
            dir2 = -1;
        }
        int cacheCount = cache.size();
        // Cached holders are shifted by the same rules so their positions stay consistent with the
        // attached ones if they are reused.
        for (int n = 0; n < cacheCount; ++n) {
            RecyclerViewHolder holder = (RecyclerViewHolder) cache.get(n);
            if (holder != null) {
                int position = holder.position;
                if (position >= end2 && position <= start2) {
                    if (position == fromPos) {
                        holder.offsetPosition(toPos - fromPos, false);
                    } else {
                        holder.offsetPosition(dir2, false);
                    }
                    if (RecyclerView.爢) holder.toString();
                }
            }
        }
        // Layout is requested only after both passes so the new positions are applied together.
        recyclerView.requestLayout();
        recyclerView.灡 = true;
    }

    /**
     * Adds delta to every non-ignored attached holder and every cached holder at or after
     * startPosition; e.g. start 4 with delta 2 moves 4 to 6 and 7 to 9 while 3 stays, and a
     * negative delta shifts them back. Cached holders have no shouldIgnore check.
     */
    public final void shiftPositionsFrom(int startPosition, int delta) {
        RecyclerView recyclerView = (RecyclerView) target;
        int childCount = recyclerView.mChildHelper.getChildCount();
        for (int n = 0; n < childCount; ++n) {
            View child = recyclerView.mChildHelper.getChildAt(n);
            RecyclerViewHolder holder = RecyclerView.轤(child);
            if (holder != null && !holder.shouldIgnore() && holder.position >= startPosition) {
                if (RecyclerView.爢) holder.toString();
                holder.offsetPosition(delta, false);
                recyclerView.mState.structureChanged = true;
            }
        }
        // The cache size is read once before the loop, so the loop relies on the list not changing
        // size while offsets are applied.
        int cacheCount = recyclerView.mRecycler.cachedViews.size();
        ArrayList<RecyclerViewHolder> cache = recyclerView.mRecycler.cachedViews;
        for (int n = 0; n < cacheCount; ++n) {
            RecyclerViewHolder holder = cache.get(n);
            if (holder != null && holder.position >= startPosition) {
                if (RecyclerView.爢) holder.toString();
                holder.offsetPosition(delta, false);
            }
        }
        recyclerView.requestLayout();
        recyclerView.灡 = true;
    }

    /**
     * Builds a per-event snapshot from the incoming pointers, using the target LongMap as memory
     * of each pointer's last down state keyed by id. A new id takes its previous time and position
     * from the current event with previous-down false; a known id takes them from the stored
     * snapshot, whose screen position is converted to local coordinates through wn.
     */
    public final PointerTracker createSnapshot(TouchState pointerEvent, WindowHost wn) {
        LongMap map = (LongMap) target;
        // The result map is sized to the pointer count and holds one entry per id; if an id
        // repeats, the later pointer overwrites the earlier entry.
        LongMap newMap = new LongMap(pointerEvent.pointers.size());
        ArrayList<PointerInfo> pointers = pointerEvent.pointers;
        int cacheCount = pointers.size();
        for (int n = 0; n < cacheCount; ++n) {
            PointerInfo m = pointers.get(n);
            long id = m.id;
            PointerSnapshot oldData = (PointerSnapshot) map.get(id);
            long exact;
            boolean focus;
            long exact2;
            if (oldData == null) {
                exact = m.uptime;
                exact2 = m.position;
                focus = false;
            } else {
                exact = oldData.uptime;
                focus = oldData.down;
                exact2 = wn.screenToLocal(oldData.positionOnScreen);
            }
            newMap.put(m.id, new aql(m.id, m.uptime, m.position,
                    m.down, m.pressure, exact, exact2, focus, false, m.type,
                    m.historical, m.scrollDelta, m.originalPosition, m.gestureOffset, m.gestureScale));
            // Only pointers still down are remembered; one that went up is dropped, so its next
            // appearance is treated as new.
            if (m.down) {
                PointerSnapshot pointerData = new PointerSnapshot(
                        m.uptime, m.positionOnScreen, m.down);
                map.put(id, pointerData);
            } else {
                map.remove(id);
            }
        }
        return new PointerTracker(newMap, pointerEvent);
    }

    public final RecyclerViewHolder findVisibleHolder(int position) {
        // Returns the attached holder at the given position, or null if it is hidden
        RecyclerView recyclerView = ((RecyclerView) target);
        int childCount = recyclerView.mChildHelper.getChildCount();
        RecyclerViewHolder holder = null;
        // Scans attached children for a non-removed holder at position; a non-hidden match ends
        // the search, while a hidden match is kept but scanning continues in case a visible one
        // follows.
        for (int n = 0; n < childCount; ++n) {
            RecyclerViewHolder child = RecyclerView.轤(recyclerView.mChildHelper.getChildAt(n));
            if (child != null && !child.isRemoved() && child.position == position) {
                if (!recyclerView.mChildHelper.hiddenViews.contains(child.itemView)) {
                    holder = child;
                    break;
                } else {
                    holder = child;
                }
            }
        }
        if (holder == null) {
            return null;
        }
        // If the only match found is hidden, null is returned rather than that holder.
        if (recyclerView.mChildHelper.hiddenViews.contains(holder.itemView)) {
            boolean debug = RecyclerView.鷚;
            return null;
        }
        return holder;
    }

    @Override
    public final ListElement get(int index) {
        // target must be an ElementEntry array; an index outside it throws
        // ArrayIndexOutOfBoundsException.
        return ((ElementEntry[]) this.target)[index];
    }

    @Override
    public final void setProgress(float f) {
        ((Completion) target).progressListener.setProgress(f);
    }

    @Override
    public final Object get() {
        // Each call wraps the holder's current value in a new ResultProvider.
        ResultValue2 value = (ResultValue2) ((ObjectHolder2) this.target).value;
        return new ResultProvider(value);
    }

    /**
     * Files a record in a two-level map: the target LinkedHashMap keeps groups in first-insertion
     * order, and each group's TreeMap orders records by key. A record with an existing group and
     * key replaces the earlier one.
     */
    public final void storeKeyed(KeyedRecord record) {
        byte groupId = record.group;
        byte keyId = record.key;
        LinkedHashMap groups = (LinkedHashMap) this.target;
        // Byte ids are widened to Integer, so negative bytes stay negative keys and sort before
        // positive ones in the TreeMap.
        Object entry = groups.get(Integer.valueOf((int) groupId));
        if (entry == null) {
            entry = new TreeMap();
            groups.put(Integer.valueOf((int) groupId), ((TreeMap) entry));
        }
        TreeMap keyed = (TreeMap) entry;
        if (keyed.containsKey(Integer.valueOf((int) keyId))) {
            Objects.toString(keyed.get(Integer.valueOf((int) keyId)));
            record.toString();
        }
        keyed.put(Integer.valueOf((int) keyId), record);
    }

    @Override
    public final void updateStats(long time) {
        // Moves the chart selection to time, hides all six size labels (visibility 8, GONE), then
        // re-shows each whose value at the nearest recorded entry is non-negative. Button
        // visibility is refreshed at the end on every path, including an empty chart.
        SizeHistoryFragment fragment = (SizeHistoryFragment) target;
        LazyViewProvider externalDataLabel = fragment.externalDataLabel;
        LazyViewProvider externalCacheLabel = fragment.externalCacheLabel;
        LazyViewProvider appLabel = fragment.appLabel;
        LazyViewProvider dataLabel = fragment.dataLabel;
        LazyViewProvider cacheLabel = fragment.cacheLabel;
        LazyViewProvider totalLabel = fragment.totalLabel;
        SettingsHelper settings = SizeHistoryFragment.FACTORY;
        fragment.getChartController().selection.setTime(time, true);
        Context context = fragment.requireHostContext();
        // With an empty chart the labels keep whatever state they already had.
        if (fragment.getChartView().isEmpty) {
            // ignore
        } else {
            // VIEW_KEYS index 0 resolves the date label and indices 1 to 6 the six size labels, in
            // the order used below.
            AppOptionKey[] ids = SizeHistoryFragment.VIEW_KEYS;
            ((TextView) totalLabel.resolveView(fragment, ids[1])).setVisibility(8);
            ((TextView) cacheLabel.resolveView(fragment, ids[2])).setVisibility(8);
            ((TextView) dataLabel.resolveView(fragment, ids[3])).setVisibility(8);
            ((TextView) appLabel.resolveView(fragment, ids[4])).setVisibility(8);
            ((TextView) externalCacheLabel.resolveView(fragment, ids[5])).setVisibility(8);
            ((TextView) externalDataLabel.resolveView(fragment, ids[6])).setVisibility(8);
            TimeIndex timeIndex = fragment.timeIndex;
            if (timeIndex != null) {
                // A result of 0 is treated as no entry, which leaves the size labels hidden and
                // the date unchanged.
                long nearestTime = timeIndex.findNearest(time);
                if (nearestTime != 0) {
                    Metrics level = fragment.getChartView().getEntryAt(nearestTime);
                    long entryTime = level.time;
                    TextView dateView = (TextView) fragment.dateLabel.resolveView(fragment, ids[0]);
                    String relative = AppUtils4.wrapBidiIsolate(AppUtils2.getRelativeTimeString(context, entryTime));
                    String absolute = AppUtils4.wrapBidiIsolate(DateUtils.formatDateTime(context, entryTime, 524289));
                    // The date reads as the relative time, a comma, then the absolute time, each
                    // wrapped as a bidi-isolated run.
                    dateView.setText(new StringBuilder(relative).append(", ").append(absolute).toString());
                    ChartView chartView = fragment.getChartView();
                    // Values show when the chart is unrestricted, unlocked, or the entry is under
                    // 24 hours old (86400000 ms); for a restricted, locked chart with an older
                    // entry the date updates but every size label stays hidden.
                    if (!chartView.restricted || chartView.unlocked || entryTime >= System.currentTimeMillis() - 86400000L) {
                        TextView tv = (TextView) totalLabel.resolveView(fragment, ids[1]);
                        // A negative size leaves its label hidden; a non-negative one sets text,
                        // color and visibility 0 (VISIBLE).
                        if (level.totalSize >= 0L) {
                            tv.setText(SizeHistoryFragment.formatSizeHtml(context, 2131886942, level.totalSize));
                            tv.setTextColor(level.totalColor);
                            tv.setVisibility(0);
                        }
                        TextView tv1 = (TextView) cacheLabel.resolveView(fragment, ids[2]);
                        if (level.cacheSize >= 0L) {
                            tv1.setText(SizeHistoryFragment.formatSizeHtml(context, 2131886452, level.cacheSize));
                            tv1.setTextColor(level.cacheColor);
                            tv1.setVisibility(0);
                        }
                        TextView tv2 = (TextView) dataLabel.resolveView(fragment, ids[3]);
                        if (level.dataSize >= 0L) {
                            tv2.setText(SizeHistoryFragment.formatSizeHtml(context, 2131886952, level.dataSize));
                            tv2.setTextColor(level.dataColor);
                            tv2.setVisibility(0);
                        }
                        TextView tv3 = (TextView) appLabel.resolveView(fragment, ids[4]);
                        if (level.appSize >= 0L) {
                            tv3.setText(SizeHistoryFragment.formatSizeHtml(context, 2131886333, level.appSize));
                            tv3.setTextColor(level.appColor);
                            tv3.setVisibility(0);
                        }
                        TextView tv4 = (TextView) externalCacheLabel.resolveView(fragment, ids[5]);
                        if (level.externalCacheSize >= 0L) {
                            tv4.setText(SizeHistoryFragment.formatSizeHtml(context, 2131886400, level.externalCacheSize));
                            tv4.setTextColor(level.externalCacheColor);
                            tv4.setVisibility(0);
                        }
                        TextView tv5 = (TextView) externalDataLabel.resolveView(fragment, ids[6]);
                        if (level.externalDataSize >= 0L) {
                            tv5.setText(SizeHistoryFragment.formatSizeHtml(context, 2131886369, level.externalDataSize));
                            tv5.setTextColor(level.externalDataColor);
                            tv5.setVisibility(0);
                        }
                    }
                }
            }
        }
        fragment.updateButtonVisibility();
    }

    /**
     * Forwards a preference change to the adapter helper by op type: 1 adds, 2 removes, 4 updates
     * and 8 moves, with count passed as the second argument in each case; any other type does
     * nothing.
     */
    public final void dispatchUpdate(PreferenceOperation op) {
        RecyclerView recyclerView = (RecyclerView) target;
        int type = op.type;
        switch (type) {
            case 1: {
                recyclerView.mAdapterHelper.onItemsAdded(op.start, op.count);
                break;
            }
            case 2: {
                recyclerView.mAdapterHelper.onItemsRemoved(op.start, op.count);
                break;
            }
            case 4: {
                recyclerView.mAdapterHelper.onItemsUpdated(op.start, op.count);
                break;
            }
            case 8: {
                recyclerView.mAdapterHelper.onItemsMoved(op.start, op.count);
                break;
            }
        }
    }

    @Override
    public final void onPurchasesUpdated(ResponseDetails result, ArrayList purchases) {
        // Purchases are processed only when the list is non-null and the result is OK; every other
        // case returns silently. target must be an ActivityLifecycleListener whose own target is
        // an ObjectHolder2 holding a RandomHolder.
        if (purchases != null) {
            if (EventFilter.isOk(result)) {
                AppsDbProvider.processPurchases((RandomHolder) ((ObjectHolder2) ((ActivityLifecycleListener) this.target).target).value, purchases);
                return;
            }
        }
    }

    /**
     * A FixedSizeSpec passes through unchanged; any other spec is wrapped with the negated offset
     * from the target, e.g. an offset of 16 yields an OffsetSizeSpec of -16 around spec.
     */
    public final SizeSpec wrapIfNeeded(SizeSpec spec) {
        if (spec instanceof FixedSizeSpec) {
            return spec;
        }
        return new OffsetSizeSpec(-((OffsetSource) this.target).getOffset(), spec);
    }

    @Override
    public final boolean onDismissView(View view) {
        // When the behavior allows dismissal, slides the view one full width sideways and makes it
        // fully transparent, notifies the listener if one is set, and returns true; otherwise
        // nothing changes and false is returned.
        SwipeDismissBehavior behavior = ((SwipeDismissBehavior) this.target);
        boolean dismissible = behavior.籛(view);
        if (dismissible) {
            boolean rtl = view.getLayoutDirection() == 1;
            byte swipeDirection = behavior.欞;
            // Layout direction 1 is right-to-left. The shift is leftwards (-width) for direction 0
            // in RTL or direction 1 in LTR, and rightwards in every other case; with width 300,
            // direction 0 and LTR, the view moves +300.
            int i = (swipeDirection != 0 || !rtl) ? (swipeDirection != 1 || rtl) ? view.getWidth() : -view.getWidth() : -view.getWidth();
            WeakHashMap viewMap = dsk.鰤;
            view.offsetLeftAndRight(i);
            view.setAlpha(0.0f);
            ObjectHolder2 listener = behavior.蠨;
            if (listener != null) {
                listener.onViewDismissed(view);
            }
            return true;
        }
        return false;
    }

    public final Object getServiceOrNull(Class name) {
        // Only a request for ComponentService returns the target; any other class yields null.
        if (name.equals(ComponentService.class)) {
            return name.cast((ComponentServiceImpl) this.target);
        }
        return null;
    }

    public final void setBounds(cqo rect) {
        ((Region) this.target).set(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public final WindowInsetsData applyInsets(View view, WindowInsetsData windowInsets) {
        // Stores the insets on the bar only when it fits system windows, otherwise null, and
        // re-lays out only when that stored value changes; the insets are returned unchanged to
        // the caller either way.
        AppBarLayout barLayout = (AppBarLayout) target;
        WindowInsetsData windowInsets1 = barLayout.getFitsSystemWindows() ? windowInsets : null;
        if (!Objects.equals(barLayout.鸇, windowInsets1)) {
            barLayout.鸇 = windowInsets1;
            // setWillNotDraw becomes true whenever the other checked field is null or the top
            // inset is zero or less.
            barLayout.setWillNotDraw(barLayout.ఈ == null || barLayout.getTopInset() <= 0 ? true : false);
            barLayout.requestLayout();
        }
        return windowInsets;
    }

    @Override
    public final boolean onMenuItemClick(ActionMenu menu, MenuItem menuItem) {
        // Always returns false.
        return false;
    }

    @Override
    public final void onScrollStateChanged(boolean isScrolling, boolean isRefreshing) {
        AppCacheWnd wnd = (AppCacheWnd) this.target;
        // A delayed message is posted while scrolling or while any entry has no size yet
        boolean display = false;
        // display ends true when scrolling, or when any non-null cache entry still has a negative
        // size; only when neither holds is onSizesComputed called and the delayed message skipped.
        label_7:
        {
            if (!isScrolling) {
                Iterator iterator = ((ConcurrentHashMap) wnd.cacheManager.entries).values().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    AppCacheEntry cacheEntry = (AppCacheEntry) iterator.next();
                    if (cacheEntry != null && cacheEntry.cacheSize < 0) {
                        display = true;
                        break;
                    }
                }
                if (!display) {
                    wnd.onSizesComputed();
                    break label_7;
                }
            }
            display = true;
        }
        if (display) {
            // The message is posted with a 300 ms delay on the window's handler.
            wnd.handler.sendEmptyMessageDelayed(0x68, 300L);
        }
        // The name list is rebuilt on every call, whatever the message decision, with the filter
        // flag inverted from the preference and the cache-sort preference passed through.
        boolean hered = !PrefsWnd.isFilterEnabled();
        boolean srtcache = PrefsWnd.isSortByCache();
        wnd.names = wnd.cacheManager.buildNameList(hered, true, wnd.sortOrder, wnd.filter, srtcache);
        // A fresh adapter replaces the previous one on every call; when interleaved mode is on,
        // the list gets an InterleavedAdapter wrapping it.
        AppCacheAdapter cacheAdapter = new AppCacheAdapter(wnd);
        wnd.adapter = cacheAdapter;
        if (wnd.interleaved) {
            wnd.adapter = new InterleavedAdapter(wnd, cacheAdapter);
        }
        // Pending items are added to the adapter returned by getCacheAdapter, if any, and are
        // cleared either way so they are applied at most once.
        if (wnd.pendingItems != null) {
            AppCacheAdapter mainAdapter = wnd.getCacheAdapter();
            if (mainAdapter != null) {
                mainAdapter.items.addAll(wnd.pendingItems);
                mainAdapter.window.listView.invalidateViews();
            }
            wnd.clearPendingItems();
        }
        wnd.listView.setAdapter(wnd.adapter);
        wnd.refreshList(null);
        String[] strArr = wnd.names;
        // A null name list shows a count of 0.
        int size = (strArr != null) ? strArr.length : 0;
        wnd.countView.setText(String.format(Locale.getDefault(),
                "%d",
                Integer.valueOf(size)));
        long total = DeviceUtils.getTotalStorageSpace();
        long free = DeviceUtils.getFreeStorageSpace();
        wnd.storageBar.setSpace(total, free);
    }

    public void onCustomAction(int i, NodeInfoCompat accessibilityNodeInfoCompat, String str, Bundle bundle) {
    }

    public NodeInfoCompat getStickyHeader(int rowPosition) {
        return null;
    }

    public NodeInfoCompat getFooter(int rowPosition) {
        return null;
    }

    /**
     * Cancels every pending callback on the popup's handler, finds the hovered menu among the
     * shown menus, and schedules a HoverRunnable 200 ms later with the entry after it, or null if
     * it is the last. A menu that is not shown returns after the cancellation.
     */
    @Override
    public final void onEnter(ActionMenu menu, MenuEntry item) {
        CascadingMenu popup = (CascadingMenu) this.target;
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList<ShownMenuInfo> list = popup.shownMenus;
        int size = list.size();
        int i=0;
        while (i < size) {
            if (menu == list.get(i).menu) {
                break;
            }
            i++;
        }
        if (i >= size) {
            i=-1;
        }
        if (i == -1) {
            return;
        }
        i=(i+1);
        ShownMenuInfo next = i < list.size() ? list.get(i) : null;
        // The menu object is the message token, so onExit can cancel only this menu's pending
        // hover.
        popup.handler.postAtTime(new HoverRunnable(this, next, item, menu, (byte) 0), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public final void onExit(ActionMenu menu, MenuEntry item) {
        CascadingMenu popup = ((CascadingMenu) this.target);
        popup.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onStop() {
        SizeHistoryFragment fragment = (SizeHistoryFragment) target;
        SettingsHelper settings = SizeHistoryFragment.FACTORY;
        fragment.updateButtonVisibility();
    }

    @Override
    public final void dispatchMenuChanged(ActionMenu menu) {
        // Lets every registered menu listener prepare the menu unless the presenter exists and its
        // check returns true, then forwards the change to the toolbar's ProviderAdapter when one
        // is set.
        Toolbar toolbar = (Toolbar) this.target;
        androidx.appcompat.widget.iau presenter = toolbar.త.鶬;
        if (presenter == null || !presenter.ఆ()) {
            for (MenuListener listener : (CopyOnWriteArrayList<MenuListener>) toolbar.鬟.providers) {
                listener.onPrepareMenu(menu);
            }
        }
        ProviderAdapter providerAdapter = toolbar.躟;
        if (providerAdapter != null) {
            providerAdapter.dispatchMenuChanged(menu);
        }
    }

    public boolean onTransact(int i, int i0, Bundle bundle) {
        return false;
    }

    /**
     * Writes a nested message as a length-delimited field: the tag with wire type 2, the
     * serialized size as a varint, then the body through this wrapper. The size must come from the
     * same schema that writes the body, or the length prefix will not match the bytes written.
     */
    public final void writeFieldValue(int fieldNumber, Object obj, ProtoSchema protobufReader) {
        ProtoMessage protobufMessage = (ProtoMessage) obj;
        CodedOutput writer = (CodedOutput) target;
        writer.writeTag(fieldNumber, 2);
        writer.writeUInt32NoTag(protobufMessage.getSerializedSize(protobufReader));
        protobufReader.writeTo(protobufMessage, this);
    }

    /**
     * Serializes value into a string using the target JsonConfig's indent, HTML-safety, null and
     * leniency settings. An IOException is swallowed, so the result is whatever text was written
     * before the failure.
     */
    public final String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config = (JsonConfig) target;
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer, config.indent, config.htmlSafe, config.serializeNulls, config.lenient);
            jsonWriter.writeValue(value);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException e) {}
        return writer.toString();
    }

    /**
     * Registers callback through reflection: builds a Consumer proxy from the target class loader,
     * passes it with the activity to the extension's addWindowLayoutInfoListener, and returns a
     * subscription holding the matching remove method, the extension and the same proxy. Any
     * failure, including reflection errors, is rethrown unchecked.
     */
    public final ListenerSubscription registerLayoutListener(Object extension, ValueClass valueClass, Activity activity, ValueCallback callback) {
        try {
            Object[] args = new Object[2];
            args[0] = activity;
            ConsumerInvocationHandler handler = new ConsumerInvocationHandler(valueClass, callback);
            Class[] addParams = new Class[2];
            addParams[0] = Activity.class;
            Class[] proxyInterfaces = new Class[1];
            ClassLoader loader = (ClassLoader) target;
            // Consumer is loaded through the target loader so the proxy interface and the method
            // parameter types are resolved from the same loader.
            proxyInterfaces[0] = loader.loadClass("java.util.function.Consumer");
            Object consumer = Proxy.newProxyInstance(loader, proxyInterfaces, handler);
            Class extensionClass = extension.getClass();
            addParams[1] = loader.loadClass("java.util.function.Consumer");
            args[1] = consumer;
            extensionClass.getMethod("addWindowLayoutInfoListener", addParams).invoke(extension, args);
            Method removeMethod = extension.getClass()
                    .getMethod("removeWindowLayoutInfoListener", loader.loadClass("java.util.function.Consumer"));
            return new ListenerSubscription(removeMethod, extension, consumer);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
