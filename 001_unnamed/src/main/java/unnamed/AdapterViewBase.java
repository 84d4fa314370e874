package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * List adapter that shows the rows of the adapter it wraps with one native-ad row on top. The ad
 * row shows the built-in stand-in item until a native ad loads, then the ad. An empty wrapped list
 * gets no ad row. Changes of the wrapped adapter are passed on.
 */
public abstract class AdapterViewBase extends BaseAdapter implements PositionMapper, ViewPopulator {
    /** List position of the ad row. */
    public static final int AD_POSITION = 0;

    public final BaseAdapter wrapped;
    public final BaseIconItem standIn;
    public final AdViewFactory adFactory;
    public NativeAdLoader adLoader;
    public ItemSource ad;
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public AdapterViewBase(Context context, IconItem item, BaseAdapter source) {
        this.wrapped = source;
        this.standIn = item;
        this.adFactory = new AdViewFactory((Activity) context);
        source.registerDataSetObserver(observer);
        adLoader = new NativeAdLoader(context, false, 0, this);
        adLoader.load(NativeAdLoader.createDefaultConfig().items);
    }

    /** A loaded ad replaces the one shown before; a failed load keeps what is shown. */
    @Override
    public final void Populate(int position, View view, ItemSource item) {
        if (item == null) {
            return;
        }
        if (ad != null) {
            ad.Destroy();
        }
        ad = item;
        notifyDataSetChanged();
    }

    /** Stops a pending ad load and destroys the loaded ad; the list keeps the wrapped rows. */
    public final void release() {
        if (adLoader != null) {
            adLoader.cancelPending();
            adLoader = null;
        }
        if (ad != null) {
            ad.Destroy();
            ad = null;
        }
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public final boolean isIdentity() {
        return wrapped.getCount() == 0;
    }

    @Override
    public final int findFilteredIndex(int position) {
        return !isIdentity() && position == AD_POSITION ? 0 : -1;
    }

    @Override
    public final int toRawIndex(int position) {
        return !isIdentity() && position > AD_POSITION ? position - 1 : position;
    }

    @Override
    public int getCount() {
        int count = wrapped.getCount();
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public Object getItem(int position) {
        if (findFilteredIndex(position) >= 0) {
            return ad != null ? ad : standIn;
        }
        return wrapped.getItem(toRawIndex(position));
    }

    @Override
    public long getItemId(int position) {
        if (findFilteredIndex(position) >= 0) {
            return -1L;
        }
        return wrapped.getItemId(toRawIndex(position));
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        return wrapped.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (findFilteredIndex(position) >= 0) {
            return wrapped.getViewTypeCount();
        }
        return wrapped.getItemViewType(toRawIndex(position));
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /** The ad row takes its own taps; the list does not select it. */
    @Override
    public boolean isEnabled(int position) {
        if (findFilteredIndex(position) >= 0) {
            return false;
        }
        return wrapped.isEnabled(toRawIndex(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (findFilteredIndex(position) < 0) {
            return wrapped.getView(toRawIndex(position), convertView, parent);
        }
        FrameLayout slot = convertView instanceof FrameLayout ? (FrameLayout) convertView
                : new FrameLayout(parent.getContext());
        AdViewBinder binder = slot.getTag() instanceof AdViewBinder ? (AdViewBinder) slot.getTag()
                : new AdViewBinder(slot);
        slot.setTag(binder);
        binder.bind(adFactory, ad != null ? ad : standIn, ad == null);
        return slot;
    }
}
