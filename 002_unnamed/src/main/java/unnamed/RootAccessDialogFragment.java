/*
 * Dialog fragment with a single OK button that cannot be cancelled, which reports acceptance to
 * its target fragment.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public final class RootAccessDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {
    public static final int REQUEST_CODE = 0;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The target fragment is cast to DialogTags, so a target of any other type makes the click
        // throw ClassCastException.
        DialogTags dialogTags = (DialogTags) getTargetFragment();
        // -1 is DialogInterface.BUTTON_POSITIVE; with no target fragment the callback is skipped.
        if (i == -1 && dialogTags != null) {
            dialogTags.callback.accept();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context requireContext = requireContext();
        DialogBuilder2 create = AlertBuilder.create(requireContext).setPositiveButtonRes(android.R.string.ok, this).setNotCancelable();
        showDialog(requireContext, "RequestRootAccessQuestionDlgFrg", create, getString(2131886426), bundle);
        return create.create();
    }
}
