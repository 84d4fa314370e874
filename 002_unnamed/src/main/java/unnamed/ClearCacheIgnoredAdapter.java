/*
 * Backs a list of DocumentNode entries held in dataSource. Each row is inflated once in
 * onCreateViewHolder, carries its holder as the view tag, and is bound to a label with the ignored
 * prefix removed plus a formatted timestamp. A tap looks up the entry by adapter position and,
 * through the presenter's window state, launches an ImportCacheCoroutine on the main dispatcher.
 * Stable ids come from hashing each entry's display name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.acc.CacheCleaner.CacheCleanerPresenter;
import com.lorsaza.gphone.acc.CacheCleaner.CacheProgress;
import com.lorsaza.gphone.acc.CacheCleaner.ClearCacheIgnoredImportWnd;
import com.lorsaza.gphone.acc.CacheCleaner.ImportCacheCoroutine;

import java.text.DateFormat;
import java.util.ArrayList;

public final class ClearCacheIgnoredAdapter extends BaseAdapter2 implements View.OnClickListener {

    public final CacheCleanerPresenter presenter;
    public final LayoutInflater inf;
    /**
     * DateFormat style constants 2 and 3 give a medium date with a short time.
     */
    public final DateFormat fmt;
    /**
     * Starts empty; the positions passed to bind, click and id lookups index straight into it.
     */
    public final ArrayList dataSource;

    public ClearCacheIgnoredAdapter(final ClearCacheIgnoredImportWnd windowContext, final CacheCleanerPresenter presenterRef) {
        this.presenter = presenterRef;
        this.inf = LayoutInflater.from(windowContext);
        this.fmt = DateFormat.getDateTimeInstance(0x2, 0x3);
        this.dataSource = new ArrayList();
        // The stable ids are supplied by getItemId below.
        setHasStableIds(true);
    }

    @Override
    public final void onClick(final View view) {
        // Only views built in onCreateViewHolder carry a holder tag; any other view is ignored.
        if (view.getTag() == null) {
            return;
        }
        final int tappedIndex = ((DualTextViewHolder) view.getTag()).getAdapterPosition();
        // A negative or stale position is dropped instead of being used to index the list.
        if (tappedIndex < 0 || tappedIndex >= this.dataSource.size()) {
            return;
        }
        final DocumentNode importNode = (DocumentNode) this.dataSource.get(tappedIndex);
        final CacheCleanerPresenter pres = this.presenter;
        final ClearCacheIgnoredImportWnd wnd = pres.window;
        final int ignoredFlag = ClearCacheIgnoredImportWnd.notice;
        final ClearCacheIgnoredImportWnd.ClearState state = (ClearCacheIgnoredImportWnd.ClearState) wnd.configChanges.getValue();
        final ClearCacheIgnoredImportWnd activityRef = pres.host;
        final CacheProgress progress = (CacheProgress) state.changes.getValue();
        // The import is launched only while there is no progress yet or the current progress is
        // not finished, so taps after completion do nothing.
        if (progress == null || !progress.finished) {
            ChannelBuilder.launch(
                Checks.scopeFor(state),
                DispatcherHolder.mainDispatcher,
                0,
                new ImportCacheCoroutine(state, importNode, activityRef, null),
                2
            );
        }
    }

    @Override
    public final void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final DualTextViewHolder dualHolder = (DualTextViewHolder) holder;
        // An out-of-range position leaves the row's previous text unchanged.
        if (position < 0 || position >= this.dataSource.size()) {
            return;
        }
        final DocumentNode doc = (DocumentNode) this.dataSource.get(position);
        dualHolder.titleView.setText(this.extractDisplayName(doc.documentRef.getLabel()));
        dualHolder.dateView.setText(this.fmt.format(doc.documentRef.getTimestamp()));
    }

    // Strips the ignored-entry prefix from a stored label.
    private CharSequence extractDisplayName(final String rawLabel) {
        final String str;
        if (rawLabel == null) {
            str = "";
        } else {
            // For example "_ClearCacheIgnored_Notes" becomes "Notes", a label without the prefix
            // is returned as is, and null becomes an empty string.
            final String prefix = "_ClearCacheIgnored_";
            if (StringUtils2.startsWith(rawLabel, prefix)) {
                str = rawLabel.substring(prefix.length());
            } else {
                str = rawLabel;
            }
        }
        return str;
    }

    @Override
    public final int getItemCount() {
        return this.dataSource.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View rowView = this.inf.inflate(2131492921, parent, false);
        final DualTextViewHolder tag = new DualTextViewHolder(rowView);
        // The tag is how onClick gets from the tapped view back to its holder and position.
        rowView.setTag(tag);
        rowView.setOnClickListener(this);
        return tag;
    }

    @Override
    public final long getItemId(final int position) {
        // The position must be in range here, unlike in onBindViewHolder; entries with equal
        // display names get equal ids.
        final DocumentNode doc = (DocumentNode) this.dataSource.get(position);
        return StringHashCache.getHash(doc.getDisplayName());
    }
}
