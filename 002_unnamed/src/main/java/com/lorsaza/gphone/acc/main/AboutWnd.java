/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the integer extra "sp" on the
 * launching intent, and makes Back step through the WebView's history before it closes the screen.
 * setupWebView must run before the ad check in onCreate, because it is what sets mode.
 */
package com.lorsaza.gphone.acc.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.lorsaza.gphone.acc.R;

public class AboutWnd extends Activity {
	private WebView webView;
	private int mode;

	// Lifecycle
	//////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Bundle bundle = getIntent().getExtras();
		setupWebView(bundle);
		
		// Mode 1 (the what's-new page) skips the ad; every other mode loads it.
		if (1 != mode) {
			AdLoader.load(this, "/Ad/About");
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean rval = false;
		// Back is consumed on key-down only; every other event, including the Back key-up, goes
		// through normal dispatch.
		if ((KeyEvent.KEYCODE_BACK == event.getKeyCode()) &&
				(KeyEvent.ACTION_DOWN == event.getAction())) {
			goBackOrFinish();
			rval = true;
		} else {
			rval = super.dispatchKeyEvent(event);
		}
	
		return rval;
	}
	
	private void goBackOrFinish() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}
	
	// Browser
	//////////////////////////////////////////////////////////////////////////////////////////////
	private void setupWebView(Bundle bundle) {
		webView = (WebView) findViewById(R.id.web_view);
		
		webView.setWebViewClient(new AboutWebViewClient(this));
		
		String url;
		// A missing extras bundle and a missing "sp" key both give 0, and any unknown value also
		// falls to the default about page.
		int type = (null == bundle) ? 0 : bundle.getInt("sp", 0);
		mode = type;
		switch (type) {
		case 1:
			url = "file:///android_asset/whats_new.htm";
			Analytics.getInstance().track("/About/WhatsNew");
			break;
			
		case 2:
			url = "file:///android_asset/" + "desc.htm";
			break;
			
		default:
			url = "file:///android_asset/" + "about.htm";
			Analytics.getInstance().track("/About");
			break;
		}
		
		webView.loadUrl(url);
	}
}
