/*
 * Links a blNoLeakWebView to a JavaScript bridge for about content. The constructor registers a
 * callback, turns on JavaScript and zoom, and adds this helper to the view's aboutListeners.
 * fetchContent runs a script that sends the page's html back through GetContent into the callback,
 * and clearContent drops it. shareText and getTranslateUri turn the stored html into plain text
 * with TagSoup and hand it to a share chooser or a translation URI, which translate opens. Both
 * return early until html has arrived. Writes in GetContent and the reads in those two methods
 * lock on the MyJavaScriptCallback class.
 */
package com.lorsaza.gphone.base.wnd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;

import com.lorsaza.gphone.base.widget.blNoLeakWebView;

import unnamed.AboutWebListener;
import unnamed.AlertDialogBuilder;
import unnamed.AttrUtil;
import unnamed.BackPressCallback;
import unnamed.HtmlTextHandler;
import unnamed.LocaleHelper;

/**
 * Help to show about content in a webview.
 */
public final class blAboutWndHelper
	implements AboutWebListener {
	/**
	 * Receives the page html from JavaScript; Android calls interface methods off the UI thread,
	 * hence the lock on the class object.
	 */
	static final class MyJavaScriptCallback
		extends kotlin.jvm.internal.Lambda<Object> {
		public String strHtml;

		public MyJavaScriptCallback() {
			super(0);
		}

		@JavascriptInterface
		public final void GetContent(String strHtml) {
			synchronized (MyJavaScriptCallback.class) {
				this.strHtml = strHtml;
			}
		}

		// get properties
		public final String getM_strHtml() {
			return strHtml;
		}

		public final void setM_strHtml(String strHtml) {
			this.strHtml = strHtml;
		}
	}

	public final blNoLeakWebView webView;
	public final BackPressCallback backItem;
	public final MyJavaScriptCallback callback = new MyJavaScriptCallback();

	public blAboutWndHelper(FragmentActivity activity, blNoLeakWebView aboutWebView) {
		webView = aboutWebView;
		backItem = null;
		// This name must match the window.JSblAboutWndCallback object used by the script in
		// fetchContent.
		final String strObjName = "JSblAboutWndCallback";
		webView.addJavascriptInterface(callback, strObjName);

		try {
			WebSettings webSettings = aboutWebView.getSettings();
			// JavaScript is needed for both the bridge and the content-fetch script.
			if (!webSettings.getJavaScriptEnabled()) {
				webSettings.setJavaScriptEnabled(true);
			}
			webSettings.setBuiltInZoomControls(true);
			webSettings.setDisplayZoomControls(false);
		} catch (Exception ignore) {
		}

		aboutWebView.aboutListeners.add(this);
	}

	public static String htmlToText(String html) {
		// The TagSoup schema is created on the first call and then reused through AttrUtil.schema.
		if (AttrUtil.schema == null) {
			AttrUtil.schema = new HTMLSchema();
		}
		StringReader sr = new StringReader(html);
		// The buffer capacity is sized at two thirds of the html length, as a guess at the text
		// size.
		StringBuilder sb = new StringBuilder(html.length() * 2 / 3);
		HtmlTextHandler handler = new HtmlTextHandler();
		handler.textBuilder = sb;
		handler.whitespacePattern = Pattern.compile("\r?\n+");
		handler.extraSpacePattern = Pattern.compile("\\s+");
		Parser parser = new Parser();
		try {
			parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", AttrUtil.schema);
			parser.setContentHandler(handler);
			// Namespaces are off, so element names arrive as plain tag names.
			parser.setFeature("http://xml.org/sax/features/namespaces", false);
			// Parse errors are ignored; whatever text was collected up to that point is still
			// returned.
			parser.parse(new InputSource(sr));
		} catch (SAXException | IOException ignore) {
		}
		sr.close();
		String result = sb.toString().trim();
		// Example: 150,000 characters of text keep the first 100,000, followed by the truncation
		// note.
		if (result.length() > 100_000) {
			result = result.substring(0, 100_000) + "\n\n... [Content truncated]";
		}
		return result;
	}

	/**
	 * 分享
	 */
	public final void shareText(Context ctx) {
		// Returns silently until the page html has been received.
		if (callback.getM_strHtml() == null) {
			return;
		}
		synchronized (MyJavaScriptCallback.class) {
			String text = htmlToText(callback.getM_strHtml());
			try {
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_TEXT, text);
				// NEW_TASK lets a non-Activity context start the chooser.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setType("text/plain");
				ctx.startActivity(Intent.createChooser(intent,
						ctx.getString(2131886245)));
			} catch (ActivityNotFoundException anfe) {
				// Shown when no app can handle ACTION_SEND; any other failure is ignored.
				AlertDialogBuilder.create(ctx)
						.setMessage(2131886258)
						.setPositiveButton(2131886206, null).show();
			} catch (Throwable ignore) {
			}
		}
	}

	/**
	 * used to get the html file
	 */
	@Override
	public final void fetchContent(WebView view) {
		// Only blNoLeakWebView instances are queried; other views are left alone.
		if (view instanceof blNoLeakWebView aboutWebView) {
			// The script wraps the first html element's innerHTML in html tags and passes it to
			// GetContent.
			String urlTag = "javascript:" +
					"window.JSblAboutWndCallback.GetContent" +
					"('<html>'+document.getElementsByTagName" +
					"('html')[0].innerHTML+'</html>');";
			try {
				aboutWebView.evaluateJavascript(urlTag, null);
			} catch (Exception ignore) {
				// If evaluateJavascript throws, the same script is loaded as a javascript: URL
				// instead.
				aboutWebView.loadUrl(urlTag);
			}
		}
	}

	@Override
	public final void updateBackButton(WebView view) {
		boolean enabled = webView.canGoBack();
		// backItem is set to null in the constructor, so canGoBack is read but no button is
		// updated.
		if (backItem != null)
			backItem.setEnabled(enabled);
	}

	@Override
	public final void clearContent() {
		callback.setM_strHtml(null);
	}

	/**
	 * 翻译当前正在浏览的内容
	 * 
	 * @return true for success, false otherwise
	 */
	public final boolean translate(Activity act) {
		// A null URI means no page text yet or a build failure; both report false.
		final Uri uri = getTranslateUri(act);
		if (uri == null) {
			return false;
		}
		try {
			act.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Throwable ignore) {
			// Any failure to start the viewer is reported as false.
			return false;
		}
		return true;
	}

	/**
	 * The translation page for the text of the shown page, or null while no page text has arrived
	 * or when the URI cannot be built.
	 */
	public final Uri getTranslateUri(Activity act) {
		if (callback.getM_strHtml() == null) {
			return null;
		}
		Uri result = null;
		synchronized (MyJavaScriptCallback.class) {
			Locale loc = LocaleHelper.getContextLocale(act);
			String langCode = loc.getLanguage().toLowerCase(Locale.ROOT);
			// Chinese gets a region suffix: zh_CN becomes zh-CN, any other non-empty country (for
			// example HK) becomes zh-TW, and an empty country leaves plain zh.
			if (langCode.equals("zh")) {
				String countryCode = loc.getCountry().toUpperCase(Locale.ROOT);
				if (countryCode.length() > 0) {
					langCode += "-" + (countryCode.equals("CN") ? countryCode : "TW");
				}
			}
			String text = htmlToText(callback.getM_strHtml());

			// URL ENCODING is automatic
			if (text.length() > 5000) {
				text = text.substring(0, 5000);
			}

			try {
				result = new Uri.Builder()
						.scheme("https")
						.authority("translate.google.com")
						.path("/m/translate")
						.appendQueryParameter("sl", "auto")
						.appendQueryParameter("tl", langCode)
						.appendQueryParameter("q", text)
						.build();
			} catch (Throwable ignore) {
				// Any failure to build the URI is reported as null.
				result = null;
			}
		}
		return result;
	}
}
