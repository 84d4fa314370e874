/*
 * Click handler for the license window whose action depends on kind. Kind 0 opens the about
 * window; any other kind opens a localized web link built from a string resource and shows an
 * error dialog if that fails.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorsaza.gphone.acc.wnd.AboutWnd;
import com.lorsaza.gphone.acc.wnd.LicWnd;

import java.util.Locale;

public final class LinkClickListener implements View.OnClickListener {
   public final byte kind;
   public final LicWnd wnd;

   public LinkClickListener(final LicWnd wnd, final byte kind) {
      this.kind = kind;
      this.wnd = wnd;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            String aboutKey = AboutWnd.componentExtraKey;
            Intent intent = AboutWnd.createIntent(this.wnd, 3);
            // A negative request code means no result is delivered back, just as with
            // startActivity.
            this.wnd.startActivityForResult(intent, -1);
            break;
         default:
            try {
               String url = this.wnd.getString(2131886494);
               if (url.contains("%lang%") || url.contains("%region%")) {
                  Locale locale = Locale.getDefault();
                  String language = locale.getLanguage().toLowerCase();
                  String region = locale.getCountry().toLowerCase();
                  // For a default locale of en_US, %lang% becomes en and %region% becomes us.
                  url = url.replace("%lang%", language).replace("%region%", region);
               }

               this.wnd.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
               // Any exception, such as no app being able to open the link, shows the error string
               // from resources with no title.
               ConfirmDialogFragment4.show(this.wnd, (String)null, this.wnd.getString(2131886257));
            }
            break;
      }
   }
}
