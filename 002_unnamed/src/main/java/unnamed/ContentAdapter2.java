/*
 * Adapts a ClearCacheWnd's list of AppCacheEntry rows to a RecyclerView, with an optional single
 * header row at position 0 that shows a NativeAd. setItems replaces the rows, counts how many have
 * a zero cache size and sends range notifications. bindContentHolder then places each row inside
 * its group and wires its checkbox, whose changes flow back through onCheckedChanged into the
 * host's selectedPackages and updateSelectionUi. Populate installs the header the first time it
 * runs with recyclerHost set, and the header create/bind methods build and animate its view.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemLayout;

import java.util.ArrayList;

public final class ContentAdapter2 extends ContentAdapter implements CompoundButton.OnCheckedChangeListener, ItemPopulator {
    public final ClearCacheWnd host;
    /**
     * Holds AppCacheEntry rows, indexed directly by the position passed to bindContentHolder.
     */
    public final ArrayList items;
    public final LayoutInflater inflater;
    /**
     * Shared by all binds; bindContentHolder clears it before building each row's text, so its
     * content is only valid until the next bind.
     */
    public final StringBuilder textBuilder;
    public AdUnitProvider recyclerHost;
    /**
     * nonEmptyCount and unsetCount split items into rows with and without cache. Both are
     * recomputed by setItems and together equal items.size().
     */
    public int nonEmptyCount;
    public int unsetCount;
    /**
     * Last index of the non-empty group when both groups have rows, else -1. For example, 3
     * non-empty and 2 empty rows give 2.
     */
    public int firstContentIndex;
    public boolean headerEnabled;
    /**
     * Null means no header row; getHeaderCount turns this into 0 or 1.
     */
    public NativeAd header;

    public ContentAdapter2(final ClearCacheWnd clearCacheWnd, ClearCacheWnd listener) {
        super();
        this.host = clearCacheWnd;
        // The listener reaches mInterface only while the base adapter is not yet bound.
        if (!this.isBound) {
            this.mInterface = listener;
        }
        this.items = new ArrayList();
        this.inflater = clearCacheWnd.getLayoutInflater();
        this.textBuilder = new StringBuilder();
    }

    @Override
    public final void Populate(int i, View view, NativeAd item) {
        // Nothing happens until recyclerHost is set, and only the first such call installs a
        // header; later ads do not replace it.
        if (recyclerHost != null) {
            if (header == null) {
                // A null ad still yields a header through a DefaultItemState, so the header row
                // appears either way.
                if (item == null) {
                    item = new DefaultItemState();
                }
                header = item;
                if (getHeaderCount() > 0) {
                    int headerCount = getHeaderCount();
                    if (headerCount <= 0) {
                        String stringPlus = "HII: The given position 0 is not within the position bounds for header items [0 - " + (headerCount - 1) + "].";
                        new IndexOutOfBoundsException(stringPlus);
                    }
                    // getHeaderCount is now 1, so one row is reported inserted at position 0,
                    // ahead of all content rows.
                    notifier.notifyRangeInserted(0, 1);
                }
            }
            // item is non-null after the substitution above, or when a later call passes an ad.
            // Then, if the host's appList exists and sortedFlag is set, ظ(0) is called on it.
            if (item != null) {
                ClearCacheWnd wnd = host;
                final RecyclerView mRecycler = wnd.appList;
                if (mRecycler != null && wnd.sortedFlag) {
                    mRecycler.ظ(0);
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        String s;
        // The tag carries the row's package name, which bindContentHolder sets only for rows with
        // cache. An untagged box is ignored.
        if ((s = (String)compoundButton.getTag()) == null) {
            return;
        }
        final ClearCacheWnd host = this.host;
        if (b) {
            host.selectedPackages.add(s);
        }
        else {
            host.selectedPackages.remove(s);
        }
        host.updateSelectionUi();
    }

    @Override
    public final void recycleHolder(final ViewHolderBase holder) {
        // Only the header holder is animated, so clearing its itemView animation stops a slide-in
        // from carrying over when the view is reused.
        if (holder instanceof AdContentHolder) {
            final View itemView = ((AdContentHolder)holder).itemView;
            if (itemView != null) {
                itemView.clearAnimation();
            }
        }
    }

    @Override
    public final void onViewRecycled(final RecyclerViewHolder recyclerViewHolder) {
        this.recycleHolder((ViewHolderBase)recyclerViewHolder);
    }

    @Override
    public final ViewHolderBase createContentHolder(final ViewGroup viewGroup) {
        // Inflates a row without attaching it. The layout root is cast to ListItemLayout and its
        // children are looked up by id for the holder.
        final View inflate = this.inflater.inflate(2131492947, viewGroup, false);
        final AppItemHolder appItemHolder = new AppItemHolder(inflate);
        appItemHolder.listItem = (ListItemLayout)inflate;
        appItemHolder.card = (MaterialCardView)ViewCompatUtils.requireViewById(inflate, 2131297375);
        appItemHolder.titleView = (TextView)ViewCompatUtils.requireViewById(inflate, 2131297517);
        appItemHolder.sizeView = (TextView)ViewCompatUtils.requireViewById(inflate, 2131297316);
        ViewCompatUtils.postDelayedNotify(appItemHolder.checkBox = (CompoundButton)ViewCompatUtils.requireViewById(inflate, 2131297680), 24);
        return appItemHolder;
    }

    @Override
    public final void bindContentHolder(final ViewHolderBase viewHolderBase, int position) {
        final AppItemHolder appItemHolder = (AppItemHolder)viewHolderBase;
        final MaterialCardView card = appItemHolder.card;
        final ListItemLayout listItem = appItemHolder.listItem;
        final AppCacheEntry entry = (AppCacheEntry)this.items.get(position);
        if (entry == null) {
            return;
        }
        final String packageName = entry.packageName;
        final ClearCacheWnd host = this.host;
        // The cache size decides the group: zero puts the row in the empty group, anything else in
        // the non-empty group.
        final long cacheSize = host.cacheSizeQueue.getCacheSize(packageName);
        int count = this.nonEmptyCount;
        // entries without cache are positioned in their own group after the non-empty ones
        if (cacheSize == 0L) {
            // Example: with nonEmptyCount 3 and unsetCount 2, a zero-size row at position 4
            // becomes index 1 of 2, so listItem.鰤(1, 2) is called. A row with cache at position 1
            // gets 鰤(1, 3).
            position -= count;
            count = this.unsetCount;
        }
        listItem.鰤(position, count);
        final TextView sizeView = appItemHolder.sizeView;
        final CompoundButton checkBox = appItemHolder.checkBox;
        // The card keeps its holder under a tag and routes its clicks to this adapter.
        card.setTag(2131296427, appItemHolder);
        card.setOnClickListener(this);
        final String label = entry.label;
        // Packages that IgnoredAppsRegistry reports as ignored get a "⊗ " prefix before the label.
        final String title = IgnoredAppsRegistry.isIgnored(packageName) ? HashUtils.concatWithPrefix("\u2297 ", label) : label;
        appItemHolder.titleView.setText(title);
        final StringBuilder builder = this.textBuilder;
        // The size line is a resource string, a space and the size from AppUtils4.formatByteSize.
        // The pending text from host.pendingSizes goes on a second line when it is not empty.
        builder.setLength(0);
        builder.append(host.getString(2131886333));
        builder.append(" ");
        builder.append(AppUtils4.formatByteSize(2, cacheSize, false));
        final String pending = (String)host.pendingSizes.get(packageName);
        if (!TextUtils.isEmpty(pending)) {
            builder.append('\n');
            builder.append(pending);
        }
        sizeView.setText(builder.toString());
        if (cacheSize > 0L) {
            if (listItem != null) {
                ViewCompatUtils.setEnabledRecursively(listItem, true);
            }
            listItem.setEnabled(true);
            // Size text is disabled for packages already in host.clearedPackages.
            sizeView.setEnabled(!host.clearedPackages.contains(packageName));
            // The listener is detached before the checked state is restored, so setChecked cannot
            // call onCheckedChanged and change selectedPackages for a recycled box. It is
            // reattached after the tag is updated.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(host.selectedPackages.contains(packageName));
            checkBox.setTag(packageName);
            checkBox.setOnCheckedChangeListener(this);
        }
        else {
            if (listItem != null) {
                ViewCompatUtils.setEnabledRecursively(listItem, false);
            }
            listItem.setEnabled(false);
            // Rows without cache are disabled and unchecked, and their box is left without a
            // listener, so toggling it changes no selection.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(false);
        }
    }

    @Override
    public final void bindHeaderHolder(final ViewHolderBase viewHolderBase) {
        final NativeAd header = this.header;
        // With no header, or with a holder built while no header existed (no nativeAdView),
        // binding does nothing.
        if (header == null) {
            return;
        }
        final AdContentHolder adContentHolder = (AdContentHolder)viewHolderBase;
        final NativeAdViewHolder nativeAdView = adContentHolder.nativeAdView;
        if (nativeAdView == null) {
            return;
        }
        header.setMuted(false);
        nativeAdView.bindAd(header, null);
        // The animated flag makes the slide-in play once per holder, not on every rebind.
        if (!adContentHolder.animated) {
            adContentHolder.animated = true;
            // Both axes are relative to the view itself. Y runs from -1.0 (one own height above)
            // to 0, so the header drops into place over 1500 ms and slows at the end.
            final Animation animation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, -1.0f, 1, 0.0f);
            animation.setDuration(1500L);
            animation.setInterpolator(new DecelerateInterpolator());
            adContentHolder.itemView.startAnimation(animation);
        }
    }

    @Override
    public final ViewHolderBase createHeaderHolder(final ViewGroup viewGroup) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final ViewGroup root = (ViewGroup)from.inflate(2131492912, viewGroup, false);
        // Bottom padding is 32 dp, converted to pixels by ScreenUtils.dpToPx.
        root.setPaddingRelative(0, 0, 0, ScreenUtils.dpToPx(32));
        final NativeAd header = this.header;
        final AdContentHolder adContentHolder = new AdContentHolder(root);
        // Ad views are inflated only when a header exists at creation time. Otherwise the holder
        // has no nativeAdView and bindHeaderHolder skips it.
        if (header != null) {
            from.inflate(2131492919, root, true);
            final ViewGroup adContainer = (ViewGroup)ViewCompatUtils.findViewByIdOrNull(root, 2131296341);
            // 0 is View.VISIBLE. The inner ad layout is chosen by whether the ad has video or
            // media content.
            adContainer.setVisibility(0);
            from.inflate(!header.hasVideoContent() && !header.hasMediaContent() ? 2131492918 : 2131492913, adContainer, true);
            (adContentHolder.nativeAdView = new NativeAdViewHolder()).bindViews(adContainer);
        }
        return adContentHolder;
    }

    public final void setItems(final ArrayList list) {
        final ArrayList items = this.items;
        final int size = items.size();
        final int size2 = list.size();
        // A shrinking list reports its tail as removed before the rows change. For example, going
        // from 5 rows to 3 removes 2 rows starting at headerCount + 3.
        if (size > size2) {
            this.notifier.notifyRangeRemoved(super.headerCount + size2, size - size2);
        }
        items.clear();
        items.addAll(list);
        this.unsetCount = 0;
        for (final Object item : list) {
            final AppCacheEntry appCacheEntry = (AppCacheEntry)item;
            if (this.host.cacheSizeQueue.getCacheSize(appCacheEntry.packageName) == 0L) {
                ++this.unsetCount;
            }
        }
        this.nonEmptyCount = list.size() - this.unsetCount;
        this.firstContentIndex = -1;
        if (this.unsetCount != 0) {
            final int nonEmptyCount = this.nonEmptyCount;
            if (nonEmptyCount != 0) {
                this.firstContentIndex = nonEmptyCount - 1;
            }
        }
        // Called only after the counts and firstContentIndex are final.
        this.updateIndexes();
        // Rows present in both lists go to notifyContentRange over the shared length. Equal sizes
        // pass the new size. Growth from 2 to 5 first reports 3 rows inserted at getHeaderCount()
        // + 2 and then passes 2. Shrinking passes the new size, and an empty new list sends
        // nothing further.
        if (size == size2) {
            if (size2 > 0) {
                this.notifyContentRange(size2);
            }
        }
        else if (size < size2) {
            this.notifier.notifyRangeInserted(this.getHeaderCount() + size, size2 - size);
            if (size > 0) {
                this.notifyContentRange(size);
            }
        }
        else if (size2 > 0) {
            this.notifyContentRange(size2);
        }
    }

    @Override
    public final int getHeaderCount() {
        int n;
        if (this.header != null) {
            n = 1;
        }
        else {
            n = 0;
        }
        return n;
    }

    @Override
    public final int getContentCount() {
        return this.items.size();
    }
}
