/*
 * Base dialog fragment that saves "don't ask again" choices and shows scroll shadows above and
 * below its settings scroll view according to the scroll position. The shadows are wired once, on
 * the first onActivated: a scroll listener keeps them updated and a runnable posted to the scroll
 * view sets their first state.
 */
package unnamed;

import com.lorsaza.gphone.acc.R;
import android.app.Dialog;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class DialogFragmentBase extends BaseDialogFragment {
    public boolean enabled = true;
    public Boolean listenerAttached;
    public View rootView;

    /**
     * Saves the choice under str in the DontAskAgainDlgs scope and a time under str + "_lct": the
     * current time when set, 0 when cleared, so clearing also resets the time.
     */
    public static void setDontAskAgain(String str, boolean z) {
        ConstantsHolder4 constantsHolder4 = ConstantsHolder4.DEFAULT_INSTANCE;
        ScopedException scope = constantsHolder4.getScope("DontAskAgainDlgs");
        PreferenceEditor preferenceEditor = new PreferenceEditor(scope);
        preferenceEditor.putBoolean(str, z);
        String string = str.concat("_lct");
        long currentTimeMillis = 0;
        if (z) {
            currentTimeMillis = System.currentTimeMillis();
        }
        preferenceEditor.putLong(currentTimeMillis, string);
        preferenceEditor.applyChanges(true);
    }

    /**
     * The top shadow is VISIBLE (0) only while the content can scroll up, otherwise INVISIBLE (4)
     * so it keeps its space; the bottom one follows scrolling down. A null view is skipped.
     */
    public static void updateScrollShadows(NestedScrollView nestedScrollView, View view, View view2) {
        if (view != null) {
            view.setVisibility(nestedScrollView.canScrollVertically(-1) == true ? 0 : 4);
        }
        if (view2 != null) {
            view2.setVisibility(true ^ nestedScrollView.canScrollVertically(1) ? 4 : 0);
        }
    }

    @Override // unnamed.BaseDialogFragment
    public final void onActivated() {
        super.onActivated();
        // Any non-null value means wiring was already tried; it is set to true before the views
        // are checked, so a run that finds no root view, scroll view or dialog is never retried.
        if (this.listenerAttached != null) {
            return;
        }
        this.listenerAttached = true;
        View view = this.rootView;
        if (view != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) CompatUtils.findViewByIdOrNull(view, R.id.settings_scrollview_main);
            if (nestedScrollView != null) {
                // The button bar is looked up through the dialog, so without a dialog no listener
                // is installed.
                Dialog dialog = this.dialogInstance;
                if (dialog != null) {
                    View findViewByIdOrNull = CompatUtils.findViewByIdOrNull(this.rootView, R.id.settings_scroll_shadow_top);
                    View findViewByIdOrNull2 = CompatUtils.findViewByIdOrNull(this.rootView, R.id.settings_scroll_shadow_bottom);
                    View findViewById = dialog.findViewById(R.id.button_bar);
                    // Without a visible button bar the top shadow is hidden and no longer updated
                    if ((findViewById == null || findViewById.getVisibility() != 0) && findViewByIdOrNull != null) {
                        findViewByIdOrNull.setVisibility(8);
                        findViewByIdOrNull = null;
                    }
                    // When the top shadow was hidden above, null is handed to both the listener
                    // and the posted runnable in its place.
                    nestedScrollView.setOnScrollChangeListener(new ListHolder(this, findViewByIdOrNull, findViewByIdOrNull2));
                    nestedScrollView.post(new DispatchRunnable8(this, nestedScrollView, findViewByIdOrNull, findViewByIdOrNull2));
                }
            }
        }
    }
}
