/*
 * Wraps a delegate list adapter and inserts ad slots into it. Slot 0 comes first, then one slot
 * after every 20 delegate rows, so adapter positions 0, 21, 42 and so on are ads. The
 * position-based queries first check isFilterActive; when it is true they pass the delegate
 * through unchanged, and otherwise they map positions with toDataIndex and toAdapterIndex. getView
 * asks for ads through loaders kept in viewCache, and results arrive through Populate, are stored
 * in presenterCache and are drawn by bindView. release tears both caches down and makes the count
 * zero.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class InterleavedAdapter extends BaseAdapter implements Filterable, ViewPopulator {

    /**
     * Number of delegate rows between two ad slots; the slot period used in the index maths is
     * this plus one, 21.
     */
    public final byte interleaveInterval;
    public final boolean filterAware;
    /**
     * Only ad slots numbered below this, 0 to 2, get a loader when drawn; later slots stay empty
     * unless Populate supplies a result.
     */
    public final byte leadingAdsCount;
    public final BaseAdapter delegate;
    /**
     * Sentinel state shared by all instances; bindView hides and empties the row whenever it is
     * given this object.
     */
    public static final EmptyNativeAd placeholderState = new EmptyNativeAd();
    /**
     * Static, so each new adapter replaces the value that every instance sees; Populate uses it in
     * place of a null state.
     */
    public static DefaultState defaultState;
    public final LayoutInflater inflater;
    /**
     * Maps an ad slot number to its AdResult; Populate fills it and getView reads it.
     */
    public final IntSparseArray presenterCache;
    /**
     * Maps an ad slot number to its ItemState. The state is created on the first bind of that slot
     * and then reused, so later results for the same slot keep the first flags.
     */
    public final IntSparseArray stateCache;
    /**
     * Maps an ad slot number to the loader still waiting for that slot; the entry is released and
     * set to null once a result is stored.
     */
    public final IntSparseArray viewCache;
    public final Context context;
    /**
     * Set only by getFilter; its allowed-app setting decides whether ad slots are shown at all.
     */
    public AppFilter activeFilter;
    public final boolean collapseCheckbox;
    /**
     * Set by release; from then on getCount reports 0.
     */
    public boolean destroyed;

    public InterleavedAdapter(Context context, BaseAdapter baseAdapter) {
        leadingAdsCount = 3;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        inflater = layoutInflater;
        filterAware = true;
        interleaveInterval = 20;
        defaultState = new DefaultState();
        delegate = baseAdapter;
        presenterCache = new IntSparseArray(0);
        stateCache = new IntSparseArray(0);
        viewCache = new IntSparseArray(0);
        delegate.registerDataSetObserver(new DelegateObserver(this, (byte) 0));
        this.context = context;
        collapseCheckbox = true;
    }

    @Override
    public final void Populate(int index, View view, AdResult state) {
        // A null result falls back to the shared default state, or to the placeholder when there
        // is none, so the slot is still stored as handled.
        if (state == null) {
            if (defaultState == null) {
                state = placeholderState;
            } else {
                state = defaultState;
            }
        }
        presenterCache.put(index, state);
        if (view != null) {
            bindView(index, view, state);
        }
        // The slot's loader is not needed once a state is stored, so it is released and its entry
        // is set to null rather than removed.
        IntSparseArray adNativeLoader = viewCache;
        PopulatingAdLoader loader = (PopulatingAdLoader) SparseArrays.get(adNativeLoader, index);
        if (loader != null) {
            loader.release();
            adNativeLoader.put(index, null);
        }
    }

    @Override
    public final boolean areAllItemsEnabled() {
        // Ad rows report false from isEnabled, so not all items are enabled.
        return false;
    }

    @Override
    public final int getCount() {
        if (destroyed) {
            return 0;
        }
        int count = delegate.getCount();

        // Adds count / 20 + 1 ad slots: 45 rows give 45 + 2 + 1 = 48 positions, with ads at 0, 21
        // and 42. An active filter, or a count of zero or below, returns the delegate count
        // unchanged.
        return (isFilterActive() || count == 0 || count < 0) ? count : (count + (count / interleaveInterval) + 1);
    }

    @Override
    public final Filter getFilter() {
        // Only an AppFilter from the delegate is kept; anything else clears activeFilter and
        // returns null, which puts the ad slots back.
        BaseAdapter adapter = delegate;
        if (adapter instanceof Filterable) {
            Filter filter = ((Filterable) adapter).getFilter();
            if (filter instanceof AppFilter) {
                activeFilter = (AppFilter) filter;
                return filter;
            }
        }
        activeFilter = null;
        return null;
    }

    @Override
    public final Object getItem(int index) {
        if (isFilterActive()) {
            return delegate.getItem(index);
        }
        // Ad slots have no item; every other position is shifted to the delegate's index.
        return (toDataIndex(index) >= 0) ? null : delegate.getItem(toAdapterIndex(index));
    }

    @Override
    public final long getItemId(int index) {
        if (isFilterActive()) {
            return delegate.getItemId(index);
        }
        return (toDataIndex(index) >= 0) ? 0 : delegate.getItemId(toAdapterIndex(index));
    }

    @Override
    public final int getItemViewType(int index) {
        if (isFilterActive()) {
            return delegate.getItemViewType(index);
        }
        int index2 = toDataIndex(index);
        // Ad slots take the type number one past the delegate's last type (type 2 when the
        // delegate has two types), which matches getViewTypeCount.
        return index2 >= 0 ? delegate.getViewTypeCount() : delegate.getItemViewType(toAdapterIndex(index));
    }

    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        if (isFilterActive()) {
            return delegate.getView(index, view, parent);
        }
        int dataIndex = toDataIndex(index);
        if (dataIndex >= 0) {
            if (view != null) {
                // A recycled view may still be tied to another slot's loader, so its weak
                // reference and the tag's link are cleared and that loader stops drawing into this
                // view.
                Object tag = view.getTag();

                if (tag != null) {
                    if (tag instanceof ViewTag) {
                        ViewTag viewTag = (ViewTag) tag;
                        PopulatingAdLoader pop = viewTag.loader;
                        if (pop != null) {
                            Reference ref = pop.viewRef;
                            if (ref != null) {
                                ref.clear();
                                pop.viewRef = null;
                            }
                        }
                        viewTag.loader = null;
                    }
                }
            }
            boolean inflated = view == null;
            ItemHolder holder = null;
            // A new view gets an ItemHolder stored in a ViewTag; a recycled view gives back its
            // holder from the tag, which is either a ViewTag or the holder itself.
            if (view == null) {
                view = inflater.inflate(2131492907, parent, false);
                ViewGroup root = (ViewGroup) view;
                holder = new ItemHolder(root);
                if (view != null) {
                    ViewTag createdTag = (ViewTag) view.getTag();
                    if (createdTag == null) {
                        ViewTag tag = new ViewTag();
                        tag.holder = holder;
                        view.setTag(tag);
                    } else {
                        createdTag.holder = holder;
                    }
                }
            } else {
                Object temp = view.getTag();
                ItemHolder createdView = null;
                if (temp instanceof ViewTag) {
                    createdView = (ItemHolder) ((ViewTag) temp).holder;
                } else {
                    createdView = (ItemHolder) temp;
                }
                holder = createdView;

            }
            AdResult adResult = (AdResult) SparseArrays.get(presenterCache, dataIndex);
            IntSparseArray placeholderCache = viewCache;
            // No result yet: the first leadingAdsCount slots start or reuse a loader, and the rest
            // are shown empty.
            if (adResult == null) {
                if (dataIndex < leadingAdsCount) {
                    // Only a recycled view needs its old content hidden and removed; a freshly
                    // inflated one is already empty.
                    if (!inflated) {
                        if (holder != null) {
                            ViewGroup newItem = ((ViewGroup) holder.container);
                            if (newItem != null) {
                                newItem.setVisibility(8);
                                holder.container = null;
                            }
                        }
                        if ((view instanceof ViewGroup)) {
                            ((ViewGroup) view).removeAllViews();
                        }
                    }
                    PopulatingAdLoader adLoader = (PopulatingAdLoader) SparseArrays.get(placeholderCache, dataIndex);
                    // The loader is created once per slot and cached, then pointed at the current
                    // view through a weak reference, which is replaced only when it refers to a
                    // different view.
                    PopulatingAdLoader outNative = (adLoader == null) ? new AdUnitProvider(context, dataIndex, this, (byte) 1) : adLoader;
                    if (adLoader == null) {
                        placeholderCache.put(dataIndex, outNative);
                    }
                    Reference ref = outNative.viewRef;
                    if ((ref == null) || ref.get() != view) {
                        outNative.viewRef = new WeakReference(view);
                    }
                } else {
                    if (holder != null) {
                        ViewGroup newItem = ((ViewGroup) holder.container);
                        if (newItem != null) {
                            newItem.setVisibility(8);
                            holder.container = null;
                        }
                    }
                    if ((view instanceof ViewGroup)) {
                        ((ViewGroup) view).removeAllViews();
                    }
                }
            } else {
                // With a result present, any pending loader for the slot is released before
                // binding.
                PopulatingAdLoader adLoader = (PopulatingAdLoader) SparseArrays.get(placeholderCache, dataIndex);
                PopulatingAdLoader nativeAd = (adLoader == null) ? null : adLoader;
                if (nativeAd != null) {
                    nativeAd.release();
                    placeholderCache.put(dataIndex, null);
                }
                // The ad slot number, not the adapter position, is passed as the position, so
                // stateCache is keyed by slot.
                bindView(dataIndex, view, adResult);
            }
            // The tag is created if missing and linked to the slot's current loader, so the next
            // recycle of this view can detach that loader in the step above.
            if (view != null) {
                ViewTag viewTag2 = (ViewTag) view.getTag();
                if (viewTag2 == null) {
                    viewTag2 = new ViewTag();
                    viewTag2.holder = null;
                    view.setTag(viewTag2);
                }
                PopulatingAdLoader adNativeLoader = (PopulatingAdLoader) SparseArrays.get(placeholderCache, dataIndex);
                if (adNativeLoader != null) {
                    viewTag2.loader = adNativeLoader;
                }
            }
            return view;
        }
        // Positions that are not ad slots go to the delegate at the shifted index.
        return delegate.getView(toAdapterIndex(index), view, parent);
    }

    @Override
    public final int getViewTypeCount() {
        // One extra type for ad rows on top of the delegate's types.
        return delegate.getViewTypeCount() + 1;
    }

    @Override
    public final boolean isEnabled(int position) {
        if (isFilterActive()) {
            return delegate.isEnabled(position);
        }
        return (toDataIndex(position) >= 0) ? false : delegate.isEnabled(toAdapterIndex(position));
    }

    /**
     * Draws an ad result into the row's holder; it does nothing when the view is null or carries
     * no holder.
     */
    public final void bindView(int position, View view, AdResult state) {
        Object viewTag;
        if (view == null) {
            viewTag = null;
        } else {
            viewTag = view.getTag();
            if (viewTag instanceof ViewTag) {
                viewTag = ((ViewTag) viewTag).holder;
            }
        }
        ItemHolder holder = (ItemHolder) viewTag;
        if (holder != null) {
            // A real result makes the row visible and rebuilds its content from scratch on every
            // bind.
            if ((state != placeholderState)) {
                view.setVisibility(0);
                state.setBusy(false);
                IntSparseArray stateCache = this.stateCache;
                ItemState itemState = (ItemState) SparseArrays.get(stateCache, position);
                if (itemState == null) {
                    ItemState newState = new ItemState();
                    newState.checkable = state.isCheckable();
                    newState.selectable = state.isSelectable();
                    newState.compact = state.isCompact();
                    newState.pending = false;
                    // A checkable result that is not checked is stored as not checkable, which
                    // picks the plain layout below unless the result is selectable.
                    if (state.isCheckable() && !state.isChecked()) {
                        newState.checkable = false;
                    }
                    itemState = newState;
                    stateCache.put(position, newState);
                }
                ViewGroup content = holder.content;
                content.removeAllViews();
                // Checkable or selectable picks the layout with a checkbox; the checkbox is then
                // hidden, and while collapseCheckbox is true it takes no space.
                boolean hasCheckbox = itemState.checkable || itemState.selectable;
                LayoutInflater inflater = this.inflater;
                inflater.inflate(2131492908, content, true);
                ViewGroup container = (ViewGroup) CompatUtils.findViewByIdOrNull(content, 2131296341);
                inflater.inflate(hasCheckbox ? 2131492906 : 2131492905, container, true);
                CheckBox checkBox = (CheckBox) CompatUtils.findViewByIdOrNull(container, 2131297681);
                if (checkBox != null) {
                    checkBox.setVisibility(collapseCheckbox ? View.GONE : View.INVISIBLE);
                }
                holder.bindContainer(container);
                // The icon is set to a 32 dp square, but only when the holder has a container
                // after bindContainer.
                int iconSize = DisplayPermissionUtils.dpToPxRounded(32);
                ViewGroup ig = (ViewGroup) holder.container;
                if (ig != null) {
                    ViewGroup.LayoutParams lp = ((ImageView) holder.icon).getLayoutParams();
                    if (lp != null) {
                        lp.width = iconSize;
                        lp.height = iconSize;
                        ((ImageView) holder.icon).requestLayout();
                    }
                }
                holder.bind(state, itemState);
            } else {
                // The placeholder hides and empties the row, the same way getView treats an
                // unloaded slot.
                ViewGroup ig = (ViewGroup) holder.container;
                if (ig != null) {
                    ig.setVisibility(8);
                    holder.container = null;
                }
                if ((view instanceof ViewGroup)) {
                    ((ViewGroup) view).removeAllViews();
                }
            }
        }
    }

    /**
     * Marks the adapter destroyed, destroys every stored result and releases every pending loader,
     * then clears both maps; getCount returns 0 afterwards.
     */
    public final void release() {
        destroyed = true;
        IntSparseArray adNativePresenter = presenterCache;
        int i = 0;
        for (int i2 = adNativePresenter.size(); i < i2; i++) {
            AdResult presenter = (AdResult) adNativePresenter.valueAt(i);
            if (presenter != null) {
                presenter.Destroy();
            }
        }
        adNativePresenter.clear();
        IntSparseArray adNativeLoader = viewCache;
        int i3 = 0;
        for (int i4 = adNativeLoader.size(); i3 < i4; i3++) {
            PopulatingAdLoader loader = (PopulatingAdLoader) adNativeLoader.valueAt(i3);
            if (loader != null) {
                loader.release();
            }
        }
        adNativeLoader.clear();
    }

    public final boolean isFilterActive() {
        AppFilter filter = activeFilter;
        // Pass-through is on when filterAware is false or when an AppFilter with a non-null
        // allowed-app setting is set; with the constructor's values only the second case can
        // apply.
        return (filterAware && (filter == null || filter.settings.allowedApps == null)) ? false : true;
    }

    public final int toAdapterIndex(int dataIndex) {
        // Turns an adapter position that is not an ad slot into a delegate position by subtracting
        // the ads before it: 1 gives 0, 20 gives 19, 22 gives 20. Negative input is returned
        // unchanged.
        return (dataIndex < 0) ? dataIndex : (dataIndex - (dataIndex / (interleaveInterval + 1))) - 1;
    }

    public final int toDataIndex(int adapterIndex) {
        // Returns the ad slot number for positions 0, 21, 42 and so on (0, 1, 2), and -1 for every
        // other position, negatives included.
        if (adapterIndex == 0) {
            return 0;
        }
        return (adapterIndex <= 0 || adapterIndex % (interleaveInterval + 1) != 0) ? -1 : adapterIndex / (interleaveInterval + 1);
    }

}
