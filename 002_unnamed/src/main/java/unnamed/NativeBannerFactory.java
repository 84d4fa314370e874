/*
 * Builds the view holder for a confirm-style dialog that can show a native banner ad, plus a
 * static helper that shows a simple error dialog. The holder is created empty, passed with the
 * host, parent view and dialog state into a dispatched Holder2, and then returned.
 */
package unnamed;

import android.view.ViewGroup;

public final class NativeBannerFactory extends ConfirmDialogFragment3 {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    public static void showErrorDialog(androidx.fragment.app.hzk host, String str) {
        // Shows the message under the tag "imz", with two null arguments and the platform's
        // localized OK string as the last argument.
        ConfirmDialogFragment3.show(host, "imz", null, str, null, host.getString(android.R.string.ok));
    }

    @Override // unnamed.ConfirmDialogFragment3
    public final DialogViewHolder createHolder(androidx.fragment.app.hzk host, ViewGroup viewGroup) {
        // The banner value is looked up by the "native_banner_ad" key, and the theme string
        // follows the host's current dark or light mode.
        String value = HandlerQueue.getInstance().getValue("native_banner_ad");
        String str = AesEaxUtils.isDarkTheme(host) ? "dark_theme" : "light_theme";
        DialogState dialogState = new DialogState(host);
        // When no value is stored for the key, themeInfo is not assigned, so the dialog state
        // keeps whatever default DialogState gives it.
        if (value != null) {
            dialogState.themeInfo = new BannerData(value, str);
        }
        DialogViewHolder dialogViewHolder = new DialogViewHolder();
        // The caller gets back the same DialogViewHolder instance that was handed to Holder2
        // together with byte 29.
        Dispatcher.dispatch(new Holder2(dialogViewHolder, host, viewGroup, dialogState, (byte) 29, false));
        return dialogViewHolder;
    }
}
