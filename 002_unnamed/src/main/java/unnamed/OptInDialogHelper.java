/*
 * Fills a dialog builder with an opt-in prompt and keeps a per-key count of showings in a
 * preference store. Once the count passes a threshold set by the enabled flag, an inflated layout
 * with a checkbox and the message replaces the plain message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class OptInDialogHelper extends DialogFragmentBase {
    public final void showOptInPrompt(Context context, String str, DialogBuilder2 dialogBuilder2, String str2, Bundle bundle) {
        // The count only goes up when there is no saved state, so a recreated dialog is not
        // counted twice. It stops at Integer.MAX_VALUE instead of overflowing.
        if (bundle == null) {
            PrefixedStore store = ConstantsHolder4.DEFAULT_INSTANCE.getStore("");
            int i = store.getInt(0, str.concat(""));
            if (i != Integer.MAX_VALUE) {
                i++;
            }
            PreferenceEditor edit = new PreferenceEditor(store);
            edit.putInt(i, str.concat(""));
            edit.applyChanges(true);
        }
        View inflate;
        // The threshold is 1 when enabled and 0 otherwise. On the first fresh showing the count
        // becomes 1, so the custom view appears at once when not enabled and from the second
        // showing when enabled.
        if (ConstantsHolder4.DEFAULT_INSTANCE.getStore("").getInt(0, str.concat("")) <= (this.enabled ? 1 : 0)) {
            inflate = null;
        } else {
            inflate = LayoutInflater.from(context).inflate(2131493299, null);
            CheckBox checkBox = (CheckBox) CompatUtils.findViewByIdOrThrow(inflate, 2131296661);
            checkBox.setText(2131886163);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(context, str));
        }
        this.rootView = inflate;
        if (inflate != null) {
            TextView textView = (TextView) CompatUtils.findViewByIdOrThrow(inflate, 16908299);
            textView.setText(str2);
            // The plain message is cleared so the text shows only in the layout's TextView.
            dialogBuilder2.setMessage(null).setView(this.rootView);
            return;
        }
        dialogBuilder2.setMessage(str2);
    }
}
