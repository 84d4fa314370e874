package unnamed;

/**
 * Ties an ad dialog to its banner: a dialog that shows nothing but the banner (its message is
 * empty) is closed when the banner fails to load.
 */
public final class DialogAdListener {
    public final BaseDialogFragment2 dialog;

    public DialogAdListener(BaseDialogFragment2 dialog) {
        this.dialog = dialog;
    }
}
