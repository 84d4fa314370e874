/*
 * Shows one of several bundled HTML pages in a web view, inside a screen that can also show ads.
 * Callers launch it through createIntent or startForResult, which record the calling component and
 * an optional page number. onCreate reads that number and picks a language folder for the
 * languages in a fixed list, then loads the page. URLs with an anchor are kept in pendingUrl and
 * loaded again 300 ms after fragments resume. In the dark theme, onPageFinished adds a dark
 * stylesheet to each finished page, and onDestroy detaches and destroys the web view.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.IntentCompat;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.base.widget.blNoLeakWebView;
import com.lorsaza.gphone.base.wnd.blAboutWndHelper;

import java.util.Locale;

import unnamed.AdBaseFragment;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.BaseMainActivity;
import unnamed.AppInterstitialManager;
import unnamed.ConfirmDialogFragment4;
import unnamed.InterstitialAdManager;
import unnamed.LicenseState;
import unnamed.LocaleHelper;
import unnamed.CrashlyticsReportTransformer;
import unnamed.ThemeUtil;
import unnamed.TransportComponentFactory;
import unnamed.WeakActivityTask;

// Namespace: com.lorsaza.gphone.acc.wnd
public class AboutWnd extends AdBaseFragment implements blNoLeakWebView.PageListener, InterstitialAdManager.AdListener2 {
   public static final String TAG = AboutWnd.class.getName();

   /**
    * Set in onCreate and set to null in onDestroy, so onDestroy and onResumeFragments check it for
    * null before use.
    */
   public blNoLeakWebView webView;
   /**
    * Read once from the theme in onCreate; onPageFinished uses it to decide whether to add the
    * dark stylesheet.
    */
   public boolean darkMode;
   /**
    * Page index from the "sp" extra, 0 when absent; 1 also dismisses the update notice and
    * suppresses the first ad request.
    */
   public int page;
   /**
    * Anchored URL still to be reloaded; cleared by the delayed task once it has been loaded.
    */
   public String pendingUrl;
   
   /**
    * Built in onCreate and used by the share and translate menu items, which do nothing while it
    * is null.
    */
   public blAboutWndHelper helper;
   
   /**
    * Extra key for the caller's ComponentName; onCreate compares it with BaseMainActivity to
    * decide whether to register for interstitials.
    */
   public static final String componentExtraKey = TransportComponentFactory.concat(AboutWnd.class.getName(), ".cr");
   
   /**
    * A null activity makes createIntent return null, so nothing is started and no exception is
    * thrown.
    */
   public static void startForResult(Activity activity, int startPage, int requestCode) {
      android.content.Intent intent = createIntent(activity, startPage);
      if (intent != null) {
         activity.startActivityForResult(intent, requestCode);
      }
   }
   
   /**
    * The recorded component is the context's runtime class. Page 0 is not stored because onCreate
    * already defaults a missing "sp" to 0.
    */
   public static android.content.Intent createIntent(Context context, int startPage) {
      if (context == null) {
         return null;
      }
      Intent intent = new Intent(context, AboutWnd.class);
      ComponentName componentName = new ComponentName(context, context.getClass());
      intent.putExtra(componentExtraKey, componentName);
      if (startPage != 0) {
         intent.putExtra("sp", startPage);
      }
      return intent;
   }
   
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      try {
         // If the layout cannot be set, the activity finishes and returns before any of the view
         // lookups below could fail.
         setContentView(2131492894);
      } catch (Throwable th1) {
         finish();
         return;
      }
      // Insets are applied only when the transparent navigation bar is actually shown.
      if (ShowTransparentNavigationBar(requireView(2131297803), null)) {
         blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView(2131296336)));
      }
      SetSupportActionBar(2131297804);
      darkMode = ThemeUtil.isDarkTheme(this);
      ComponentName componentName = IntentCompat.getParcelableExtra(getIntent(), componentExtraKey, ComponentName.class);
      if (AppInterstitialManager.matches(componentName, BaseMainActivity.class)) {
         AppInterstitialManager.getInstance().register(this);
      }
      Bundle bundle = getIntent().getExtras();
      webView = (blNoLeakWebView) requireView(2131297856);
      webView.setBackgroundColor(0x00000000);
      // Failures while changing settings are ignored so the page still loads with default
      // settings.
      try {
         WebSettings webSettings = webView.getSettings();
         webSettings.setJavaScriptEnabled(true);
         webSettings.setBuiltInZoomControls(true);
         webSettings.setDisplayZoomControls(false);
      } catch (Throwable th) {
      }
      page = bundle != null ? bundle.getInt("sp", 0) : 0;
      // Lowercasing with Locale.ENGLISH keeps the result independent of the device locale; for
      // example, a Turkish locale would otherwise map "I" to a dotless i.
      String locale = LocaleHelper.getContextLocale(this).getLanguage().toLowerCase(Locale.ENGLISH);
      String prefix;
      if (locale.equals("ar") 
         || locale.equals("bs")
         || locale.equals("cs")
         || locale.equals("de") 
         || locale.equals("da") 
         || locale.equals("el")
         || locale.equals("es") 
         || locale.equals("fa") 
         || locale.equals("fr")
         || locale.equals("hi")
         || locale.equals("hr")
         || locale.equals("hu")
         || locale.equals("in") 
         || locale.equals("it") 
         || locale.equals("ja")
         || locale.equals("ko") 
         || locale.equals("nl") 
         || locale.equals("pl")
         || locale.equals("pt") 
         || locale.equals("ro")
         || locale.equals("ru") 
         || locale.equals("sk") 
         || locale.equals("sl")
         || locale.equals("sr") 
         || locale.equals("sv") 
         || locale.equals("th")
         || locale.equals("tl")  // Filipino
         || locale.equals("tr") // Turkish
         || locale.equals("uk") 
         || locale.equals("ur") 
         || locale.equals("vi")
         || locale.equals("zh") 
         ) {
         prefix = CrashlyticsReportTransformer.concat("file:///android_asset/", locale, "/");
      } else {
         prefix = "file:///android_asset/";
      }
      String url;
      // Pages 1, 4 and 5 use fixed root paths whatever the language; an unknown number falls back
      // to about.htm, the same as 0.
      switch (page) {
         case 0:
            url = TransportComponentFactory.concat(prefix, "about.htm");
            break;

         case 1:
            PrefWnd.dismissUpdateNotice(this);
            url = "file:///android_asset/whats_new.htm";
            break;

         case 2:
            url = TransportComponentFactory.concat(prefix, "desc.htm");
            break;

         case 3:
            url = TransportComponentFactory.concat(prefix, "free_pro.htm");
            break;

         case 4:
            setTitle(2131886261);
            url = "file:///android_asset/oss_licenses.htm";
            break;

         case 5:
            url = "file:///android_asset/faq.htm#legend";
            break;

         default:
            url = TransportComponentFactory.concat(prefix, "about.htm");
            break;
      }
      // The helper is created before loading so the menu actions have it as soon as the page is
      // visible.
      helper = new blAboutWndHelper(this, webView);
      webView.loadUrl(url);
      // Pages with an anchor are loaded again later so the anchor is scrolled to
      if (url.lastIndexOf("#") >= 0) {
         pendingUrl = url;
      }
      if (LicenseState.INSTANCE.licensed.get()) {
         LicWnd.resetAppsDb(this);
      }
   }
   
   @Override
   public final boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);
      // The share and translate items from this menu are handled in onOptionsItemSelected.
      getMenuInflater().inflate(2131623936, menu);
      return true;
   }
   
   @Override
   public final void onDestroy() {
      // Unregister is called even when onCreate did not register this activity.
      AppInterstitialManager.getInstance().unregister(this);
      if (webView != null) {
         blNoLeakWebView view = webView;
         // Detach and destroy the web view so it does not keep the activity alive
         try {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
               ((ViewGroup) parent).removeView(view);
            }
            view.setWebViewClient(null);
            view.destroy();
         } catch (Throwable th) {
         }
         // Clearing the field lets the null checks elsewhere see that the view is gone.
         webView = null;
      }
      super.onDestroy();
   }
   
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // While not visible, every item is reported as handled without any action.
      if (IsVisible()) {
         switch (item.getItemId()) {
            case 2131297405:
               if (helper != null) {
                  helper.shareText(this);
                  return true;
               }
               // With no helper, the break leads to returning true, so the item counts as handled.
               break;
               
            case 2131297453:
               if (helper != null) {
                  Uri uri = helper.getTranslateUri(this);
                  if (uri != null) {
                     try {
                        startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                              uri));
                     } catch (Exception e) {
                        // Reached when starting the view intent throws, for example when no app
                        // can open the URI; a dialog shows a message instead.
                        ConfirmDialogFragment4.show(this, null, getString(2131886251));
                     }
                     return true;
                  }
               }
               break;
               
            default:
               return super.onOptionsItemSelected(item);
         }
      }
      return true;
   }
   
   @Override
   public final void onResumeFragments() {
      super.onResumeFragments();
      // The ad request and first-resume hook run only on the first call, and no ad is requested on
      // page 1.
      if (GetResumeFragmentsCalledCount() == 1) {
         if (page != 1) {
            requestAd("/Ad/About");
         }
         AppInterstitialManager.onFirstResume(this);
      }
      if (pendingUrl != null && webView != null) {
         // The task clears pendingUrl after reloading, so later resumes do not reload the page
         // again.
         PostDelayed(new WeakActivityTask(this) {
            @Override
            public final void onActivity(Activity activity)
            {
               webView.loadUrl(pendingUrl);
               pendingUrl = null;
            }
         }, 300L);
      }
   }
   
   @Override
   public final void onAdShown() {
   }
   
   @Override
   public final void onAdReady(boolean success) {
      // Nothing to do
   }
   
   @Override
   public final void onAdClosed() {
   }
   
   @Override
   public final void onPageFinished(WebView webview) {
      // Runs after every finished load, including the second load of an anchored page, so the
      // stylesheet is added again each time.
      if (darkMode) {
         WebView view = webView;
         // Adds the dark style sheet to the loaded page
         try {
            view.evaluateJavascript("javascript:var ss=document.createElement('link');ss.type='text/css';ss.rel='stylesheet';ss.href='file:///android_asset/main_dark.css';document.getElementsByTagName('head')[0].appendChild(ss);",
                  null);
         } catch (Exception e) {
            // If evaluateJavascript throws an exception, the same script runs through a
            // javascript: URL instead.
            view.loadUrl("javascript:var ss=document.createElement('link');ss.type='text/css';ss.rel='stylesheet';ss.href='file:///android_asset/main_dark.css';document.getElementsByTagName('head')[0].appendChild(ss);");
         }
      }
   }
   
   @Override
   public final void onStart() {
      super.onStart();
      ScreenAnalytics.getInstance().getClass();
      // Analytics are set up for this activity each time it becomes visible.
      Analytics.initForActivity(this);
   }
   
   @Override
   public final void onStop() {
      super.onStop();
      ScreenAnalytics.getInstance().getClass();
      Analytics.isAnalyticsEnabled();
   }
   
}
