/*
 * Shows one of several bundled HTML pages, chosen by an integer page type that is read lazily.
 * onCreate maps the type to an asset URL, and some pages get a language-specific folder from
 * getAssetBaseUrl. The URL is handed to compose content for display. An interstitial is shown at
 * once only when the caller extra names a BaseMainWnd component, and another is posted on the
 * first resume, when the screen is also tracked unless the window was recreated.
 */
package com.lorsaza.gphone.acc.wnd;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.lorsaza.gphone.acc.misc.AdInterstitialManager;

import java.util.Locale;

import unnamed.AboutContentLambda;
import unnamed.AboutWndProvider;
import unnamed.AdInterstitialController;
import unnamed.AppComponents2;
import unnamed.AppState;
import unnamed.BaseContentWnd;
import unnamed.BaseMainWnd;
import unnamed.Callbacks2;
import unnamed.CleanerSettings;
import unnamed.CollectionArrays;
import unnamed.ComposableLambda2;
import unnamed.ComposeHelper;
import unnamed.LicenseChecker;
import unnamed.LocalePicker;
import unnamed.Pair2;
import unnamed.StateListener;
import unnamed.SynchronizedLazy;

public final class AboutWnd extends BaseContentWnd implements StateListener {

	/**
	 * Intent extra key made of the class name plus ".cr". It carries the caller's ComponentName,
	 * which onCreate checks against BaseMainWnd before showing an interstitial.
	 */
	public static final String EXTRA_CALLER_CLASS
			= AboutWnd.class.getName().concat(".cr");

	/**
	 * Lazily read page type: 1 to 6 select specific pages, and any other value shows the About
	 * page.
	 */
	public final SynchronizedLazy pageType$delegate;

	public AboutWnd() {
		super();
		AboutWndProvider pageTypeInit = new AboutWndProvider(this, (byte)0);
		pageType$delegate = new SynchronizedLazy(pageTypeInit);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url;
		// Types 1, 4, 5 and 6 use fixed asset paths; types 2, 3 and the default go through
		// getAssetBaseUrl. Type 1 also cancels a notification before its page loads.
		switch (getPageType()) {
		case 1:
			// What's new
			CleanerSettings.cancelNotification();
			url = "file:///android_asset/whats_new.htm";
			break;
		case 2:
			// Description
			url = getAssetBaseUrl(this) + "desc.htm";
			break;
		case 3:
			// Free pro
			url = getAssetBaseUrl(this) + "free_pro.htm";
			break;
		case 4:
			// Licenses
			url = "file:///android_asset/oss_licenses.htm";
			break;
		case 5:
			// Legend
			url = "file:///android_asset/faq.htm#legend";
			break;
		case 6:
			// Advanced protection
			url = "file:///android_asset/faq.htm#advanced_protection";
			break;
		default:
			// About
			url = getAssetBaseUrl(this) + "about.htm";
			break;
		}
		AboutContentLambda aboutContentLambda = new AboutContentLambda(this, url, (byte) 0);
		ComposeHelper.setContent(this, new ComposableLambda2(-1873757945, true, aboutContentLambda));
		if (AppState.state.proUnlocked.get()) {
			String licPrefKey = LicWnd.prefKey;
			LicenseChecker.verifyAndShowAd(this, null);
		}
		Intent intent = this.getIntent();
		Object extra = Callbacks2.getExtra(intent,
				AboutWnd.EXTRA_CALLER_CLASS, ComponentName.class);
		AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
		// The interstitial is shown here only when the caller extra names a BaseMainWnd component.
		if (AdInterstitialManager.Companion.isComponentOf((ComponentName) extra, BaseMainWnd.class)) {
			AdInterstitialManager manager = companion.GetInstance();
			manager.show(this);
		}
	}

	@Override
	public final void onDestroy() {
		AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
		// The window is unregistered from AdInterstitialController before the base teardown runs.
		AdInterstitialController.unregisterWindow(this);
        super.onDestroy();
	}

	@Override
	public final void onResumeFragments() {
		super.onResumeFragments();
		if (this.GetResumeFragmentsCalledCount() == 1) {
            // Recreated windows are not tracked again. What's new (type 1) is tracked as its own
            // screen, and every other type as "/About".
            if (!this.IsReCreated()) {
                String screen;
                if (getPageType() != 1) {
                    screen = "/About";
                } else {
                    screen = "/About/WhatsNew";
                }
                AppComponents2.trackScreen(this, screen);
            }
			AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
			// This post runs on the first resume even when the window was recreated, unlike the
			// tracking above.
			AdInterstitialManager.Companion.postShowInterstitial(this);
		}
	}

	@Override
	public final void setEnabled2(boolean enabled) {
	}

	public final int getPageType() {
		return ((Number)pageType$delegate.getValue()).intValue();
	}

	public static String getAssetBaseUrl(AboutWnd wnd) {
		Locale locale = LocalePicker.getContextLocale(wnd);
		String localeTag = LocalePicker.toLocaleTag(locale);
		Pair2 pair = CollectionArrays.splitPair(localeTag, "_");
		String language = (String) pair.first;
		String country = (String) pair.second;
		Locale defLocale = Locale.ROOT;
		// Case is lowered with Locale.ROOT so the comparisons do not depend on the device locale's
		// case rules.
		String lowerCaseLang = language.toLowerCase(defLocale);
		String lowerCaseCountry = country.toLowerCase(defLocale);
		// Only zh_CN gets a folder with a region suffix; another Chinese tag such as zh_TW falls
		// through to the "zh/" folder.
		if (lowerCaseLang.equals("zh") && lowerCaseCountry.equals("cn")) {
			return "file:///android_asset/zh-rCN/";
		} else if (lowerCaseLang.equals("ar")
				|| lowerCaseLang.equals("bs")
				|| lowerCaseLang.equals("cs")
				|| lowerCaseLang.equals("de")
				|| lowerCaseLang.equals("da")
				|| lowerCaseLang.equals("el")
				|| lowerCaseLang.equals("es")
				|| lowerCaseLang.equals("fa")
				|| lowerCaseLang.equals("fr")
				|| lowerCaseLang.equals("hi")
				|| lowerCaseLang.equals("hr")
				|| lowerCaseLang.equals("hu")
				|| lowerCaseLang.equals("in")
				|| lowerCaseLang.equals("it")
				|| lowerCaseLang.equals("ja")
				|| lowerCaseLang.equals("ko")
				|| lowerCaseLang.equals("nl")
				|| lowerCaseLang.equals("pl")
				|| lowerCaseLang.equals("pt")
				|| lowerCaseLang.equals("ro")
				|| lowerCaseLang.equals("ru")
				|| lowerCaseLang.equals("sk")
				|| lowerCaseLang.equals("sl")
				|| lowerCaseLang.equals("sr")
				|| lowerCaseLang.equals("sv")
				|| lowerCaseLang.equals("th")
				|| lowerCaseLang.equals("tl")
				|| lowerCaseLang.equals("tr")
				|| lowerCaseLang.equals("uk")
				|| lowerCaseLang.equals("ur")
				|| lowerCaseLang.equals("vi")
				|| lowerCaseLang.equals("zh")) {
			return "file:///android_asset/" + lowerCaseLang + "/";
		}
		// Languages not in the list, such as "en", use the asset root.
		return "file:///android_asset/";
	}

}
