package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsaza.gphone.acc.group.ui.GroupNameInputDlg;

/**
 * Checks the group name again after each edit of the name field, so the error text and the OK
 * button follow what is typed.
 */
public final class NameTextWatcher implements TextWatcher {
    public final GroupNameInputDlg dialog;

    public NameTextWatcher(GroupNameInputDlg dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.dialog.validateName();
    }
}
