package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A one-time tip pointed at a view of the toolbar: a popup under the view with a bold title and a
 * message. Each key is shown once (a forced prompt shows again); tapping the tip opens the side
 * menu it explains, if one is given.
 */
public final class TutorialPrompt {
    private TutorialPrompt() {
    }

    /**
     * Returns whether the tip was shown. A key already shown is skipped unless force is set.
     */
    public static boolean showOnToolbar(Activity activity, boolean force, String key, View anchor,
            String title, String message, boolean outsideTouchable, int gravity, SideMenu menu) {
        String storeKey = "tutorial_" + key;
        if (!force && BaseDialogFragment.isDontAskAgain(storeKey)) {
            return false;
        }
        if (BaseFragmentWnd.IsWndInvalid(activity) || anchor.getWindowToken() == null) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(title);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append('\n').append(message);
        TextView view = new TextView(activity);
        int padding = ScreenUtils.dpToPx(12);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setGravity(gravity);
        final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(outsideTouchable);
        view.setOnClickListener(v -> {
            popup.dismiss();
            if (menu != null) {
                menu.setOpened(true);
            }
        });
        popup.showAsDropDown(anchor);
        BaseDialogFragment.setDontAskAgain(storeKey, true);
        return true;
    }
}
