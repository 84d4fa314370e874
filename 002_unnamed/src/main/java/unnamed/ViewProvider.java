/*
 * Supplies one view of the AutoAccessPipWnd window on demand; the byte tag fixed at construction
 * chooses which view.
 */
package unnamed;

import com.lorsaza.gphone.acc.acs.AutoAccessPipWnd;

public final class ViewProvider implements Function0 {
    public final byte tag;
    public final AutoAccessPipWnd window;

    public ViewProvider(AutoAccessPipWnd pipWndVar, byte b) {
        this.tag = b;
        this.window = pipWndVar;
    }

    @Override
    public final Object invoke() {
        // Each call looks the view up again through requireView. Tags 0–4 map to their own ids,
        // and any other tag returns the default text view.
        switch (this.tag) {
            case 0:
                return this.window.requireView(R.id.sp_ctrl__ggp_wnd_txt_login_as);
            case 1:
                return this.window.requireView(R.id.sp_ctrl__ggp_wnd_txt_open);
            case 2:
                return this.window.requireView(R.id.sp_ctrl__ggp_wnd_ctrl_edt_pwd);
            case 3:
                return this.window.requireView(R.id.sp_ctrl__ggp_wnd_imglnk_login_as);
            case 4:
                return this.window.requireView(R.id.sp_ctrl__ggp_wnd_bgflnk_help_and_support);
            default:
                return this.window.requireView(R.id.sp_ctrl__ggp_wnd_txt);
        }
    }
}
