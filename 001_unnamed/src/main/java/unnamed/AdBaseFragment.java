/*
 * Base window for screens that carry ads. It creates an ActivityAdManager as its ad manager, and
 * requestAd later fetches that manager and asks it to show an ad for a placement. On create it
 * styles the status bar by theme before the base onCreate runs. Each time fragments resume it may
 * swap the title. SetSupportActionBar is final, so every subclass also gets the home button
 * enabled.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.util.Random;

public abstract class AdBaseFragment extends blBaseGgFrgWnd {
   public static final int NO_FLAGS;

   static {
      NO_FLAGS = 0;
   }

   public static void applyProductTitle(blBaseGgFrgWnd window) {
      if (LicenseState.INSTANCE.licensed.get()) {
         CharSequence title = window.getTitle();
         Random random = CoreApp.random;
         CoreApp app = CoreApp.Companion.getInstance();
         // Only while licensed, and only when the title is exactly appName or appName + " (PRO)",
         // is it replaced by getDisplayName(). Any other title is kept.
         if (app != null && title != null && (title.equals(app.appName) || title.equals(app.appName + " (PRO)"))) {
            window.setTitle(app.getDisplayName());
         }
      }
   }

   public static void applyStatusBarStyle(blBaseGgFrgWnd window) {
      if (ThemeUtil.isLightTheme(window)) {
         window.SetStatusBarBackgroundColor();
      } else {
         StatusBarUtils.getStatusBarColor(window);
      }
   }

   @Override
   public AdManager CreateAdManager() {
      return new ActivityAdManager();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      applyStatusBarStyle(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onResumeFragments() {
      super.onResumeFragments();
      applyProductTitle(this);
   }

   @Override
   public final void SetSupportActionBar(int id) {
      SetSupportActionBar(id, false, 0);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setHomeButtonEnabled(true);
      }

   }

   /** Hook for a full-screen ad shown over this window; windows that care override it. */
   public void onAdShown() {
   }

   /** Hook for that ad being closed; windows that care override it. */
   public void onAdClosed() {
   }

   public void requestAd(String placement) {
      // GetAdManager may return null. The cast relies on CreateAdManager returning an
      // ActivityAdManager.
      ActivityAdManager adManager = (ActivityAdManager)this.GetAdManager();
      if (adManager != null) {
         adManager.showAdIfAllowed(this, placement);
      }

   }
}
