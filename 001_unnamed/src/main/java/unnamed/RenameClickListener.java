/*
 * Dialog button handler that reads the group name typed into GroupNameInputDlg and trims
 * surrounding whitespace. It passes the name, with the dialog's original name and group id, to the
 * host activity if that activity implements OnGroupNameListener. A detached dialog or a
 * non-listener activity drops the input silently.
 */
package unnamed;

import kotlin.text.StringsKt;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.acc.group.ui.GroupNameInputDlg;

public final class RenameClickListener implements DialogInterface.OnClickListener
{
    public final GroupNameInputDlg dialog;
    public RenameClickListener(GroupNameInputDlg dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        GroupNameInputDlg.GroupNameDialogLauncher launcher = GroupNameInputDlg.COMPANION;
        GroupNameInputDlg groupDialog = this.dialog;
        // The EditText comes from the dialog's delegated property, looked up with its second
        // property descriptor.
        String text = ((EditText) groupDialog.editNameView.getValue(groupDialog, GroupNameInputDlg.PROPERTIES[1])).getText().toString();
        // An all-blank entry becomes an empty string and is still passed on.
        String normalizedText = StringsKt.trim((CharSequence) text).toString();
        FragmentActivity activity = groupDialog.getActivity();
        if (activity instanceof GroupNameInputDlg.OnGroupNameListener)
        {
            ((GroupNameInputDlg.OnGroupNameListener) activity).onNameEntered(normalizedText, groupDialog.originalName, groupDialog.groupId);
        }
    }
}
