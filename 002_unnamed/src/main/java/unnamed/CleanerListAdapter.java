/*
 * Backs a list in one of two modes fixed by the constructor. Mode 0 shows the CleanerItem rows of
 * an SdCleanerWnd, uses a ViewBinder stored in titles as the checkbox listener, and caches row
 * holders. Mode 1 shows parallel lists of titles and subtitles, and reuses suppressListener as a
 * theme flag that picks the row layout. getCount, getItem and getView each switch on mode and cast
 * the untyped titles and source fields to match it.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsaza.gphone.acc.StorageCleaner.SdCleanerWnd;

import java.util.ArrayList;

public final class CleanerListAdapter extends BaseAdapter {
    /**
     * 0 means the storage-cleaner window; any other value takes the title/subtitle branches.
     */
    public final byte mode;
    /**
     * In mode 0 this is true only while getView calls setChecked. In mode 1 it holds the theme
     * boolean read in the constructor.
     */
    public boolean suppressListener;
    public final LayoutInflater inflater;
    /**
     * Mode 0 stores the ViewBinder listener here; mode 1 stores the ArrayList of titles.
     */
    public final Object titles;
    /**
     * Mode 0 stores the SdCleanerWnd whose items are listed; mode 1 stores the subtitles, read at
     * the same positions as titles.
     */
    public final Object source;

    public CleanerListAdapter(SdCleanerWnd wnd, SdCleanerWnd ctx) {
        mode = 0;
        source = wnd;
        titles = new ViewBinder(this, (byte) 6);
        inflater = LayoutInflater.from(ctx);
    }

    public CleanerListAdapter(Activity act, ArrayList<String> titles, ArrayList<CharSequence> subTitles) {
        mode = 1;
        int[] themeAttrs = ThemeAttrs.attrs;
        // When the theme lacks the attribute this is false, which selects the header layout in
        // getView.
        suppressListener = EncoderBase.getThemeBoolean(act.getTheme(), 2130969372, false);
        inflater = LayoutInflater.from(act);
        this.titles = titles;
        source = subTitles;
    }

    public int getCount() {
        switch (mode) {
            case 0:
                return ((SdCleanerWnd) source).items.size();
            default:
                return ((ArrayList) titles).size();
        }
    }

    public Object getItem(int position) {
        switch (mode) {
            case 0: {
                CleanerItem item = null;
                // An out-of-range position gives null here, whereas in mode 1 ArrayList.get
                // throws.
                if (position >= 0 && position < getCount()) {
                    item = (CleanerItem) ((SdCleanerWnd) source).items.get(position);
                }
                return item;
            }
            default:
                return (String) ((ArrayList) titles).get(position);
        }
    }

    public long getItemId(int position) {
        switch (mode) {
        }
        return position;
    }

    public View getView(int position, View cv, ViewGroup parent) {
        byte mode = this.mode;
        Object source = this.source;
        Object titles = this.titles;
        LayoutInflater inflater = this.inflater;
        switch (mode) {
            case 0: {
                CleanerRowHolder holder;
                SdCleanerWnd wnd = (SdCleanerWnd) source;
                // A fresh row is inflated and its child views are cached in a CleanerRowHolder
                // tag. Recycled rows reuse that holder, so the listener is attached once per row
                // view.
                if (null == cv) {
                    cv = inflater.inflate(R.layout.storage_cleaner_row,
                            parent, false);
                    holder = new CleanerRowHolder();
                    holder.titleView = (TextView) ViewFinder.findChild(cv, R.id.text1);
                    holder.pathView = (TextView) ViewFinder.findChild(cv, R.id.text2);
                    holder.detailView = (TextView) ViewFinder.findChild(cv, R.id.text3);
                    holder.iconView = (ImageView) ViewFinder.findChild(cv, R.id.icon);
                    holder.overlayView = (ImageView) ViewFinder.findChild(cv, R.id.overlay);
                    holder.checkBox = (CheckBox) ViewFinder.findChild(cv, R.id.check);
                    cv.setTag(holder);
                    holder.checkBox.setOnCheckedChangeListener((ViewBinder) titles);
                    ImageView iv = holder.iconView;
                    if (null != iv) {
                        // The icon is resized to a 32 dp square whenever the inflated layout gives
                        // it layout params.
                        final int dstDim = ScreenUtils.dpToPx(32);
                        ViewGroup.LayoutParams params = iv.getLayoutParams();
                        if (null != params) {
                            params.width = dstDim;
                            params.height = dstDim;
                            iv.requestLayout();
                        }
                    }
                } else {
                    holder = (CleanerRowHolder) cv.getTag();
                }

                CleanerItem item = null;
                if (position >= 0 && position < getCount()) {
                    item = (CleanerItem) wnd.items.get(position);
                }
                if (null != item) {
                    CheckBox cb = holder.checkBox;
                    cb.setTag(item);
                    // setChecked fires the checked-change listener synchronously, so the flag is
                    // true exactly while this rebind triggers it.
                    suppressListener = true;
                    cb.setChecked(item.checked);
                    suppressListener = false;
                    // The box is disabled during a scan and hidden in every case, so its checked
                    // state is set but not shown.
                    cb.setEnabled(!wnd.scanning);
                    cb.setVisibility(View.GONE);
                    holder.overlayView.setVisibility(item.hasOverlay ? View.VISIBLE : View.GONE);
                    holder.titleView.setText(item.title);
                    if (null != item.path) {
                        // Absolute paths are wrapped in left-to-right marks so their slashes keep
                        // their order in right-to-left layouts.
                        if (item.path.startsWith("/")) {
                            String path = item.path;
                            if ((null != path) && (path.length() != 0)) {
                                path = "\u200E" + path + "\u200E"; // U+200E LEFT-TO-RIGHT MARK
                            } else {
                                path = "";
                            }
                            holder.pathView.setText(path);
                        } else {
                            holder.pathView.setText(item.path);
                        }
                        holder.pathView.setVisibility(View.VISIBLE);
                    } else {
                        holder.pathView.setVisibility(View.GONE);
                    }
                    holder.detailView.setText(item.detail);
                    int id;
                    // The first matching test wins, so the specific 100-range codes must come
                    // before the 100..199 range. For example, 104 gets its own icon while 150
                    // falls to the range icon. Codes 3 and 4 share one resource with anything
                    // unmatched.
                    if ((item.category >= 1000) && (item.category <= 99999)) {
                        id = 2131231059;
                    } else if (item.category == 101) {
                        id = 2131231048;
                    } else if (item.category == 103) {
                        id = 2131231049;
                    } else if (item.category == 1) {
                        id = 2131231050;
                    } else if (item.category == 2) {
                        id = 2131231058;
                    } else if ((item.category == 3) || (item.category == 4)) {
                        id = 2131231052;
                    } else if (item.category == 104) {
                        id = 2131231054;
                    } else if (item.category == 105) {
                        id = 2131231055;
                    } else if (item.category == 107) {
                        id = 2131231053;
                    } else if ((item.category == 100) || (item.category == 106) || (item.category == 108) || (item.category == 109)) {
                        id = 2131231056;
                    } else if ((item.category >= 100) && (item.category <= 199)) {
                        id = 2131231057;
                    } else {
                        id = 2131231052;
                    }
                    holder.iconView.setImageResource(id);
                }
                return cv;
            }
            default: {
                // Mode 1 keeps no holder, so each bind looks up the four views again.
                if (null == cv) {
                    // The theme flag affects only inflation; recycled views keep the layout they
                    // were built with.
                    cv = inflater.inflate(suppressListener ? R.layout.simple_list_item_text
                            : R.layout.storage_cleaner_header, parent, false);
                }
                TextView title = (TextView) ViewFinder.findView(cv, R.id.text1);
                TextView subTitle = (TextView) ViewFinder.findView(cv, R.id.text2);
                CompoundButton btn = (CompoundButton) ViewFinder.findView(cv, R.id.check);
                Button btn2 = (Button) ViewFinder.findView(cv, R.id.ok_btn);

                title.setText((String) ((ArrayList) titles).get(position));
                CharSequence subTitleCS = (CharSequence) ((ArrayList) source).get(position);
                // A null or empty subtitle hides its view instead of leaving a blank line.
                if (TextUtils.isEmpty(subTitleCS)) {
                    subTitle.setVisibility(View.GONE);
                } else {
                    subTitle.setText(subTitleCS);
                    subTitle.setVisibility(View.VISIBLE);
                }

                // The compound button is unchecked and made invisible, which still reserves its
                // space, and the OK button is shown on every row.
                btn.setChecked(false);
                btn.setVisibility(View.INVISIBLE);
                btn2.setVisibility(View.VISIBLE);

                return cv;
            }
        }
    }
}
