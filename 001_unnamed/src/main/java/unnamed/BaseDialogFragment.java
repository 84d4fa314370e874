/*
 * Gives dialog fragments a saved "don't ask again" flag per key. On the first start it also wires
 * up and down scroll hints around the main scroll view. setDontAskAgain and isDontAskAgain share
 * the DontAskAgainDlgs store from CacheRegistry. onStart finds the scroll view, the hints and the
 * OK button, then keeps the hints current through a scroll listener and one posted update, both of
 * which call updateScrollHints. rootView and dialog must be set before the first onStart, or the
 * hints are never wired.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class BaseDialogFragment extends AbstractBase {
    /**
     * Boxed, so that null can mean onStart has not run yet.
     */
    public Boolean initialized;
    public View rootView;
    public int scrollHintMode;

    public BaseDialogFragment() {
        scrollHintMode = 1;
    }

    /**
     * Stores the flag under key and a timestamp under key plus "_lct" in one editor: the current
     * time when enabling, and 0 when clearing.
     */
    public static void setDontAskAgain(String key, boolean enable) {
        NamedPrefsStore store = CacheRegistry.Holder.INSTANCE.getStore("DontAskAgainDlgs");
        PrefsStore.Editor edit = store.new Editor();
        edit.putBoolean(key, enable);
        edit.putLong(enable ? System.currentTimeMillis() : 0L, key.concat("_lct"));
        edit.apply(true);
    }

    public static void updateScrollHints(BaseDialogFragment fragment, NestedScrollView scrollView, View upHint, View downHint) {
        if (upHint != null) {
            // Direction -1 asks whether content lies above the view. INVISIBLE rather than GONE
            // keeps the hint's layout space, so the dialog does not shift as hints toggle.
            boolean canScrollUp = scrollView.canScrollVertically(-1);
            int visibility = canScrollUp ? View.VISIBLE : View.INVISIBLE;
            upHint.setVisibility(visibility);
        }
        if (downHint != null) {
            boolean canScrollDown = scrollView.canScrollVertically(1);
            int visibility = canScrollDown ? View.VISIBLE : View.INVISIBLE;
            downHint.setVisibility(visibility);
        }
    }

    public static boolean isDontAskAgain(String id) {
        CacheRegistry cacheManager = CacheRegistry.Holder.INSTANCE;
        NamedPrefsStore store = cacheManager.getStore("DontAskAgainDlgs");
        return store.getBoolean(id);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (initialized == null) {
            // Set before the lookups, so if any early return below fires, setup is not retried on
            // a later start.
            initialized = true;
            View view = rootView;
            if (view == null) {
                return;
            }
            final NestedScrollView nestedScrollView = (NestedScrollView) ViewUtils.findViewSafe(view, R.id.scroll_dlg_main);
            if (nestedScrollView == null) {
                return;
            }
            Dialog dialog = this.dialog;
            if (dialog == null) {
                return;
            }
            View upHintView = ViewUtils.findViewSafe(rootView, R.id.scroll_hint_up);
            View downHintView = ViewUtils.findViewSafe(rootView, R.id.scroll_hint_down);
            // The OK button is looked up in the dialog's own view tree, not in rootView.
            View okButton = dialog.findViewById(R.id.btn_ok);
            boolean ok_button_visible = true;
            if (okButton == null) {
                ok_button_visible = false;
            } else {
                int visibility1 = okButton.getVisibility();
                if (visibility1 != View.VISIBLE) {
                    ok_button_visible = false;
                }
            }
            // Without a visible OK button the upper hint is not used.
            if (!ok_button_visible && upHintView != null) {
                upHintView.setVisibility(View.GONE);
                upHintView = null;
            }
            final View upHint = upHintView;
            final View downHint = downHintView;
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(NestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    updateScrollHints(BaseDialogFragment.this, nsv, upHint, downHint);
                }
            });
            // Posted so the first update runs after layout, when canScrollVertically can reflect
            // the measured content; otherwise the hints would keep their layout visibility until
            // the user scrolls.
            nestedScrollView.post(new Runnable() {
                @Override
                public final void run() {
                    updateScrollHints(BaseDialogFragment.this, nestedScrollView, upHint, downHint);
                }
            });
        }
    }
}
